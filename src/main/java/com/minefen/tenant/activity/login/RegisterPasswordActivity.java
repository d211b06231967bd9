/*
 * Collects a password twice on the third step of either registration or password reset, and checks
 * it when the confirm button is tapped. The "operate" extra decides which of the two flows the
 * title shows. initWidget binds the two input fields and the button, then calls initTitleBar,
 * which reads that extra. The activity itself is the click listener for the button and the back
 * arrow. On confirm, the checks run in a fixed order and stop at the first failure with a toast.
 */
package com.minefen.tenant.activity.login;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.utils.NetWorkUtils;
import com.minefen.tenant.view.ClearEditText;

/**
 * 设置密码Activity
 * 
 */
public class RegisterPasswordActivity extends BaseActivity {

	private TextView mTextViewTitle;
	private ImageView mImageViewLeft;

	private Button register_password_bt;
	private ClearEditText et_password_again, et_password;

	private int operate;

	@Override
	protected void initWidget() {
		setContentView(R.layout.password_register);
		// 设置密码
		register_password_bt = (Button) findViewById(R.id.register_password_bt);
		register_password_bt.setOnClickListener(this);
		// 再次输入密码
		et_password_again = (ClearEditText) findViewById(R.id.et_password_again);

		et_password = (ClearEditText) findViewById(R.id.et_password);

		initTitleBar();

	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {

		// getExtras() is used without a null check, so the starting Intent must carry extras. A
		// missing "operate" key reads as 0 and selects the registration title.
		operate = this.getIntent().getExtras().getInt("operate");

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		mImageViewLeft = (ImageView) findViewById(R.id.iv_left_image);
		mTextViewTitle = (TextView) findViewById(R.id.tv_middle_text);

		mImageViewLeft.setVisibility(View.VISIBLE);
		mImageViewLeft.setOnClickListener(this);

		// Only 1 selects the password-reset title; 0 or any other value falls to the registration
		// title.
		if (operate == 1) {
			mTextViewTitle.setText(R.string.password_reset_3);
			mTextViewTitle.setVisibility(View.VISIBLE);
		} else {
			mTextViewTitle.setText(R.string.register_3);
			mTextViewTitle.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.register_password_bt:

			if (et_password.getText().toString().length() == 0) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
				break;
			} else {
				// The limits are inclusive: 6 or 12 characters pass, while 5 or 13 show the range
				// toast. Each break leaves the switch, so later checks never run after a failure.
				if (et_password.getText().toString().length() < 6
						|| et_password.getText().toString().length() > 12) {
					Toast.makeText(this, "密码必须在6-12位之间",
							Toast.LENGTH_SHORT).show();
					break;
				}

			}
			if (et_password_again.getText().toString().length() == 0) {
				Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
				break;
			}
			// The comparison is exact and case-sensitive, so "abc123" and "ABC123" count as
			// different.
			if (!et_password.getText().toString()
					.equals(et_password_again.getText().toString())) {
				Toast.makeText(this, "重复密码不正确，请您重新输入", Toast.LENGTH_SHORT)
						.show();
				break;
			}

			// This is reached only after every input check passes. Being offline shows a toast;
			// being online shows nothing here.
			if (!NetWorkUtils.isNetworkConnected(RegisterPasswordActivity.this)) {
				Toast.makeText(this, "请您连接到网络后再试", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

}
