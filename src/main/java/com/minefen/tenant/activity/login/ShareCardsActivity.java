/*
 * Shows the red-packet reward screen. It reads a float "money" extra, cuts it to whole yuan, and
 * either plays an upward slide on the amount panel or hides the panel when the amount is zero. The
 * back arrow and three text links all go through one onClick, keyed by view id. That handler
 * closes the screen, opens the coupon list, or opens ServiceHallDetailActivity with a "Tag" extra
 * of 1 or 0. The title views must be found in initView before initTitleBar sets their image and
 * text.
 */
package com.minefen.tenant.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.me.CouponActivity;
import com.minefen.tenant.activity.me.ServiceHallDetailActivity;
import com.minefen.tenant.model.MyCouponsInfo;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享红包主界面
 */
public class ShareCardsActivity extends Activity implements View.OnClickListener {
	private ImageView iv_left_image;
	private TextView tv_see_regbag;// 查看红包
	private TextView tv_get_redbag;// 领取红包
	private TextView tv_redbag_is_what;// 红包是什么
	private TextView tv_cash;

	private LinearLayout ll_money;
	private TextView tv_money;

	/**
	 * Whole yuan taken from the launch intent; the cast truncates toward zero, so 12.8f becomes 12
	 * and 0.6f becomes 0, which hides the amount panel.
	 */
	private int money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_share_cards);

		// The launching intent must carry extras; Bundle.getFloat returns 0.0f when the "money"
		// key is absent, which takes the hidden-panel branch below.
		money = (int) getIntent().getExtras().getFloat("money");

		initView();
	}

	private void initView() {
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setOnClickListener(this);

		// tv_middle_text is declared further down the class but must be assigned here, because
		// initTitleBar at the end of initView writes to it.
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_see_regbag = (TextView) findViewById(R.id.tv_see_regbag);
		tv_redbag_is_what = (TextView) findViewById(R.id.tv_redbag_is_what);
		tv_get_redbag = (TextView) findViewById(R.id.tv_get_redbag);

		tv_money = (TextView) findViewById(R.id.tv_money);
		ll_money = (LinearLayout) findViewById(R.id.ll_money);

		tv_cash = (TextView) findViewById(R.id.tv_cash);

		// Moves from y offset 0 to -180 pixels, so the panel slides 180 px upward over 2000 ms;
		// setFillAfter keeps it at the end position instead of snapping back.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -180);
		animation.setDuration(2000);
		animation.setFillAfter(true);

		// 有金额时显示金额并播放上移动画，否则隐藏
		if (money != 0) {
			// setAnimation only attaches the animation, so it plays when the panel is drawn rather
			// than at this call.
			ll_money.setAnimation(animation);
			// For example, money 12 is shown as "¥12元".
			tv_money.setText("¥" + money + "元");
		} else {
			// GONE also removes the panel from layout, so it takes no space.
			ll_money.setVisibility(View.GONE);
		}

		tv_get_redbag.setOnClickListener(this);

		tv_redbag_is_what.setOnClickListener(this);

		tv_see_regbag.setOnClickListener(this);

		// Must run after the findViewById calls above, since it uses iv_left_image and
		// tv_middle_text.
		initTitleBar();
	}

	// 头部
	private TextView tv_middle_text;// 中间标题

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {
		iv_left_image.setImageResource(R.drawable.arrows_left);
		iv_left_image.setVisibility(View.VISIBLE);
		tv_middle_text.setText("领红包");
		tv_middle_text.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Every clickable view in this screen registers this same listener, so the view id alone
		// selects the action; ids not listed fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.iv_left_image:
			finish();
			break;
		case R.id.tv_see_regbag:
			startActivity(new Intent(this, CouponActivity.class));
			break;
		case R.id.tv_get_redbag:
			// Both service-hall links open the same activity and differ only in the "Tag" extra: 1
			// here, 0 for the what-is-it link.
			intent = new Intent(this, ServiceHallDetailActivity.class);
			intent.putExtra("Tag", 1);
			startActivity(intent);
			break;
		case R.id.tv_redbag_is_what:
			// 红包是什么？
			intent = new Intent(this, ServiceHallDetailActivity.class);
			intent.putExtra("Tag", 0);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 使用异步请求网络
	 */
	private void initNetWorkRequest() {
		AsynHttpClient https = new AsynHttpClient();
		https.doGet(getUrl(), null, new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				try {
					JSONObject object = new JSONObject(resuccessedMessage);
					int status = object.getInt("status");
					if (status == 1) {
						Gson gson = new Gson();
						MyCouponsInfo myCouponsInfo = gson.fromJson(resuccessedMessage, MyCouponsInfo.class);
						Intent intent = new Intent(ShareCardsActivity.this, CouponActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mycoupons", myCouponsInfo);
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void failed(String failedMessage) {

			}
		});
	}

	private String getUrl() {
		User user = new User(this);
		String phoneNum = user.getPhone();
		String persist = user.getPersist();
		StringBuilder url = new StringBuilder();
		url.append("https://api.rental.example/v11/").append("myself/coupons?").append("phone_number=" + phoneNum)
				.append("&persist_code=" + persist);
		return url.toString();
	}

	/**
	 * Reused by the two service-hall branches of onClick; each click overwrites it with a new
	 * Intent before starting it.
	 */
	Intent intent;
}
