/*
 * Runs the first step of a password reset: the user asks for a verification code for a phone
 * number, then submits the code for checking. widgetClick copies the phone and code fields into
 * phoneNum and securityCode on each click, and the request builders read those fields. A passed
 * check returns a set_password_code that is forwarded with the phone to SetNewPasswordActivity.
 */
package com.minefen.tenant.activity.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.FormatUtils;
import com.minefen.tenant.view.ClearEditText;
import com.minefen.tenant.view.TimeButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: PasswordResetActivity
 * @Description:密码重置页面
 */
public class PasswordResetActivity extends BaseActivity {
	private static final String TAG = PasswordResetActivity.class
			.getSimpleName();

	private Button bt_next;
	/**
	 * Countdown button reconfigured on each send click and told of the activity's destroy in
	 * onDestroy.
	 */
	private TimeButton bt_send_security_code;
	private ClearEditText et_phone;
	private String phoneNum;
	private ClearEditText et_set_password_code;
	private String securityCode;
	private TextView mTextViewTitle;
	private ImageView mImageViewLeft;

	@Override
	protected void loadData() {
	}

	@Override
	protected void initWidget() {
		setContentView(R.layout.reset_password);
		// Put by GoLoginActivity's forgot-password link; getExtras() is read without a check, so
		// the screen must be started with extras.
		String phone = getIntent().getExtras().getString("phoneNum");
		et_phone = (ClearEditText) this.findViewById(R.id.et_phone);
		if (phone != null) {
			et_phone.setText(phone);
		}
		bt_next = (Button) this.findViewById(R.id.bt_next);
		bt_next.setOnClickListener(this);
		et_set_password_code = (ClearEditText) this
				.findViewById(R.id.et_set_password_code);
		bt_send_security_code = (TimeButton) this
				.findViewById(R.id.bt_send_security_code);
		bt_send_security_code.setOnClickListener(this);
		initTitleBar();
	}

	private void initTitleBar() {
		mImageViewLeft = (ImageView) this.findViewById(R.id.iv_left_image);
		mTextViewTitle = (TextView) this.findViewById(R.id.tv_middle_text);
		mTextViewTitle.setText("找回密码");
		mTextViewTitle.setVisibility(View.VISIBLE);
		mImageViewLeft.setVisibility(View.VISIBLE);
		mImageViewLeft.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		// Both values are captured before the switch so every branch and request builder sees the
		// text at this click.
		phoneNum = et_phone.getText().toString();
		securityCode = et_set_password_code.getText().toString();
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.bt_send_security_code:
			// Sets labels and a countdown length of 60 * 1000 = 60000 ms before sending; this path
			// posts phoneNum without the checks used by Next.
			bt_send_security_code.setTextAfter("秒").setTextBefore("点击获取验证码")
					.setLenght(60 * 1000);
			initNetWorkRequest();
			break;
		case R.id.bt_next:
			// Checks run in order: empty phone, phone format, empty code; only the first failing
			// one toasts, and the request runs only if all pass.
			if (phoneNum.length() == 0) {
				Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			} else if (!FormatUtils.isMobileNO(phoneNum)) {
				Toast.makeText(this, "手机号码不合法", Toast.LENGTH_SHORT).show();
			} else if (securityCode.length() == 0) {
				Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
			} else {
				initNetWorkRequest2();
			}
			break;
		default:
			break;
		}
	}

	// 同一个手机号发送验证码的接口（无用）
	private void intiNetWorkRequest3() {
		// Posts phoneNum to the same forget_password endpoint; on status 1 it sends the code
		// request and recolours the send button, otherwise it toasts.
		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl3(), getRequestParams3(),
				new AsynHttpClient.onResponseRequest() {

					public void successed(String resuccessedMessage) {
						try {
							JSONObject json = new JSONObject(
									resuccessedMessage);
							if (json.getInt("status") == 1) { // 你已经注册了，可以发送验证码
								initNetWorkRequest();
								bt_send_security_code
										.setBackgroundResource(R.color.c3_color);
							} else {
								Toast.makeText(PasswordResetActivity.this, "你输入的号码错误或还未注册",
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failed(String failedMessage) {
						Toast.makeText(PasswordResetActivity.this, "网络错误，请检查网络连接",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private Map<String, String> getRequestParams3() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", phoneNum);
		return map;
	}

	private String getUrl3() {
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental.example/v11/").append(
				"user/forget_password");
		return url.toString();
	}

	// 第二步验证验证码
	private void initNetWorkRequest2() {
		AsynHttpClient https = new AsynHttpClient();
		// Posts phone and activation_code; status 1 yields set_password_code, forwarded with
		// phoneNum to SetNewPasswordActivity while this screen stays open.
		https.doPost(getUrl2(), getRequestParams2(),
				new AsynHttpClient.onResponseRequest() {

					@Override
					public void successed(String resuccessedMessage) {
						try {
							JSONObject json = new JSONObject(
									resuccessedMessage);
							if (json.getInt("status") == 1) {
								String passWordCode = json
										.getString("set_password_code");
								Intent intent = new Intent(
										PasswordResetActivity.this,
										SetNewPasswordActivity.class);
								intent.putExtra("phoneNum", phoneNum);
								intent.putExtra("set_password_code",
										passWordCode);
								startActivity(intent);
							} else {
								Toast.makeText(PasswordResetActivity.this,
										"你输入的验证码不正确，请重新获取", Toast.LENGTH_SHORT)
										.show();
							}
						} catch (JSONException e) {
							// An unparseable reply is only printed, so the user sees no message.
							e.printStackTrace();
						}
					}

					@Override
					public void failed(String failedMessage) {
						Toast.makeText(PasswordResetActivity.this, "网络错误，请检查网络连接",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private Map<String, String> getRequestParams2() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", phoneNum);
		map.put("activation_code", securityCode);
		return map;
	}

	private String getUrl2() {
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental.example/v11/").append(
				"user/reset_password_check");
		return url.toString();
	}

	// 发送验证码请求
	private void initNetWorkRequest() {
		AsynHttpClient https = new AsynHttpClient();
		// Posts phoneNum; status 1 toasts that the code was sent and any other status toasts an
		// invalid or unregistered number.
		https.doPost(getUrl(), getRequestParams(),
				new AsynHttpClient.onResponseRequest() {
					private JSONObject json;

					public void successed(String resuccessedMessage) {
						Log.i("tenant", resuccessedMessage);
						try {
							json = new JSONObject(resuccessedMessage);
							int stateCode = json.getInt("status");
							if (stateCode == 1) {
								Toast.makeText(PasswordResetActivity.this,
										"已发送验证码", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(PasswordResetActivity.this,
										"请输入有效的手机号或未注册的手机号", Toast.LENGTH_SHORT)
										.show();
							}
						} catch (JSONException e) {
							// An unparseable reply is only printed and shows nothing on screen.
							e.printStackTrace();
						}
					}

					@Override
					public void failed(String failedMessage) {
						Log.i("tenant", failedMessage);
						Toast.makeText(PasswordResetActivity.this, "网络错误，请检查网络连接",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private Map<String, String> getRequestParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", phoneNum);
		return map;
	}

	/**
	 * Builds the same forget_password URL as getUrl3.
	 */
	private String getUrl() {
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental.example/v11/").append("user/forget_password");
		return url.toString();
	}

	@Override
	protected void onDestroy() {
		// Passes the destroy on to the countdown button before the base class runs.
		bt_send_security_code.onDestroy();
		super.onDestroy();
	}

}
