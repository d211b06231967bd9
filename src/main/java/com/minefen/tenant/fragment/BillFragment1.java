/*
 * Shows the user's orders in a pull-to-refresh list with no local cache, reloading from the server
 * on each resume or pull. A successful reply replaces the list contents, and a tap on a row opens
 * the detail screen chosen by the order's status. No status is filtered out. A divider image is
 * shown only when the reply's first order is non-null.
 */
package com.minefen.tenant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.bill.BillMissedActivity;
import com.minefen.tenant.activity.bill.BillPayedActivity;
import com.minefen.tenant.activity.bill.BillWait2Activity;
import com.minefen.tenant.adapter.BillAdapter;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.MylistView;

import java.util.List;

public class BillFragment1 extends BaseFragment{

    private MylistView mListView;
    private AllRequestServer allRequestServer;
    private BillAdapter billAdapter;
    private List<OrderInfoBean> orderInfoBeans;
    /**
     * Line image whose visibility follows whether the latest reply held a non-null first order.
     */
    private ImageView billLineIV;
    @Override
    protected View initWidget(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_fragment, container, false);
        mListView = (MylistView) view.findViewById(R.id.bill_bill);
        billLineIV = (ImageView) view.findViewById(R.id.bill_bill_back_line);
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
                    // Rows are offset by one: list row 1 maps to index 0.
                    OrderInfoBean infoBean = orderInfoBeans.get(position-1);
                    Intent intent;
                    // Closed orders are kept in this list, so they fall to the final branch and
                    // open BillMissedActivity, as does any status other than "pending" or
                    // "finished".
                    if(infoBean.getStatus().equals("pending")){
                        intent = new Intent(mActivity, BillWait2Activity.class);
                    }else if(infoBean.getStatus().equals("finished")){
                        intent = new Intent(mActivity, BillPayedActivity.class);
                    }else{
                        intent = new Intent(mActivity, BillMissedActivity.class);
                    }
                    intent.putExtra("order_id", infoBean.getId());
                    mActivity.startActivity(intent);
                    
                }
            }
        });
        
        return view;
    }

    @Override
    protected void widgetClick(View v)
    {
    }

    @Override
    public void onResume() {
        super.onResume();
        getAllOrders();
    }
    
    private void getAllOrders() {
        if(allRequestServer==null){
            allRequestServer = new AllRequestServer();
        }
        allRequestServer.getAllOrders(new AsynHttpClient.onResponseRequest() {
            
            @Override
            public void successed(String resuccessedMessage) {
                ResponseData responseData = JSONObject.parseObject(resuccessedMessage, ResponseData.class);
                // Only status "1" counts as success; the "order" member of the nested data JSON
                // holds the array.
                if(responseData.getStatus().equals("1")){
                    String orderinfo = JSONObject.parseObject(responseData.getData()).getString("order");
                    List<OrderInfoBean> orders = JSONObject.parseArray(orderinfo, OrderInfoBean.class);
                    // Worked cases: an empty array hides the line; a first element that parses to
                    // null also hides it; any non-null first order shows it.
                    if(orders.size()>0){
                        if(orders.get(0)!=null){
                            billLineIV.setVisibility(View.VISIBLE);
                        }else{
                            billLineIV.setVisibility(View.GONE);
                        }
                    }else{
                        billLineIV.setVisibility(View.GONE);
                    }
                    // The first reply's parsed list itself becomes the backing list. Later replies
                    // copy into it in place, so the adapter holding it sees the new orders.
                    if(orderInfoBeans==null){
                        orderInfoBeans = orders;
                    }else{
                        orderInfoBeans.clear();
                        orderInfoBeans.addAll(orders);
                    }
                    if(billAdapter==null){
                        billAdapter = new BillAdapter(mActivity, orderInfoBeans);
                        mListView.setAdapter(billAdapter);
                    }else{
                        // The adapter already references orderInfoBeans, so notifying it is enough
                        // and no new setAdapter call is made.
                        billAdapter.notifyDataSetChanged();
                    }
                }
                // Runs whatever the status was, so the refresh indicator always stops.
                mListView.onRefreshComplete();
            }
            
            @Override
            public void failed(String failedMessage) {
                mListView.onRefreshComplete();
            }
        });
        
    }

}
