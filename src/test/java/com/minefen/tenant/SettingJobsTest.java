/*
 * Robolectric tests that drive the settings screen of a signed-in session end to end. settings()
 * builds the main screen from the intent signIn returns, walks through Me and then Settings, and
 * keeps main for later checks. Each test then clicks rows and reads back toasts, dialogs and the
 * intents the screens start. Robolectric removes each started intent as it is read, so starts must
 * be read in the order they happen. Steps that wait on a backend answer go through await, while
 * checks the screens make themselves are asserted at once.
 */
package com.minefen.tenant;

import static com.minefen.tenant.MeJobsTest.open;
import static com.minefen.tenant.MeJobsTest.popup;
import static com.minefen.tenant.MeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.minefen.tenant.activity.LaunchActivity;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.login.AgreementActivity;
import com.minefen.tenant.activity.login.LoginActivity;
import com.minefen.tenant.activity.me.AboutUsActivity;
import com.minefen.tenant.activity.me.SearchActivity;
import com.minefen.tenant.activity.me.ServiceHallDetailActivity;
import com.minefen.tenant.activity.me.ServieHallActivity;
import com.minefen.tenant.activity.me.SettingActivity;
import com.minefen.tenant.activity.me.UpdatePasswordActivity;
import com.minefen.tenant.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: password, dialogs, agreement, service hall and search, about us, log out. */
public class SettingJobsTest extends ServerTestBase {
    /**
     * The main screen from the last settings() call, which the log-out test checks finishes too;
     * it is null until settings() runs.
     */
    MainActivity main;

    /**
     * The Me tab is clicked before the settings row, as a user reaches it. Robolectric only
     * records the start, so the settings screen is opened from the intent nextStarted takes from
     * main.
     */
    SettingActivity settings() {
        main = Robolectric.buildActivity(MainActivity.class, signIn(PHONE, PASSWORD)).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.me_setting).performClick();
        return open(SettingActivity.class, nextStarted(main));
    }

    /**
     * Returns the next intent the activity started, or null when the click started nothing; the
     * intent is removed as it is read, so a second call does not see it again.
     */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Only a key-down event is delivered, straight to onKeyDown; the result is whether the screen
     * consumed it, which the log-out test expects while its popup is up.
     */
    static boolean back(Activity a) {
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Each call opens a fresh screen from the same intent, so one test can try several inputs; the
     * values fill the rows in the order current, new, repeat, and save is clicked only once all
     * three are set.
     */
    static UpdatePasswordActivity changePassword(Intent intent, String old, String first, String second) {
        UpdatePasswordActivity screen = open(UpdatePasswordActivity.class, intent);
        int[] fields = {R.id.update_password_now, R.id.update_password_first, R.id.update_password_second};
        String[] values = {old, first, second};
        // The three rows share the inner id edit_text, so it is looked up inside each row; looked
        // up from the screen, it would always find the first row's field.
        for (int i = 0; i < 3; i++) {
            ((EditText) screen.findViewById(fields[i]).findViewById(R.id.edit_text)).setText(values[i]);
        }
        screen.findViewById(R.id.update_password_save).performClick();
        return screen;
    }

    @Test
    public void changePasswordChecksTheRepeatAndTheOldPasswordAndTheNewOneLogsIn() {
        // Three tries from one intent: the mismatched repeat new456/new457, then a wrong old
        // password, then the right one; the final sign-in shows the new password is the one now
        // accepted.
        Intent intent = click(settings(), R.id.setting_update_password);
        UpdatePasswordActivity screen = changePassword(intent, PASSWORD, "new456", "new457");
        // Checked without waiting, so the screen must report the mismatch itself, before any
        // request.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        UpdatePasswordActivity wrong = changePassword(intent, "wrong1", "new456", "new456");
        // The same text as BackendServer's answer to a wrong old password (status 212), so the
        // test waits for the toast; the screen must stay open for another try.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        screen = changePassword(intent, PASSWORD, "new456", "new456");
        // Success finishes the screen only once the answer arrives, so the toast is read after
        // that.
        await(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        signIn(PHONE, "new456");
    }

    @Test
    public void settingRowsOpenTheirScreensAndDialogs() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.setting_check_new_version).performClick();
        // ShadowDialog gives the dialog shown most recently, here the one the version row opened.
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version.isShowing());
        version.findViewById(R.id.check_version_sure).performClick();
        assertFalse(version.isShowing());

        assertEquals(AgreementActivity.class.getName(), click(settings, R.id.setting_registration_agreement).getComponent().getClassName());
        assertEquals(ServieHallActivity.class.getName(), click(settings, R.id.setting_server_hall).getComponent().getClassName());
        AboutUsActivity about = open(AboutUsActivity.class, click(settings, R.id.setting_about_us));
        assertEquals("关于我们", text(about, R.id.view_title_center));

        settings.findViewById(R.id.setting_connect_server).performClick();
        // The contact row's dialog reuses the check_version_sure id for its confirm button.
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.check_version_sure).performClick();
        assertFalse(call.isShowing());
        // The call is started by the settings screen only after confirming, so the dial intent is
        // read after the dialog has closed.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0000-000000", dial.getDataString());
    }

    @Test
    public void logOutConfirmClosesAllScreensOpensLoginChoiceAndTheAppStartsLoggedOut() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.setting_login_out).performClick();
        assertTrue(popup().isShowing());
        // Back while the popup is up is consumed and only closes it; the settings screen keeps
        // running.
        assertTrue(back(settings));
        assertFalse(popup().isShowing());
        assertFalse(settings.isFinishing());

        // Second round: the confirm button inside the popup's content view logs out.
        settings.findViewById(R.id.setting_login_out).performClick();
        popup().getContentView().findViewById(R.id.pop_login_out_do).performClick();
        assertFalse(SharedPreferencesUtils.isLogined());
        // Both the main screen under settings and settings itself finish, and the login choice is
        // started in their place.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // A fresh launcher starting nothing shows the logged-out state survived: StartTest shows
        // that a logged-in launcher starts the main screen during setup, while a logged-out one
        // waits on its guide.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(nextStarted(launch));
    }

    /**
     * Fires the search action on the field, as the keyboard's search key does, so the field's
     * editor-action listener is what runs.
     */
    static void search(SearchActivity search, String words) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(words);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void serviceHallTopicsAndSearchOpenTheirSections() {
        // The hall is opened from the intent of the settings row, the same start
        // settingRowsOpenTheirScreensAndDialogs checks.
        ServieHallActivity hall = open(ServieHallActivity.class, click(settings(), R.id.setting_server_hall));
        int[] topics = {R.id.ll_redbag_is_what, R.id.ll_get_redbag, R.id.ll_real_name_authentication};
        int[] sections = {R.id.ll_redbag_is_what, R.id.ll_get_redbag, R.id.web_view};
        // The real-name topic is checked by its web view being shown rather than by a title, hence
        // null there.
        String[] titles = {"什么是红包", "如何获得红包", null};
        ServiceHallDetailActivity detail = null;
        for (int i = 0; i < 3; i++) {
            detail = open(ServiceHallDetailActivity.class, click(hall, topics[i]));
            assertEquals(View.VISIBLE, detail.findViewById(sections[i]).getVisibility());
            if (titles[i] != null) {
                assertEquals(titles[i], text(detail, R.id.tv_middle_text));
            }
        }
        // detail is the last one opened, the real-name topic, whose web view is checked for the
        // page it loaded.
        assertEquals("http://203.0.113.10/shiming.html", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());

        SearchActivity search = open(SearchActivity.class, click(hall, R.id.ll_search));
        ListView list = search.findViewById(R.id.listview);
        String[] words = {"红包", "红包", "实名"};
        // Worked through: 红包 lists two entries, and picking the first gives Tag 0, the second Tag
        // 1; 实名 lists one, giving Tag 2. This is the same order as the topics above.
        int[] counts = {2, 2, 1}, picks = {0, 1, 0}, tags = {0, 1, 2};
        for (int i = 0; i < 3; i++) {
            search(search, words[i]);
            assertEquals(counts[i], list.getAdapter().getCount());
            // Passes no view and uses the position as the row id too, so the item-click listener
            // has only the position to go on.
            list.performItemClick(null, picks[i], picks[i]);
            // Only the started intent and its Tag extra are checked; -1 stands for a missing
            // extra, so it can never match.
            Intent found = nextStarted(search);
            assertEquals(ServiceHallDetailActivity.class.getName(), found.getComponent().getClassName());
            assertEquals(tags[i], found.getIntExtra("Tag", -1));
        }
    }
}
