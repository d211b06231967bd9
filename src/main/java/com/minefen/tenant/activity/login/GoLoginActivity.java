/*
 * Runs the tenant phone-and-password login screen: initWidget fills the phone field, widgetClick
 * checks the input and opens a progress dialog, and initNetWorkRequest posts the credentials and
 * branches on the JSON status. On status 1 it stores the profile on the user field and in
 * SharedPreferencesUtils, asks for a chat token through initNetWorkRequest4 and opens
 * MainActivity; connectServer hands that token to RongIM.connect. An unregistered number (208)
 * offers registration through showDialog. The phoneNum field is refreshed on every click and read
 * later by the request builders, so requests carry the phone text as it was at the last click.
 */
package com.minefen.tenant.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.FormatUtils;
import com.minefen.tenant.utils.NetWorkUtils;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.minefen.tenant.view.ClearEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class GoLoginActivity extends BaseActivity {
	private Button bt_login;
	private ClearEditText et_phone;
	private ClearEditText et_pwd;
	/**
	 * Progress dialog shown before a login request; every branch of the login callbacks, including
	 * the JSON error and failure paths, dismisses it.
	 */
	private Dialog loading;
	/**
	 * Created in initWidget; the login success callback fills this instance, not the local User
	 * made in widgetClick.
	 */
	private User user;
	private String phoneNum;
	/**
	 * Caller's mode; 0 means the caller also passed user_phone for prefilling.
	 */
	private int operate;
	private TextView mTextViewTitle;
	private ImageView mImageViewLeft;
	private TextView tv_forget_pwd;// 忘记密码
	
	/**
	 * Sent as is_product in the token URL; set only on the login success path, just before the
	 * token request.
	 */
	private int isProduct; 

	@Override
	protected void loadData() {
	}

	@Override
	protected void initWidget() {
		 setContentView(R.layout.go_login);
		user = new User(GoLoginActivity.this);

		// getExtras() and the operate key are read without a check, so callers must always start
		// this screen with extras.
		Bundle bundle = this.getIntent().getExtras();
		operate = bundle.getInt("operate");
		et_phone = (ClearEditText) this.findViewById(R.id.et_phone);
		et_pwd = (ClearEditText) this.findViewById(R.id.et_pwd);
		bt_login = (Button) this.findViewById(R.id.bt_login);
		bt_login.setOnClickListener(this);
		tv_forget_pwd = (TextView) this.findViewById(R.id.tv_forget_pwd);
		tv_forget_pwd.setOnClickListener(this);
		phoneNum = et_phone.getText().toString();
		initTitleBar();
		if (operate == 0) {
			String phone = getIntent().getExtras().getString("user_phone");
			et_phone.setText(phone);
		}
		// Runs after the user_phone prefill, so a stored number replaces the passed one whenever
		// it is present.
		if (SharedPreferencesUtils.getUserPhoneNumber() != null) {
			et_phone.setText(SharedPreferencesUtils.getUserPhoneNumber());
		}
	}

	private void initTitleBar() {
		mImageViewLeft = (ImageView) this.findViewById(R.id.iv_left_image);
		mTextViewTitle = (TextView) this.findViewById(R.id.tv_middle_text);
		mTextViewTitle.setText("登录");
		mTextViewTitle.setVisibility(View.VISIBLE);
		mImageViewLeft.setVisibility(View.VISIBLE);
		mImageViewLeft.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		// Re-read on every click so the forgot-password link and later request builders see the
		// current text.
		phoneNum = et_phone.getText().toString();
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.bt_login: // 登录
			User user = new User(GoLoginActivity.this);
			user.setPhone(phoneNum);
			// Empty checks come before format checks, so an empty field gets the "cannot be empty"
			// message rather than a format error.
			if (phoneNum.length() == 0) {
				Toast.makeText(GoLoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			} else if (et_pwd.getText().toString().length() == 0) {
				Toast.makeText(GoLoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
			} else if (!FormatUtils.isMobileNO(et_phone.getText().toString())) {
				Toast.makeText(GoLoginActivity.this, "手机格式不正确", Toast.LENGTH_SHORT).show();
			} else if (!FormatUtils.isPasswordNO(et_pwd.getText().toString())) {
				Toast.makeText(GoLoginActivity.this, "密码格式不正确", Toast.LENGTH_SHORT).show();
			} else {
				  // The dialog is shown before the connectivity check and dismissed at once when
				  // offline; setCancelable lets Back close it while a request is still pending.
				  loading = ProgressDialog.show(GoLoginActivity.this, null,
                          "正在登录...");
		            loading.setCancelable(true);
				if (NetWorkUtils.isNetworkConnected(GoLoginActivity.this)) {
					this.initNetWorkRequest();
				} else {
					loading.dismiss();
					Toast.makeText(GoLoginActivity.this, "网络未连接，请连接后重试",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Runs after every login click, including ones that failed a check, to hide the
			// keyboard.
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.tv_forget_pwd: // 忘记密码
			Intent intent = new Intent(GoLoginActivity.this,
					PasswordResetActivity.class);
			intent.putExtra("phoneNum", phoneNum);
			startActivity(intent);
			// Clears the password once the reset screen is started, so coming back shows an empty
			// field.
			et_pwd.setText("");
			break;
		default:
			break;
		}
	}

	// 登陆请求
	private void initNetWorkRequest() {
		AsynHttpClient https = new AsynHttpClient();
		// Status handling: below 0 is a server error, 1 is success, 208 is an unknown number, 210
		// a number already in the landlord app, and any other value is shown as wrong credentials.
		https.doPost(getUrl(), getRequestParams(),
				new AsynHttpClient.onResponseRequest() {
 
					private JSONObject json;

					@Override
					public void successed(String resuccessedMessage) {
						try {
							json = new JSONObject(resuccessedMessage);
							// A reply without a status key throws JSONException, handled below as
							// a server error.
							if (json.getInt("status") < 0) {
								loading.dismiss();
								Toast.makeText(GoLoginActivity.this, "服务器异常，请稍后登录",
										Toast.LENGTH_SHORT).show();
								return;
							} else if (json.getInt("status") == 1) {
								loading.dismiss();
								Toast.makeText(GoLoginActivity.this, "登录成功",
										Toast.LENGTH_SHORT).show();
								
								String persistCode = json.getString("persist_code");
								user.setPersist(persistCode);
								user.setPhone(phoneNum);
								user.setIfLogin(true);
								user.setId(json.getInt("id"));
								user.setIcon_url(json.getString("icon_url"));
								// getString returns the text "null" for a JSON null, so that value
								// is stored as an empty username.
								if (json.getString("username").equals("null")) {
									user.setUsername("");
								} else {
									user.setUsername(json.getString("username"));
								}
								user.setName(json.getString("name"));
								user.setSex(json.getString("sex"));
								user.setIdNumber(json.getString("id_number"));
								user.setIdFrontUrl(json.getString("id_front"));
								user.setIdBackUrl(json.getString("id_back"));
								user.setCertified(json.getString("certified"));
								// These writes come after every profile getString, so a missing
								// profile key aborts before any session is saved.
								SharedPreferencesUtils.setUserPhoneNumber(phoneNum);
								SharedPreferencesUtils.setUserPersistCode(persistCode);
								SharedPreferencesUtils.setLogined(true);
								if("https://www.rental.example/v11/".equals("https://www.rental.example/v11/")){
									isProduct = 1;
								} else {
									isProduct = 0;
								}
								// The token request is asynchronous with refresh=false, so
								// MainActivity starts without waiting for it.
								initNetWorkRequest4(false);
								Intent intent = new Intent(GoLoginActivity.this,
										MainActivity.class);
								// FLAG_ACTIVITY_CLEAR_TOP only removes activities above an
								// existing MainActivity in the task.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							} else if (json.getInt("status") == 208) { // 该账号不存在
								loading.dismiss();
								showDialog();
							} else if (json.getInt("status") == 210) { // 该账号已经
																	// 注册
																	// 房东版了
								loading.dismiss();
								Toast.makeText(GoLoginActivity.this,"该手机号已经注册过房东版了", Toast.LENGTH_LONG).show();;
							} else {
								loading.dismiss();
								Toast.makeText(GoLoginActivity.this,"用户不存在或密码错误", Toast.LENGTH_LONG).show();;
							}
						} catch (JSONException e) {
							// Any profile key missing from a status-1 reply also lands here and
							// shows the server-error toast.
							e.printStackTrace();
							loading.dismiss();
							Toast.makeText(GoLoginActivity.this, "服务器异常，请稍后登录",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void failed(String failedMessage) {
						Log.i("landlord",failedMessage);
						loading.dismiss();
						Toast.makeText(GoLoginActivity.this, "服务器异常，请稍后登录",
								Toast.LENGTH_SHORT).show();
						return;
					}
				});
	}

	// 该账号未注册，弹出对话框
	protected void showDialog() {
		// The negative button, labelled confirm, opens GORegisterActivity with operate 0 and the
		// number; the positive button, labelled cancel, has no listener and only closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("该号码没有注册，是否需要注册?")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						Intent intent = new Intent(GoLoginActivity.this, GORegisterActivity.class);
						intent.putExtra("operate", 0); // 相对应
						intent.putExtra("phone_num", phoneNum);
						startActivity(intent);
						finish();
						// Called after finish(); it posts phoneNum with type "tenant" to the
						// register endpoint.
						initNetWorkRequest3();
					}

				}).setPositiveButton("取消", null).show();
	}
	
	// 注册获取验证码
	protected void initNetWorkRequest3() {
		// Success only toasts that a code was sent; the response body is not read.
		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl3(), getRequestParam3(),
				new AsynHttpClient.onResponseRequest() {

					public void successed(String resuccessedMessage) {
						Toast.makeText(GoLoginActivity.this, "已发送验证码", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void failed(String failedMessage) {
						Log.i("landlord", failedMessage);
						// This screen is already finished, so a failed send is only told in a toast.
						Toast.makeText(GoLoginActivity.this, "网络未连接，请连接后重试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	private Map<String, String> getRequestParam3() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", phoneNum);
		map.put("type", "tenant");
		return map;
	}
	
	private String getUrl3() {
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental.example/v11/").append("user/register");
		return url.toString();
	}
	
	// 登陆成功后，获取令牌并连接融云服务器
	protected void initNetWorkRequest4(final boolean refresh) {
		// Only a status-1 reply is used: its data.token is saved to preferences and passed to
		// connectServer; other statuses and failures are silently ignored.
		AsynHttpClient https = new AsynHttpClient();
		https.doGet(getUrl4(refresh), null,
				new AsynHttpClient.onResponseRequest() {
					
					private String Token;

					@Override
					public void successed(String resuccessedMessage) {
						try {
							JSONObject json = new JSONObject(resuccessedMessage);
							if (json.getInt("status") == 1) {
								Token = json.optJSONObject("data").getString("token");
								SharedPreferencesUtils.setUserToken(Token);
								connectServer(Token, refresh);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failed(String failedMessage) {
					}

				});
	}

	protected void connectServer(String token, final boolean refresh) {
		// onSuccess only prints the returned user id to standard output and onTokenIncorrect does
		// nothing.
		RongIM.connect(token, new RongIMClient.ConnectCallback() {

			@Override
			public void onTokenIncorrect() {

			}

			@Override
			public void onSuccess(String userId) {
				System.out.println(userId + "rongyun<=================");
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {

				// A connect error with a token that was not refreshed asks once for a refreshed
				// token (refresh=true), which connects again if status is 1.
				if (!refresh) {
					initNetWorkRequest4(true);
				}

			}
		});

	}

	protected void forcibleGetToken() {
	}

	/**
	 * Reads phone and persist code through a new User, which the login success path sets just
	 * before calling initNetWorkRequest4; e.g. refresh=false and isProduct=1 end the query with
	 * &refresh=false&is_product=1.
	 */
	private String getUrl4(boolean refresh) {
		User user = new User(GoLoginActivity.this);
		String phoneNum = user.getPhone();
		String persist = user.getPersist();
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental.example/v11/").append("myself/message_token?")
				.append("phone_number=" + phoneNum)
				.append("&persist_code=" + persist)
				.append("&refresh=" + refresh)
				.append("&is_product=" + isProduct);
		return url.toString();
	}

	private String getUrl2() {
		StringBuilder url = new StringBuilder();
		String persistCode = user.getPersist();
		url.append("https://www.rental.example/v11/").append("myself/info?")
				.append("phone_number=" + phoneNum)
				.append("&persist_code=" + persistCode);
		return url.toString();
	}

	/**
	 * Reads the fields directly; phoneNum holds the same phone text because widgetClick refreshed
	 * it on the login click.
	 */
	private Map<String, String> getRequestParams() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", et_phone.getText().toString());
		map.put("password", et_pwd.getText().toString());
		map.put("type", "tenant");
		return map;
	}

	private String getUrl() {
		StringBuilder url = new StringBuilder();
		url.append("https://www.rental.example/v11/").append("user/login_with_type");
		return url.toString();
	}
}
