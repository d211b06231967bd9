/*
 * Shows the static room_detail layout under a "房屋详情" title with a back arrow that closes the
 * screen. It loads no data.
 */
package com.minefen.tenant.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.tenant.R;

/**
 * 房屋详情页
 *
 */
public class RoomDetailActivity extends Activity implements View.OnClickListener {
	private ImageView iv_left_image;
	private TextView tv_middle_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.room_detail);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// Must follow setContentView, because findViewById searches the inflated layout.
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setOnClickListener(this);
		// Depends on the two fields assigned just above.
		initTitleBar();
	}

	/**
	 * 设置标题栏
	 */
	private void initTitleBar() {
		tv_middle_text.setText("房屋详情");
		tv_middle_text.setVisibility(View.VISIBLE);
		iv_left_image.setImageResource(R.drawable.arrows_left);
		iv_left_image.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		}

	}

}
