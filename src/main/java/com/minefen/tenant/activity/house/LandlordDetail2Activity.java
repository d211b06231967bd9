/*
 * Shows a landlord's name, phone, info and avatar passed in as extras, and lets the tenant agree
 * to the request given by "request_id". Tapping the button sends a PUT to
 * tenant/requests/{request_id} with the stored user credentials and action "agree". A status of 1
 * opens MainActivity, while any other status or a network failure toasts "验证失败".
 */
package com.minefen.tenant.activity.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.CircularImage;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.minefen.tenant.utils.imagecache.ImageLoad;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlordDetail2Activity extends BaseActivity {
	private TextView tv_landlord_name;
	private TextView tv_landlord_phone;
	private TextView tv_info;
	private CircularImage circular_icon;
	private Button bt_pass_security;

	private ImageView iv_left_image;
	private TextView tv_middle_text;
	private int landlordRequestId;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			intent.setAction("com.minefen.action.broadcast");
			intent.putExtra("state", "同意");
			SharedPreferencesUtils.setParam("String", "同意");
			sendBroadcast(intent);
			startActivity(new Intent(LandlordDetail2Activity.this, MainActivity.class));
			LandlordDetail2Activity.this.finish();
		}
	};

	@Override
	protected void initWidget() {
		setContentView(R.layout.landlord_detail_other);
		tv_info = (TextView) findViewById(R.id.tv_info);
		tv_landlord_name = (TextView) findViewById(R.id.tv_landlord_name);
		tv_landlord_phone = (TextView) findViewById(R.id.tv_landlord_phone);
		circular_icon = (CircularImage) findViewById(R.id.circular_icon);

		String name = getIntent().getExtras().getString("name");
		String phone = getIntent().getExtras().getString("phone");
		String info = getIntent().getExtras().getString("info");
		String iconUrl = getIntent().getExtras().getString("icon_url");

		// A missing "request_id" reads as 0, which then ends the request path built in getUrl.
		landlordRequestId = getIntent().getExtras().getInt("request_id");

		tv_landlord_name.setText(name);
		tv_landlord_phone.setText(phone);
		tv_info.setText(info);

		ImageLoad.loadBitmap(this, iconUrl, circular_icon);

		initTitleBar();
		circular_icon = (CircularImage) findViewById(R.id.circular_icon);
		bt_pass_security = (Button) findViewById(R.id.bt_pass_security);
		// Every tap sends a new request; the button is not disabled while one is running.
		bt_pass_security.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				initNetWorkReuqest();
			}

		});

	}

	protected void initNetWorkReuqest() {
		AsynHttpClient https = new AsynHttpClient();
		https.doPut(getUrl(), getRequestParams(), new AsynHttpClient.onResponseRequest() {
			private int id;
			private String landlordName;

			@Override
			public void successed(String resuccessedMessage) {
				Log.i("request", resuccessedMessage);
				try {
					JSONObject resuccessedJson = new JSONObject(resuccessedMessage);
					// Only status 1 counts as agreed; this screen is not finished, and a body that
					// is not JSON is only logged.
					if (resuccessedJson.getInt("status") == 1) {
						Toast.makeText(LandlordDetail2Activity.this, "验证通过", Toast.LENGTH_SHORT).show();
					startActivity(new Intent(LandlordDetail2Activity.this, MainActivity.class));
					} else {
						Toast.makeText(LandlordDetail2Activity.this, "验证失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failed(String failedMessage) {
				// A network failure shows the same "验证失败" toast as a rejected status, so the two
				// look alike on screen.
				Toast.makeText(LandlordDetail2Activity.this, "验证失败", Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Built fresh from User on each request: phone_number and persist_code come from the stored
	 * user, and action is always "agree".
	 */
	private Map<String, String> getRequestParams() {

		User user = new User(this);
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", user.getPhone());
		map.put("persist_code", user.getPersist());
		map.put("action", "agree");
		Log.i("request", String.valueOf(user.getPhone()));
		return map;

	}

	/**
	 * Appends the request id to the fixed base address, so request_id 42 gives a path ending in
	 * tenant/requests/42.
	 */
	private String getUrl() {
		StringBuilder url = new StringBuilder();
		url.append("https://api.rental.example/v11/");
		url.append("tenant/requests/").append(landlordRequestId);
		Log.i("request", url.toString());
		return url.toString();
	}

	@Override
	protected void loadData() {

	}

	private void initTitleBar() {
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_middle_text.setText("详情资料");
		tv_middle_text.setVisibility(View.VISIBLE);	
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		iv_left_image.setVisibility(View.VISIBLE);
	}

	@Override
	protected void widgetClick(View v) {

	}
}
