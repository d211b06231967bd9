/*
 * Shows the fee breakdown of one bill order fetched from the server. initWidget binds the views,
 * registers click listeners and reads the order id from the intent. loadData calls getOrderInfo,
 * which requests that order, parses the reply into orderInfoBean and hands it to setData; setData
 * fills in the total and shows only the fee rows with a positive amount. widgetClick toggles the
 * expandable detail list, opens BillDetailActivity for the water or electricity reading once the
 * order has loaded, and closes the screen from the title's left button.
 */
package com.minefen.tenant.activity.bill;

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

public class BillMissedActivity extends BaseActivity {

	
	/**
	 * Set only when the order request succeeds. The water and electricity row clicks read their
	 * readings from it and do nothing while it is null.
	 */
	private OrderInfoBean orderInfoBean;
	/**
	 * Arrow beside the detail header; its image is swapped each time the detail list is expanded
	 * or collapsed.
	 */
	private ImageView billArrowIV;
	private TextView billTotalTV;
	private LinearLayout billDetailLL;
	
	/**
	 * Fee rows; setData hides or shows each one according to whether its amount is positive.
	 */
	private RelativeLayout rentRL;
	private RelativeLayout waterRL;
	private RelativeLayout eleRL;
	private RelativeLayout manageRL;
	private RelativeLayout wlanRL;
	private RelativeLayout televitionRL;
	private RelativeLayout parkingRL;
	private RelativeLayout gasRL;
	private RelativeLayout otherRL;

	/**
	 * Detail list whose visibility the header click flips between VISIBLE and GONE.
	 */
	private LinearLayout billMissedDetailExpandLL;
	private TextView rentNumberTV;
	private TextView waterPriceTV;
	private TextView waterNumberTV;
	private TextView elePriceTV;
	private TextView eleNumberTV;
	private TextView otherNumberTV;
	private TextView managerTV;
	private TextView wlanTV;
	private TextView televitionTV;
	private TextView parkingTV;
	private TextView gasTV;
	
	/**
	 * Read from the "order_id" extra in initWidget and sent with the request in getOrderInfo.
	 */
	private String orderId;
	/**
	 * Created on the first getOrderInfo call and reused by later calls.
	 */
	private AllRequestServer allRequestServer;
	private ImageView titleLeftIV;
	private TextView titleCenterTV;
	
	
	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_bill_missed);
		titleCenterTV = (TextView)findViewById(R.id.bill_title_center);
		titleLeftIV = (ImageView)findViewById(R.id.bill_title_left);
		titleCenterTV.setText("账单明细");
		
		
		billArrowIV = (ImageView)findViewById(R.id.bill_missed_detail_arrow);
		billTotalTV = (TextView)findViewById(R.id.bill_missed_total_number);
		billDetailLL = (LinearLayout)findViewById(R.id.bill_missed_detail);
		
		
		
		billMissedDetailExpandLL = (LinearLayout)findViewById(R.id.bill_missed_detail_expand);
		rentNumberTV = (TextView)findViewById(R.id.bill_missed_detail_rent_number);
		waterPriceTV = (TextView)findViewById(R.id.bill_missed_detail_water_price);
		waterNumberTV = (TextView)findViewById(R.id.bill_missed_detail_water_number);
		elePriceTV = (TextView)findViewById(R.id.bill_missed_detail_ele_price);
		eleNumberTV = (TextView)findViewById(R.id.bill_missed_detail_ele_number);
		otherNumberTV = (TextView)findViewById(R.id.bill_missed_detail_other_number);
		managerTV = (TextView)findViewById(R.id.bill_missed_detail_manger_number);
		wlanTV = (TextView)findViewById(R.id.bill_missed_detail_wlan_number);
		televitionTV = (TextView)findViewById(R.id.bill_missed_detail_televition_number);
		parkingTV = (TextView)findViewById(R.id.bill_missed_detail_parking_number);
		gasTV = (TextView)findViewById(R.id.bill_missed_detail_gas_number);
		
		rentRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_rent);
		waterRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_water);
		eleRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_ele);
		manageRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_manger);
		wlanRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_wlan);
		televitionRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_televition);
		parkingRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_parking);
		gasRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_gas);
		otherRL = (RelativeLayout)findViewById(R.id.bill_missed_detail_other);
		
		// Only the water and electricity rows react to clicks; the other fee rows just display
		// amounts.
		findViewById(R.id.bill_missed_detail_water).setOnClickListener(this);
		findViewById(R.id.bill_missed_detail_ele).setOnClickListener(this);
		
		
		titleLeftIV.setOnClickListener(this);
		billDetailLL.setOnClickListener(this);
		
		// getExtras() must not be null here, so the caller has to start this screen with the order
		// id extra.
		orderId = getIntent().getExtras().getString("order_id");
	}
	

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		
		case R.id.bill_missed_detail://账单明细，欠费详单
			
			// Any state other than VISIBLE, including INVISIBLE, opens the list.
			if(billMissedDetailExpandLL.getVisibility() == View.VISIBLE){//如果此时，展开布局是可见的，就把她隐藏起来
				billMissedDetailExpandLL.setVisibility(View.GONE);
				billArrowIV.setImageResource(R.drawable.rant_bill_pul_icon);
			}else{//此时，展开布局是隐藏的，就把它显示出来
				billMissedDetailExpandLL.setVisibility(View.VISIBLE);
				billArrowIV.setImageResource(R.drawable.arrow_bottom);
			}
			break;
			
		case R.id.bill_missed_detail_water://水表默认内容
			if(orderInfoBean == null){
				break;
			}
			Intent waterIntent = new Intent(this,BillDetailActivity.class);
			// true selects the water labels in BillDetailActivity; the reading bean goes under the
			// key that screen reads.
			waterIntent.putExtra(BillDetailActivity.IS_WATER, true);
			  
			waterIntent.putExtra("water_electicity", orderInfoBean.getDetail().getWater());
			startActivity(waterIntent);

			break;
			
		case R.id.bill_missed_detail_ele://电表默认内容
			if(orderInfoBean == null){
				break;
			}
			Intent eleIntent = new Intent(this,BillDetailActivity.class);
			// false selects the electricity labels; the electricity reading is passed under the
			// same key as the water one.
			eleIntent.putExtra(BillDetailActivity.IS_WATER, false);  
			eleIntent.putExtra("water_electicity", orderInfoBean.getDetail().getElectricity());
			startActivity(eleIntent);
			
			break;
			
			
		case R.id.bill_title_left://左边的按钮点击事件
			finish();
			break;	
			
		}
	}
	
	
	/**
	 * Writes the order total, then runs the same check for each fee. The amount is converted with
	 * Double.valueOf, and its row is shown with the value only when the result is above zero, so
	 * an amount of 0 hides the row and 800 shows it. Expects order.getDetail() and its water and
	 * electricity beans to be non-null.
	 */
	private void setData(OrderInfoBean order){
		OrderDetailInfoBean orderDetailInfoBean = order.getDetail();
		
		
		billTotalTV.setText(order.getTotal());
		//租金，水电费，手动录入的数量
		
		if(Double.valueOf(orderDetailInfoBean.getRents()) > 0){//只有费用大于零，才显示出来
			rentRL.setVisibility(View.VISIBLE);
			rentNumberTV.setText(orderDetailInfoBean.getRents()+"");
		}else{
			rentRL.setVisibility(View.GONE);
		}
		if(Double.valueOf(orderDetailInfoBean.getWater().getTotal()) > 0){
			
			// The water row also shows the unit price in parentheses beside the total.
			waterPriceTV.setText("("+orderDetailInfoBean.getWater().getPrice()+"元/立方)");
			waterNumberTV.setText(orderDetailInfoBean.getWater().getTotal()+"");
			waterRL.setVisibility(View.VISIBLE);
		}else{
			waterRL.setVisibility(View.GONE);
		}
		
		if(Double.valueOf(orderDetailInfoBean.getElectricity().getTotal()) > 0){
			elePriceTV.setText("("+orderDetailInfoBean.getElectricity().getPrice()+"元/度)");
			eleNumberTV.setText(orderDetailInfoBean.getElectricity().getTotal()+"");
			eleRL.setVisibility(View.VISIBLE);
		}else{
			eleRL.setVisibility(View.GONE);
		}
		
		if(Double.valueOf(orderDetailInfoBean.getManagement()) > 0){
			managerTV.setText(orderDetailInfoBean.getManagement()+"");
			manageRL.setVisibility(View.VISIBLE);
		}else{
			manageRL.setVisibility(View.GONE);
		}
		
		if(Double.valueOf(orderDetailInfoBean.getBroadband()) > 0){
			wlanTV.setText(orderDetailInfoBean.getBroadband()+"");
			wlanRL.setVisibility(View.VISIBLE);
		}else{
			wlanRL.setVisibility(View.GONE);
		}
		if(Double.valueOf(orderDetailInfoBean.getTelevision()) > 0){
			televitionTV.setText(orderDetailInfoBean.getTelevision()+"");
			televitionRL.setVisibility(View.VISIBLE);
		}else{
			televitionRL.setVisibility(View.GONE);
		}
		if(Double.valueOf(orderDetailInfoBean.getParking()) > 0){
			parkingTV.setText(orderDetailInfoBean.getParking()+"");
			parkingRL.setVisibility(View.VISIBLE);
		}else{
			parkingRL.setVisibility(View.GONE);
		}
		if(Double.valueOf(orderDetailInfoBean.getGas()) > 0){
			gasTV.setText(orderDetailInfoBean.getGas()+"");
			gasRL.setVisibility(View.VISIBLE);
		}else{
			gasRL.setVisibility(View.GONE);
		}
		if(Double.valueOf(orderDetailInfoBean.getOther()) > 0){
			otherNumberTV.setText(orderDetailInfoBean.getOther()+"");
			otherRL.setVisibility(View.VISIBLE);
		}else{
			otherRL.setVisibility(View.GONE);
		}
		
	
	
	}
	
	
	/**
	 * Sends an asynchronous request for orderId; the callback below decides whether the screen
	 * changes.
	 */
	private void getOrderInfo(){
		if(allRequestServer == null){
			allRequestServer = new AllRequestServer();
		}
		allRequestServer.getSingleOrder(orderId, new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
			ResponseData responseData = JSONObject.parseObject(resuccessedMessage,ResponseData.class);
			// Only status "1" updates the screen. Any other status, and the failed callback, leave
			// it as it was and show a toast.
			if(responseData.getStatus().equals("1")){
				// The data field is itself JSON text. It is parsed again to take its "order"
				// member, which is then parsed into OrderInfoBean.
				String order = JSONObject.parseObject(responseData.getData()).getString("order");
				// Stored before setData runs so that the water and electricity row clicks can use
				// it from then on.
				orderInfoBean = JSONObject.parseObject(order,OrderInfoBean.class);
				//一些数据内容的设置
				setData(orderInfoBean);
			}else{
				Toast.makeText(BillMissedActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
			}
				
				
			}
			
			@Override
			public void failed(String failedMessage) {
				Toast.makeText(BillMissedActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
			}
		});
	}
	

	@Override
	protected void loadData() {
		
		// The order is fetched each time loadData runs; no cached copy is shown first.
		getOrderInfo();
	
		
	}

}
