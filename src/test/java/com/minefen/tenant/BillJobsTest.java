/*
 * Drives the tenant app's bills tab and bill screens under Robolectric against a backend whose
 * orders are 1001 pending, 1002 finished, 1003 closed and 1004 overdue. Most tests call
 * openBillsTab first, because it signs in, builds MainActivity and fills the main and list fields
 * that the row helpers read. Rows are reached by adapter position, where position 0 is the list
 * header. Each click hands its Intent to nextStarted, and load turns that Intent into a started
 * screen whose order has arrived. The tests then check the fee texts, the visibility of fee rows,
 * the paying replies and the order history.
 */
package com.minefen.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.activity.bill.BillDetailActivity;
import com.minefen.tenant.activity.bill.BillMissedActivity;
import com.minefen.tenant.activity.bill.BillPayedActivity;
import com.minefen.tenant.activity.bill.BillPayingActivity;
import com.minefen.tenant.activity.bill.BillWait2Activity;
import com.minefen.tenant.activity.bill.HostoryRecordActivity;
import com.minefen.tenant.adapter.BillAdapter;
import com.minefen.tenant.database.dao.AllDataDao;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.view.HandleResultDialog;
import com.minefen.tenant.view.MylistView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bills tab, its row buttons, the bill screens, paying and the history. */
public class BillJobsTest extends ServerTestBase {
    /**
     * Set by openBillsTab, which every list-based test calls before using row, clickRow or
     * pullToReload.
     */
    private MainActivity main;
    private MylistView list;

    /** Signs in, opens the bills tab and waits for the server's rows (header + 1001, 1002, 1004). */
    private void openBillsTab() {
        // A phone worked by a finger is in touch mode; out of it the list selects row 1 and drops
        // its zero-height header from the top, so no pull could start.
        new Instrumentation().setInTouchMode(true);
        // setup() takes the activity through create, start and resume, so the tab buttons exist
        // and can be clicked at once.
        main = Robolectric.buildActivity(MainActivity.class, signIn(PHONE, PASSWORD)).setup().get();
        main.findViewById(R.id.tab_collect_rent).performClick();
        list = main.findViewById(R.id.bill_bill);
        // The server answers asynchronously, so this waits until the count is 4: the header plus
        // the three orders that are not closed.
        await(() -> list.getCount() == 4);
    }

    private View row(int position) {
        // Asks the adapter for a new row view with no recycled view, rather than reading a
        // laid-out child of the list. A position works whether or not it is on screen, and the
        // buttons in the returned row carry the adapter's listeners.
        return list.getAdapter().getView(position, null, list);
    }

    /** Clicks the list row and returns the screen it opened. */
    private Intent clickRow(int position) {
        // The row id passed is the position itself, so position 1 is the first order after the
        // header.
        list.performItemClick(row(position), position, position);
        // The caller checks the returned Intent's component, which tells which screen the row's
        // order status chose.
        return nextStarted(main);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Works for any screen, because it reads the view through the Activity instead of a row.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Starts the screen from the intent and waits until the view holds text (the order has loaded). */
    private static <T extends Activity> T load(Class<T> type, Intent intent, int filledView) {
        // Checking the target class before building the screen makes a misrouted row fail with
        // both class names, instead of a cast error inside Robolectric.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Layout texts start empty and fill only when the order reply arrives, so any non-empty
        // text in filledView means the order has loaded.
        await(() -> text(screen, filledView).length() > 0);
        return screen;
    }

    /** Pulls the list down by touch and waits until its header stops. */
    private void pullToReload() {
        // The header is found through the list because it is a child view of the list.
        TextView tips = list.findViewById(R.id.head_tipsTextView);
        long t = SystemClock.uptimeMillis();
        // Each pair is a touch action and its y position: a press at y=10, then moves to 100 and
        // 300, then a release at 300. The finger drags 290 pixels, far enough to start a reload.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] m : moves) {
            // The events go straight to the list's onTouchEvent at x=50, and all of them share one
            // down time so they form a single gesture.
            list.onTouchEvent(MotionEvent.obtain(t, t, m[0], 50, m[1], 0));
        }
        // Right after the release the header must already show the refreshing text. The later wait
        // for the pull prompt then proves that the reload finished.
        assertEquals("正在刷新...", tips.getText().toString());
        await(() -> tips.getText().toString().equals("下拉刷新"));
    }

    @Test
    public void billsTabListsOpenOrdersPullReloadsAndPendingRowOpensItsBill() {
        openBillsTab();
        View first = row(1);
        assertEquals("1栋301", text(first, R.id.item_fragment_bill_record_name));
        assertEquals("2016年5月房租", text(first, R.id.item_fragment_bill_record_detail));
        assertEquals("￥1793.0", text(first, R.id.item_fragment_bill_record_total));
        assertEquals("等待支付", text(first, R.id.item_fragment_bill_record_status));
        assertEquals("2016年2月房租", text(row(3), R.id.item_fragment_bill_record_detail)); // 1003 closed: left out

        pullToReload();
        // A reload must replace the rows rather than add to them, so the count stays at 4.
        assertEquals(4, list.getCount());

        Intent pending = clickRow(1);
        assertEquals(BillWait2Activity.class.getName(), pending.getComponent().getClassName());
        assertEquals("1001", pending.getStringExtra("order_id"));
    }

    @Test
    public void rowsRouteByStatus() {
        openBillsTab();
        Intent finished = clickRow(2);
        assertEquals(BillPayedActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals("1002", finished.getStringExtra("order_id"));
        Intent overdue = clickRow(3);
        assertEquals(BillMissedActivity.class.getName(), overdue.getComponent().getClassName());
        assertEquals("1004", overdue.getStringExtra("order_id"));
    }

    @Test
    public void storedCopyIsShownWhenTheServerDoesNotAnswer() {
        openBillsTab();
        // openBillsTab has just loaded the list, and this reads what AllDataDao kept under the
        // bills key. The stored text must include the overdue order 1004.
        String stored = new AllDataDao(RuntimeEnvironment.getApplication()).selectData("get_all_bill_url");
        assertTrue(stored, stored.contains("\"1004\""));
        // Points tenant.server at a local port where nothing listens, so the second screen's
        // request fails and only the stored copy can fill its list.
        System.setProperty("tenant.server", "http://127.0.0.1:1");
        // Reuses the first screen's Intent so the same signed-in user opens the tab again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        again.findViewById(R.id.tab_collect_rent).performClick();
        ListView cached = again.findViewById(R.id.bill_bill);
        // Four rows means the header plus the three stored orders, which came from the stored copy
        // since no server answered.
        assertEquals(4, cached.getCount());
    }

    @Test
    public void recycledRowOfAnOrderWithoutRoomShowsNoOtherRoom() {
        // Only the first order has a room number. Both are pending, so the adapter takes the same
        // row path for each.
        List<OrderInfoBean> orders = JSONObject.parseArray(
                "[{id:'1',room_number:'1栋301',status:'pending'},{id:'2',status:'pending'}]", OrderInfoBean.class);
        BillAdapter adapter = new BillAdapter(RuntimeEnvironment.getApplication(), orders);
        // Passing the view built for position 0 as the recycled view to position 1 makes the
        // adapter reuse a row that already shows a room.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        // The second order has no room, so the name must be cleared to empty instead of keeping
        // the first order's room.
        assertEquals("", text(row, R.id.item_fragment_bill_record_name));
    }

    @Test
    public void rowButtonsPayOrDeleteAfterConfirm() {
        openBillsTab();
        // The pending row's button starts the same bill screen that clicking its row starts.
        row(1).findViewById(R.id.item_fragment_bill_record_button).performClick();
        Intent pay = nextStarted(main);
        assertEquals(BillWait2Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1001", pay.getStringExtra("order_id"));

        // On the finished order 1002 the row button offers delete instead of pay.
        TextView delete = row(2).findViewById(R.id.item_fragment_bill_record_button);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Delete only goes through after the positive button of the confirm dialog is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list shrinks from 4 to 3 once the server confirms, and the success toast is checked
        // only after that.
        await(() -> list.getCount() == 3);
        assertEquals("成功删除订单", ShadowToast.getTextOfLatestToast());
        // Row 2 now holds the overdue order 1004, which moved up after 1002 was removed.
        assertEquals("2016年2月房租", text(row(2), R.id.item_fragment_bill_record_detail));

        // The overdue row offers delete too; the server refuses it and its message is shown.
        row(2).findViewById(R.id.item_fragment_bill_record_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal comes from the server, so the test waits for that toast instead of reading
        // it at once.
        await(() -> "只能删除已支付或已关闭的订单".equals(ShadowToast.getTextOfLatestToast()));
        pullToReload(); // the server's list: 1002 gone, 1004 kept
        assertEquals(3, list.getCount());
        assertEquals("2016年2月房租", text(row(2), R.id.item_fragment_bill_record_detail));
    }

    @Test
    public void pendingBillShowsItsFeesTogglesAndOpensMetersAndPay() {
        openBillsTab();
        // Row 1 is the pending order 1001, and the total-number view serves as the sign that the
        // order has loaded.
        BillWait2Activity bill = load(BillWait2Activity.class, clickRow(1), R.id.bill_wait2_total_number);
        assertEquals("1793.0", text(bill, R.id.bill_wait2_total_number));
        assertEquals("房东提醒：请在3天内支付", text(bill, R.id.bill_wait2_rents_date));
        assertEquals("05月01日", text(bill, R.id.bill_wait2_time_start));
        assertEquals("05月31日", text(bill, R.id.bill_wait2_time_end));
        assertEquals("1500", text(bill, R.id.bill_wait2_detail_rent_number));
        // The fee text is built from a unit price and an extra amount. The electricity line below
        // follows the same pattern.
        assertEquals("(3.5元/吨,多加1.00吨)", text(bill, R.id.bill_wait2_detail_water_price));
        assertEquals("(0.95元/度,多加10.00度)", text(bill, R.id.bill_wait2_detail_ele_price));

        // The starting visibility is recorded instead of assumed, so the check holds whichever way
        // the layout begins. One click must flip it.
        boolean open = shown(bill, R.id.bill_wait2_detail_expand);
        bill.findViewById(R.id.bill_wait2_infomation).performClick();
        assertEquals(!open, shown(bill, R.id.bill_wait2_detail_expand));

        // The water row opens the meter screen with is_water set. Its default of false in the
        // check means the extra really has to be sent.
        bill.findViewById(R.id.bill_wait2_detail_water).performClick();
        Intent water = nextStarted(bill);
        assertEquals(BillDetailActivity.class.getName(), water.getComponent().getClassName());
        assertTrue(water.getBooleanExtra("is_water", false));
        bill.findViewById(R.id.bill_wait2_pay_now).performClick();
        Intent pay = nextStarted(bill);
        assertEquals(BillPayingActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1001", pay.getStringExtra("order_id"));
    }

    @Test
    public void feeRowsAboveZeroShownOthersHidden() {
        openBillsTab();
        BillWait2Activity pending = load(BillWait2Activity.class, clickRow(1), R.id.bill_wait2_total_number);
        // These fee rows have amounts above zero in order 1001 and must be visible.
        for (int id : new int[] {R.id.bill_wait2_detail_rent, R.id.bill_wait2_detail_manger,
                R.id.bill_wait2_detail_parking, R.id.bill_wait2_detail_water, R.id.bill_wait2_detail_ele}) {
            assertTrue(shown(pending, id));
        }
        // These fees are zero in order 1001, so their rows are GONE rather than INVISIBLE.
        for (int id : new int[] {R.id.bill_wait2_detail_wlan, R.id.bill_wait2_detail_televition,
                R.id.bill_wait2_detail_gas, R.id.bill_wait2_detail_other}) {
            assertEquals(View.GONE, pending.findViewById(id).getVisibility());
        }
        // The overdue order has a different set of fees: television is shown, while parking and
        // network are hidden.
        BillMissedActivity overdue = load(BillMissedActivity.class, clickRow(3), R.id.bill_missed_total_number);
        assertTrue(shown(overdue, R.id.bill_missed_detail_televition));
        assertEquals(View.GONE, overdue.findViewById(R.id.bill_missed_detail_parking).getVisibility());
        assertEquals(View.GONE, overdue.findViewById(R.id.bill_missed_detail_wlan).getVisibility());
    }

    @Test
    public void payingAnswersUnpaidPaidAndRefused() {
        openBillsTab();
        BillWait2Activity bill = load(BillWait2Activity.class, clickRow(1), R.id.bill_wait2_total_number);
        bill.findViewById(R.id.bill_wait2_pay_now).performClick();
        // The paying screen is built from the Intent started by the pay button, so it carries
        // order 1001.
        BillPayingActivity paying = Robolectric.buildActivity(BillPayingActivity.class, nextStarted(bill)).setup().get();
        assertEquals("1793.0", text(paying, R.id.bill_paying_total_number));
        paying.findViewById(R.id.bill_paying_pay_now).performClick();
        // The payment call reports no payment by default, so the first attempt ends with the
        // unfinished toast.
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));

        // Makes the next payment call report success. The finally block switches it back, so later
        // tests see unpaid again.
        WXAPIFactory.setPaid(true);
        try {
            paying.findViewById(R.id.bill_paying_pay_now).performClick();
            // Success is shown as a HandleResultDialog rather than a toast, so the test waits for
            // that dialog type.
            await(() -> ShadowDialog.getLatestDialog() instanceof HandleResultDialog);
        } finally {
            WXAPIFactory.setPaid(false);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.handle_result_sure).performClick();
        // The dialog's confirm button finishes the paying screen.
        assertTrue(paying.isFinishing());

        // A finished order has no payment parameters: the server's message is shown.
        Intent finished = new Intent(paying, BillPayingActivity.class).putExtra("order_id", "1002");
        // Builds the paying screen directly for the finished order 1002, without going through its
        // bill screen.
        BillPayingActivity refused = Robolectric.buildActivity(BillPayingActivity.class, finished).setup().get();
        refused.findViewById(R.id.bill_paying_pay_now).performClick();
        await(() -> "该订单不是待支付状态".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paidBillShowsPaymentLandlordFeesAndToggles() {
        openBillsTab();
        BillPayedActivity bill = load(BillPayedActivity.class, clickRow(2), R.id.bill_payed_total_number);
        // The paid amount is the total minus the discount: 1697.5 − 10.0 = 1687.5.
        assertEquals("1697.5", text(bill, R.id.bill_payed_total_number));
        assertEquals("1687.5", text(bill, R.id.bill_payed_actual_payed_number));
        assertEquals("10.0", text(bill, R.id.bill_payed_sale_number));
        assertEquals("1002", text(bill, R.id.bill_payed_infomation_bill_number));
        assertEquals("2016-04-01", text(bill, R.id.bill_payed_infomation_bill_time));
        assertEquals("2016-04-06", text(bill, R.id.bill_payed_infomation_pay_time));
        assertEquals("微信支付", text(bill, R.id.bill_payed_infomation_pay_style));
        assertEquals("王房东", text(bill, R.id.bill_payed_infomation_landlord));
        assertEquals("13900000011", text(bill, R.id.bill_payed_infomation_phone_number));
        assertEquals("50", text(bill, R.id.bill_payed_detail_wlan_number));
        // The management fee row is hidden in this order, while the network fee of 50 is shown.
        assertEquals(View.GONE, bill.findViewById(R.id.bill_payed_detail_manger).getVisibility());
        // The water text here shows a minimum-amount form instead of the extra-amount form seen on
        // the pending bill. The electricity text has no addition at all.
        assertEquals("(3.5元/吨,保底15.00吨)", text(bill, R.id.bill_payed_detail_water_price));
        assertEquals("(0.95元/度)", text(bill, R.id.bill_payed_detail_ele_price));

        boolean info = shown(bill, R.id.bill_payed_infomation_expand);
        bill.findViewById(R.id.bill_payed_infomation).performClick();
        assertEquals(!info, shown(bill, R.id.bill_payed_infomation_expand));
        boolean detail = shown(bill, R.id.bill_payed_detail_expand);
        bill.findViewById(R.id.bill_payed_detail).performClick();
        assertEquals(!detail, shown(bill, R.id.bill_payed_detail_expand));

        bill.findViewById(R.id.bill_payed_detail_ele).performClick();
        // The default of true makes the check fail unless the electricity row sends is_water as
        // false.
        assertEquals(false, nextStarted(bill).getBooleanExtra("is_water", true));
    }


    @Test
    public void overdueBillShowsTotalToggleAndMeters() {
        openBillsTab();
        BillMissedActivity bill = load(BillMissedActivity.class, clickRow(3), R.id.bill_missed_total_number);
        // The overdue total is shown with two decimals, like the 76.95 electricity amount below.
        assertEquals("1693.95", text(bill, R.id.bill_missed_total_number));
        assertEquals("50", text(bill, R.id.bill_missed_detail_manger_number));
        assertEquals("76.95", text(bill, R.id.bill_missed_detail_ele_number));
        boolean open = shown(bill, R.id.bill_missed_detail_expand);
        bill.findViewById(R.id.bill_missed_detail).performClick();
        assertEquals(!open, shown(bill, R.id.bill_missed_detail_expand));
        bill.findViewById(R.id.bill_missed_detail_water).performClick();
        Intent water = nextStarted(bill);
        assertEquals(BillDetailActivity.class.getName(), water.getComponent().getClassName());
        assertTrue(water.getBooleanExtra("is_water", false));
    }

    @Test
    public void meterRowsOfAnUnloadedBillOpenNothing() {
        openBillsTab();
        // Both Intents are taken while the server still answers. Only the screens built after the
        // next line lose their order.
        Intent overdue = clickRow(3), paid = clickRow(2);
        // From here on requests fail, so neither detail screen gets its order.
        System.setProperty("tenant.server", "http://127.0.0.1:1");
        Activity missed = Robolectric.buildActivity(BillMissedActivity.class, overdue).setup().get();
        missed.findViewById(R.id.bill_missed_detail_water).performClick();
        Activity payed = Robolectric.buildActivity(BillPayedActivity.class, paid).setup().get();
        payed.findViewById(R.id.bill_payed_detail_ele).performClick();
        // Without a loaded order the meter rows start nothing, so nextStarted returns null for
        // both screens.
        assertNull(nextStarted(missed));
        assertNull(nextStarted(payed));
    }

    @Test
    public void meterReadingShowsThisLastAndDifferenceForWaterAndElectricity() {
        openBillsTab();
        BillWait2Activity bill = load(BillWait2Activity.class, clickRow(1), R.id.bill_wait2_total_number);
        bill.findViewById(R.id.bill_wait2_detail_water).performClick();
        BillDetailActivity water = Robolectric.buildActivity(BillDetailActivity.class, nextStarted(bill)).setup().get();
        assertEquals("本次读数（立方）", text(water, R.id.bill_detail_this));
        // The water screen shows this reading, the last reading and their difference: 130.0 −
        // 120.0 = 10.0.
        assertEquals("130.0", text(water, R.id.bill_detail_this_number));
        assertEquals("120.0", text(water, R.id.bill_detail_last_number));
        assertEquals("10.0", text(water, R.id.bill_detail_disparity_number));
        // The same pending bill opens the electricity screen, whose difference label changes to a
        // usage label.
        bill.findViewById(R.id.bill_wait2_detail_ele).performClick();
        BillDetailActivity ele = Robolectric.buildActivity(BillDetailActivity.class, nextStarted(bill)).setup().get();
        assertEquals("本次使用（度）", text(ele, R.id.bill_detail_disparity));
        assertEquals("100.0", text(ele, R.id.bill_detail_disparity_number));
    }

    @Test
    public void historyListsFinishedOrdersOnlyAndOpensTheirBill() {
        // Called for its sign-in effect only. The history screen is started with its own Intent.
        signIn(PHONE, PASSWORD);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HostoryRecordActivity.class);
        HostoryRecordActivity history = Robolectric.buildActivity(HostoryRecordActivity.class, start).setup().get();
        ListView rows = history.findViewById(R.id.hostory_record_listview);
        // The adapter is set only when the reply arrives, so a null adapter means the rows are
        // still loading.
        await(() -> rows.getAdapter() != null);
        // Of the four orders only the finished 1002 is listed, not the closed, pending or overdue
        // ones.
        assertEquals(1, rows.getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("已交租", text(row, R.id.item_hostory_record_pay));
        // A history row opens the paid-bill screen for its order, just as a finished row on the
        // bills tab does.
        rows.performItemClick(row, 0, 0);
        Intent open = nextStarted(history);
        assertEquals(BillPayedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", open.getStringExtra("order_id"));
    }
}
