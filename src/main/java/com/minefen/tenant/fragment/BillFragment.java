/*
 * Shows the user's orders in a pull-to-refresh list and opens a detail screen for the tapped
 * order. Each load, triggered by onResume or by pulling to refresh, first shows the orders cached
 * locally under a fixed key, then requests them from the server. A successful reply overwrites the
 * cache and redraws the list. Orders with status "closed" are dropped from the list. One list
 * instance backs both the adapter and the click handler.
 */
package com.minefen.tenant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.bill.BillMissedActivity;
import com.minefen.tenant.activity.bill.BillPayedActivity;
import com.minefen.tenant.activity.bill.BillWait2Activity;
import com.minefen.tenant.adapter.BillAdapter;
import com.minefen.tenant.database.dao.AllDataDao;
import com.minefen.tenant.database.dao.AlldataBean;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.MylistView;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends BaseFragment {

    /**
     * Key under which the last "order" JSON array from the server is stored in the local data
     * table; it is read at the start of each load and overwritten after each successful reply.
     */
    private static final String allbillUrl = "get_all_bill_url";
    private MylistView mListView;
    private AllRequestServer allRequestServer;
    private BillAdapter billAdapter;
    /**
     * Filtered orders shown by the adapter and indexed by the click handler; later loads clear and
     * refill this same instance.
     */
    private List<OrderInfoBean> orderInfoBeans;
    private AllDataDao allDataDao;

    @Override
    protected View initWidget(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_fragment, container, false);
        mListView = (MylistView) view.findViewById(R.id.bill_bill);
        // Pulling to refresh reruns the same load as onResume; both server callbacks call
        // onRefreshComplete, so the indicator stops on success or failure.
        mListView.setOnRefreshListener(new MylistView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllOrders();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (orderInfoBeans != null) {
                    // List positions are offset by one from this list: row 1 maps to index 0, and
                    // row 0 is not an order.
                    OrderInfoBean infoBean = orderInfoBeans.get(position - 1);
                    Intent intent;
                    // Status picks the detail screen: "pending" opens BillWait2Activity,
                    // "finished" opens BillPayedActivity, and any other status opens
                    // BillMissedActivity. Closed orders never reach this point because they are
                    // filtered out.
                    if (infoBean.getStatus().equals("pending")) {
                        intent = new Intent(mActivity, BillWait2Activity.class);
                    } else if (infoBean.getStatus().equals("finished")) {
                        intent = new Intent(mActivity, BillPayedActivity.class);
                    } else {
                        intent = new Intent(mActivity, BillMissedActivity.class);
                    }
                    // The detail screen receives only the order id, under the "order_id" extra.
                    intent.putExtra("order_id", infoBean.getId());
                    mActivity.startActivity(intent);
                }
            }
        });

        return view;
    }

    @Override
    protected void widgetClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including on return from a detail screen.
        getAllOrders();
    }

    private void getAllOrders() {
        // The DAO is created on the first load and reused after that.
        if (allDataDao == null) {
            allDataDao = new AllDataDao(getActivity());
        }
        String orderinfo = allDataDao.selectData(allbillUrl);
        // A non-empty cached value is parsed and shown at once, before the network reply arrives.
        if (!orderinfo.equals("")) {
            parseJsonData(allDataDao.selectData(allbillUrl));
        }

        if (allRequestServer == null) {
            allRequestServer = new AllRequestServer();
        }

        allRequestServer.getAllOrders(new AsynHttpClient.onResponseRequest() {

            @Override
            public void successed(String resuccessedMessage) {
                ResponseData responseData = JSONObject.parseObject(resuccessedMessage, ResponseData.class);
                // Only status "1" counts as success; the data field is itself a JSON string whose
                // "order" member holds the array. It is cached before being parsed, so the next
                // load starts from it.
                if (responseData.getStatus().equals("1")) {
                    String dataJson = JSONObject.parseObject(responseData.getData()).getString("order");
                    allDataDao.insertData(new AlldataBean(allbillUrl, dataJson));
                    parseJsonData(dataJson);
                }

                // Runs whatever the status was, so a non-"1" reply still stops the refresh
                // indicator.
                mListView.onRefreshComplete();
            }

            @Override
            public void failed(String failedMessage) {
                mListView.onRefreshComplete();
            }
        });

    }

    private void parseJsonData(String dataJson) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps the same
        // reference. For example, orders with statuses [pending, closed, finished] produce two
        // rows.
        List<OrderInfoBean> orders = JSONObject.parseArray(dataJson, OrderInfoBean.class);
        if (orderInfoBeans == null) {
            orderInfoBeans = new ArrayList<OrderInfoBean>();
        }
        orderInfoBeans.clear();
        for (OrderInfoBean infoBean : orders) {
            if (!infoBean.getStatus().equals("closed")) {
                orderInfoBeans.add(infoBean);
            }
        }

        // The adapter is built once; later calls reattach it and notify it of the new contents.
        if (billAdapter == null) {
            billAdapter = new BillAdapter(mActivity, orderInfoBeans);
            mListView.setAdapter(billAdapter);
        } else {
            mListView.setAdapter(billAdapter);
            billAdapter.notifyDataSetChanged();
        }
    }

}
