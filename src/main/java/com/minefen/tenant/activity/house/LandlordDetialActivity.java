/*
 * Shows a landlord's name, phone number and avatar taken from intent extras, and lets the tenant
 * start adding that landlord by opening SendSecurityActivity. An integer "tag" extra picks the
 * display mode. With tag 0 the add button and tip are hidden. With tag 3 the button is hidden and
 * the tip turns into a red warning that the two are already friends. Tags 1 and 2 keep both
 * visible. The back arrow in the title bar closes the screen.
 */
package com.minefen.tenant.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.activity.login.SendSecurityActivity;
import com.minefen.tenant.utils.CircularImage;
import com.minefen.tenant.utils.imagecache.ImageLoad;

public class LandlordDetialActivity extends BaseActivity implements View.OnClickListener{
	private TextView tv_landlord_name,tv_landlord_num,tv_tip;
	private Button bt_add_landlord;
	private String landlordName,landlordNum,iconUrl;
	private CircularImage circular_icon;
	private int landlordId;
	private TextView tv_middle_text;
	private ImageView iv_left_image;

	@Override
	protected void initWidget() {
		setContentView(R.layout.landlord_detail);
		// The launching intent must carry extras: getExtras() returns null when there are none,
		// and every read here would then throw.
		int tag = getIntent().getExtras().getInt("tag");
		tv_landlord_name  = (TextView)findViewById(R.id.tv_landlord_name);
		tv_landlord_num  = (TextView)findViewById(R.id.tv_landlord_num);
		circular_icon = (CircularImage)findViewById(R.id.circular_icon);
		tv_tip = (TextView)findViewById(R.id.tv_tip);
		landlordId = getIntent().getExtras().getInt("landlord_id");
		bt_add_landlord = (Button)findViewById(R.id.bt_add_landlord);
		bt_add_landlord.setOnClickListener(this);
		// Every branch reads the same three extras. A tag outside 0–3 leaves them null, so the
		// text views get null text and the default avatar is used.
		if(tag == 1){
			landlordName = getIntent().getExtras().getString("landlord_name");
			landlordNum = getIntent().getExtras().getString("landlord_num");
			iconUrl = getIntent().getExtras().getString("icon_url");
		}
		//好友房东
		if(tag == 0){
			landlordName = getIntent().getExtras().getString("landlord_name");
			landlordNum = getIntent().getExtras().getString("landlord_num");
			iconUrl = getIntent().getExtras().getString("icon_url");
			bt_add_landlord.setVisibility(View.GONE);
			tv_tip.setVisibility(View.GONE);
		}
		if(tag == 2){
			landlordName = getIntent().getExtras().getString("landlord_name");
			landlordNum = getIntent().getExtras().getString("landlord_num");
			iconUrl = getIntent().getExtras().getString("icon_url");
		}
		//已是好友房东
		if(tag == 3){
			landlordName = getIntent().getExtras().getString("landlord_name");
			landlordNum = getIntent().getExtras().getString("landlord_num");
			iconUrl = getIntent().getExtras().getString("icon_url");
			bt_add_landlord.setVisibility(View.GONE);
			tv_tip.setText("已经跟对方建立了好友关系，请勿重复添加");
			tv_tip.setTextColor(getResources().getColor(R.color.red));
			tv_tip.setTextSize(14);
		}
		
		tv_landlord_name.setText(landlordName);
		tv_landlord_num.setText(landlordNum);
		// Only null falls back to the bundled portrait; any non-null string, even an empty one, is
		// handed to ImageLoad.
		if(iconUrl!=null){
			ImageLoad.loadBitmap(this, iconUrl, circular_icon);
		}else{
			circular_icon.setImageResource(R.drawable.tenant_head_portrait);
		}
		
		// Runs after setContentView, because the title bar views are looked up in the inflated
		// layout.
		initTitleBar();
		
	}

	@Override
	protected void loadData() {
		
	}

	@Override
	protected void widgetClick(View v) {
		
	}

	private void initTitleBar() {
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_middle_text.setText("详细资料");
		tv_middle_text.setVisibility(View.VISIBLE);
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setOnClickListener(this);
		iv_left_image.setVisibility(View.VISIBLE);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		// Passes the number and id on to the next step. landlordId is 0 when the "landlord_id"
		// extra was absent, since getInt defaults to 0.
		case R.id.bt_add_landlord:
			Intent intent = new Intent(this,SendSecurityActivity.class);
			intent.putExtra("landlord_num", landlordNum);
			intent.putExtra("landlord_id", landlordId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
