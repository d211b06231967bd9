/*
 * A hint page that shows the error_hint layout and closes on the first touch event it receives,
 * returning true so the touch is consumed.
 */
package com.minefen.tenant.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.minefen.tenant.R;

public class ErrorHintActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.error_hint);
	}

	// 点击屏幕任意位置关闭提示页面
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

}
