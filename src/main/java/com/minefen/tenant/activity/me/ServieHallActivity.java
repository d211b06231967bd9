/*
 * Lists the service hall topics. Tapping a topic opens ServiceHallDetailActivity with that topic's
 * Tag, and tapping search opens SearchActivity with the topic titles. initWidget collects the
 * three titles from the layout's text views in a fixed order (real-name authentication, what a red
 * packet is, how to get one). SearchActivity relies on that order to turn a title back into the
 * same Tag that is sent here.
 */
package com.minefen.tenant.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.view.AlertDialog;

import java.util.ArrayList;

public class ServieHallActivity extends BaseActivity {
	private LinearLayout ll_search;
	private LinearLayout ll_real_name_authentication;
	private LinearLayout ll_redbag_is_what;
	private LinearLayout ll_get_redbag;
	private ImageView iv_left_image;
	private ImageView iv_right_img;
	private TextView tv_middle_text;
	private ArrayList<String> stringList;
	/**
	 * Shared by the topic cases in widgetClick; the search case declares its own local intent.
	 */
	private Intent intent;
	private TextView real_name_authentication_text;
	private TextView redbag_is_what_text;
	private TextView get_redbag_text;


	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_service_hall);
		
		stringList = new ArrayList<String>();

		iv_left_image = (ImageView)findViewById(R.id.iv_left_image);
		tv_middle_text = (TextView)findViewById(R.id.tv_middle_text);
		iv_right_img = (ImageView)findViewById(R.id.iv_right_img);
		iv_right_img.setImageResource(R.drawable.service_phone_call_icon);
		iv_right_img.setVisibility(View.GONE);		
		iv_left_image.setVisibility(View.VISIBLE);

		
		iv_left_image.setVisibility(View.VISIBLE);//显示返回键
		tv_middle_text.setText("服务大厅");
		ll_search = (LinearLayout)findViewById(R.id.ll_search);
		ll_redbag_is_what = (LinearLayout)findViewById(R.id.ll_redbag_is_what);
		ll_get_redbag  = (LinearLayout)findViewById(R.id.ll_get_redbag);
		ll_real_name_authentication  = (LinearLayout)findViewById(R.id.ll_real_name_authentication);
		real_name_authentication_text = (TextView)findViewById(R.id.real_name_authentication_text);
		redbag_is_what_text  = (TextView)findViewById(R.id.redbag_is_what_text);
		get_redbag_text = (TextView)findViewById(R.id.get_redbag_text);
		
		ll_real_name_authentication.setOnClickListener(this);
		ll_redbag_is_what.setOnClickListener(this);
		iv_left_image.setOnClickListener(this);
		ll_get_redbag.setOnClickListener(this);
		ll_search.setOnClickListener(this);
		
		//存入list
		stringList.add(real_name_authentication_text.getText().toString());
		stringList.add(redbag_is_what_text.getText().toString());
		stringList.add(get_redbag_text.getText().toString());
	}
	

	@Override
	protected void loadData() {
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.ll_search: {
			Intent intent = new Intent(this, SearchActivity.class);
			// Passes the titles as read from the layout, so search matches whatever text the
			// layout shows.
			intent.putStringArrayListExtra("list", stringList);
			startActivity(intent);
			break;
		}
		case R.id.ll_real_name_authentication: //实名认证
			// Tag 2 is neither 0 nor 1, so the detail page shows its web page for this topic.
			intent = new Intent(this, ServiceHallDetailActivity.class);
			intent.putExtra("Tag", 2);
			startActivity(intent);
			break;
		case R.id.ll_redbag_is_what: //什么是红包
			intent = new Intent(this, ServiceHallDetailActivity.class);
			intent.putExtra("Tag", 0);
			startActivity(intent);
			break;
		case R.id.ll_get_redbag:  //如何领取红包
			intent = new Intent(this, ServiceHallDetailActivity.class);
			intent.putExtra("Tag", 1);
			startActivity(intent);
			break;
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.iv_right_img:
			// The positive button starts ACTION_CALL, which dials the service number at once and
			// needs the CALL_PHONE permission; the negative button's listener does nothing of its
			// own.
			new AlertDialog(ServieHallActivity.this).builder()
			.setMsg("全国客服电话：55500000")
			.setPositiveButton("拨打", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:55500000"));
					startActivity(intent);
				}
			}).setNegativeButton("取消", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			}).show();
			break;
		default:
			break;
		}

	}

}
