/*
 * Checks the rules other code rests on: FormatUtils' phone and password patterns and its date and
 * decimal formatting, the login values SharedPreferencesUtils stores, how AsynHttpClient and
 * FileUpLoadNet send request text, and MylistView's header row and pull-to-refresh. Only
 * requestTextIsEncoded talks to the server from ServerTestBase; the others run on Robolectric's
 * application alone, although each test still gets a fresh server from the base class.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;


import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.net.FileUpLoadNet;
import com.minefen.tenant.utils.FormatUtils;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.minefen.tenant.view.MylistView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: input formats, dates and money, stored login, the list's header row, request text. */
public class RulesTest extends ServerTestBase {

    @Test
    public void phoneAndPasswordRules() {
        // Eleven digits starting with 13 pass; a 12 prefix or ten digits fail.
        assertTrue(FormatUtils.isMobileNO("13800000001"));
        assertFalse(FormatUtils.isMobileNO("12800000001"));
        assertFalse(FormatUtils.isMobileNO("1380000000"));
        // Passwords must be 6 to 12 characters with no spaces: 6 passes, 5 and 13 fail.
        assertTrue(FormatUtils.isPasswordNO("abc123"));
        assertFalse(FormatUtils.isPasswordNO("abc12"));
        assertFalse(FormatUtils.isPasswordNO("abc1234567890"));
        assertFalse(FormatUtils.isPasswordNO("abc 123"));
    }

    @Test
    public void datesAndDecimals() {
        // The formatted day depends on the default time zone, so it is fixed before any timestamp
        // is formatted.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2016-05-01", FormatUtils.formatDate("1462032000"));
        // The literal text "null" gives an empty string instead of a parse error.
        assertEquals("", FormatUtils.formatDate("null"));
        assertEquals("05月01日", FormatUtils.getDateMonthDay("1462032000"));
        // Pads to the asked number of places, so 2.5 becomes 2.50, and rounds the third decimal of
        // 3.456 up to 3.46.
        assertEquals("2.50", FormatUtils.getDiceNumber("2.5", 2));
        assertEquals("3.46", FormatUtils.getDiceNumber("3.456", 2));
    }

    @Test
    public void storedLoginRoundTrips() throws Exception {
        // Preferences start empty in each test, so no phone is stored and the user counts as
        // logged out.
        assertNull(SharedPreferencesUtils.getUserPhoneNumber());
        assertFalse(SharedPreferencesUtils.isLogined());
        SharedPreferencesUtils.setUserPhoneNumber("13800000001");
        SharedPreferencesUtils.setUserPersistCode("c0de");
        SharedPreferencesUtils.setLogined(true);
        assertEquals("13800000001", SharedPreferencesUtils.getUserPhoneNumber());
        assertEquals("c0de", SharedPreferencesUtils.getUserPersistCode());
        assertTrue(SharedPreferencesUtils.isLogined());
        SharedPreferencesUtils.setLogined(false);
        assertFalse(SharedPreferencesUtils.isLogined());
        // Clearing the logged-in flag keeps the stored phone number.
        assertEquals("13800000001", SharedPreferencesUtils.getUserPhoneNumber());
        // writeObject throws if User holds a field that cannot be serialized, which fails the
        // test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(new User(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void requestTextIsEncoded() throws Exception {
        // Signing in through the screens stores the persist code that the request below sends.
        signIn(PHONE, PASSWORD);
        Map<String, String> p = new HashMap<>();
        p.put("phone_number", PHONE);
        p.put("persist_code", SharedPreferencesUtils.getUserPersistCode());
        p.put("search_phone_number", "13900000011");
        // A value with a space and non-ASCII characters must survive encoding in both the query
        // and the upload.
        p.put("username", "小 王");
        Answer a = new Answer();
        new AsynHttpClient().doGet("https://www.rental-app.example/v11/userinfo", p, a);
        // The callback arrives on the main looper, so await pumps it until text is set.
        await(() -> a.text != null);
        // The reply must contain the searched user's name; the message shows the whole reply when
        // it does not.
        assertTrue(a.text, a.text.contains("王房东"));
        new FileUpLoadNet().upLoadFile(File.createTempFile("pic", ".jpg").getPath(),
                "https://www.rental-app.example/v11/myself/name", p, a);
        // The server's record must hold the exact username sent in the upload.
        assertEquals("小 王", server.user(PHONE).get("username"));
    }

    /**
     * One callback object serves both clients; a failure writes "failed", so await stops and the
     * assertion shows it.
     */
    static class Answer implements AsynHttpClient.onResponseRequest, FileUpLoadNet.onFileResponseRequest {
        String text;
        public void successed(String m) { text = m; }
        public void failed(String m) { text = "failed"; }
    }

    @Test
    public void listHeaderRowShiftsPositionsAndPullRefreshes() {
        MylistView list = new MylistView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1,
                Arrays.asList("first", "second")));
        // The list adds a header row at position 0, so two items give a count of 3 and the first
        // item sits at position 1.
        assertEquals(3, list.getCount());
        assertEquals("first", list.getItemAtPosition(1));
        int[] refreshes = new int[1];
        list.setOnRefreshListener(() -> refreshes[0]++);
        pull(list, 40);
        // A pull to 40 moves only 30 pixels from the press at 10, which is not enough to refresh;
        // a pull to 300 (290 pixels) is.
        assertEquals(0, refreshes[0]);
        pull(list, 300);
        assertEquals(1, refreshes[0]);
        // After onRefreshComplete, another pull of the same length refreshes again.
        list.onRefreshComplete();
        pull(list, 300);
        assertEquals(2, refreshes[0]);
    }

    private static void pull(MylistView list, int toY) {
        // All events share one timestamp and x = 0; the list's onTouchEvent is called directly,
        // without dispatch or interception.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        // The move goes halfway first, then to the full depth, before the finger is lifted there.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, toY / 2, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, toY, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, toY, 0));
    }
}
