/*
 * Hosts three tab fragments in one container, all added hidden once, and switches by hiding the
 * current one and showing the chosen one, keeping the tab selection, title and right-hand button
 * in step. On the first launch ever it also layers teach fragments into a mask layout; each teach
 * page reports back through onPageChanged, which moves to the matching tab and adds the next page.
 */
package com.minefen.tenant.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.fragment.BillFragment;
import com.minefen.tenant.fragment.HouseFragment;
import com.minefen.tenant.fragment.MeFragment;
import com.minefen.tenant.fragment.TeachBillFragment;
import com.minefen.tenant.fragment.TeachLandlordFragment;
import com.minefen.tenant.fragment.TeachMeFragment;
import com.minefen.tenant.utils.SharedPreferencesUtils;

/**
 * 主页: 房东、账单、我的 three tabs under one title bar; the first entry shows the teach overlays.
 */
public class MainActivity extends BaseActivity implements TeachLandlordFragment.OnPageChangeListener,
		TeachBillFragment.OnPageChangeListener {
	private static final String TEACH_SHOWN = "teach_shown";
	/**
	 * Indexed in step with TABS and fragments: 0 is the house tab, 1 bills, 2 me.
	 */
	private static final String[] TITLES = { "房东", "账单", "我的" };
	private static final int[] TABS = { R.id.tab_house, R.id.tab_collect_rent, R.id.tab_me };

	private TextView tv_middle_text;
	private TextView tv_right_text;
	private Fragment[] fragments;
	/**
	 * -1 means no tab is shown yet, so the first showTab has nothing to hide.
	 */
	private int current = -1;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_main);
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_right_text = (TextView) findViewById(R.id.tv_right_text);
		for (int id : TABS) {
			findViewById(id).setOnClickListener(this);
		}
		fragments = new Fragment[] { new HouseFragment(), new BillFragment(), new MeFragment() };
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : fragments) {
			// Each fragment is added once and hidden, so switching tabs keeps its state instead of
			// rebuilding it.
			transaction.add(R.id.container, fragment).hide(fragment);
		}
		transaction.commit();
		showTab(0);
	}

	@Override
	protected void loadData() {
		// 只在第一次进入时显示引导层
		if (!SharedPreferencesUtils.getBoolean(this, TEACH_SHOWN, false)) {
			// The flag is saved before the overlay is added, so the overlay never shows again even
			// if this run leaves it midway.
			SharedPreferencesUtils.saveBoolean(this, TEACH_SHOWN, true);
			TeachLandlordFragment teach = new TeachLandlordFragment();
			teach.setListener(this);
			// Teach fragments are platform fragments, so they go through getFragmentManager, not
			// the support manager the tabs use.
			getFragmentManager().beginTransaction().add(R.id.mask_layout, teach).commit();
		}
	}

	@Override
	protected void widgetClick(View v) {
		for (int i = 0; i < TABS.length; i++) {
			if (v.getId() == TABS[i]) {
				showTab(i);
			}
		}
	}

	private void showTab(int index) {
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (current >= 0) {
			transaction.hide(fragments[current]);
			findViewById(TABS[current]).setSelected(false);
		}
		transaction.show(fragments[index]).commit();
		findViewById(TABS[index]).setSelected(true);
		tv_middle_text.setText(TITLES[index]);
		// 扫码按钮只在房东页显示
		tv_right_text.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		current = index;
	}

	/** 引导层翻页: 1 转到账单页, 2 转到我的页 */
	@Override
	public void onPageChanged(int id) {
		showTab(id);
		android.app.Fragment teach;
		if (id == 1) {
			TeachBillFragment bill = new TeachBillFragment();
			bill.setListener(this);
			teach = bill;
		} else {
			// Any id other than 1 adds the last teach page, which gets no listener, so the chain
			// of overlays ends there.
			teach = new TeachMeFragment();
		}
		getFragmentManager().beginTransaction().add(R.id.mask_layout, teach).commit();
	}
}
