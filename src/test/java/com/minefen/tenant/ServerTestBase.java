/*
 * Base for tests that talk to the backend server. Before each test it starts a BackendServer and
 * puts its url in the tenant.server system property; after each test it clears the property and
 * stops the server. await pumps the main looper, where request callbacks are delivered, until a
 * condition holds. signIn goes through the real log-in screens and uses await until MainActivity
 * is started. Subclasses can read the server field to check stored records.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.login.GoLoginActivity;
import com.minefen.tenant.activity.login.LoginActivity;
import com.minefen.tenant.server.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tests against the backend stand-in: a fresh server per test, tenant.server pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /** The seeded tenant with a password (see stubs/server/seed.json). */
    protected static final String PHONE = "13800000001";
    /**
     * The seeded password for PHONE; signIn with this pair must reach MainActivity.
     */
    protected static final String PASSWORD = "abc123";

    protected BackendServer server;

    @Before
    public void startServer() {
        // The url is read from the started server, so the property names wherever it actually
        // listens.
        server = BackendServer.start(0);
        System.setProperty("tenant.server", server.url());
    }

    @After
    public void stopServer() {
        // The property is cleared before stopping, so nothing left over points at a stopped
        // server.
        System.clearProperty("tenant.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds: request callbacks arrive there. */
    protected static void await(BooleanSupplier condition) {
        // 200 rounds with a 25 ms sleep give background work about five seconds, plus idle time,
        // before the test fails.
        for (int i = 0; i < 200; i++) {
            // idle runs every task already posted to the main looper; the sleep after it gives
            // other threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The screen the activity started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs the user in through the app's own log-in screens and returns the intent it opened. */
    protected Intent signIn(String phone, String password) {
        LoginActivity choice = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The tap starts GoLoginActivity, and its started intent builds the next screen so any
        // extras carry over.
        choice.findViewById(R.id.bt_goto_login).performClick();
        GoLoginActivity login = Robolectric.buildActivity(GoLoginActivity.class, nextStarted(choice))
                .setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        Intent[] next = new Intent[1];
        // The lambda writes into an array because captured locals must be effectively final; the
        // first intent started ends the wait.
        await(() -> (next[0] = nextStarted(login)) != null);
        // Fails if log-in opened any screen other than MainActivity.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
