/*
 * Shows the screen that follows a successful QR scan, with a title bar, landlord detail views and
 * a confirm button. onCreate binds every view in initView, which also fills the title bar.
 * Listeners are attached afterwards in initEvent, which must run second because it uses the fields
 * initView assigns. The back arrow closes the screen, and the cancel text opens a confirmation
 * dialog. Confirm swaps in a waiting button and posts a delayed message, which mHandler turns into
 * the agreement broadcast.
 */
package com.minefen.tenant.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.utils.SharedPreferencesUtils;

/**
 * 扫描二维码成功
 * 
 */
public class ScanSuccessActivity extends Activity implements View.OnClickListener {

	private ImageView iv_left_image;
	private TextView tv_right_text;
	private TextView tv_middle_text;
	private TextView tv_landlord_name;
	private TextView tv_landlord_num;
	private TextView tv_room_num;
	private TextView tv_rents;
	private Button bt_confirm;
	private Button bt_wait_confirm;
	
	/**
	 * Runs after the 2 s delay set by confirm. It broadcasts "com.minefen.action.broadcast" with
	 * state "同意", stores the same value under the key "String", and then closes the screen.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent = new Intent();
			intent.setAction("com.minefen.action.broadcast");
			intent.putExtra("state","同意");
			SharedPreferencesUtils.setParam("String","同意");
			ScanSuccessActivity.this.sendBroadcast(intent);
			finish();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_success);
		initView();
		initEvent();
	}

	private void initEvent() {
		// bt_wait_confirm gets no listener here; it only signals the waiting state.
		bt_confirm.setOnClickListener(this);
		iv_left_image.setOnClickListener(this);
		tv_right_text.setOnClickListener(this);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		tv_right_text = (TextView) findViewById(R.id.tv_right_text);
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_landlord_name = (TextView) findViewById(R.id.tv_landlord_name);
		tv_landlord_num = (TextView) findViewById(R.id.tv_landlord_num);
		tv_room_num = (TextView) findViewById(R.id.tv_room_num);
		tv_rents = (TextView) findViewById(R.id.tv_rents);

		bt_confirm = (Button) findViewById(R.id.bt_confirm);
		bt_confirm.setVisibility(View.VISIBLE);
		bt_wait_confirm = (Button) findViewById(R.id.bt_wait_confirm);
		initTitleBar();
	}
	
	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		iv_left_image.setVisibility(View.VISIBLE);
		iv_left_image.setImageResource(R.drawable.arrows_left);
		tv_right_text.setText("取消");
		tv_right_text.setVisibility(View.VISIBLE);
		tv_middle_text.setText("101");
		tv_middle_text.setVisibility(View.VISIBLE);

		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.tv_right_text:
			// The positive button only shows a toast. The negative button's listener is null, and
			// AlertDialog still dismisses the dialog when it is tapped.
			new AlertDialog.Builder(this)
					.setTitle("注意")
					.setMessage("取消后需与房东重新建立连接")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// 点击"确认"按钮之后的操作
									Toast.makeText(ScanSuccessActivity.this,
											"确定", Toast.LENGTH_SHORT).show();
								}
							}).setNegativeButton("取消", null).show();
			break;

		case R.id.bt_confirm:
			// Hiding the confirm button before posting keeps a second tap from queuing another
			// delayed message.
			bt_confirm.setVisibility(View.GONE);
			bt_wait_confirm.setVisibility(View.VISIBLE);
			// The message uses what 0, but mHandler does not check what; any message it receives
			// sends the broadcast and finishes.
			mHandler.sendEmptyMessageDelayed(0,2000);
			break;
		default:
			break;
		}
	}
}
