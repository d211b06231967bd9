/*
 * Two Robolectric tests of the launcher's first decision, each building a new LaunchActivity.
 * Without the login flag, it waits on its guide until the button is clicked; with the flag set, it
 * starts the main screen during setup. Both check that the launcher finishes after starting the
 * next screen.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.minefen.tenant.activity.LaunchActivity;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.login.LoginActivity;
import com.minefen.tenant.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher shows the guide when logged out and opens the main screen when logged in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedOutShowsGuideWhoseButtonOpensLoginChoice() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.btn_experience_immediately).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void loggedInOpensMainScreen() {
        // Set before the activity is built, because the next screen is chosen during setup with no
        // click; setting it afterwards would come too late.
        SharedPreferencesUtils.setLogined(true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // Builds the main screen from the launcher's intent, to check that it starts with what the
        // launcher put in it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
