/*
 * Picks the first screen from the saved login flag: a logged-in user goes straight to
 * MainActivity, and anyone else sees GuideFragmentThird placed into the layout's fragment
 * container.
 */
package com.minefen.tenant.activity;

import android.content.Intent;
import android.view.View;

import com.minefen.tenant.R;
import com.minefen.tenant.fragment.GuideFragmentThird;
import com.minefen.tenant.utils.SharedPreferencesUtils;

/**
 * 启动页: logged in opens the main screen, otherwise shows the guide whose button opens login.
 */
public class LaunchActivity extends BaseActivity {

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_launch);
	}

	@Override
	protected void loadData() {
		if (SharedPreferencesUtils.isLogined()) {
			startActivity(new Intent(this, MainActivity.class));
			// Finishing removes the launch screen, so pressing back from the main screen does not
			// return here.
			finish();
		} else {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment, new GuideFragmentThird()).commit();
		}
	}

	@Override
	protected void widgetClick(View v) {

	}
}
