/*
 * Drives the account screens end to end under Robolectric. Each test builds activities, types into
 * their fields with text(), clicks their buttons, and checks toasts, started intents, stored
 * preferences and the server's state. PHONE, PASSWORD, server, signIn, nextStarted and await come
 * from ServerTestBase. Server answers arrive asynchronously, so results that follow a request are
 * awaited, while the screens' local checks are asserted at once. Each helper that reads a toast
 * resets ShadowToast first, so an older toast with the same text cannot satisfy it.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.login.AgreementActivity;
import com.minefen.tenant.activity.login.GORegisterActivity;
import com.minefen.tenant.activity.login.GoLoginActivity;
import com.minefen.tenant.activity.login.LoginActivity;
import com.minefen.tenant.activity.login.PasswordResetActivity;
import com.minefen.tenant.activity.login.SetNewPasswordActivity;
import com.minefen.tenant.model.User;
import com.minefen.tenant.utils.SharedPreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and reset the password through the app's own screens against the backend stand-in. */
public class AccountJobsTest extends ServerTestBase {

    @Test
    public void loginChoiceOpensBothScreensWithOperate1() {
        LoginActivity choice = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choice.findViewById(R.id.bt_goto_login).performClick();
        assertOpened(GoLoginActivity.class, nextStarted(choice));
        choice.findViewById(R.id.bt_new_user_register).performClick();
        assertOpened(GORegisterActivity.class, nextStarted(choice));
    }

    @Test
    public void logInStoresUserConnectsImAndOpensMain() {
        signIn(PHONE, PASSWORD);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        User user = new User(RuntimeEnvironment.getApplication());
        assertEquals(1, user.getId());
        assertEquals("小李", user.getUsername());
        assertEquals("李明", user.getName());
        assertEquals("none", user.getCertified());
        assertEquals(server.user(PHONE).get("persist_code"), SharedPreferencesUtils.getUserPersistCode());
        assertEquals(PHONE, SharedPreferencesUtils.getUserPhoneNumber());
        assertTrue(SharedPreferencesUtils.isLogined());
        // The IM token (the stand-in's is the user id) is stored just before the IM stand-in connects.
        await(() -> "1".equals(token()));
    }

    @Test
    public void loginChecksFormatsAndForgotLink() {
        GoLoginActivity login = loginScreen();
        login(login, "", "");
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        login(login, PHONE, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login(login, "1380000", PASSWORD);
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        login(login, PHONE, "ab");
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Intent reset = nextStarted(login);
        assertEquals(PasswordResetActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals(PHONE, reset.getStringExtra("phoneNum"));
    }

    @Test
    public void loginRefusals() {
        GoLoginActivity login = loginScreen();
        // A number already registered on the landlord side and a wrong password are both refused
        // with a message, and no screen opens.
        loginAndAwait(login, "13900000011", PASSWORD, "该手机号已经注册过房东版了");
        loginAndAwait(login, PHONE, "wrong99", "用户不存在或密码错误");

        // Points the app at an address where no server answers, to get the server-error message
        // while the login flag stays false. The property is set back before the next request.
        System.setProperty("tenant.server", "http://127.0.0.1:1");
        loginAndAwait(loginScreen(), PHONE, PASSWORD, "服务器异常，请稍后登录");
        assertFalse(SharedPreferencesUtils.isLogined());
        System.setProperty("tenant.server", server.url());

        // 208: the "not registered" dialog; confirm opens register with the number and sends it a code.
        login(login, "13800000077", PASSWORD);
        await(() -> askedToRegister(null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button confirms the register question; idling the main looper lets the
        // click's work run before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent register = nextStarted(login);
        assertEquals(GORegisterActivity.class.getName(), register.getComponent().getClassName());
        // operate 0 marks the register screen opened from this dialog, unlike the 1 sent from the
        // choice screen.
        assertEquals(0, register.getIntExtra("operate", -1));
        assertEquals("13800000077", register.getStringExtra("phone_num"));
        await(() -> server.lastCode("13800000077") != null);
        // Registering there with the texted code makes a tenant account that logs in again.
        GORegisterActivity registerScreen = Robolectric.buildActivity(GORegisterActivity.class, register).setup().get();
        // The code read back from the server is the one the registration accepts; the toast
        // argument is null because the answer comes later and is awaited.
        registerWith(registerScreen, server.lastCode("13800000077"), "pass77", null);
        awaitToast("注册成功，2秒后跳转主页面");
        signIn("13800000077", "pass77");
        // The code request fails after the confirm: a message, not the dialog on the closed screen.
        login(loginScreen(), "13800000088", PASSWORD);
        // Passing the earlier dialog makes the wait ignore it and stop only at the new question.
        await(() -> askedToRegister(dialog));
        // Switched after the question appears and before the confirm, so only the code request
        // fails.
        System.setProperty("tenant.server", "http://127.0.0.1:1");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitToast("网络未连接，请连接后重试");
    }

    @Test
    public void registerSendsCodeThenSignsInAfter2s() {
        LoginActivity choice = Robolectric.buildActivity(LoginActivity.class).setup().get();
        choice.findViewById(R.id.bt_new_user_register).performClick();
        GORegisterActivity register = Robolectric.buildActivity(GORegisterActivity.class, nextStarted(choice)).setup().get();
        String phone = "13800000066";
        text(register, R.id.et_phone, phone);
        Button send = register.findViewById(R.id.bt_send_security_code);
        send.performClick();
        awaitToast("已发送验证码");
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒"));
        // Advancing the main looper by the full 60 s runs the countdown to its end, so the button
        // is enabled again with its starting text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(send.isEnabled());
        assertEquals("点击获取验证码", send.getText().toString());

        text(register, R.id.et_security_code, server.lastCode(phone));
        text(register, R.id.et_password, "pass66");
        register.findViewById(R.id.bt_register).performClick();
        awaitToast("注册成功，2秒后跳转主页面");
        // The 2 s delay is posted when the server's answer arrives; waiting for a scheduled task
        // keeps the clock from being advanced before that post exists.
        await(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        // 1900 ms is just short of the delay, so nothing has started yet; 100 ms more reaches
        // 2000, and MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(register));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent[] main = new Intent[1];
        await(() -> (main[0] = nextStarted(register)) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // The server keeps the id as a Number; it is turned into the same text form that the
        // stored token and the User id take.
        String id = String.valueOf(((Number) server.user(phone).get("id")).intValue());
        await(() -> id.equals(token()));
        User user = new User(RuntimeEnvironment.getApplication());
        assertEquals(id, String.valueOf(user.getId()));
        assertEquals(phone, user.getPhone());
        assertEquals("none", user.getCertified());

        register.findViewById(R.id.tv_agreement).performClick();
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, nextStarted(register)).setup().get();
        WebView web = agreement.findViewById(R.id.web_view);
        assertEquals("http://203.0.113.10/protocol.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void registerChecksAndRefusals() {
        // Local checks come first and are asserted at once; the server-side refusals are awaited.
        GORegisterActivity register = Robolectric.buildActivity(GORegisterActivity.class,
                new Intent().putExtra("operate", 1)).setup().get();
        sendCode(register, "", "手机号码不能为空");
        sendCode(register, "12345", "你输入的是一个无效的手机号码");
        sendCode(register, "13900000011", "已经注册过房东版");
        sendCode(register, PHONE, "请输入有效的手机号或未注册的手机号");

        text(register, R.id.et_phone, "13800000055");
        registerWith(register, "", "pass55", "请输入验证码");
        registerWith(register, "1234", "", "密码不能为空");
        registerWith(register, "1234", "abc", "密码最少6位数");
        registerWith(register, "1234", "abc_123", "密码格式不正确");
        sendCode(register, "13800000055", "已发送验证码");
        // Picks a code that is sure to differ from the one texted: 4321 when the texted code is
        // 1234, and 1234 otherwise.
        String wrong = server.lastCode("13800000055").equals("1234") ? "4321" : "1234";
        registerWith(register, wrong, "pass55", null);
        awaitToast("验证码错误，请重试");
        // A refused code leaves no account for the number.
        assertNull(server.user("13800000055"));
    }

    @Test
    public void resetPasswordThenNewOneLogsIn() {
        // The phone typed on the login screen is carried to the reset screen, the texted code
        // unlocks the next screen, and after the 2 s delay the login screen opens again with
        // operate 1.
        GoLoginActivity login = loginScreen();
        text(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, nextStarted(login)).setup().get();
        reset.findViewById(R.id.bt_send_security_code).performClick();
        awaitToast("已发送验证码");
        text(reset, R.id.et_set_password_code, server.lastCode(PHONE));
        reset.findViewById(R.id.bt_next).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(reset)) != null);
        assertEquals(PHONE, next[0].getStringExtra("phoneNum"));
        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, next[0]).setup().get();
        text(set, R.id.et_password, "new456");
        text(set, R.id.et_password_again, "new456");
        set.findViewById(R.id.bt_confirm).performClick();
        awaitToast("设置新密码成功,2秒后跳到登录界面");
        // The same 1900 + 100 ms split as in registration: nothing starts before 2 s, and the
        // login screen starts at 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(set));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent back = nextStarted(set);
        assertOpened(GoLoginActivity.class, back);

        // Afterwards the old password is refused and the new one logs in.
        loginAndAwait(Robolectric.buildActivity(GoLoginActivity.class, back).setup().get(), PHONE, PASSWORD, "用户不存在或密码错误");
        signIn(PHONE, "new456");
    }

    @Test
    public void resetChecksAndRefusals() {
        // 13800000044 has no account, so sending a code is refused. A code of 1234 for PHONE was
        // never sent, so next is refused and nothing opens.
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                new Intent().putExtra("phoneNum", "13800000044")).setup().get();
        reset.findViewById(R.id.bt_send_security_code).performClick();
        awaitToast("请输入有效的手机号或未注册的手机号");
        next(reset, "", "1234", "手机号码不能为空");
        next(reset, "1380", "1234", "手机号码不合法");
        next(reset, PHONE, "", "验证码不能为空");
        next(reset, PHONE, "1234", null);
        awaitToast("你输入的验证码不正确，请重新获取");
        assertNull(nextStarted(reset));

        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class, new Intent()
                .putExtra("phoneNum", PHONE).putExtra("set_password_code", "stale")).setup().get();
        confirm(set, "", "", "密码不能为空");
        confirm(set, "abc", "", "密码最少6位数");
        confirm(set, "new456", "", "请再次输入新密码");
        confirm(set, "new456", "new457", "两次输入密码不一致，请重新输入");
        confirm(set, "new456", "new456", null);
        awaitToast("服务器忙，请稍后重试");
        assertEquals(PASSWORD, server.user(PHONE).get("password"));
    }

    // ---- steps ----

    private static void assertOpened(Class<?> screen, Intent intent) {
        // Screens opened from the choice or login screens carry operate 1; -1 is the default when
        // the extra is missing.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("operate", -1));
    }

    private static GoLoginActivity loginScreen() {
        return Robolectric.buildActivity(GoLoginActivity.class, new Intent().putExtra("operate", 1)).setup().get();
    }

    private static void text(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static void login(GoLoginActivity login, String phone, String password) {
        text(login, R.id.et_phone, phone);
        text(login, R.id.et_pwd, password);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** A late answer of an earlier test may show another dialog: wait for the register question. */
    private static boolean askedToRegister(AlertDialog not) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing message into "null", which never matches, so the wait
        // continues.
        return d != null && d != not && "该号码没有注册，是否需要注册?".equals(String.valueOf(shadowOf(d).getMessage()));
    }

    private static void loginAndAwait(GoLoginActivity login, String phone, String password, String toast) {
        // Resetting first means the awaited toast must be a new one; assertNull then checks that
        // the refusal opened no screen.
        ShadowToast.reset();
        login(login, phone, password);
        awaitToast(toast);
        assertNull(nextStarted(login));
    }

    private static void sendCode(GORegisterActivity register, String phone, String toast) {
        ShadowToast.reset();
        text(register, R.id.et_phone, phone);
        register.findViewById(R.id.bt_send_security_code).performClick();
        awaitToast(toast);
    }

    private static void registerWith(GORegisterActivity register, String code, String password, String toast) {
        ShadowToast.reset();
        text(register, R.id.et_security_code, code);
        text(register, R.id.et_password, password);
        register.findViewById(R.id.bt_register).performClick();
        // A null toast means the answer is asynchronous and the caller awaits it itself.
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static void next(PasswordResetActivity reset, String phone, String code, String toast) {
        ShadowToast.reset();
        text(reset, R.id.et_phone, phone);
        text(reset, R.id.et_set_password_code, code);
        reset.findViewById(R.id.bt_next).performClick();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static void confirm(SetNewPasswordActivity set, String password, String again, String toast) {
        ShadowToast.reset();
        text(set, R.id.et_password, password);
        text(set, R.id.et_password_again, again);
        set.findViewById(R.id.bt_confirm).performClick();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    private static void awaitToast(String toast) {
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String token() {
        // Reads the key that setUserToken writes; the result is null until the IM token has been
        // stored.
        return SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "user_token", null);
    }
}
