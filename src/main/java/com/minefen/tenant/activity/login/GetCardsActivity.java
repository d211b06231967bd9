/*
 * Claims a coupon for the signed-in user. onCreate takes the coupon id and amount from the intent,
 * and the open button posts the user's phone, persist code and coupon id. Status 1 opens
 * ShareCardsActivity with the amount and closes this screen, 276 reports that the coupons are all
 * claimed, and any other status shows the server's message.
 */
package com.minefen.tenant.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 此类描述的是: 领取优惠劵
 * 
 */

public class GetCardsActivity extends Activity implements View.OnClickListener {
	private ImageView iv_left_image;
	private TextView tv_middle_text;
	private Button bt_open_cards;
	public static final String FIRST_TIME_OPEN = "first_time_into";
	private SharedPreferences sp;
	private int couponsId;
	private float money;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_cards);
		sp=PreferenceManager.getDefaultSharedPreferences(this);
		// getExtras() must be non-null; a missing coupons_id or money reads as 0 or 0.0f.
		couponsId = getIntent().getExtras().getInt("coupons_id");
		money = getIntent().getExtras().getFloat("money");
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		bt_open_cards = (Button) findViewById(R.id.bt_open_cards);
		bt_open_cards.setOnClickListener(this);
		initTitleBar();
	}

	private void initTitleBar() {
		iv_left_image.setImageResource(R.drawable.arrows_left);
		iv_left_image.setVisibility(View.VISIBLE);
		iv_left_image.setOnClickListener(this);
		tv_middle_text.setText("领红包");
		tv_middle_text.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.bt_open_cards:
			// Each tap sends a new request; nothing stops repeated taps while a request is
			// pending.
			initNetWorkRequest();
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 方法描述：领取优惠券
	 * 
	 */
	private void initNetWorkRequest() {
		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl(),getRequestParams(), new AsynHttpClient.onResponseRequest() {
					@Override
					public void successed(String resuccessedMessage) {
						try {
							JSONObject json = new JSONObject(resuccessedMessage);
							if(json.getInt("status") == 1){
								startActivity(new Intent(GetCardsActivity.this, 
										ShareCardsActivity.class).putExtra("money", money));
								finish();
							}else if(json.getInt("status") == 276){
								Toast.makeText(GetCardsActivity.this, "优惠券已经被领完！", Toast.LENGTH_LONG).show();
								
							}else{
								// If the body has no message field, getString throws, the catch
								// only prints the exception, and no toast appears.
								Toast.makeText(GetCardsActivity.this, json.getString("message"), Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					// Network failures are ignored, so the tap shows nothing.
					@Override
					public void failed(String failedMessage) {
						
					}
				});
	
	}

	private Map<String, String> getRequestParams() {
		// Credentials come from a new User on each call; couponsId is sent as text, so 15 becomes
		// "15".
		User user = new User(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone_number", user.getPhone());
		params.put("persist_code", user.getPersist());
		params.put("coupon_id", couponsId+"");
		return params;
	}

	private String getUrl() {
		StringBuffer url = new StringBuffer();
		url.append("https://www.tenant-api.example/v11/")
				.append("myself/apply_coupon");
		return url.toString();
	}
}
