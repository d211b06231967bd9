/*
 * Drives screens of the tenant app under Robolectric, building each activity straight from an
 * explicit intent. Each test then checks what taps, touches and timed looper advances do to views,
 * toasts, dialogs, started intents, broadcasts and activity results. The last test round-trips
 * SelfDefinedMessage through bytes and a Parcel. The private helpers share one pattern: open
 * builds a ready activity, touch sends a bare press, text reads a label, and idle moves the main
 * looper's clock forward so delayed work runs. The tests share no fields, so each one builds the
 * screens it needs.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.minefen.tenant.activity.house.ConversationListActivity;
import com.minefen.tenant.activity.house.InviteCodeFailActivity;
import com.minefen.tenant.activity.house.RoomDetailActivity;
import com.minefen.tenant.activity.house.RoomInviteActivity;
import com.minefen.tenant.activity.login.ErrorHintActivity;
import com.minefen.tenant.activity.login.GoLoginActivity;
import com.minefen.tenant.activity.login.HintErrorActivity;
import com.minefen.tenant.activity.login.RegisterPasswordActivity;
import com.minefen.tenant.activity.login.RegisterSecurityCodeActivity;
import com.minefen.tenant.activity.login.ScanSuccessActivity;
import com.minefen.tenant.message.SelfDefinedMessage;
import com.minefen.tenant.utils.SharedPreferencesUtils;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens nothing in the app starts yet, each from an explicit intent, and the IM message. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Builds the activity and drives it through setup(), which runs create, start and resume, so
     * views exist and onCreate listeners are wired before the caller looks at them. With null
     * extras the intent carries only the component.
     */
    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            // putExtras(Intent) copies the other intent's extras, so callers can build extras with
            // chained putExtra on a throwaway Intent.
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap on the screen outside any button. */
    private static void touch(Activity activity) {
        // Down time and event time are both now, and the press is at pixel (1,1), away from the
        // buttons.
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent and no ACTION_UP follows, so these checks pass only for screens
        // that react to the press itself.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing from the layout or is not a TextView, which fails the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by that many seconds and runs every posted task that
        // falls due, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void errorHintClosesOnAnyTouch() {
        ErrorHintActivity hint = open(ErrorHintActivity.class, null);
        // A single press anywhere must finish the screen; no button is involved.
        touch(hint);
        assertTrue(hint.isFinishing());
    }

    @Test
    public void hintErrorShowsItsButtonAndTouchClosesIt_error5LogsInAgainClosingEveryScreen() {
        // Index i holds the button for error i+1, so for error 3 only bt_error3 may be VISIBLE and
        // the other four must not be.
        int[] buttons = { R.id.bt_error1, R.id.bt_error2, R.id.bt_error3, R.id.bt_error4, R.id.bt_error5 };
        for (int error = 1; error <= 5; error++) {
            HintErrorActivity hint = open(HintErrorActivity.class, new Intent().putExtra("error", error));
            for (int i = 0; i < buttons.length; i++) {
                assertEquals(i + 1 == error, hint.findViewById(buttons[i]).getVisibility() == View.VISIBLE);
            }
            // Opened after the hint so another live screen exists; error 5's touch must finish it
            // too, while the other codes must leave it running.
            Activity below = open(RegisterPasswordActivity.class, new Intent().putExtra("operate", 0));
            touch(hint);
            assertTrue(hint.isFinishing());
            // getNextStartedActivity removes the intent from the queue and returns null when the
            // touch started nothing.
            Intent next = shadowOf(hint).getNextStartedActivity();
            if (error == 5) {
                assertEquals(GoLoginActivity.class.getName(), next.getComponent().getClassName());
                // GoLoginActivity must receive operate 1; the default of 0 passed here makes a
                // missing extra fail the check.
                assertEquals(1, next.getIntExtra("operate", 0));
                assertTrue(below.isFinishing());
            } else {
                assertNull(next);
                assertFalse(below.isFinishing());
            }
        }
    }

    @Test
    public void scanSuccessConfirmWaitsThenBroadcastsAgreementAndCancelAsks() {
        ScanSuccessActivity scan = open(ScanSuccessActivity.class, null);
        // The title bar's right text asks before cancelling: an alert dialog opens with the cancel
        // warning as its message.
        scan.findViewById(R.id.tv_right_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("取消后需与房东重新建立连接",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        scan.findViewById(R.id.bt_confirm).performClick();
        // Confirming swaps the confirm button for the waiting one at once, before anything is
        // sent.
        assertEquals(View.GONE, scan.findViewById(R.id.bt_confirm).getVisibility());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.bt_wait_confirm).getVisibility());
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is broadcast yet: checking this before idle(2) shows the broadcast is posted
        // with a delay of at most two seconds rather than sent on the click.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        idle(2);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.minefen.action.broadcast", sent.get(0).getAction());
        assertEquals("同意", sent.get(0).getStringExtra("state"));
        // The same state value is also stored in shared preferences under the key "String".
        assertEquals("同意", SharedPreferencesUtils.getString(app, "String", null));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void registerSecurityCodeTitleNumberCountdownChecksAndResult3() {
        // operate 1 selects the password-recovery title; operate 0, opened next, selects the
        // enter-code title.
        Intent extras = new Intent().putExtra("operate", 1).putExtra("phone_num", "13800000009");
        RegisterSecurityCodeActivity code = open(RegisterSecurityCodeActivity.class, extras);
        assertEquals("找回密码", text(code, R.id.tv_middle_text));
        assertEquals("13800000009", text(code, R.id.tv_phone));
        assertEquals("填写验证码", text(open(RegisterSecurityCodeActivity.class,
                new Intent().putExtra("operate", 0).putExtra("phone_num", "1")), R.id.tv_middle_text));

        Button send = code.findViewById(R.id.bt_send_security_code);
        send.performClick();
        // One second after the tap the button is disabled and its label ends with the seconds-left
        // suffix.
        idle(1);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重新获取"));
        // At 1 + 57 = 58 seconds the countdown is still running; at 58 + 3 = 61 the button is
        // enabled again with its original label, so the countdown ends between 58 and 61 seconds.
        idle(57);
        assertFalse(send.isEnabled());
        idle(3);
        assertTrue(send.isEnabled());
        assertEquals("点击获取验证码", send.getText().toString());

        code.findViewById(R.id.bt_next).performClick();
        // An empty code gives the enter-code prompt; the wrong code "0000" then gives the
        // wrong-code toast.
        assertEquals("请输入您收到的验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_security_code)).setText("0000");
        code.findViewById(R.id.bt_next).performClick();
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        // the password screen answers result code 3: passed back with the number
        Intent request = new Intent(code, RegisterPasswordActivity.class);
        // receiveResult finds the request code through the intent registered by
        // startActivityForResult, so the request is registered again before each result.
        code.startActivityForResult(request, 3);
        shadowOf(code).receiveResult(request, Activity.RESULT_OK, new Intent());
        // A RESULT_OK answer is ignored: the screen stays open.
        assertFalse(code.isFinishing());
        code.startActivityForResult(request, 3);
        shadowOf(code).receiveResult(request, 3, new Intent());
        // Result code 3 is passed on unchanged, with the phone_num extra returned as "phone", and
        // the screen finishes.
        assertEquals(3, shadowOf(code).getResultCode());
        assertEquals("13800000009", shadowOf(code).getResultIntent().getStringExtra("phone"));
        assertTrue(code.isFinishing());
    }

    @Test
    public void registerPasswordTitleAndChecks() {
        assertEquals("设置密码", text(open(RegisterPasswordActivity.class,
                new Intent().putExtra("operate", 0)), R.id.tv_middle_text));
        RegisterPasswordActivity pwd = open(RegisterPasswordActivity.class, new Intent().putExtra("operate", 1));
        assertEquals("重置密码", text(pwd, R.id.tv_middle_text));
        EditText first = pwd.findViewById(R.id.et_password);
        EditText again = pwd.findViewById(R.id.et_password_again);
        // Each row is password, repeat and expected toast, in the order the screen checks them:
        // empty, too short (5), too long (13), no repeat, repeat differing in the last digit.
        String[][] cases = {
            { "", "", "请输入密码" },
            { "12345", "12345", "密码必须在6-12位之间" },
            { "1234567890123", "1234567890123", "密码必须在6-12位之间" },
            { "123456", "", "请再次输入密码" },
            { "123456789012", "123456789013", "重复密码不正确，请您重新输入" },
        };
        // Both fields are set on every row, so no row depends on the row before it.
        for (String[] c : cases) {
            first.setText(c[0]);
            again.setText(c[1]);
            pwd.findViewById(R.id.register_password_bt).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // valid input: nothing to say while connected; a hint when offline
        again.setText("123456789012");
        int shown = ShadowToast.shownToastCount();
        pwd.findViewById(R.id.register_password_bt).performClick();
        // An unchanged toast count proves a valid submit shows no toast while a network is
        // present.
        assertEquals(shown, ShadowToast.shownToastCount());
        ConnectivityManager cm = (ConnectivityManager) pwd.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline, so the same submit now shows
        // the connect-to-network toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        pwd.findViewById(R.id.register_password_bt).performClick();
        assertEquals("请您连接到网络后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roomAndListScreensOpenWithTheirTitles() {
        Activity detail = open(RoomDetailActivity.class, null);
        assertEquals("房屋详情", text(detail, R.id.tv_middle_text));
        Activity fail = open(InviteCodeFailActivity.class, null);
        assertEquals("房屋邀请码", text(fail, R.id.tv_middle_text));
        // Both screens share the title bar's left image, which must be shown and must finish its
        // screen when tapped.
        for (Activity a : new Activity[] { detail, fail }) {
            assertEquals(View.VISIBLE, a.findViewById(R.id.iv_left_image).getVisibility());
            a.findViewById(R.id.iv_left_image).performClick();
            assertTrue(a.isFinishing());
        }
        // isShown holds only if the field and all its ancestors are visible and attached.
        assertTrue(open(RoomInviteActivity.class, null).findViewById(R.id.et_landlord_num).isShown());
        ViewGroup list = open(ConversationListActivity.class, null).findViewById(android.R.id.content);
        // The title is read from the first child of the layout's root inside the content frame; a
        // change to that layout breaks the casts here.
        assertEquals("会话列表", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void selfDefinedMessageKeepsItsCodeThroughBytesAndParcel() {
        byte[] wire = new SelfDefinedMessage(SelfDefinedMessage.BILL_PAYED).encode();
        // A code encoded to bytes and read back by the byte-array constructor must come out the
        // same.
        assertEquals(SelfDefinedMessage.BILL_PAYED, new SelfDefinedMessage(wire).getMsgCode());

        Parcel parcel = Parcel.obtain();
        new SelfDefinedMessage(SelfDefinedMessage.WALLET_BILL_PAYED).writeToParcel(parcel, 0);
        // Rewinding to position 0 lets CREATOR read from the start; without it the read would
        // begin after the written data.
        parcel.setDataPosition(0);
        assertEquals(SelfDefinedMessage.WALLET_BILL_PAYED,
                SelfDefinedMessage.CREATOR.createFromParcel(parcel).getMsgCode());
        parcel.recycle();

        // Bytes that do not parse give NONE instead of an exception.
        assertEquals(SelfDefinedMessage.NONE,
                new SelfDefinedMessage("not json".getBytes(StandardCharsets.UTF_8)).getMsgCode());
    }
}
