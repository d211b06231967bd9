/*
 * Lets the user choose a new password during password reset. The new password is sent to the reset
 * endpoint with the phone number and reset code from the starting Intent. widgetClick reads both
 * fields on every click. On confirm it checks, in order, for an empty password, fewer than 6
 * characters, an empty repeat and a mismatch, and posts only when all pass. A status 1 reply shows
 * a toast and schedules mHandler 2 s later. mHandler then opens GoLoginActivity with operate 1 and
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.minefen.tenant.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置新密码
 * 
 */
public class SetNewPasswordActivity extends BaseActivity {

	private static String TAG = SetNewPasswordActivity.class.getSimpleName();
	private TextView mTextViewTitle;
	private ImageView mImageViewLeft;
	private Button bt_confirm;
	private ClearEditText et_password, et_password_again;
	private String phoneNum;
	private String passWordCode;
	private String passWord;
	private String passWordAgain;
	private Intent intent;
	private Dialog loading;

	@Override
	protected void initWidget() {
		setContentView(R.layout.set_new_pwd);
		// The starting Intent must carry extras. Missing "phoneNum" or "set_password_code" keys
		// read as null and are put into the request map as null values.
		phoneNum = this.getIntent().getExtras().getString("phoneNum");
		passWordCode = this.getIntent().getExtras()
				.getString("set_password_code");
		
		et_password = (ClearEditText) findViewById(R.id.et_password);
		et_password_again = (ClearEditText) findViewById(R.id.et_password_again);
		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(this);
		intiTitleBar();
	}

	private void intiTitleBar() {
		mImageViewLeft = (ImageView) findViewById(R.id.iv_left_image);
		mTextViewTitle = (TextView) findViewById(R.id.tv_middle_text);
		mTextViewTitle.setText("设置新密码");
		mTextViewTitle.setVisibility(View.VISIBLE);
		mImageViewLeft.setVisibility(View.VISIBLE);
		mImageViewLeft.setOnClickListener(this);

	}

	@Override
	protected void loadData() {
		
	}

	@Override
	protected void widgetClick(View v) {
		// Reading the fields before the switch means getRequestParams, reached later through
		// initNetWorkRequest, sends the password from the tap that passed validation.
		passWord = et_password.getText().toString();
		passWordAgain = et_password_again.getText().toString();
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;


		case R.id.bt_confirm:
			if (passWord.length() == 0) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			} else if (passWord.length() < 6) {
				Toast.makeText(this, "密码最少6位数", Toast.LENGTH_SHORT).show();
			}
			else if(passWordAgain.length() == 0){
				Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
			}else if(!passWord.equals(passWordAgain)){
				Toast.makeText(this, "两次输入密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
			}
			else {
				initNetWorkRequest();
			}
			// This runs after every confirm tap, whether validation passed or not, and hides the
			// soft keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

			break;

		default:
			break;
		}
	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 通过Intent实例启动另外的Activity
			Intent intent = new Intent(SetNewPasswordActivity.this,GoLoginActivity.class);
			intent.putExtra("operate", 1);
			// If GoLoginActivity is already in the task, every activity above it is removed, which
			// takes this screen off the stack without a finish call here.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};
	
	private void initNetWorkRequest() {
		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl(), getRequestParams(), new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				Log.i("tenant", resuccessedMessage);
				JSONObject json;
				try {
					json = new JSONObject(resuccessedMessage);
					// Only status 1 counts as success, and every other status shows the
					// server-busy toast. A reply that is not JSON, or has no "status", is only
					// logged as a stack trace, and the user sees nothing.
					if (json.getInt("status") == 1) {
						Toast.makeText(SetNewPasswordActivity.this, "设置新密码成功,2秒后跳到登录界面", Toast.LENGTH_SHORT).show();
						// The 2000 ms delay gives the success toast time to show before the login
						// screen opens.
						mHandler.sendEmptyMessageDelayed(0, 2000);
						
					} else {
						Toast.makeText(SetNewPasswordActivity.this, "服务器忙，请稍后重试", Toast.LENGTH_SHORT)
								.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failed(String failedMessage) {
				Log.i("tenant", failedMessage);
				Toast.makeText(SetNewPasswordActivity.this, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * phone_number, password and set_password_code are the only form fields sent; the repeated
	 * password stays local.
	 */
	private Map<String, String> getRequestParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", phoneNum);
		map.put("password", passWord);
		map.put("set_password_code", passWordCode);
		return map;
	}
	/**
	 * 重置密码的URL
	 * @return
	 */
	private String getUrl() {
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental-api.example/v11/").append("user/reset_password");
		return url.toString();
	}
}
