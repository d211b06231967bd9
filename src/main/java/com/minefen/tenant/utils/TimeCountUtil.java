/*
 * Drives a verification-code button from an Android CountDownTimer: nothing happens until start()
 * is called, each tick disables the button and shows the seconds left, and onFinish puts back the
 * text captured at construction.
 */
package com.minefen.tenant.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时: while it runs the button is disabled and shows the seconds left; at the end it is
 * enabled again with its old text.
 */
public class TimeCountUtil extends CountDownTimer {

	private Button btn;
	private CharSequence oldText;

	public TimeCountUtil(Activity mActivity, long millisInFuture, long countDownInterval, Button btn) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
		// Captured before any tick replaces it, so the button gets back the text it had when the
		// timer was made.
		this.oldText = btn.getText();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		btn.setEnabled(false);
		// Integer division drops the remainder: with 59400 ms left the button shows 59.
		btn.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		btn.setText(oldText);
		btn.setEnabled(true);
	}
}
