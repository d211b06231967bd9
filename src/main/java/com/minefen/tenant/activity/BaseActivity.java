/*
 * Fixes the creation order for every screen: after super.onCreate the activity is registered with
 * AppManager, then initWidget runs before loadData, so loadData can use the views initWidget
 * found. Destruction unregisters it, and clicks on views given this as listener reach widgetClick.
 */
package com.minefen.tenant.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.minefen.tenant.utils.AppManager;

/**
 * 页面基类: initWidget() builds the views, loadData() fills them, clicks go to widgetClick(View).
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getAppManager().addActivity(this);
		initWidget();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	protected abstract void initWidget();

	protected abstract void loadData();

	protected abstract void widgetClick(View v);
}
