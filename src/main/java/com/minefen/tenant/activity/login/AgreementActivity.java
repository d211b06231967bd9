/*
 * Shows the registration agreement in a WebView. initWidget inflates the layout, shows the title
 * bar's back arrow and title, and loads a fixed page. The back arrow uses the activity itself as
 * its click listener, and widgetClick closes the screen when that id arrives.
 */
package com.minefen.tenant.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;

public class AgreementActivity extends BaseActivity {

	private WebView web_view;
	private TextView tv_middle_text;
	private ImageView iv_left_image;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_agreement);
		web_view = (WebView) findViewById(R.id.web_view);
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		tv_middle_text.setText("注册协议");
		tv_middle_text.setVisibility(View.VISIBLE);
		iv_left_image.setVisibility(View.VISIBLE);
		iv_left_image.setOnClickListener(this);
		web_view.loadUrl("http://203.0.113.10/protocol.html");
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		// Only the back arrow is handled; any other view id falls through to the empty default.
		case R.id.iv_left_image:
			finish();
			break;
		default:
			break;
		}

	}
}
