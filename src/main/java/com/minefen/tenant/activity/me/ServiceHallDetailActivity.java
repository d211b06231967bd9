/*
 * Shows one service hall topic, chosen by the integer "Tag" extra. Tag 0 shows the built-in red
 * packet explanation section and Tag 1 the section on getting red packets; any other value loads a
 * web page in the WebView. Each branch makes exactly one content view visible, and the back image
 * finishes the page.
 */
package com.minefen.tenant.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;

/**
 * 点击条目的详情页面
 *
 */
public class ServiceHallDetailActivity extends BaseActivity {
	private int tag;
	private LinearLayout ll_get_redbag;
	private LinearLayout ll_redbag_is_what;
	private WebView web_view;
	private TextView tv_middle_text;
	private ImageView iv_left_image;
	private ImageView iv_right_img;
	private LinearLayout ll_about_wallet;

	@Override
	protected void initWidget() {
		setContentView(R.layout.service_hall_detail);
		 // getExtras() is dereferenced directly, so the starter must pass extras; a Bundle without
		 // "Tag" reads as 0.
		 tag  = getIntent().getExtras().getInt("Tag");
		ll_get_redbag = (LinearLayout) findViewById(R.id.ll_get_redbag);
		ll_redbag_is_what = (LinearLayout) findViewById(R.id.ll_redbag_is_what);
		web_view = (WebView) findViewById(R.id.web_view);
		tv_middle_text = (TextView)findViewById(R.id.tv_middle_text);
		iv_left_image = (ImageView)findViewById(R.id.iv_left_image);
		iv_right_img = (ImageView)findViewById(R.id.iv_right_img);
		
		iv_left_image.setVisibility(View.VISIBLE);
		iv_right_img.setOnClickListener(this);
		iv_left_image.setOnClickListener(this);
		
		// Senders use 2 for real-name authentication and 3 for unmatched search titles; both reach
		// the web page branch.
		if(tag == 0){
			tv_middle_text.setText("什么是红包");
			ll_redbag_is_what.setVisibility(View.VISIBLE);
		}else if(tag == 1){
			tv_middle_text.setText("如何获得红包");
			ll_get_redbag.setVisibility(View.VISIBLE);
		}else{
			//下方加载一个网页
			web_view.loadUrl("http://203.0.113.10/shiming.html");
			web_view.setVisibility(View.VISIBLE);
		}
		
		
		
		
	}
	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		
	}

}
