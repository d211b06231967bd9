/*
 * Second step of registration or password reset. It shows the phone number passed in as
 * "phone_num", runs a countdown on the send button, checks the typed code, then opens
 * RegisterPasswordActivity. The "operate" extra chooses the title here and is forwarded, together
 * with "forgetpwd" for resets, so the next screen shows the matching title. When that screen
 * returns result code 3, onActivityResult adds the phone number and hands the same result to this
 * screen's caller before finishing. That way the result travels back through each screen in the
 * chain.
 */
package com.minefen.tenant.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.utils.TimeCountUtil;
import com.minefen.tenant.view.ClearEditText;

/**
 * 获取验证码Activity
 * 
 */
public class RegisterSecurityCodeActivity extends BaseActivity {
	private static final String TAG = RegisterSecurityCodeActivity.class
			.getSimpleName();
	private ImageView mImageViewLeft;
	private TextView mTextViewTitle;
	private Button bt_send_security_code;
	private Button bt_next;
	private Intent intent;
	private TextView tv_phone;
	private ClearEditText et_security_code, et_phone;
	private Dialog loading;
	private int operate;
	private String securityCode;

	@Override
	protected void initWidget() {
		setContentView(R.layout.register_security_code);

		tv_phone = (TextView) findViewById(R.id.tv_phone);
		bt_next = (Button) findViewById(R.id.bt_next);
		bt_next.setOnClickListener(this);
		et_security_code = (ClearEditText) findViewById(R.id.et_security_code);
		bt_send_security_code = (Button) findViewById(R.id.bt_send_security_code);
		bt_send_security_code.setOnClickListener(this);

		initTitleBar();
	}

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {

		// The starting Intent must carry extras; a missing "operate" reads as 0, the registration
		// case.
		operate = this.getIntent().getExtras().getInt("operate");

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);

		float density = metric.density;
		mImageViewLeft = (ImageView) findViewById(R.id.iv_left_image);
		mTextViewTitle = (TextView) findViewById(R.id.tv_middle_text);

		mImageViewLeft.setVisibility(View.VISIBLE);
		mImageViewLeft.setOnClickListener(this);
		if (operate == 1) {
			mTextViewTitle.setText(R.string.password_reset_2);
			mTextViewTitle.setVisibility(View.VISIBLE);
		} else {
			mTextViewTitle.setText(R.string.register_2);
			mTextViewTitle.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void loadData() {
		tv_phone.setText(this.getIntent().getExtras().getString("phone_num"));
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.bt_send_security_code:

			// The counter gets 60000 ms in total with 1000 ms ticks, which is 60 ticks, and drives
			// the send button. A new counter is built on every tap of the button.
			TimeCountUtil timeCountUtil = new TimeCountUtil(this, 60000, 1000,
					bt_send_security_code);
			timeCountUtil.start();
			break;
		case R.id.bt_next:
			if (et_security_code.getText().toString().length() == 0) {
				Toast.makeText(this, "请输入您收到的验证码", Toast.LENGTH_SHORT).show();
				break;
			}
			// String.equals needs an exact match, so leading or trailing spaces in the typed code
			// make it fail.
			if (!et_security_code.getText().toString().equals(securityCode)) {
				Toast.makeText(this, "验证码输入错误", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent = new Intent(this, RegisterPasswordActivity.class);
			// For operate 1 the "forgetpwd" flag is copied on, reading false if it is absent. Any
			// other incoming value is passed on as 0.
			if (operate == 1) {
				intent.putExtra("operate", 1);
				intent.putExtra("forgetpwd", this.getIntent().getExtras()
						.getBoolean("forgetpwd"));
			} else
				intent.putExtra("operate", 0);
			// Request code 3 is sent, but onActivityResult tests only the result code.
			startActivityForResult(intent, 3);
			break;
		default:
			break;
		}
	}

	/**
	 * A message with what == 0 means the code was sent; any other what value shows the failure
	 * toast. The loading dialog is dismissed first in both cases.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			loading.dismiss();
			if (msg.what == 0) {
				Toast.makeText(RegisterSecurityCodeActivity.this, "验证码已发送，请等待短信",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(RegisterSecurityCodeActivity.this,
						"验证码发送失败，请点击\"收不到验证码\"", Toast.LENGTH_SHORT).show();
			}

		}
	};

	/**
	 * 接收RegisterPasswordActivity返回的数据，附上手机号后回传给上一个界面
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 3 is handled. The returned Intent is changed in place, gaining a
		// "phone" extra from this screen's "phone_num", and is passed up with the same code. Any
		// other result leaves this screen open.
		if (resultCode == 3) {
			data.putExtra("phone",
					this.getIntent().getExtras().getString("phone_num"));
			this.setResult(3, data);
			finish();
		}
	}
}
