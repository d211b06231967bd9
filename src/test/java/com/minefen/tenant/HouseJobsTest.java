/*
 * Drives the house tab of MainActivity and the screens it opens: landlord requests, relations,
 * conversations, QR scans and coupons. The tests change the backend directly through
 * AllRequestServer or push IM messages through RongIMClient. drain then runs the main looper and
 * waits for every AsyncTask sent so far, so each list count is read only after all replies are in.
 * awaitStarted and nextStarted pick up the Intents that screens start. lastSentCode reads the code
 * of the last IM message the app sent.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.house.AddLandlordActivity;
import com.minefen.tenant.activity.house.ConversationActivity;
import com.minefen.tenant.activity.house.LandlordRequestActivity;
import com.minefen.tenant.activity.login.GetCardsActivity;
import com.minefen.tenant.activity.login.ShareCardsActivity;
import com.minefen.tenant.fragment.HouseFragment;
import com.minefen.tenant.message.SelfDefinedMessage;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.zxing.activity.CaptureActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The house tab (HouseFragment in MainActivity) and the screens it opens. */
public class HouseJobsTest extends ServerTestBase {

    /** Signs in, opens the main screen and waits until its requests, relations and coupons are in. */
    private MainActivity openHouse() {
        // The house tab is the one shown on start, so no tab click is needed before draining.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(PHONE, PASSWORD)).setup().get();
        drain();
        // With a fresh backend the tab holds three requests and one relation.
        assertLists(main, 3, 1);
        return main;
    }

    /** Runs the main looper until every request sent so far has been answered (AsyncTasks run in order). */
    static void drain() {
        // Clicks posted to the main looper (dialog buttons) start their requests first.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the anonymous task set a flag that the lambda below can read.
        boolean[] done = {false};
        // The empty task is queued behind every task already running. Its onPostExecute can only
        // run once they have all finished and posted their results.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }

            @Override
            protected void onPostExecute(Void none) {
                done[0] = true;
            }
        }.execute();
        await(() -> done[0]);
    }

    /** Waits for the screen the activity starts next. */
    static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the Intent that ended the wait, so nextStarted
        // is not called a second time.
        await(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    private static ListView list(Activity main, int id) {
        return main.findViewById(id);
    }

    private static void assertLists(Activity main, int requests, int relations) {
        assertEquals(requests, list(main, R.id.request_listview).getAdapter().getCount());
        assertEquals(relations, list(main, R.id.listview).getAdapter().getCount());
    }

    private static void click(ListView list, int position) {
        // Builds a new row view from the adapter and clicks it with the position as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void idle(long millis) {
        // Moves the looper clock forward, so runnables posted with a delay run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int lastSentCode() {
        List<Message> outbox = RongIMClient.getOutbox();
        // Takes the newest outbox entry and assumes it holds a SelfDefinedMessage. Any other
        // content type would throw ClassCastException.
        return ((SelfDefinedMessage) outbox.get(outbox.size() - 1).getContent()).getMsgCode();
    }

    /** Changes the backend's state behind the screen's back, as the landlord's side would. */
    private static void change(boolean agree, int requestId) {
        // The replies are not needed, only the change on the backend, so both callbacks do
        // nothing.
        AsynHttpClient.onResponseRequest ignore = new AsynHttpClient.onResponseRequest() {
            public void successed(String answer) {
            }

            public void failed(String message) {
            }
        };
        if (agree) {
            // Accepting request 101 makes it a relation on the backend, while the screen still
            // shows the old lists.
            new AllRequestServer().agreeLandlordRequest(requestId, "agree", ignore);
        } else {
            new AllRequestServer().TenantCancleRequest(requestId, ignore);
        }
        // Waits until the backend has answered, so the change is in place before the screen
        // reloads.
        drain();
    }

    private static void pull(android.view.View view) {
        long t = SystemClock.uptimeMillis();
        // Each pair is a touch action and its y position. The move to y=1000 drags far enough to
        // pass any pull threshold of the refresh view.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            // The events go through dispatchTouchEvent, so the view's touch interception takes
            // part, unlike a direct onTouchEvent call.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 10, step[1], 0));
        }
    }

    @Test
    public void houseTabShowsListsAndReloadsThemOnPull() {
        MainActivity main = openHouse();
        TextView name = list(main, R.id.listview).getAdapter().getView(0, null, list(main, R.id.listview))
                .findViewById(R.id.tv_landlord_list_title);
        assertEquals("王房东", name.getText().toString());
        change(true, 101);
        // Right after the pull, draining alone still leaves three requests and one relation. The
        // reload is only sent after the 2000 ms idle.
        pull(main.findViewById(R.id.refresh_root));
        drain();
        assertLists(main, 3, 1);
        idle(2000);
        drain();
        assertLists(main, 2, 2);
        // After the delayed reload the lists show the accepted request, and the refresh-complete
        // toast is shown.
        assertEquals("刷新完成", ShadowToast.getTextOfLatestToast());
        // A second visit shows the relations from the cache even with the backend gone.
        server.stop();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        assertEquals(2, list(again, R.id.listview).getAdapter().getCount());
    }

    @Test
    public void imMessagesReloadTheListsTheirCodeNames() {
        MainActivity main = openHouse();
        change(true, 101);
        // Each step is a message code, the expected request count and the expected relation count.
        // In order, the lists stay as they were, the relations reload from 1 to 2, and the
        // requests reload from 3 to 2.
        for (int[] step : new int[][] {{SelfDefinedMessage.ADD_FRIEND, 3, 1}, {SelfDefinedMessage.REQUEST_REMOVE_BY_LANDLORD, 3, 2},
                {SelfDefinedMessage.REQUEST_LAUNCHED_BY_LANDLORD, 2, 2}}) {
            RongIMClient.deliver(new Message(Conversation.ConversationType.PRIVATE, "12", new SelfDefinedMessage(step[0])));
            drain();
            // The reload after a message is posted with a delay, so the looper is moved forward
            // 500 ms and drained again.
            idle(500);
            drain();
            assertLists(main, step[1], step[2]);
        }
        change(false, 102);
        // The backend now has no requests and three relations, with request 102 withdrawn and
        // request 103 accepted.
        change(true, 103);
        RongIMClient.deliver(new Message(Conversation.ConversationType.PRIVATE, "14", new SelfDefinedMessage(SelfDefinedMessage.REQUEST_AGREED_BY_LANDLORD)));
        // No idle is needed here: this code's reload runs without the delay seen above.
        drain();
        assertLists(main, 0, 3);
    }

    @Test
    public void tappingRequestsAcceptsRefusesOrWithdrawsThem() {
        MainActivity main = openHouse();
        ListView requests = list(main, R.id.request_listview);
        click(requests, 0);
        // Tapping the request stores a true flag under the sender's id 12 in SharedPreferences.
        assertTrue(SharedPreferencesUtils.getBoolean(main, "12", false));
        Intent open = nextStarted(main);
        assertEquals(LandlordRequestActivity.class.getName(), open.getComponent().getClassName());
        LandlordRequestActivity request = Robolectric.buildActivity(LandlordRequestActivity.class, open).setup().get();
        assertEquals("13900000012", ((TextView) request.findViewById(R.id.tv_landlord_phone)).getText().toString());
        request.findViewById(R.id.bt_add_landlord).performClick();
        drain();
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        // Accepting sends an IM message with the tenant-agreed code to the sender 12, so the other
        // side hears of it.
        assertEquals(SelfDefinedMessage.REQUEST_AGREED_BY_TENANT, lastSentCode());
        assertEquals("12", RongIMClient.getOutbox().get(RongIMClient.getOutbox().size() - 1).getTargetId());
        drain();
        // The accepted request leaves the list and becomes a relation: from 3 requests and 1
        // relation to 2 and 2.
        assertLists(main, 2, 2);

        click(requests, 1); // 陈女士's invitation
        request = Robolectric.buildActivity(LandlordRequestActivity.class, nextStarted(main)).setup().get();
        request.findViewById(R.id.bt_refuse_add_landlord).performClick();
        // Refusing needs the positive button of a confirm dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drain();
        assertEquals(SelfDefinedMessage.REQUEST_REFUSE_BY_TENANT, lastSentCode());
        drain();
        // The refused request is dropped and the relations stay unchanged, giving 1 request and 2
        // relations.
        assertLists(main, 1, 2);

        click(requests, 0); // my own request to 赵先生
        open = nextStarted(main);
        assertEquals(AddLandlordActivity.class.getName(), open.getComponent().getClassName());
        // A request the tenant sent opens AddLandlordActivity with operate 2, whereas a scan opens
        // it with 1.
        assertEquals(2, open.getIntExtra("operate", -1));
        AddLandlordActivity add = Robolectric.buildActivity(AddLandlordActivity.class, open).setup().get();
        add.findViewById(R.id.tv_seek_tenant).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drain();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // A successful withdrawal closes the form, and the next drain empties the request list.
        assertTrue(add.isFinishing());
        drain();
        assertLists(main, 0, 2);
    }

    @Test
    public void tappingRelationOpensConversationWhoseButtonsTextAndCall() {
        MainActivity main = openHouse();
        click(list(main, R.id.listview), 0);
        Intent open = nextStarted(main);
        // The conversation Intent may not name a component, so the package manager resolves it to
        // check which screen answers.
        assertEquals(ConversationActivity.class.getName(), open.resolveActivity(main.getPackageManager()).getClassName());
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        assertEquals("王房东", ((TextView) chat.findViewById(R.id.tv_middle_text)).getText().toString());
        assertEquals("13900000011", ((TextView) chat.findViewById(R.id.tv_phone)).getText().toString());
        chat.findViewById(R.id.iv_send_msg).performClick();
        Intent sms = nextStarted(chat);
        // The message button builds an smsto: Intent and the call button a tel: Intent, both from
        // the phone number shown.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000011", sms.getDataString());
        chat.findViewById(R.id.iv_call).performClick();
        Intent call = nextStarted(chat);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    /** Scans a QR picture of the text through the scan button and the scanner stand-in. */
    private Intent scan(MainActivity main, String text) throws Exception {
        // The file is deleted both on exit and in the finally block, so no picture is left from
        // one scan to the next.
        File png = File.createTempFile("scan", ".png");
        png.deleteOnExit();
        // UTF-8 is set as the character set so that non-ASCII text, like the plain-text scan
        // below, survives the encoding.
        MatrixToImageWriter.writeToPath(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8")), "PNG", png.toPath());
        // The picture's path is handed to the capture screen through the capture.image system
        // property.
        System.setProperty("capture.image", png.getPath());
        try {
            main.findViewById(R.id.tv_right_text).performClick();
            Intent scanner = nextStarted(main);
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
            // Passes the capture screen's result code and Intent back to MainActivity as an
            // activity result, the way a finished scanner would return.
            shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            drain();
            // After the drain this returns the screen the scan led to, or null when the result
            // only showed a toast.
            return nextStarted(main);
        } finally {
            System.clearProperty("capture.image");
            Files.deleteIfExists(png.toPath());
        }
    }

    @Test
    public void scanResultsOpenAddLandlordWhichSendsOrToastOrBrowser() throws Exception {
        MainActivity main = openHouse();
        // A link whose uid is a landlord not yet related opens the add form with operate 1 and the
        // landlord's phone filled in.
        Intent add = scan(main, "http://www.tenant-app.example/qrcode.html?uid=12");
        assertEquals(AddLandlordActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("operate", -1));
        AddLandlordActivity form = Robolectric.buildActivity(AddLandlordActivity.class, add).setup().get();
        assertEquals("13900000012", ((TextView) form.findViewById(R.id.et_landlord_phone)).getText().toString());
        ((TextView) form.findViewById(R.id.et_room_number)).setText("3栋502");
        form.findViewById(R.id.tv_seek_tenant).performClick();
        // Sending the request takes the user back to MainActivity and sends an IM message with the
        // tenant-launched code.
        assertEquals(MainActivity.class.getName(), awaitStarted(form).getComponent().getClassName());
        assertEquals(SelfDefinedMessage.REQUEST_LAUNCHED_BY_TENANT, lastSentCode());

        // uid 11 is already a relation, so no screen opens and a warning toast is shown instead.
        assertNull(scan(main, "http://www.tenant-app.example/qrcode.html?uid=11"));
        assertEquals("你已经和对方是好友关系，请勿重复添加！", ShadowToast.getTextOfLatestToast());

        // A link that is not a landlord code opens a browser view Intent with the same address.
        Intent browser = scan(main, "http://www.example.com/page");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/page", browser.getDataString());

        // Text that is not a link opens nothing and is shown in a toast exactly as scanned.
        assertNull(scan(main, "房东王先生"));
        assertEquals("房东王先生", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketIconClaimsCouponAndShowsItsAmount() {
        MainActivity main = openHouse();
        main.findViewById(R.id.iv_get_cards).performClick();
        Intent open = nextStarted(main);
        assertEquals(GetCardsActivity.class.getName(), open.getComponent().getClassName());
        GetCardsActivity get = Robolectric.buildActivity(GetCardsActivity.class, open).setup().get();
        get.findViewById(R.id.bt_open_cards).performClick();
        drain();
        Intent share = nextStarted(get);
        // The delta of 0 requires the coupon amount to be exactly 20.
        assertEquals(20f, share.getFloatExtra("money", 0), 0);
    }

    @Test
    public void houseViewRebuildsAndLateRefreshOrMessageAfterLeavingIsDropped() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, signIn(PHONE, PASSWORD)).setup();
        FragmentManager fm = c.get().getSupportFragmentManager();
        // A separate HouseFragment is added, detached and attached in three commits, so its view
        // is torn down and built again before the lists load.
        HouseFragment house = new HouseFragment();
        fm.beginTransaction().add(R.id.container, house).commit();
        fm.beginTransaction().detach(house).commit();
        fm.beginTransaction().attach(house).commit();
        fm.executePendingTransactions();
        drain();
        // The rebuilt view must still load the three requests.
        assertEquals(3, ((ListView) house.getView().findViewById(R.id.request_listview)).getAdapter().getCount());
        pull(c.get().findViewById(R.id.refresh_root));
        Message agreed = new Message(Conversation.ConversationType.PRIVATE, "12", new SelfDefinedMessage(SelfDefinedMessage.REQUEST_AGREED_BY_LANDLORD));
        RongIMClient.deliver(agreed);
        // The pull's delayed reload and the first message are still pending when the activity is
        // destroyed.
        c.pause().stop().destroy();
        RongIMClient.deliver(agreed);
        drain();
        // The second message, the drain and the 2000 ms idle run the late work after leaving. The
        // test passes as long as none of it throws.
        idle(2000);
    }

    @Test
    public void cardsAndScanAfterOpeningTheTabOfflineOrWithBadUid() throws Exception {
        Intent signedIn = signIn(PHONE, PASSWORD);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The active network is removed only while the screen opens, so the tab's first load
        // happens offline. The network is restored straight after.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signedIn).setup().get();
        drain();
        shadowOf(cm).setActiveNetworkInfo(online);
        main.findViewById(R.id.iv_get_cards).performClick();
        // After an offline start the red-packet icon opens ShareCardsActivity directly, unlike the
        // online case, which opens GetCardsActivity.
        assertEquals(ShareCardsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        String uid = "http://www.tenant-app.example/qrcode.html?uid=";
        AddLandlordActivity add = Robolectric.buildActivity(AddLandlordActivity.class, scan(main, uid + "12")).setup().get();
        assertEquals("13900000012", ((TextView) add.findViewById(R.id.et_landlord_phone)).getText().toString());
        // A uid that is not a number opens nothing, and the whole scanned text is shown in a
        // toast.
        assertNull(scan(main, uid + "abc"));
        assertEquals(uid + "abc", ShadowToast.getTextOfLatestToast());
    }
}
