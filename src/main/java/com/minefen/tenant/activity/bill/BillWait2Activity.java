/*
 * Shows the details of one bill that is not yet overdue and offers to pay it. The screen calls
 * initWidget first to bind the views and read the order id from the launching intent. loadData
 * then calls getOrderInfo, which fetches the order and, on a "1" status, stores it in
 * orderInfoBean and fills the screen through setData. widgetClick uses that stored bean to open
 * the water or electricity breakdown or the payment screen. So initWidget must run before
 * loadData, and every action but back waits until a load has succeeded.
 */
package com.minefen.tenant.activity.bill;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.OrderDetailInfoBean;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.FormatUtils;

/**
 * 该账单没有逾期的提醒
 */
public class BillWait2Activity extends BaseActivity {
    private TextView titleCenterTV;
    private ImageView titleLeftIV;

    private TextView timeStartTV, timeEndTV, rentsDateTV, rentNumberTV, totalNumberTV,waterPriceTV,elePriceTV,
    waterNumberTV, eleNumberTV, otherNumberTV, managerTV, wlanTV, televitionTV, parkingTV, gasTV;

    private ImageView infoArrowIV; // 账单明细图片显示
    private LinearLayout infomationExpandLL;
    
    private RelativeLayout rentRL,waterRL,eleRL,manageRL,wlanRL,televitionRL,parkingRL,otherRL,gasRL;

    private AllRequestServer allRequestServer;
    private String orderId;
    /**
     * Null until the first successful load; widgetClick reads it as the sign that the bill data is
     * there.
     */
    private OrderInfoBean orderInfoBean;

    /**
     * Created lazily in getOrderInfo and reused on later loads; both network callbacks dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void initWidget() {
        setContentView(R.layout.activity_bill_wait2);

        titleCenterTV = (TextView) findViewById(R.id.bill_title_center);
        titleLeftIV = (ImageView) findViewById(R.id.bill_title_left);

        titleLeftIV.setOnClickListener(this);
        titleCenterTV.setText("账单明细");

        timeStartTV = (TextView) findViewById(R.id.bill_wait2_time_start);
        timeEndTV = (TextView) findViewById(R.id.bill_wait2_time_end);
        rentsDateTV = (TextView) findViewById(R.id.bill_wait2_rents_date);
        totalNumberTV = (TextView) findViewById(R.id.bill_wait2_total_number);
        infoArrowIV = (ImageView) findViewById(R.id.bill_wait2_infomation_arrow);
        infomationExpandLL = (LinearLayout) findViewById(R.id.bill_wait2_detail_expand);
        rentNumberTV = (TextView) findViewById(R.id.bill_wait2_detail_rent_number);
        waterPriceTV = (TextView) findViewById(R.id.bill_wait2_detail_water_price);
        waterNumberTV = (TextView) findViewById(R.id.bill_wait2_detail_water_number);
        elePriceTV = (TextView) findViewById(R.id.bill_wait2_detail_ele_price);
        eleNumberTV = (TextView) findViewById(R.id.bill_wait2_detail_ele_number);
        otherNumberTV = (TextView) findViewById(R.id.bill_wait2_detail_other_number);
        managerTV = (TextView) findViewById(R.id.bill_wait2_detail_manger_number);
        wlanTV = (TextView) findViewById(R.id.bill_wait2_detail_wlan_number);
        televitionTV = (TextView) findViewById(R.id.bill_wait2_detail_televition_number);
        parkingTV = (TextView) findViewById(R.id.bill_wait2_detail_parking_number);
        gasTV = (TextView) findViewById(R.id.bill_wait2_detail_gas_number);

        rentRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_rent);
        waterRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_water);
        eleRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_ele);
        manageRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_manger);
        wlanRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_wlan);
        televitionRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_televition);
        parkingRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_parking);
        gasRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_gas);
        otherRL = (RelativeLayout)findViewById(R.id.bill_wait2_detail_other);
        
        // Only these four views are clickable on top of the back icon; the rent, management and
        // other fee rows only show values.
        findViewById(R.id.bill_wait2_detail_ele).setOnClickListener(this);
        findViewById(R.id.bill_wait2_detail_water).setOnClickListener(this);
        findViewById(R.id.bill_wait2_pay_now).setOnClickListener(this);
        findViewById(R.id.bill_wait2_infomation).setOnClickListener(this);

        // The launching intent must carry extras holding "order_id", as HostoryRecordActivity sets
        // when it opens this screen; if the key is missing, orderId is null and getOrderInfo
        // returns without loading.
        orderId = getIntent().getExtras().getString("order_id");
    }

    @Override
    protected void widgetClick(View v) {
        // Every branch below but the back button runs only after a successful load. The water,
        // electricity and pay branches read from orderInfoBean.
        if (orderInfoBean == null && v.getId() != R.id.bill_title_left) {
            Toast.makeText(BillWait2Activity.this, "网络错误", Toast.LENGTH_SHORT).show();
            return;
        }
        
        switch (v.getId()) {
        case R.id.bill_title_left://返回
            finish();
            break;

        case R.id.bill_wait2_infomation://租金项目
            // The header toggles the fee breakdown: the arrow icon changes with each switch
            // between VISIBLE and GONE.
            if (infomationExpandLL.getVisibility() == View.VISIBLE) {// 显示 改为隐藏
                infomationExpandLL.setVisibility(View.GONE);
                infoArrowIV.setImageResource(R.drawable.rant_bill_pul_icon);
            } else {// 隐藏 改为显示
                infomationExpandLL.setVisibility(View.VISIBLE);
                infoArrowIV.setImageResource(R.drawable.arrow_bottom);
            }
            break;
            
        case R.id.bill_wait2_detail_water://水电明细
            // Water and electricity open the same detail screen; is_water tells it which reading
            // is passed under "water_electicity".
            Intent intent_water = new Intent(this,BillDetailActivity.class);
            intent_water.putExtra("is_water", true);
            intent_water.putExtra("water_electicity", orderInfoBean.getDetail().getWater());
            startActivity(intent_water);
            break;
            
        case R.id.bill_wait2_detail_ele:
            Intent intent_ele = new Intent(this,BillDetailActivity.class);
            intent_ele.putExtra("is_water", false);
            intent_ele.putExtra("water_electicity", orderInfoBean.getDetail().getElectricity());
            startActivity(intent_ele);
            break;
            
        case R.id.bill_wait2_pay_now://立即支付
            // The id and total go as separate extras and the whole bean goes as well, which Intent
            // only accepts for a Serializable or Parcelable value.
            Intent payIntent = new Intent(this,BillPayingActivity.class);
            payIntent.putExtra("order_id", orderInfoBean.getId());
            payIntent.putExtra("total_money", orderInfoBean.getTotal());
            payIntent.putExtra("order_info", orderInfoBean);
            startActivity(payIntent);
            break;

        default:
            break;
        }
    }

    // 获取单个订单详情
    private void getOrderInfo() {
        // orderId comes from initWidget, so a missing "order_id" extra means no request, no dialog
        // and an empty screen.
        if (orderId == null) {
            return;
        }
        // Both the dialog and the request server are built once and then reused, so a second call
        // does not stack a second dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(BillWait2Activity.this);
            progressDialog.setMessage("正在加载");
        }
        progressDialog.show();
        if (allRequestServer == null) {
            allRequestServer = new AllRequestServer();
        }
        allRequestServer.getSingleOrder(orderId, new AsynHttpClient.onResponseRequest() {

            @Override
            public void successed(String resuccessedMessage) {
                // The dialog is dismissed before parsing, so a bad reply still clears the loading
                // indicator.
                progressDialog.dismiss();
                // 解析json数据
                ResponseData responseData = JSONObject.parseObject(resuccessedMessage, ResponseData.class);
                if (responseData.getStatus().equals("1")) {// 获取成功了
                    // The payload is nested: data is itself JSON whose "order" field holds the
                    // order object, parsed in two steps.
                    String orderJson = JSONObject.parseObject(responseData.getData()).getString("order");
                    orderInfoBean = JSONObject.parseObject(orderJson, OrderInfoBean.class);
                    // 赋值
                    totalNumberTV.setText(orderInfoBean.getTotal());
                    setData(orderInfoBean);

                    // 开始时间
                    if (orderInfoBean.getFrom_dt() != null && !orderInfoBean.getFrom_dt().equals("")) {
                        timeStartTV.setText(FormatUtils.getDateMonthDay(orderInfoBean.getFrom_dt()));
                    }
                    // 结束时间
                    if (orderInfoBean.getTo_dt() != null && !orderInfoBean.getTo_dt().equals("")) {
                        timeEndTV.setText(FormatUtils.getDateMonthDay(orderInfoBean.getTo_dt()));
                    }

                } else {
                    Toast.makeText(BillWait2Activity.this, "网络出错了", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failed(String failedMessage) {
                progressDialog.dismiss();
                Toast.makeText(BillWait2Activity.this, "网络出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 设置数据
    private void setData(OrderInfoBean orderInfoBean) {
        // Each fee row is shown only when its amount is above zero and hidden otherwise, so a zero
        // or negative fee never takes up a row.
        OrderDetailInfoBean orderDetailInfoBean = orderInfoBean.getDetail();

        // A remaining day count of "0" reads as "today"; any other value is put into the sentence,
        // so "3" gives "房东提醒：请在3天内支付".
        if (orderInfoBean.getRemain_day().equals("0")) {
            rentsDateTV.setText("房东提醒：" + "请在" + "今天" + "之" + "内支付");
        } else {
            rentsDateTV.setText("房东提醒：" + "请在" + orderInfoBean.getRemain_day() + "天内支付");
        }
        
        if (Double.valueOf(orderDetailInfoBean.getRents())>0) {// 租金
            rentNumberTV.setText(orderDetailInfoBean.getRents() + "");
            rentRL.setVisibility(View.VISIBLE);
        }else{
            rentRL.setVisibility(View.GONE);//没有租金
        }
        
        // The water label is the unit price plus at most one adjustment: add_one wins over
        // read_type, then "add" and "min" are checked in that order. For example, a price of 3.5
        // with add_one set gives "(3.5元/吨,多加1.00吨)".
        if (Double.valueOf(orderDetailInfoBean.getWater().getTotal())>0) {//水费
            String string = orderDetailInfoBean.getWater().getPrice()+"元/吨";
            if (orderDetailInfoBean.getWater().isAdd_one()) {//多加1.00吨
                string+=",多加1.00吨";
            }else if(orderDetailInfoBean.getWater().getRead_type()!=null && orderDetailInfoBean.getWater().getRead_type().equals("add")){//简单的加几吨
                string+=",多加"+FormatUtils.getDiceNumber(orderDetailInfoBean.getWater().getRead_value(),2)+"吨";
            }else if (orderDetailInfoBean.getWater().getRead_type()!=null && orderDetailInfoBean.getWater().getRead_type().equals("min")){//保底
                string+=",保底"+FormatUtils.getDiceNumber(orderDetailInfoBean.getWater().getRead_value(),2)+"吨";
            }
            waterPriceTV.setText("("+string+")");
            
            waterNumberTV.setText(orderDetailInfoBean.getWater().getTotal()+"");
            waterRL.setVisibility(View.VISIBLE);
        }else{
            waterRL.setVisibility(View.GONE);//没有水费
        }
        
        // Same rules as water, with 度 as the unit: a price of 0.8 and no adjustment gives
        // "(0.8元/度)".
        if (Double.valueOf(orderDetailInfoBean.getElectricity().getTotal())>0) {//电费
            String string = orderDetailInfoBean.getElectricity().getPrice()+"元/度";
            if (orderDetailInfoBean.getElectricity().isAdd_one()) {//多加1.00度
                string+=",多加1.00度";
            }else if (orderDetailInfoBean.getElectricity().getRead_type()!=null && orderDetailInfoBean.getElectricity().getRead_type().equals("add")){//简单的加几度
                string+=",多加"+FormatUtils.getDiceNumber(orderDetailInfoBean.getElectricity().getRead_value(),2)+"度";
            }else if (orderDetailInfoBean.getElectricity().getRead_type()!=null && orderDetailInfoBean.getElectricity().getRead_type().equals("min")){//保底
                string+=",保底"+FormatUtils.getDiceNumber(orderDetailInfoBean.getElectricity().getRead_value(),2)+"度";
            }
            elePriceTV.setText("("+string+")");
            
            eleNumberTV.setText(orderDetailInfoBean.getElectricity().getTotal()+"");
            eleRL.setVisibility(View.VISIBLE);
        }else{
            eleRL.setVisibility(View.GONE);//没有电费
        }
        
        if (Double.valueOf(orderDetailInfoBean.getManagement())>0) {//物管
            managerTV.setText(orderDetailInfoBean.getManagement() + "");
            manageRL.setVisibility(View.VISIBLE);
        }else{
            manageRL.setVisibility(View.GONE);//没有物管费
        }
        
        if (Double.valueOf(orderDetailInfoBean.getBroadband())>0) {//宽带
            wlanTV.setText(orderDetailInfoBean.getBroadband()+"");
            wlanRL.setVisibility(View.VISIBLE);
        }else{
            wlanRL.setVisibility(View.GONE);//没有宽带费
        }
        
        if (Double.valueOf(orderDetailInfoBean.getTelevision())>0) {//有线
            televitionTV.setText(orderDetailInfoBean.getTelevision()+"");
            televitionRL.setVisibility(View.VISIBLE);
        }else{
            televitionRL.setVisibility(View.GONE);//没有电视费
        }
        
        if (Double.valueOf(orderDetailInfoBean.getParking())>0) {//停车费
            parkingTV.setText(orderDetailInfoBean.getParking()+"");
            parkingRL.setVisibility(View.VISIBLE);
        }else{
            parkingRL.setVisibility(View.GONE);//没有停车费
        }
        
        
        if (Double.valueOf(orderDetailInfoBean.getGas())>0) {//煤气费
            gasTV.setText(orderDetailInfoBean.getGas()+"");
            gasRL.setVisibility(View.VISIBLE);
        }else{
            gasRL.setVisibility(View.GONE);//没有煤气费
        }
        
        if (Double.valueOf(orderDetailInfoBean.getOther())>0) {//其它费用
            otherNumberTV.setText(orderDetailInfoBean.getOther()+"");
            otherRL.setVisibility(View.VISIBLE);
        }else{
            otherRL.setVisibility(View.GONE);//没有其它费
        }
        
    }

    /**
     * Starts the single load; the data is fetched again only when loadData runs again.
     */
    @Override
    protected void loadData() {
        getOrderInfo();
    }

}
