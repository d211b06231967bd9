/*
 * A Button that is always its own click listener. setOnClickListener keeps the screen's listener
 * aside, and onClick calls it, then disables the button and runs a new CountDownTimer whose ticks
 * write the seconds and whose finish restores textBefore. The setters return this for chaining,
 * and onDestroy must be called when the screen closes so that a running timer stops.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 倒计时按钮: a tap first runs the screen's OnClickListener, then the button is disabled and
 * counts down the seconds ("60秒", "59秒"...). At the end it is enabled again with textBefore.
 */
public class TimeButton extends Button implements View.OnClickListener {

	// 倒计时总时长, ms
	private long lenght = 60 * 1000;
	// 倒计时中秒数后的文字
	private String textAfter = "秒后重新获取";
	// 倒计时结束后的文字
	private String textBefore = "点击获取验证码";
	// 页面设置的点击事件
	private OnClickListener mOnclickListener;
	private CountDownTimer timer;

	public TimeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Passing this goes through the override below, which puts it in the view's listener slot
		// because it is a TimeButton.
		setOnClickListener(this);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public TimeButton(Context context) {
		this(context, null);
	}

	/**
	 * The button keeps itself as the view's listener and calls the screen's listener from onClick.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		// Any other listener only replaces mOnclickListener, so a screen's listener can never take
		// the countdown's place.
		if (l instanceof TimeButton) {
			super.setOnClickListener(l);
		} else {
			this.mOnclickListener = l;
		}
	}

	@Override
	public void onClick(View v) {
		if (mOnclickListener != null) {
			mOnclickListener.onClick(v);
		}
		// The length set inside the screen's listener applies to this countdown.
		setEnabled(false);
		timer = new CountDownTimer(lenght, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer seconds: with 59999 ms left the text is 59 followed by textAfter.
				setText(millisUntilFinished / 1000 + textAfter);
			}

			@Override
			public void onFinish() {
				setEnabled(true);
				setText(textBefore);
			}
		};
		// Each click makes a new timer and stores it in this field, so onDestroy cancels only the
		// latest one.
		timer.start();
	}

	public TimeButton setTextAfter(String textAfter) {
		this.textAfter = textAfter;
		return this;
	}

	public TimeButton setTextBefore(String textBefore) {
		this.textBefore = textBefore;
		return this;
	}

	public TimeButton setLenght(long lenght) {
		this.lenght = lenght;
		return this;
	}

	/**
	 * Stops a running countdown; called from the screen's onDestroy.
	 */
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
