/*
 * Dialog that invites a landlord by text message. The constructor keeps the context and the
 * default display, and onCreate inflates my_prompt_dialog and sets the main panel to 75 percent of
 * the display width. Tapping the invite text opens a messaging app addressed to the given number
 * with a fixed invitation body. It then dismisses the dialog and hides the soft keyboard for
 * whichever view in the host activity has focus.
 */
package com.minefen.tenant.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.tenant.R;

/**
 * @Description:租客邀请房东对话框
 */

public class MyPromptDialog extends Dialog implements
		android.view.View.OnClickListener {

	/**
	 * Appended unchanged after smsto: to address the message.
	 */
	private String PhoneNumber;
	/**
	 * Must be an Activity, because onClick casts it to read the current focus.
	 */
	private Context context;
	private Display display;

	public MyPromptDialog(Context context, int theme, String Number) {
		super(context, theme);

		this.context = context;
		this.PhoneNumber = Number;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	private TextView tv_invite_landlord;
	private RelativeLayout ll_my_prompt;
	private String body = "房东你好，现在租客邀请你使用“小Q租房”，可以线上管理房屋、看账单，等，租客支付成功后你都可以领取一个奖励红包";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_prompt_dialog);

		tv_invite_landlord = (TextView) findViewById(R.id.tv_invite_landlord);
		tv_invite_landlord.setOnClickListener(this);
		ll_my_prompt = (RelativeLayout) findViewById(R.id.ll_my_prompt);

		// Example: on a 1080 px wide display the panel is 1080 × 0.75 = 810 px wide; the int cast
		// drops any fraction.
		ll_my_prompt.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.75),
				FrameLayout.LayoutParams.WRAP_CONTENT));

	}

	@Override
	public void onClick(View v) {
		Intent sendIntent;

		switch (v.getId()) {
		case R.id.tv_invite_landlord:
			// ACTION_SENDTO with an smsto: URI limits the choice to messaging apps, and the
			// sms_body extra prefills the text.
			sendIntent = new Intent(Intent.ACTION_SENDTO);
			sendIntent.setData(Uri.parse("smsto:" + PhoneNumber));
			sendIntent.putExtra("sms_body", body);
			context.startActivity(sendIntent);
			// The keyboard is hidden after dismiss; if no view in the activity has focus, nothing
			// is hidden.
			dismiss();
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			View currentFocus = ((Activity) context).getCurrentFocus();
			if (currentFocus != null) {
				imm.hideSoftInputFromWindow(currentFocus
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

			break;

		default:
			break;
		}

	}
}
