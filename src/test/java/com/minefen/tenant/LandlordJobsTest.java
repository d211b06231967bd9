/*
 * Runs the landlord screens that start outside the house tab under Robolectric against the
 * `server` fixture from ServerTestBase. Each test signs in and builds an activity with the extras
 * it reads. It then clicks the screen's button and checks the toast, the next started intent or
 * the record `server.user(PHONE)` returns. `awaitStarted` waits for background work and returns
 * the intent that was launched, and `drain` runs pending work when nothing is launched. The tests
 * therefore chain screens by building the following activity from the intent the previous one
 * started. The EventBus subscriber used by the first test must be registered before the click that
 * posts to it.
 */
package com.minefen.tenant;

import static com.minefen.tenant.HouseJobsTest.awaitStarted;
import static com.minefen.tenant.HouseJobsTest.drain;
import static com.minefen.tenant.HouseJobsTest.lastSentCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minefen.tenant.activity.FirstEvent;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.house.AddLandlordActivity;
import com.minefen.tenant.activity.house.LandlordDetail2Activity;
import com.minefen.tenant.activity.house.LandlordDetialActivity;
import com.minefen.tenant.activity.house.SearchLandlordActivity;
import com.minefen.tenant.activity.login.GetCardsActivity;
import com.minefen.tenant.activity.login.SendSecurityActivity;
import com.minefen.tenant.activity.login.ShareCardsActivity;
import com.minefen.tenant.activity.me.CouponActivity;
import com.minefen.tenant.activity.me.ServiceHallDetailActivity;
import com.minefen.tenant.message.SelfDefinedMessage;
import com.minefen.tenant.model.User;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The landlord screens started outside the house tab: add, search, details, verification, red packets. */
public class LandlordJobsTest extends ServerTestBase {

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText, or a
     * ClassCastException is thrown.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Works only for explicit intents: `getComponent()` is null for implicit ones such as the SMS
     * intent, which is why that test checks the action and data instead.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Builds the form with `operate` set to 0 and runs `setup()` (create, start, resume) before
     * typing, so the views exist. Room and phone are filled in, and the tenant name is left for
     * each caller to set or leave blank.
     */
    private AddLandlordActivity addForm(String room, String phone) {
        AddLandlordActivity add = Robolectric.buildActivity(AddLandlordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddLandlordActivity.class).putExtra("operate", 0)).setup().get();
        type(add, R.id.et_room_number, room);
        type(add, R.id.et_landlord_phone, phone);
        return add;
    }

    /** Subscriber counting FirstEvent("list") posts. */
    public static class ListEvents {
        /**
         * Messages in arrival order; the test compares the list's `toString()`, so one "list" post
         * reads as "[list]" and a duplicate post would fail.
         */
        public final List<String> seen = new ArrayList<>();

        /**
         * greenrobot EventBus of this package finds handlers by the `onEvent…` method name and
         * parameter type, so renaming this method stops delivery silently.
         */
        public void onEventMainThread(FirstEvent event) {
            seen.add(event.getMsg());
        }
    }

    @Test
    public void addLandlordSendsRequestAndSavesTenantName() {
        signIn(PHONE, PASSWORD);
        // With the stored username cleared, the form's tenant-name field is expected to be
        // enabled, and the name typed there is expected to reach the server record checked at the
        // end.
        new User(RuntimeEnvironment.getApplication()).setUsername("");
        ListEvents events = new ListEvents();
        EventBus.getDefault().register(events);
        AddLandlordActivity add = addForm("9栋101", "13900000015");
        assertTrue(add.findViewById(R.id.et_tenant_name).isEnabled());
        type(add, R.id.et_tenant_name, "李小明");
        add.findViewById(R.id.tv_seek_tenant).performClick();
        // `awaitStarted` blocks until the request completes and MainActivity is launched, so the
        // toast, message code and event checks below see the finished request.
        assertEquals(MainActivity.class.getName(), screen(awaitStarted(add)));
        assertEquals("发送好友请求成功", ShadowToast.getTextOfLatestToast());
        // `lastSentCode` gives the code of the last message sent, which must mark the request as
        // one the tenant launched.
        assertEquals(SelfDefinedMessage.REQUEST_LAUNCHED_BY_TENANT, lastSentCode());
        assertEquals("[list]", events.seen.toString());
        assertEquals("李小明", server.user(PHONE).get("username"));
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void addLandlordChecksFieldsBeforeSending() {
        signIn(PHONE, PASSWORD);
        new User(RuntimeEnvironment.getApplication()).setUsername("");
        AddLandlordActivity add = addForm("9栋101", "13900000015");
        View button = add.findViewById(R.id.tv_seek_tenant);
        // The count is taken before the loop so the final check counts only the toasts these four
        // clicks produce.
        int toasts = ShadowToast.shownToastCount();
        // Each row is room, phone, tenant name and expected toast, and each leaves exactly one
        // field wrong. The last row's phone starts with 12, so it is non-empty but must fail the
        // format check.
        String[][] cases = {{"", "13900000015", "小李", "房间号不能为空"}, {"9栋101", "13900000015", "", "姓名不能为空"},
                {"9栋101", "", "小李", "手机号码不能为空"}, {"9栋101", "12900000015", "小李", "手机号码格式不正确"}};
        for (String[] c : cases) {
            type(add, R.id.et_room_number, c[0]);
            type(add, R.id.et_landlord_phone, c[1]);
            type(add, R.id.et_tenant_name, c[2]);
            button.performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // After draining, a total of exactly four more toasts proves that no invalid form also
        // sent a request that toasted on its reply.
        drain();
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
    }

    @Test
    public void addLandlordAnswersRefusalsAndOffersSmsInvite() {
        signIn(PHONE, PASSWORD);
        // Each row pairs a landlord phone with the refusal toast the server's answer must produce:
        // already bound, request already sent, or the number belongs to a tenant.
        String[][] cases = {{"13900000011", "你已经和该房东绑定了"}, {"13900000013", "你已经向该房东发送过请求"},
                {"13800000002", "该号码是租客的号码，不能添加为房东"}};
        for (String[] c : cases) {
            // A fresh form per case keeps the previous case's dialog or state from leaking into
            // the next one.
            addForm("9栋101", c[0]).findViewById(R.id.tv_seek_tenant).performClick();
            drain();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // For this number the add is expected to end in a dialog offering an SMS invite instead of
        // a toast.
        AddLandlordActivity add = addForm("9栋101", "13700000000");
        add.findViewById(R.id.tv_seek_tenant).performClick();
        drain();
        // The latest dialog is the one this click opened, and its invite button must launch the
        // SMS intent checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite_landlord).performClick();
        Intent sms = awaitStarted(add);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13700000000", sms.getDataString());
    }

    @Test
    public void verificationOpensSearchWhoseLandlordDetailLeadsBackToVerification() {
        signIn(PHONE, PASSWORD);
        // The verification screen reads the landlord number and the `landlord_id` extra. Id 15 is
        // one the server accepts, so sending leads on to the search screen.
        SendSecurityActivity send = Robolectric.buildActivity(SendSecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendSecurityActivity.class)
                        .putExtra("landlord_num", "13900000015").putExtra("landlord_id", 15)).setup().get();
        type(send, R.id.et_authentication_information, "我是9栋101的租客");
        send.findViewById(R.id.bt_send).performClick();
        Intent open = awaitStarted(send);
        assertEquals("发送请求成功", ShadowToast.getTextOfLatestToast());
        SearchLandlordActivity search = Robolectric.buildActivity(SearchLandlordActivity.class, open).setup().get();
        View button = search.findViewById(R.id.bt_search);
        // Ten digits, one short of a phone number, so the search must start nothing.
        type(search, R.id.et_landlord_num, "1390000001");
        button.performClick();
        drain();
        // `drain` ran first so that any late launch would already be recorded; null here means the
        // short number was rejected without opening details.
        assertNull(nextStarted(search));
        type(search, R.id.et_landlord_num, "13900000012");
        button.performClick();
        open = awaitStarted(search);
        assertEquals(LandlordDetialActivity.class.getName(), screen(open));
        LandlordDetialActivity detail = Robolectric.buildActivity(LandlordDetialActivity.class, open).setup().get();
        assertEquals("张阿姨", text(detail, R.id.tv_landlord_name));
        assertEquals("13900000012", text(detail, R.id.tv_landlord_num));
        detail.findViewById(R.id.bt_add_landlord).performClick();
        open = awaitStarted(detail);
        assertEquals(SendSecurityActivity.class.getName(), screen(open));
        // The id shown on the detail screen must be carried into the new verification screen as
        // `landlord_id`, and 0 is the default when the extra is missing.
        assertEquals(12, open.getIntExtra("landlord_id", 0));
    }

    @Test
    public void searchAndVerificationBranches() {
        signIn(PHONE, PASSWORD);
        // No message is typed, yet the send still reaches the server. Id 13 must get the "request
        // already sent" answer and id 2 a plain failure.
        SendSecurityActivity send = Robolectric.buildActivity(SendSecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendSecurityActivity.class).putExtra("landlord_id", 13)).setup().get();
        send.findViewById(R.id.bt_send).performClick();
        drain();
        assertEquals("已经发送过请求", ShadowToast.getTextOfLatestToast());
        send = Robolectric.buildActivity(SendSecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendSecurityActivity.class).putExtra("landlord_id", 2)).setup().get();
        send.findViewById(R.id.bt_send).performClick();
        drain();
        assertEquals("发送请求失败", ShadowToast.getTextOfLatestToast());

        // Id 15 succeeds and starts the search screen, which then serves the two refusal cases
        // below.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SendSecurityActivity.class).putExtra("landlord_id", 15);
        send = Robolectric.buildActivity(SendSecurityActivity.class, open).setup().get();
        send.findViewById(R.id.bt_send).performClick();
        SearchLandlordActivity search = Robolectric.buildActivity(SearchLandlordActivity.class, awaitStarted(send)).setup().get();
        // A tenant's number must be refused as not addable, and an unregistered number must get
        // the "wrong or unregistered" toast.
        String[][] cases = {{"13800000002", "对不起，不能添加租客"}, {"13700000000", "你输入的号码错误或未注册,请重新输入"}};
        for (String[] c : cases) {
            type(search, R.id.et_landlord_num, c[0]);
            search.findViewById(R.id.bt_search).performClick();
            drain();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        // The `tag` extra sets what the detail screen offers. The add button is visible only for
        // tags 1 and 2, and the tip is hidden only for tag 0. The "already friends, don't add
        // again" tip text appears only for tag 3.
        for (int tag = 0; tag < 4; tag++) {
            LandlordDetialActivity detail = Robolectric.buildActivity(LandlordDetialActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LandlordDetialActivity.class).putExtra("tag", tag)
                            .putExtra("landlord_name", "张阿姨").putExtra("landlord_num", "13900000012")).setup().get();
            assertEquals("张阿姨", text(detail, R.id.tv_landlord_name));
            assertEquals(tag == 1 || tag == 2, detail.findViewById(R.id.bt_add_landlord).getVisibility() == View.VISIBLE);
            assertEquals(tag != 0, detail.findViewById(R.id.tv_tip).getVisibility() == View.VISIBLE);
            assertEquals(tag == 3, text(detail, R.id.tv_tip).equals("已经跟对方建立了好友关系，请勿重复添加"));
        }
    }

    /**
     * Builds the request-detail screen for one pending request; `request_id` is what the accept
     * button answers, so answering the same id twice must fail the second time.
     */
    private LandlordDetail2Activity detail2(int requestId) {
        return Robolectric.buildActivity(LandlordDetail2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandlordDetail2Activity.class).putExtra("name", "张阿姨")
                        .putExtra("phone", "13900000012").putExtra("info", "请确认3栋502")
                        .putExtra("icon_url", "https://img.rental.example/avatar/12.png").putExtra("request_id", requestId))
                .setup().get();
    }

    @Test
    public void landlordDetail2AcceptsTheRequest() {
        signIn(PHONE, PASSWORD);
        LandlordDetail2Activity detail = detail2(101);
        assertEquals("张阿姨", text(detail, R.id.tv_landlord_name));
        assertEquals("请确认3栋502", text(detail, R.id.tv_info));
        detail.findViewById(R.id.bt_pass_security).performClick();
        assertEquals(MainActivity.class.getName(), screen(awaitStarted(detail)));
        assertEquals("验证通过", ShadowToast.getTextOfLatestToast());
        detail = detail2(101); // answered already
        detail.findViewById(R.id.bt_pass_security).performClick();
        drain();
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * `money` is put as a float, and the share screen opened from here is expected to show it
     * without a decimal part.
     */
    private GetCardsActivity getCards(int couponId, float money) {
        return Robolectric.buildActivity(GetCardsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GetCardsActivity.class).putExtra("coupons_id", couponId).putExtra("money", money)).setup().get();
    }

    @Test
    public void redPacketClaimAndShareBranches() {
        signIn(PHONE, PASSWORD);
        GetCardsActivity get = getCards(302, 20f);
        get.findViewById(R.id.bt_open_cards).performClick();
        Intent open = awaitStarted(get);
        // The claim screen finishes itself once it hands over to the share screen.
        assertTrue(get.isFinishing());
        ShareCardsActivity share = Robolectric.buildActivity(ShareCardsActivity.class, open).setup().get();
        assertEquals("¥20元", text(share, R.id.tv_money));
        share.findViewById(R.id.tv_see_regbag).performClick();
        assertEquals(CouponActivity.class.getName(), screen(awaitStarted(share)));
        share.findViewById(R.id.tv_get_redbag).performClick();
        open = awaitStarted(share);
        assertEquals(ServiceHallDetailActivity.class.getName(), screen(open));
        // Both links open the same service-hall screen and differ only in `Tag`: 1 for the
        // get-red-packet link and 0 for the what-is-it link. The default -1 shows the extra is
        // really set.
        assertEquals(1, open.getIntExtra("Tag", -1));
        share.findViewById(R.id.tv_redbag_is_what).performClick();
        assertEquals(0, awaitStarted(share).getIntExtra("Tag", -1));

        // Claiming coupon 302 a second time must be refused as already claimed, and coupon 301 as
        // used up.
        getCards(302, 20f).findViewById(R.id.bt_open_cards).performClick();
        drain();
        assertEquals("你已经领过这个红包", ShadowToast.getTextOfLatestToast());
        getCards(301, 10f).findViewById(R.id.bt_open_cards).performClick();
        drain();
        assertEquals("优惠券已经被领完！", ShadowToast.getTextOfLatestToast());

        // With money 0 the screen must hide the whole money row rather than show a zero amount.
        share = Robolectric.buildActivity(ShareCardsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShareCardsActivity.class).putExtra("money", 0)).setup().get();
        assertEquals(View.GONE, share.findViewById(R.id.ll_money).getVisibility());
    }
}
