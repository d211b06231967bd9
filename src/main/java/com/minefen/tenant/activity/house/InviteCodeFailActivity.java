/*
 * Static page titled "房屋邀请码" whose only action is a back arrow that finishes the activity.
 */
package com.minefen.tenant.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.utils.DisplayUtil;

public class InviteCodeFailActivity extends Activity{
	private ImageView iv_left_image;
	private TextView tv_middle_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invi_fail);
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setVisibility(View.VISIBLE);
		iv_left_image.setImageResource(R.drawable.arrows_left);
		iv_left_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_middle_text = (TextView)findViewById(R.id.tv_middle_text);
		tv_middle_text.setText("房屋邀请码");
		// setTextSize reads its argument as sp, so the title size is whatever DisplayUtil.px2sp
		// returns for 36.
		tv_middle_text.setTextSize(DisplayUtil.px2sp(this, 36));
		tv_middle_text.setVisibility(View.VISIBLE);
	}

}
