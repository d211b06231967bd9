/*
 * Lets a tenant look up a landlord by phone number. On entry it flattens the landlord requests
 * passed in the "bundle" extra into LandlordReuqestList entries. The search button is usable only
 * while the input is exactly 11 characters long. Searching sends a GET whose URL carries the
 * stored user's phone and persist code plus the typed number. On a status 1 reply it opens
 * LandlordDetialActivity with tag 1, unless the found account's type is "tenant". Parse and
 * network failures show a toast.
 */
package com.minefen.tenant.activity.house;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.LandlordRequestInfo;
import com.minefen.tenant.model.LandlordReuqestList;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.CircularImage;
import com.minefen.tenant.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchLandlordActivity extends BaseActivity implements
		View.OnClickListener {
	private ClearEditText et_landlord_num;
	private String lordlandNum;
	private User user;
	private Button bt_search, bt_look;
	private TextView tv_middle_text;
	private ImageView iv_left_image;
	private ListView listview;
	private View view_line;
	private TextView textView;
	private List<LandlordReuqestList> landlordRequestList;
	private List<LandlordRequestInfo.Request> requestList;
	private CircularImage circular_icon;

	@Override
	protected void initWidget() {
		setContentView(R.layout.find_landlord);
		// 获取参数
		Bundle bundle = getIntent().getBundleExtra("bundle");
		LandlordRequestInfo landlordRequest = (LandlordRequestInfo) bundle
				.get("landlordRequest");
		landlordRequestList = new ArrayList<LandlordReuqestList>();

		requestList = landlordRequest.data.request;
		// Copies id, type and info from each request, and icon, name and phone from its nested
		// landlord, one entry per request in the same order.
		for (int i = 0; i < requestList.size(); i++) {
			LandlordRequestInfo.Request request = requestList.get(i);
			LandlordReuqestList newLandlord = new LandlordReuqestList();
			newLandlord.requestId = request.id;
			newLandlord.iconUrl = request.landlord.icon_url;
			newLandlord.name = request.landlord.username;
			newLandlord.phone = request.landlord.phone_number;
			newLandlord.type = request.type;
			newLandlord.info = request.info;
			landlordRequestList.add(newLandlord);
		}
		listview = (ListView) findViewById(R.id.listview);
		initView();

	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		et_landlord_num = (ClearEditText) findViewById(R.id.et_landlord_num);

		// The watcher reads bt_search only when the text changes. By then the assignment below has
		// run, so no text change may happen before that line.
		et_landlord_num.addTextChangedListener(new TextWatcher() {

			// setBackground needs API 16, hence the NewApi suppression.
			@SuppressLint("NewApi")
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

				// The length is checked on every edit. For example, typing the 11th digit attaches
				// the listener and the selector background. A 12th digit, or deleting one, removes
				// the listener and grays the button, so clicks do nothing until the length is 11
				// again.
				if (arg0.length() == 11) {
					bt_search.setClickable(true);
					bt_search.setOnClickListener(SearchLandlordActivity.this);
					bt_search
							.setBackground(getResources().getDrawable(
									R.drawable.selector_button_bg));
				} else {
					bt_search.setClickable(false);
					bt_search.setOnClickListener(null);
					bt_search.setBackground(getResources().getDrawable(
							R.drawable.pay_gray));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		bt_search = (Button) findViewById(R.id.bt_search);
		initTitleBar();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_middle_text.setText("查找房东");
		tv_middle_text.setVisibility(View.VISIBLE);
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setOnClickListener(this);
		iv_left_image.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// The text is read on every click, including the back arrow, so lordlandNum always holds
		// the current input when getUrl builds the query.
		lordlandNum = et_landlord_num.getText().toString();
		switch (v.getId()) {

		case R.id.iv_left_image:
			finish();
			break;
		case R.id.bt_search:
			// An empty number shows a toast instead of sending a request.
			if (lordlandNum.toString().length() == 0) {
				Toast.makeText(SearchLandlordActivity.this, "请输入正确的房东手机号码",
						Toast.LENGTH_SHORT).show();
			} else {
				initNetWorkRequest();
			}

			// Runs after either branch and toggles the soft keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		default:
			break;
		}

	}

	/**
	 * 根据房东手机号查找房东
	 */
	private void initNetWorkRequest() {
		AsynHttpClient https = new AsynHttpClient();
		// No parameter map is passed because the whole query is already in the URL from getUrl.
		https.doGet(getUrl(), null, new AsynHttpClient.onResponseRequest() {
			private String type;

			@Override
			public void successed(String resuccessedMessage) {
				Log.i("tenant", resuccessedMessage);
				try {
					JSONObject json = new JSONObject(resuccessedMessage);
					if (json.getInt("status") == 1) {
						JSONObject userJson = json.optJSONObject("data");
						String userName = userJson.optString("username");
						String phoneNum = userJson.optString("phone_number");
						String iconUrl = userJson.optString("icon_url");
						int landlordId = userJson.optInt("id");
						type = userJson.optString("type");
						// Only the exact value "tenant" is rejected. Any other type, including the
						// empty string optString returns when "type" is absent, opens the detail
						// screen.
						if (type.equals("tenant")) {
							Toast.makeText(SearchLandlordActivity.this,
									"对不起，不能添加租客", Toast.LENGTH_SHORT).show();
						} else {
							Intent intent = new Intent(
									SearchLandlordActivity.this,
									LandlordDetialActivity.class);
							intent.putExtra("landlord_name", userName);
							intent.putExtra("landlord_num", phoneNum);
							intent.putExtra("landlord_id", landlordId);
							intent.putExtra("icon_url", iconUrl);
							// Tag 1 makes the detail screen keep both the add button and the tip
							// visible.
							intent.putExtra("tag", 1);
							startActivity(intent);
						}
					} else {
						Toast.makeText(SearchLandlordActivity.this,
								"你输入的号码错误或未注册,请重新输入", Toast.LENGTH_SHORT)
								.show();
					}
				} catch (JSONException e) {
					// A malformed reply shows the same network toast as a transport failure.
					e.printStackTrace();
					Toast.makeText(SearchLandlordActivity.this, "网络异常，请检查!",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failed(String failedMessage) {
				Toast.makeText(SearchLandlordActivity.this, "网络异常，请检查!",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 建立查找房东请求url
	 */
	private String getUrl() {
		// Reads the logged-in user's phone and persist code each time a URL is built. These values
		// and the typed number are appended without URL encoding. For example, typing 12345678901
		// ends the URL with "&search_phone_number=12345678901".
		user = new User(this);
		String phoneNum = user.getPhone();
		String persist = user.getPersist();
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental-service.example/v11/").append("userinfo?")
				.append("phone_number=" + phoneNum)
				.append("&persist_code=" + persist)
				.append("&search_type=phone_number")
				.append("&search_phone_number=" + lordlandNum);
		return url.toString();
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void widgetClick(View v) {

	}
}
