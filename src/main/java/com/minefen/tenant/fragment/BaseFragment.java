/*
 * Gives fragments a common frame: the host activity is captured in onAttach for later use as a
 * context, onCreateView delegates view building to initWidget, and clicks on views that use the
 * fragment as listener go to widgetClick.
 */
package com.minefen.tenant.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 碎片基类: initWidget(...) builds the view, clicks go to widgetClick(View).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	protected Activity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stays null until attach, so subclasses may use it only after onAttach.
		mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initWidget(inflater, container, savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	protected abstract View initWidget(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	protected abstract void widgetClick(View v);
}
