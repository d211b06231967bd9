/*
 * Shows the tenant's paid bills as a list. loadData calls getAllOrders, which fetches every order
 * and keeps only those whose status is "finished". It puts them into orderInfoBeans and shows them
 * through HostoryRecordAdapter. Tapping a row opens a detail screen chosen by that order's status
 * and passes its id as "order_id".
 */
package com.minefen.tenant.activity.bill;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.adapter.HostoryRecordAdapter;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;

import java.util.ArrayList;
import java.util.List;

/**已支付的账单展示的页面
 */
public class HostoryRecordActivity extends BaseActivity {
    private TextView titleCenterTV;
    private ImageView titleLeftIV;

    private ListView mListView;

    private HostoryRecordAdapter adapter;
    /**
     * Null until the first successful load; after that the same list object is cleared and
     * refilled, never replaced.
     */
    private List<OrderInfoBean> orderInfoBeans;

    private AllRequestServer allRequestServer;

    @Override
    protected void initWidget() {
        setContentView(R.layout.activity_hostory_record);

        titleCenterTV = (TextView) findViewById(R.id.bill_title_center);
        titleLeftIV = (ImageView) findViewById(R.id.bill_title_left);

        titleLeftIV.setOnClickListener(this);
        titleCenterTV.setText("历史账单");

        mListView = (ListView) findViewById(R.id.hostory_record_listview);
        
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps before the first load are ignored, because the list is still null.
                if (orderInfoBeans != null) {
                    OrderInfoBean infoBean = orderInfoBeans.get(position);
                    Intent intent;
                    // Routing goes by status: "pending" opens the unpaid bill screen, "finished"
                    // the paid one, and any other value the overdue one.
                    if (infoBean.getStatus().equals("pending")) {// 待支付状态
                        intent = new Intent(HostoryRecordActivity.this, BillWait2Activity.class);
                        
                    } else if (infoBean.getStatus().equals("finished")) {
                        intent = new Intent(HostoryRecordActivity.this, BillPayedActivity.class);
                    } else {// 已逾期状态
                        intent =new Intent(HostoryRecordActivity.this, BillMissedActivity.class);
                        
                    }
                    // Each target screen receives the order id under "order_id" and loads the
                    // order itself.
                    intent.putExtra("order_id", infoBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void widgetClick(View v) {
        if (v.getId() == R.id.bill_title_left) {
            finish();
        }
    }

    // 获取所有的订单
    private void getAllOrders() {
        if (allRequestServer == null) {
            allRequestServer = new AllRequestServer();
        }
        allRequestServer.getAllOrders(new AsynHttpClient.onResponseRequest() {

            @Override
            public void successed(String resuccessedMessage) {
                // 解析json数据
                ResponseData responseData = JSONObject.parseObject(resuccessedMessage, ResponseData.class);
                // A non-"1" status leaves the current list and adapter untouched and shows a toast.
                if (responseData.getStatus().equals("1")) {// 获取成功了
                    String orderJson = JSONObject.parseObject(responseData.getData()).getString("order");
                    List<OrderInfoBean> reponseList = JSONObject.parseArray(orderJson, OrderInfoBean.class);
                    // The list is cleared in place so later loads update the same object the
                    // adapter was created with.
                    if (orderInfoBeans == null) {
                        orderInfoBeans = new ArrayList<OrderInfoBean>();
                    } else {
                        orderInfoBeans.clear();
                    }
                    // Only "finished" orders are kept: a reply with statuses pending, finished and
                    // finished leaves two rows.
                    for (OrderInfoBean orderInfoBean : reponseList) {
                        if (orderInfoBean.getStatus().equals("finished")) {//已支付的
                            orderInfoBeans.add(orderInfoBean);
                        }
                    }
                    // The adapter is set on the ListView once; later loads only notify it that its
                    // data changed.
                    if (adapter == null) {
                        adapter = new HostoryRecordAdapter(HostoryRecordActivity.this, orderInfoBeans);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(HostoryRecordActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failed(String failedMessage) {
                // A failed request leaves any list already shown in place.
                Toast.makeText(HostoryRecordActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void loadData() {
        getAllOrders();
    }

}
