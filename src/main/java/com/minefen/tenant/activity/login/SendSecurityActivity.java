/*
 * Sends a tenant's verification text to a landlord. If the server accepts it, the tenant's request
 * list is fetched and SearchLandlordActivity opens with it. initWidget reads "landlord_id" and
 * "landlord_num" from the starting Intent and builds a User, which supplies the phone number and
 * persist code. Tapping send records the field's text, POSTs it, and finishes this screen at once.
 * Because of that, the toasts and the follow-up GET arrive through callbacks after finish has been
 * called.
 */
package com.minefen.tenant.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.activity.house.SearchLandlordActivity;
import com.minefen.tenant.model.LandlordRequestInfo;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.ClearEditText;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick is overridden directly here, and widgetClick is empty, so all of this screen's click
 * handling lives in onClick.
 */
public class SendSecurityActivity extends BaseActivity implements
		View.OnClickListener {
	private ClearEditText et_authentication_information;
	private Button bt_send;
	private User user;
	private ImageView iv_left_image;
	private TextView tv_middle_text;
	private String landlordNum;
	private String authInfo;
	private int landlordId;

	@Override
	protected void initWidget() {
		setContentView(R.layout.send_security);
		user = new User(this);
		// getExtras() must be non-null. A missing "landlord_id" reads as 0, which getRequestParams
		// then sends as "0".
		landlordNum = this.getIntent().getExtras().getString("landlord_num");
		landlordId = this.getIntent().getExtras().getInt("landlord_id");

		initView();

	}

	/**
	 * 初始化控件
	 */
	private void initView() {

		et_authentication_information = (ClearEditText) findViewById(R.id.et_authentication_information);

		bt_send = (Button) findViewById(R.id.bt_send);
		bt_send.setOnClickListener(this);
		intiTitleBar();
	}

	/**
	 * 初始化标题栏
	 */
	private void intiTitleBar() {
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_middle_text.setText("发送验证");
		tv_middle_text.setVisibility(View.VISIBLE);
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setOnClickListener(this);
		iv_left_image.setVisibility(View.VISIBLE);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void widgetClick(View v) {

	}

	@Override
	public void onClick(View v) {
		// The text is read before the switch on every click, back arrow included. That way
		// authInfo is current when getRequestParams builds the POST body.
		authInfo = et_authentication_information.getText().toString();
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.bt_send:
			initNetWorkRequest();
			// finish runs right after the asynchronous POST starts, without waiting for its
			// callbacks.
			finish();
			break;
		
		default:
			break;
		}
	}

	
	private void initNetWorkRequest() {
		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl(), getRequestParams(),
				new AsynHttpClient.onResponseRequest() {
					@Override
					public void successed(String resuccessedMessage) {
						JSONObject json;
						try {
							json = new JSONObject(resuccessedMessage);
							// Status 1 shows success and starts the second request. Status 218
							// means a request was already sent, and any other status shows a
							// failure toast. A body that is not JSON, or has no "status", throws
							// JSONException, which only prints a stack trace.
							if (json.getInt("status") == 1) {
								Toast.makeText(SendSecurityActivity.this,
										"发送请求成功", Toast.LENGTH_SHORT).show();
								initNetWorkRequest2();
							}else if (json.getInt("status") == 218) {
								Toast.makeText(SendSecurityActivity.this,
										"已经发送过请求", Toast.LENGTH_SHORT).show();
							}
							else {
								Toast.makeText(SendSecurityActivity.this,
										"发送请求失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failed(String failedMessage) {
						Toast.makeText(SendSecurityActivity.this, "网络异常，请检查后登录",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	protected void initNetWorkRequest2() {
		AsynHttpClient https = new AsynHttpClient();
		https.doGet(getUrl2(), null, new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				JSONObject json;
				try {
					json = new JSONObject(resuccessedMessage);
					// Only status 1 leads anywhere; other statuses end silently. Gson maps the
					// whole response body onto LandlordRequestInfo.
					if (json.getInt("status") == 1) {
						Gson gson = new Gson();
						LandlordRequestInfo landlordRequest = gson.fromJson(
								resuccessedMessage, LandlordRequestInfo.class);
						Intent intent = new Intent(SendSecurityActivity.this,SearchLandlordActivity.class);
						Bundle bundle = new Bundle();
						// The object is nested in a Bundle under "landlordRequest", and the Bundle
						// travels under the "bundle" extra. The receiver must unwrap both levels.
						bundle.putSerializable("landlordRequest", landlordRequest);
						intent.putExtra("bundle",bundle);
						startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failed(String failedMessage) {
				Toast.makeText(SendSecurityActivity.this, "网络异常，请检查后登录",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * A fresh User is built here rather than reusing the field. Its phone and persist code are
	 * appended as query parameters, giving the form tenant/requests?phone_number=P&persist_code=C.
	 */
	private String getUrl2() {
		User user = new User(this);
		String phoneNum = user.getPhone();
		String persist = user.getPersist();

		StringBuilder url = new StringBuilder();
		url.append("https://www.rental-api.example/v11/").append("tenant/requests?")
				.append("phone_number=" + phoneNum)
				.append("&persist_code=" + persist);
		return url.toString();
	}

	/**
	 * 设置发送请求的参数
	 * 
	 * @return
	 */
	private Map<String, String> getRequestParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone_number", user.getPhone());
		params.put("persist_code", user.getPersist());
		// The int becomes its decimal text, so landlord id 42 is sent as "42".
		params.put("landlord_id", landlordId + "");
		params.put("info", authInfo);
		return params;
	}

	/**
	 * 设置URL
	 * 
	 * @return
	 */
	private String getUrl() {
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental-api.example/v11/").append("tenant/requests");
		return url.toString();
	}
}
