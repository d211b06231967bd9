/*
 * Shows the user's coupon list and links to the usage rules. loadData starts one fetch through
 * AllRequestServer. On status "1" it takes the "coupons" array out of the response's data and
 * parses it into CouponInfoBean items. The first reply creates the list and a CouponAdapter over
 * it. Later replies clear and refill that same list and notify the adapter.
 */
package com.minefen.tenant.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.adapter.CouponAdapter;
import com.minefen.tenant.model.CouponInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.ViewTitle;

import java.util.List;

public class CouponActivity extends BaseActivity {

	private ViewTitle viewTitle;
    private ListView dataListView;
    /**
     * The adapter holds this exact list object, so once it exists the list must be changed in
     * place, never reassigned.
     */
    private List<CouponInfoBean> couponInfoBeans;
    private CouponAdapter adapter;
    private AllRequestServer allRequestServer;
	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_coupon);
		viewTitle = (ViewTitle) findViewById(R.id.coupon_title);
		viewTitle.setTitleText("优惠券");
		// The listener sits on the whole title view, not only its left control, so a tap anywhere
		// on the title closes the screen.
		viewTitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CouponActivity.this.finish();

			}
		});
		this.dataListView=(ListView) findViewById(R.id.coupon_lv);
		this.findViewById(R.id.coupon_use_rule).setOnClickListener(this);
		

	}

	/**
	 * The request server is built on first use and kept for later fetches.
	 */
	private void getAllCoupon(){
		if(this.allRequestServer==null){
			this.allRequestServer=new AllRequestServer();
			
		}
		this.allRequestServer.getAllCoupon(new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				ResponseData data=JSONObject.parseObject(resuccessedMessage, ResponseData.class);
				
				// Status is compared as the string "1"; any other status leaves the current list
				// and adapter untouched.
				if(data.getStatus().equals("1")){
					JSONObject object=JSONObject.parseObject(data.getData());
					String couponString=object.getString("coupons");
					if(couponInfoBeans==null){
						couponInfoBeans=JSONObject.parseArray(couponString, CouponInfoBean.class);
					}else{
						// Clearing and adding keeps the list the adapter already wraps, so
						// notifyDataSetChanged below sees the new items.
						couponInfoBeans.clear();
						
						couponInfoBeans.addAll(JSONObject.parseArray(couponString, CouponInfoBean.class));
					}
					
					if(adapter==null){
						adapter=new CouponAdapter(CouponActivity.this, couponInfoBeans);
						dataListView.setAdapter(adapter);
					}else{
						adapter.notifyDataSetChanged();
					}

				}
				
				
			}
			
			// Failures show nothing; the list keeps whatever the last good reply filled in.
			@Override
			public void failed(String failedMessage) {
				
				
			}
		});
		
	}
	
	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.coupon_use_rule:
			Intent intent=new Intent(this, ServiceHallDetailActivity.class);
			// The rules link passes Tag 0 to ServiceHallDetailActivity, which decides what that
			// tag shows.
			intent.putExtra("Tag", 0);
			this.startActivity(intent);
            break;

		default:
			break;
		}

	}

	@Override
	protected void loadData() {
		
		this.getAllCoupon();
	}

}
