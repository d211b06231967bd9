/*
 * Registers a tenant account by phone number, verification code and password, then logs the new
 * account in and sets up messaging. widgetClick reads the three inputs into fields and then either
 * requests a code (initNetRequest) or validates the inputs and posts the registration
 * (initNetRequest2) under a progress dialog. A successful registration waits two seconds through
 * mHandler and then runs login (initNetWorkRequest3), profile fetch (initNetWorkReques4), token
 * fetch (initNetWorkRequest5) and connectServer, each started from the previous one's success
 * callback. The phoneNum and passWord fields captured at click time, the user field and the
 * loading dialog are shared along this chain.
 */
package com.minefen.tenant.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.model.User;
import com.minefen.tenant.model.UserInfoBean;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.FormatUtils;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.minefen.tenant.view.ClearEditText;
import com.minefen.tenant.view.TimeButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 注册界面
 * 
 */
public class GORegisterActivity extends BaseActivity {

	private ImageView mImageViewLeft;
	private ClearEditText et_phone;
	private ClearEditText et_password;
	private ClearEditText et_security_code;
	private ClearEditText et_new_password;
	private TextView mTextViewTitle;
	private Button bt_register;
	private String phoneNum;
	private InputMethodManager imm;
	private String securityCode;
	private String passWord;
	/**
	 * Created only when a registration request starts; the callbacks of initNetRequest2, mHandler
	 * and the login failure path all dismiss it.
	 */
	private Dialog loading;
	private String newPassWord;
	private User user;
	private TimeButton bt_send_security_code;
	private static final String TAG = GORegisterActivity.class.getSimpleName();
	/**
	 * Taken from the intent extra "operate"; 0 means the caller supplies the phone number in
	 * "phone_num".
	 */
	private int operate;
	/**
	 * Stays null unless operate is 0; when set, widgetClick uses it instead of the typed number on
	 * every click.
	 */
	private String phone;
	private TextView tv_agreement;



	@Override
	protected void initWidget() {
		setContentView(R.layout.go_register);
		// getExtras() must be non-null here; if the bundle lacks "operate", getInt returns 0 and
		// the phone_num branch below runs.
		operate = getIntent().getExtras().getInt("operate");
		user = new User(this);
		tv_agreement = (TextView) findViewById(R.id.tv_agreement);
		bt_register =(Button) findViewById(R.id.bt_register);
		bt_send_security_code = (TimeButton) findViewById(R.id.bt_send_security_code);
		tv_agreement.setOnClickListener(this);
		bt_register.setOnClickListener(this);
		bt_send_security_code.setOnClickListener(this);
		et_phone = (ClearEditText) findViewById(R.id.et_phone);
		if(operate == 0){
			phone = getIntent().getExtras().getString("phone_num");
			et_phone.setText(phone);
		}
		et_password = (ClearEditText) findViewById(R.id.et_password);
		et_security_code = (ClearEditText) findViewById(R.id.et_security_code);
		initTitleBar();
	}

	/**
	 * 
	 * 
	 * 修改内容：初始化标题栏
	 * 
	 */
	private void initTitleBar() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		mImageViewLeft = (ImageView) findViewById(R.id.iv_left_image);
		mTextViewTitle = (TextView) findViewById(R.id.tv_middle_text);
		mImageViewLeft.setVisibility(View.VISIBLE);
		mImageViewLeft.setOnClickListener(this);
		mTextViewTitle.setText(R.string.register_1);
		mTextViewTitle.setVisibility(View.VISIBLE);
	}

	@Override
	protected void widgetClick(View v) {
		// All three inputs are re-read on every click, before the switch. initNetWorkRequest3 and
		// getUrl4 run seconds later and read phoneNum and passWord at that time, so a tap in
		// between changes what they send.
		phoneNum = et_phone.getText().toString();
		if(phone != null){
			phoneNum = phone ;
		}
		passWord = et_password.getText().toString();
		securityCode = et_security_code.getText().toString();
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.bt_send_security_code:
			if (phoneNum.length() == 0) {
				Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			}else if (!FormatUtils.isMobileNO(et_phone.getText().toString())) {
				Toast.makeText(this, "你输入的是一个无效的手机号码", Toast.LENGTH_SHORT).show();
			} else {
				// The countdown is configured only after validation passes, so an empty or invalid
				// number never starts it; its length is 60 * 1000 = 60000.
				bt_send_security_code.setTextAfter("秒").setTextBefore("点击获取验证码").setLenght(60 * 1000);
				initNetRequest();
			}
			// The keyboard is hidden on every tap of this button, including taps that fail
			// validation.
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		case R.id.tv_agreement:
			Intent intent = new Intent(this,AgreementActivity.class);
			startActivity(intent);
			break;
		case R.id.bt_register:
			// Checks run in order and stop at the first failure with one toast. For example, a
			// valid phone, code "1234" and password "abc12" stop at length 5 < 6 and never reach
			// the format check.
			if (phoneNum.length() == 0) {
				Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			} else if (!FormatUtils.isMobileNO(phoneNum)) {
				Toast.makeText(this, "你输入的是一个无效的手机号码", Toast.LENGTH_SHORT).show();
			} else if (securityCode.length() == 0) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else if (!securityCode.equals(securityCode)) {
				Toast.makeText(this, "验证码不正确，请重新输入", Toast.LENGTH_SHORT).show();
			} else if (passWord.length() == 0) {
				Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			} else if(passWord.length() < 6){
				Toast.makeText(this, "密码最少6位数", Toast.LENGTH_SHORT).show();
			} else if(!FormatUtils.isPasswordNO(passWord)){
				Toast.makeText(this, "密码格式不正确", Toast.LENGTH_SHORT).show();
			}
			else {
				// The dialog is created after the request has been started, and the callbacks
				// dismiss this field, so they depend on it being set by the time they run.
				initNetRequest2();// 验证手机号、验证码、密码
				loading = ProgressDialog.show(this, null, "正在注册...");
				// Cancelling only closes the dialog; the request and the later login chain still
				// run.
				loading.setCancelable(true);

			}
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 方法描述：注册验证
	 * 
	 */

	private void initNetRequest2() {
	
		// Posts phone, password and code to the validate endpoint. Status 1 means registered, and
		// every other status is reported to the user as a wrong code.
		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl2(), getRequestParam2(), new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				// Dismissed before parsing, so a malformed body still clears the dialog but shows
				// no message.
				loading.dismiss();
				try {
					JSONObject json = new JSONObject(resuccessedMessage);
					int status = json.getInt("status");
					if (status == 1) {
						Toast.makeText(GORegisterActivity.this, "注册成功，2秒后跳转主页面", Toast.LENGTH_LONG).show();
						// The worker thread only schedules the message. mHandler was created with
						// the activity on the main thread, so handleMessage runs there 2000 ms
						// later, matching the two-second toast.
						new Thread(new Runnable() {
							@Override
							public void run() {
								mHandler.sendEmptyMessageDelayed(0, 2000);
							}
						}).start();
					} else {
						Toast.makeText(GORegisterActivity.this, "验证码错误，请重试", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void failed(String failedMessage) {
				loading.dismiss();
				Toast.makeText(GORegisterActivity.this, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		});
		
	
	}

	/**
	 * 
	 * 方法描述：获取注册请求参数
	 * 
	 */
	private Map<String, String> getRequestParam2() {
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("phone_number", phoneNum);
		requestParams.put("password", passWord);
		requestParams.put("activation_code", et_security_code.getText().toString());
		return requestParams;
	}

	/**
	 * 
	 * 方法描述：获取注册接口
	 * 
	 */
	private String getUrl2() {

		StringBuilder url = new StringBuilder();
		url.append("https://www.tenant-api.example/v11/").append("user/validate");
		return url.toString();
	}
	
	
	@Override
	protected void onDestroy() {
		// Hands teardown to the countdown button's own onDestroy before the activity itself is
		// destroyed.
		bt_send_security_code.onDestroy();
		super.onDestroy();
	}

	/**
	 * Logs in with the credentials from the last click. A negative status shows a server error,
	 * and status 1 stores the persist code and phone in both User and SharedPreferencesUtils; any
	 * other status gives no feedback.
	 */
	protected void initNetWorkRequest3() {

		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl3(), getRequestParams3(), new AsynHttpClient.onResponseRequest() {
			
			private JSONObject json;

			@Override
			public void successed(String resuccessedMessage) {
				try {
					json = new JSONObject(resuccessedMessage);
					if(json.getInt("status") < 0){
						Toast.makeText(GORegisterActivity.this, "服务器异常，请稍后登录", Toast.LENGTH_SHORT).show();
					}else if(json.getInt("status") == 1){

						Toast.makeText(GORegisterActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
						String persistCode = json.getString("persist_code");
						user.setPersist(persistCode);
						user.setPhone(phoneNum);
						user.setIfLogin(true);
						SharedPreferencesUtils.setUserPhoneNumber(phoneNum);
						SharedPreferencesUtils.setUserPersistCode(persistCode);
						SharedPreferencesUtils.setLogined(true);
						// Started after setPersist so getUrl4 can read the new persist code from
						// the user field. MainActivity is launched right after, without waiting
						// for this request.
						initNetWorkReques4();

						Intent intent = new Intent(GORegisterActivity.this,MainActivity.class);
						// If MainActivity is already in the task, the activities above it are
						// finished and it is brought to the front.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void failed(String failedMessage) {
				Log.i("landlord", failedMessage);
				loading.dismiss();
				Toast.makeText(GORegisterActivity.this, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
				
			}
		});
		

	}
	
	
	//获取用户信息并保存到User中
	protected void initNetWorkReques4(){
		
		// Fetches the profile for phoneNum. The body is parsed twice: org.json reads the status,
		// and fastjson reads the ResponseData wrapper, whose data string is parsed again into
		// UserInfoBean.
		AsynHttpClient https = new AsynHttpClient();
		https.doGet(getUrl4(), null, new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				Log.i("landlord", resuccessedMessage);
				try {
					JSONObject json = new JSONObject(resuccessedMessage);
					if(json.getInt("status") == 1){

						ResponseData ru = com.alibaba.fastjson.JSONObject.parseObject(resuccessedMessage, ResponseData.class);
						UserInfoBean ub = com.alibaba.fastjson.JSONObject.parseObject(ru.getData(), UserInfoBean.class);
						// A new local User, not the field, receives the profile values.
						User user = new User(GORegisterActivity.this);
						user.setId(Integer.valueOf(ub.getId()));
						user.setIcon_url(ub.getIcon_url());
						user.setName(ub.getName());
						user.setUsername(ub.getUsername());
						user.setPhone(ub.getPhone_number());
						user.setSex(ub.getSex());
						user.setCertified(ub.getCertified());
						user.setIdNumber(ub.getId_number());
						user.setIdFrontUrl(ub.getId_front());
						user.setIdBackUrl(ub.getId_back());
						user.setIfLogin(true);
						user.setIsVisitor(false);

						// The token fetch starts only after the profile is written. A status other
						// than 1 ends the chain with a toast, and the empty failed callback ends
						// it silently on network errors.
						initNetWorkRequest5();

					}else{
						Toast.makeText(GORegisterActivity.this, "对不起，请求失败", Toast.LENGTH_SHORT).show();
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
	
	protected void initNetWorkRequest5(){
		AsynHttpClient https = new AsynHttpClient();
		https.doGet(getUrl5(), null, new AsynHttpClient.onResponseRequest() {

			private String Token;

			@Override
			public void successed(String resuccessedMessage) {
				
				try {
					JSONObject json = new JSONObject(resuccessedMessage);
					
					if(json.getInt("status") == 1){
						// The token is read from data.token, saved through SharedPreferencesUtils
						// and then used to connect the messaging client.
						Token = json.optJSONObject("data").getString("token");
						SharedPreferencesUtils.setUserToken(Token);
						connectServer(Token);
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
	
	protected void connectServer(String token) {
		// Results are only printed to standard output, and onTokenIncorrect does nothing, so a
		// rejected token produces no retry and no message.
		RongIM.connect(token, new RongIMClient.ConnectCallback() {

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				System.out.println(errorCode + "error");

			}

			@Override
			public void onSuccess(String userId) {

				System.out.println(userId + "rongyun<=================");

			}

			@Override
			public void onTokenIncorrect() {
			}
		});

	}

	private String getUrl5(){
		
		// Phone and persist code come from a newly built User rather than from the field or
		// phoneNum. With phone P and code C the query becomes
		// message_token?phone_number=P&persist_code=C.
		User user = new User(this);
		String phone_num = user.getPhone();
		String persist = user.getPersist();

			StringBuilder url = new StringBuilder();
			url.append("https://www.tenant-api.example/v11/").append("myself/message_token?").append("phone_number=" + phone_num).append("&persist_code=" + persist);
			return url.toString();

	}

	private String getUrl4() {
			StringBuilder url = new StringBuilder();
			String persist_code = user.getPersist();
			// The number comes from phoneNum and the persist code from the user field that
			// initNetWorkRequest3 updated.
			url.append("https://www.tenant-api.example/v11/").append("myself/info?").append("phone_number=" + phoneNum).append("&persist_code=" + persist_code);
			return url.toString();

	}

	private Map<String, String> getRequestParams3() {
		Map<String,String> map = new HashMap<String, String>( );
		map.put("phone_number", phoneNum);
		map.put("password", passWord);
		return map;
	}
	
	//登录请求url
	private String getUrl3() {
		
		StringBuilder url = new StringBuilder();
		url.append("https://www.tenant-api.example/v11/").append("user/login");
		return url.toString();
	}
	
	/**
	 * Every message, whatever its what value, dismisses the registration dialog and starts login;
	 * initNetRequest2 sends the delayed message 0 here.
	 */
	private Handler mHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
		
			loading.dismiss();
			initNetWorkRequest3();
			
		
		}
	};
	/**
	 * 
	 * 方法描述：获取验证码网络请求
	 * 
	 */
	private void initNetRequest() {
		// Requests a code for the phone. Status 1 confirms it was sent, 203 means the number is
		// already registered for the landlord edition, and any other status asks for a valid or
		// unregistered number.
		AsynHttpClient https = new AsynHttpClient();
		https.doPost(getUrl(), getRequestParam(), new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				try {
					JSONObject json = new JSONObject(resuccessedMessage);
				if(json.getInt("status") == 1){
					Toast.makeText(GORegisterActivity.this, "已发送验证码", Toast.LENGTH_SHORT).show();
				}else if(json.getInt("status") == 203){
					Toast.makeText(GORegisterActivity.this, "已经注册过房东版", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(GORegisterActivity.this, "请输入有效的手机号或未注册的手机号",Toast.LENGTH_SHORT).show();
				}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void failed(String failedMessage) {
				Toast.makeText(GORegisterActivity.this, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		});

	
	}

	protected void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示")
		.setMessage("该号码已被注册，是否跳转到登录界面？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Passes operate 0 and the current phoneNum as user_phone, then finishes this
				// screen so Back does not return to it; the Cancel button only dismisses the
				// dialog.
				Intent intent = new Intent(GORegisterActivity.this,GoLoginActivity.class);
				intent.putExtra("operate", 0);
				intent.putExtra("user_phone", phoneNum);
				startActivity(intent);
				finish();
			}
		})
		.setNegativeButton("取消", null)
		.show();
	}

	/**
	 * 
	 * 方法描述：获取请求参数定义
	 * 
	 */
	private Map<String, String> getRequestParam() {
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone_number", phoneNum);
		// The "tenant" type goes along with the phone number in the code request.
		map.put("type", "tenant");
		return map;
	}

	/**
	 * 
	 * 方法描述：获取验证码接口
	 * 
	 */
	private String getUrl() {

		StringBuilder url = new StringBuilder();
		url.append("https://www.tenant-api.example/v11/").append("user/register");
		return url.toString();
	}

	@Override
	protected void loadData() {
		
	}
}
