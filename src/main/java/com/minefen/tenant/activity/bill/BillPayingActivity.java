/*
 * Shows an order's total and amount to pay from intent extras, and on the pay button asks the
 * server for a unified order for the order id, builds a WeChat PayReq from the returned fields and
 * sends it. WeChat's result comes back through onResp, which shows a result dialog that closes
 * this screen on success, or a toast otherwise. handleIntent in initWidget hands any result
 * carried by the launching intent to the same handler.
 */
package com.minefen.tenant.activity.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.HandleResultDialog;
import com.minefen.tenant.view.SelectView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付账单: asks the server for a WeChat unified order and hands it to WeChat's payment.
 */
public class BillPayingActivity extends BaseActivity implements IWXAPIEventHandler {
	private String orderId;
	private IWXAPI wxApi;
	private HandleResultDialog resultDialog;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_bill_paying);
		((TextView) findViewById(R.id.bill_title_center)).setText("支付账单");
		((ImageView) findViewById(R.id.bill_title_left)).setOnClickListener(this);
		findViewById(R.id.bill_paying_pay_now).setOnClickListener(this);

		orderId = getIntent().getStringExtra("order_id");
		String total = getIntent().getStringExtra("total_money");
		OrderInfoBean orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("order_info");
		// Without an order bean, or when its actual amount is null or the text "null", the paid
		// line shows the total instead, e.g. total "1500" with actual "null" shows 1500.
		String actual = orderInfo == null ? null : orderInfo.getActual_money();
		((TextView) findViewById(R.id.bill_paying_total_number)).setText(total);
		((TextView) findViewById(R.id.bill_paying_actual_payed_number))
				.setText(actual == null || actual.equals("null") ? total : actual);

		// 只有微信支付; 第二项没有对应的后台接口, 隐藏
		SelectView payStyle = (SelectView) findViewById(R.id.bill_paying_pay_style);
		payStyle.setItemIconRes(R.drawable.pay_wechat_icon, R.drawable.pay_wechat_icon);
		payStyle.setItemText("微信支付", "");
		payStyle.setImageSelectRes(R.drawable.pay_style_selected, R.drawable.pay_style_unselected);
		payStyle.setItem2Visiable(false);

		// Created with a null app id; registerApp is called with the app id from the server just
		// before each payment request.
		wxApi = WXAPIFactory.createWXAPI(this, null);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.bill_title_left:
			finish();
			break;
		case R.id.bill_paying_pay_now:
			new AllRequestServer().getWeixinPayUnifiedOrder(orderId, new AsynHttpClient.onResponseRequest() {

				@Override
				public void successed(String resuccessedMessage) {
					ResponseData responseData = JSONObject.parseObject(resuccessedMessage, ResponseData.class);
					// Any status other than the string "1" is a refusal from the server; its
					// message is shown and no payment starts.
					if (!"1".equals(responseData.getStatus())) {
						Toast.makeText(BillPayingActivity.this, responseData.getMessage(), Toast.LENGTH_SHORT).show();
						return;
					}
					// data holds the unified order as JSON text, parsed a second time to read each
					// signed field by its key.
					JSONObject data = JSONObject.parseObject(responseData.getData());
					PayReq req = new PayReq();
					// Values go to WeChat exactly as the server returned them, sign included, so
					// none of them may be altered here.
					req.appId = data.getString("appid");
					req.partnerId = data.getString("partnerid");
					req.prepayId = data.getString("prepayid");
					req.packageValue = data.getString("package");
					req.nonceStr = data.getString("noncestr");
					req.timeStamp = data.getString("timestamp");
					req.sign = data.getString("sign");
					wxApi.registerApp(req.appId);
					wxApi.sendReq(req);
				}

				@Override
				public void failed(String failedMessage) {
					Toast.makeText(BillPayingActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// errCode 0 is the WeChat SDK's success code; cancel and error codes fall through to the
		// toast.
		if (resp.errCode == 0) {
			resultDialog = new HandleResultDialog(this, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog is dismissed before finish so it does not outlive its activity.
					resultDialog.dismiss();
					finish();
				}
			});
			resultDialog.show();
		} else {
			Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
		}
	}
}
