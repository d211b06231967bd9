/*
 * Static screen for the coupon usage rules. Only the title's left control acts, closing the
 * screen; widgetClick and loadData have no work to do.
 */
package com.minefen.tenant.activity.me;

import android.view.View;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.view.ViewTitle;

public class CouponUserRuleActivity extends BaseActivity {

	private ViewTitle titleVT;
	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_couon_use_rule);
		titleVT = (ViewTitle) findViewById(R.id.couon_use_rule_title);
		titleVT.setTitleText("优惠券使用规则");
		titleVT.setTitleLeftClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CouponUserRuleActivity.this.finish();
				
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
