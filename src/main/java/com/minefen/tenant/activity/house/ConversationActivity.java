/*
 * Shows the contact stored on the application object and lets the tenant text or call that number.
 * onCreate reads name, phone and id from TennantApp before initView runs, so whatever opens this
 * screen must store the contact there first. An empty phone switches the screen to a
 * customer-service title with the contact bar hidden.
 */
package com.minefen.tenant.activity.house;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.TennantApp;

public class ConversationActivity extends FragmentActivity implements View.OnClickListener {
	private LinearLayout ll_new_title, activity_me_personal;
	private String phone;
	private String name;
	private TextView tv_phone;
	private TextView tv_middle_text;
	private ImageView iv_left_image;
	private int relationId;
	private Intent intent;
	private ImageView iv_send_msg;
	private ImageView iv_call;
	private String phoneNum;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);

		TennantApp mTenantsApp = (TennantApp) getApplicationContext();
		name = mTenantsApp.getName();
		phone = mTenantsApp.getPhone();
		relationId = mTenantsApp.getId();
		initView();
	}

	private void initView() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		ll_new_title = (LinearLayout) findViewById(R.id.ll_new_title);
		activity_me_personal = (LinearLayout) findViewById(R.id.activity_me_personal);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		iv_send_msg = (ImageView)findViewById(R.id.iv_send_msg);
		iv_call = (ImageView)findViewById(R.id.iv_call);
		iv_call.setOnClickListener(this);
		iv_send_msg.setOnClickListener(this);
		iv_left_image.setOnClickListener(this);
	
		// Only an exact empty string hides the contact bar and titles the page "客服"; a null phone
		// takes the else branch.
		if("".equals(phone)){
			ll_new_title.setVisibility(View.GONE);
			tv_middle_text.setText("客服");
		}else{
			// Without a name the title falls back to "房东", but the phone is shown either way.
			if(name != null){
				tv_middle_text.setText(name);
				tv_phone.setText(phone);
			}else{
				tv_middle_text.setText("房东");
				tv_phone.setText(phone);
			}
		}
		phoneNum = tv_phone.getText().toString();
		initTitleBar();
	}

	private void initTitleBar() {

		iv_left_image.setImageResource(R.drawable.arrows_left);
		iv_left_image.setVisibility(View.VISIBLE);
		tv_middle_text.setVisibility(View.VISIBLE);
	

	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_send_msg://发送短信
			// Both intents use the phone field; with an empty phone the URI is just "smsto:" or
			// "tel:".
			intent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+phone));
			startActivity(intent);
			break;
		case R.id.iv_call://呼叫功能
			// ACTION_CALL dials directly and needs the CALL_PHONE permission; without it
			// startActivity throws a SecurityException.
			intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+ phone));
			startActivity(intent);
			break;
		case R.id.iv_left_image://返回上一层
			finish();
			break;
		default:
			break;
		}
	}
	
}
