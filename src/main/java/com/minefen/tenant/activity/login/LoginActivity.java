/*
 * Entry screen with two buttons, one opening GoLoginActivity and the other GORegisterActivity,
 * both with operate 1.
 */
package com.minefen.tenant.activity.login;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;

/**
 * 登录页，注册页
 */
public class LoginActivity extends BaseActivity {

	
	@Override
	protected void loadData() {
	}

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_login);
		// These two flags let the window lay out over the full screen and past its bounds.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		 Button bt_goto_login = (Button)findViewById(R.id.bt_goto_login);
		 bt_goto_login.setOnClickListener(this);
		 Button bt_new_user_register = (Button)findViewById(R.id.bt_new_user_register);
		 bt_new_user_register.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		   switch (v.getId()) {
		case R.id.bt_goto_login:		//去登录（老用户登陆）
			// With operate 1, GoLoginActivity skips the user_phone extra and only prefills a
			// stored number.
			startActivity((new Intent(this, GoLoginActivity.class).putExtra("operate", 1)));
			break;
		case R.id.bt_new_user_register:
			startActivity((new Intent(this, GORegisterActivity.class).putExtra("operate", 1)));
		default:
			break;
		}
	}
}
