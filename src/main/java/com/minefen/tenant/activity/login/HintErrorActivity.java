/*
 * Shows one of five hidden error buttons chosen by the error extra and closes on a touch; for
 * error 5 the touch also opens the login screen with operate 1 and asks AppManager to finish its
 * tracked activities.
 */
package com.minefen.tenant.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.minefen.tenant.R;
import com.minefen.tenant.utils.AppManager;

/**
 * @ClassName: HintErrorActivity
 * @Description:重试错误页面
 */
public class HintErrorActivity extends Activity {

	private int error;
	private Button error1, error2, error3, error4, error5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hint_error);
		initView();
		init();
	}

	private void initView() {
		error1 = (Button) this.findViewById(R.id.bt_error1);
		error2 = (Button) this.findViewById(R.id.bt_error2);
		error3 = (Button) this.findViewById(R.id.bt_error3);
		error4 = (Button) this.findViewById(R.id.bt_error4);
		error5 = (Button) this.findViewById(R.id.bt_error5);
	}

	private void init() {
		// Each value 1 to 5 makes its matching button visible; any other value leaves all five
		// hidden.
		error = getIntent().getExtras().getInt("error");
		if (error == 1) {
			error1.setVisibility(View.VISIBLE);
		}
		if (error == 2) {
			error2.setVisibility(View.VISIBLE);
		}
		if (error == 3) {
			error3.setVisibility(View.VISIBLE);
		}
		if (error == 4) {
			error4.setVisibility(View.VISIBLE);
		}
		if (error == 5) {
			error5.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (error == 5) {
			startActivity(new Intent(HintErrorActivity.this,
					GoLoginActivity.class).putExtra("operate", 1));
			AppManager.getAppManager().finishAllActivity();
			finish();
		} else {
			finish();
		}
		return true;
	}

}
