/*
 * Settings page whose rows open other activities (password change, service hall, about us,
 * registration agreement) or dialogs (version check, contact service, logout confirmation). The
 * dialogs and the logout popup are built on first use and reused afterwards. Logging out clears
 * the logged-in flag, finishes every activity tracked by AppManager and starts the login screen.
 */
package com.minefen.tenant.activity.me;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.activity.login.AgreementActivity;
import com.minefen.tenant.activity.login.LoginActivity;
import com.minefen.tenant.utils.AppManager;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.minefen.tenant.view.CheckVersionDialog;
import com.minefen.tenant.view.ConnectServerDialog;
import com.minefen.tenant.view.LoginOutPop;
import com.minefen.tenant.view.ViewTitle;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {
	private ViewTitle titleVT;
	private CheckVersionDialog checkVersionDialog;
	private ConnectServerDialog connectServerDialog;
	private LoginOutPop loginOutPop;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_setting);

		titleVT = (ViewTitle) findViewById(R.id.setting_title);
		titleVT.setTitleText("设置");
		titleVT.setTitleLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.setting_update_password).setOnClickListener(this);
		findViewById(R.id.setting_check_new_version).setOnClickListener(this);
		findViewById(R.id.setting_connect_server).setOnClickListener(this);
		findViewById(R.id.setting_about_us).setOnClickListener(this);
		findViewById(R.id.setting_login_out).setOnClickListener(this);
		findViewById(R.id.setting_server_hall).setOnClickListener(this);
		findViewById(R.id.setting_registration_agreement).setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.setting_update_password:
			startActivity(new Intent(this, UpdatePasswordActivity.class));
			break;
		case R.id.setting_check_new_version:
			if (checkVersionDialog == null) {
				// The dialog's button callback only dismisses it; the same instance is shown again
				// on later taps.
				checkVersionDialog = new CheckVersionDialog(this, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						checkVersionDialog.dismiss();
					}
				});
			}
			checkVersionDialog.show();
			break;
			case R.id.setting_registration_agreement:
				startActivity(new Intent(this, AgreementActivity.class));
			break;
		case R.id.setting_server_hall:
			// 服务大厅
			startActivity(new Intent(this, ServieHallActivity.class));
			break;
		case R.id.setting_connect_server:
			if (connectServerDialog == null) {
				connectServerDialog = new ConnectServerDialog(this);
			}
			connectServerDialog.show();
			break;
		case R.id.setting_about_us:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		case R.id.setting_login_out:
			if (loginOutPop == null) {
				// One listener handles every button in the popup: it always dismisses first, and
				// only the confirm button logs out.
				loginOutPop = new LoginOutPop(this, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loginOutPop.dismiss();
						if (v.getId() == R.id.pop_login_out_do) {
							Toast.makeText(SettingActivity.this, "退出登录", Toast.LENGTH_SHORT).show();
							// Order: the logged-in flag is cleared, then all tracked activities
							// finish, then the login screen starts; finish() also closes this page
							// itself.
							SharedPreferencesUtils.setLogined(false);
							AppManager.getAppManager().finishAllActivity();
							startActivity(new Intent(SettingActivity.this, LoginActivity.class));
							finish();
						}
					}
				});
			}
			// Shown at the bottom of the root layout, whether the popup was just created or
			// reused.
			loginOutPop.showAtLocation((View) findViewById(R.id.activity_setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		}
	}
	/**
	 * Back closes an open logout popup instead of leaving the page; otherwise the default handling
	 * applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (loginOutPop != null && loginOutPop.isShowing()) {
				loginOutPop.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
