/*
 * Shows one meter's readings for a bill. The boolean extra under IS_WATER picks water or
 * electricity labels for the title and the three rows. A WaterEleBean extra supplies this reading,
 * the last reading and their difference. All setup happens in initWidget; widgetClick and loadData
 * do nothing.
 */
package com.minefen.tenant.activity.bill;

import android.view.View;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.WaterEleBean;
import com.minefen.tenant.view.ViewTitle;

public class BillDetailActivity extends BaseActivity {

	/**
	 * Extra key that BillMissedActivity sets to true for the water row and to false for the
	 * electricity row.
	 */
	public static  final String IS_WATER = "is_water";
	private ViewTitle titleView;
	
	private TextView thisTV;
	private TextView lastTV;
	private TextView disparityTV;
	
	private TextView thisNumberTV;
	private TextView lastNumberTV;
	private TextView disparityNumberTV;
	
	
	
	@Override
	protected void initWidget() {
		setContentView(R.layout.acitivty_bill_detail);
		titleView = (ViewTitle)findViewById(R.id.bill_detail_title);
		
		thisTV = (TextView)findViewById(R.id.bill_detail_this);
		lastTV = (TextView)findViewById(R.id.bill_detail_last);
		disparityTV = (TextView)findViewById(R.id.bill_detail_disparity);
		
		thisNumberTV = (TextView)findViewById(R.id.bill_detail_this_number);
		lastNumberTV = (TextView)findViewById(R.id.bill_detail_last_number);
		disparityNumberTV = (TextView)findViewById(R.id.bill_detail_disparity_number);
		
		// getExtras() must not be null, so the starting intent needs at least one extra. A missing
		// IS_WATER reads as false and shows the electricity labels.
		if(getIntent().getExtras().getBoolean(IS_WATER)){//水表
			titleView.setTitleText("水表读数");
			thisTV.setText("本次读数（立方）");
			lastTV.setText("上次读数（立方）");
			disparityTV.setText("本次使用（立方）");
		}else{//电表
			titleView.setTitleText("电表读数");
			thisTV.setText("本次读数（度）");
			lastTV.setText("上次读数（度）");
			disparityTV.setText("本次使用（度）");
		}
		
		WaterEleBean waterEleBean = (WaterEleBean)getIntent().getExtras().getSerializable("water_electicity");
		if(waterEleBean != null){
			thisNumberTV.setText(waterEleBean.getThis_time()+"");
			lastNumberTV.setText(waterEleBean.getLast_time()+"");
			// The subtraction runs before the string concatenation, so readings of 120 and 100
			// show "20".
			disparityNumberTV.setText(waterEleBean.getThis_time() - waterEleBean.getLast_time()+"");
		}
		
		
		
		//标题栏左边按钮的点击事件
		titleView.setTitleLeftClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		
	}

	@Override
	protected void widgetClick(View v) {
	}

	@Override
	protected void loadData() {
	}

}
