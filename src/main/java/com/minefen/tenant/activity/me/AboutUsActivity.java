/*
 * Static about-us page: initWidget inflates the layout, sets the title text, and wires the title's
 * back arrow to finish. The page has no click handling and loads no data.
 */
package com.minefen.tenant.activity.me;

import android.view.View;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.view.ViewTitle;

public class AboutUsActivity extends BaseActivity {

	private ViewTitle titleVT;
	
	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_about_us);
		titleVT=(ViewTitle)findViewById(R.id.about_us_title);
		titleVT.setTitleText("关于我们");
		titleVT.setTitleLeftClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
