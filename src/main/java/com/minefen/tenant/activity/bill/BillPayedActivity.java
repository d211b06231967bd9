/*
 * Shows the details of one paid bill, fetched by the order id passed in the launching intent.
 * initWidget binds the views, registers this activity as click listener and reads the order id.
 * loadData asks AllRequestServer for that order, and the success callback parses the reply into an
 * OrderInfoBean, keeps it in a field and calls setData to fill the amounts, the fee rows and the
 * bill information. widgetClick folds two sections open and shut and, once the order has loaded,
 * opens BillDetailActivity for the water or electricity reading.
 */
package com.minefen.tenant.activity.bill;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.OrderDetailInfoBean;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.FormatUtils;

public class BillPayedActivity extends BaseActivity {
	/**
	 * Set in initWidget from the "order_id" extra and sent unchanged as the request key in
	 * getOrderInfo, so it must be set before loadData runs.
	 */
	private String orderId;
	private TextView titleCenterTV;
	private ImageView titleLeftIV;
	private TextView timeStartTV, timeEndTV;
	private LinearLayout billInfomationLL, billInfomationLableLL, billDetailExpandLL;
	private ImageView billInfomationArrowIV, billDetailArrowIV;
	private TextView totalNumberTV, activeMoneyTV, actualPayTV;
	private TextView billNumberTV, billTimeTV, billPayStyleTV, billPayTime, billLandlordTV, billPhoneNumberTV;
	private TextView rentNumberTV, waterPriceTV, waterNumberTV, elePriceTV, eleNumberTV, otherNumberTV, managerTV, wlanTV,
			televitionTV, parkingTV, gasTV;
	/**
	 * Row containers for each fee type; setData shows a row only when its amount is above zero and
	 * hides it otherwise.
	 */
	private RelativeLayout rentRL, waterRL, eleRL, manageRL, wlanRL, televitionRL, parkingRL, gasRL, otherRL;

	/**
	 * Stays null until a request succeeds with status "1"; the water and electricity rows and
	 * setData's landlord lines read it.
	 */
	private OrderInfoBean orderInfoBean;
	private AllRequestServer allRequestServer;
	/**
	 * Created on the first getOrderInfo call and reused by later calls; both callbacks dismiss it.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void initWidget() {
		// The content view has to be set before any findViewById call, or the lookups return null.
		setContentView(R.layout.activity_bill_payed);
		titleCenterTV = (TextView) findViewById(R.id.bill_title_center);
		titleLeftIV = (ImageView) findViewById(R.id.bill_title_left);
		titleLeftIV.setOnClickListener(this);
		titleCenterTV.setText("账单明细");
		timeStartTV = (TextView) findViewById(R.id.bill_payed_time_start);
		timeEndTV = (TextView) findViewById(R.id.bill_payed_time_end);
		billInfomationLL = (LinearLayout) findViewById(R.id.bill_payed_infomation_expand);
		billInfomationLableLL = (LinearLayout) findViewById(R.id.bill_payed_infomation);
		billInfomationArrowIV = (ImageView) findViewById(R.id.bill_payed_infomation_arrow);
		billDetailArrowIV = (ImageView) findViewById(R.id.bill_payed_detail_arrow);
		billDetailExpandLL = (LinearLayout) findViewById(R.id.bill_payed_detail_expand);
		totalNumberTV = (TextView) findViewById(R.id.bill_payed_total_number);
		activeMoneyTV = (TextView) findViewById(R.id.bill_payed_sale_number);
		actualPayTV = (TextView) findViewById(R.id.bill_payed_actual_payed_number);
		billNumberTV = (TextView) findViewById(R.id.bill_payed_infomation_bill_number);
		billTimeTV = (TextView) findViewById(R.id.bill_payed_infomation_bill_time);
		billPayStyleTV = (TextView) findViewById(R.id.bill_payed_infomation_pay_style);
		billPayTime = (TextView) findViewById(R.id.bill_payed_infomation_pay_time);
		billLandlordTV = (TextView) findViewById(R.id.bill_payed_infomation_landlord);
		billPhoneNumberTV = (TextView) findViewById(R.id.bill_payed_infomation_phone_number);
		rentNumberTV = (TextView) findViewById(R.id.bill_payed_detail_rent_number);
		waterPriceTV = (TextView) findViewById(R.id.bill_payed_detail_water_price);
		waterNumberTV = (TextView) findViewById(R.id.bill_payed_detail_water_number);
		elePriceTV = (TextView) findViewById(R.id.bill_payed_detail_ele_price);
		eleNumberTV = (TextView) findViewById(R.id.bill_payed_detail_ele_number);
		otherNumberTV = (TextView) findViewById(R.id.bill_payed_detail_other_number);
		managerTV = (TextView) findViewById(R.id.bill_payed_detail_manger_number);
		wlanTV = (TextView) findViewById(R.id.bill_payed_detail_wlan_number);
		televitionTV = (TextView) findViewById(R.id.bill_payed_detail_televition_number);
		parkingTV = (TextView) findViewById(R.id.bill_payed_detail_parking_number);
		gasTV = (TextView) findViewById(R.id.bill_payed_detail_gas_number);
		rentRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_rent);
		waterRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_water);
		eleRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_ele);
		manageRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_manger);
		wlanRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_wlan);
		televitionRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_televition);
		parkingRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_parking);
		gasRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_gas);
		otherRL = (RelativeLayout) findViewById(R.id.bill_payed_detail_other);
		// Only the title back icon, the information header, the detail header and the water and
		// electricity rows get this listener; the other fee rows are display-only.
		billInfomationLableLL.setOnClickListener(this);
		findViewById(R.id.bill_payed_detail_ele).setOnClickListener(this);
		findViewById(R.id.bill_payed_detail_water).setOnClickListener(this);
		findViewById(R.id.bill_payed_detail).setOnClickListener(this);
		// The launching intent must carry extras holding "order_id"; getExtras() returns null when
		// there are none, and getString then throws.
		orderId = getIntent().getExtras().getString("order_id");
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
			case R.id.bill_title_left :
				finish();
				break;
			case R.id.bill_payed_infomation :// 账单信息
				// Each tap flips the section's visibility from whatever it currently is, starting
				// from the layout's initial state. Collapsing shows rant_bill_pul_icon and
				// expanding shows arrow_bottom.
				if (billInfomationLL.getVisibility() == View.VISIBLE) {
					billInfomationLL.setVisibility(View.GONE);
					billInfomationArrowIV.setImageResource(R.drawable.rant_bill_pul_icon);
				} else {
					billInfomationLL.setVisibility(View.VISIBLE);
					billInfomationArrowIV.setImageResource(R.drawable.arrow_bottom);
				}
				break;
			// Same toggle as the information section, applied to the fee breakdown.
			case R.id.bill_payed_detail :
				if (billDetailExpandLL.getVisibility() == View.VISIBLE) {
					billDetailExpandLL.setVisibility(View.GONE);
					billDetailArrowIV.setImageResource(R.drawable.rant_bill_pul_icon);
				} else {
					billDetailExpandLL.setVisibility(View.VISIBLE);
					billDetailArrowIV.setImageResource(R.drawable.arrow_bottom);
				}
				break;
			// orderInfoBean is assigned only in the success callback; until then these rows do
			// nothing.
			case R.id.bill_payed_detail_water :
				if (orderInfoBean == null) {
					break;
				}
				// The "is_water" flag tells BillDetailActivity which unit the "water_electicity"
				// extra holds; the electricity branch sends false with the electricity object.
				Intent waterIntent = new Intent(this, BillDetailActivity.class);
				waterIntent.putExtra("is_water", true);
				waterIntent.putExtra("water_electicity", orderInfoBean.getDetail().getWater());
				startActivity(waterIntent);
				break;
			case R.id.bill_payed_detail_ele :
				if (orderInfoBean == null) {
					break;
				}
				Intent elecIntent = new Intent(this, BillDetailActivity.class);
				elecIntent.putExtra("is_water", false);
				elecIntent.putExtra("water_electicity", orderInfoBean.getDetail().getElectricity());
				startActivity(elecIntent);
				break;
		}
	}

	/**
	 * Fills every view from orderInfo: the three totals, one row per fee type that is above zero,
	 * and the bill information block.
	 */
	private void setData(OrderInfoBean orderInfo) {
		OrderDetailInfoBean detail = orderInfo.getDetail();
		actualPayTV.setText(orderInfo.getActual_money());
		totalNumberTV.setText(orderInfo.getTotal());
		// The discount is total minus actual paid, both parsed as doubles and rounded to cents;
		// total "1200" and actual "1150" display "50.0".
		activeMoneyTV.setText(Math.round((Double.valueOf(orderInfo.getTotal()) - Double.valueOf(orderInfo.getActual_money())) * 100) / 100.0 + "");

		// Rent, management, broadband, television, parking, gas and other all follow this pattern:
		// the amount is converted with Double.valueOf, and only a value above zero sets the text
		// and shows the row. Zero or negative hides it, so a leftover value from an earlier fill
		// is never shown.
		if (Double.valueOf(detail.getRents()) > 0) {
			rentNumberTV.setText(detail.getRents() + "");
			rentRL.setVisibility(View.VISIBLE);
		} else {
			rentRL.setVisibility(View.GONE);
		}
		// Water is also skipped when the object is null. The null check comes first, so the &&
		// stops before getTotal is called on null.
		if (detail.getWater() != null && Double.valueOf(detail.getWater().getTotal()) > 0) {
			// The price label is unit price per ton plus at most one adjustment. add_one wins over
			// read_type, then "add" adds an extra amount and "min" sets a minimum. For example,
			// price 3.5 with add_one true shows "(3.5元/吨,多加1.00吨)", and read_type "min" with read
			// value 5 shows "(3.5元/吨,保底" followed by getDiceNumber(5, 2) and "吨)".
			String priceStr = detail.getWater().getPrice() + "元/吨";
			if (detail.getWater().isAdd_one()) {
				priceStr += ",多加1.00吨";
			} else if (detail.getWater().getRead_type() != null && detail.getWater().getRead_type().equals("add")) {

				priceStr += ",多加" + FormatUtils.getDiceNumber(detail.getWater().getRead_value(), 2) + "吨";
			} else if (detail.getWater().getRead_type() != null && detail.getWater().getRead_type().equals("min")) {

				priceStr += ",保底" + FormatUtils.getDiceNumber(detail.getWater().getRead_value(), 2) + "吨";
			}
			// The price text is wrapped in parentheses here rather than in the layout.
			waterPriceTV.setText("(" + priceStr + ")");
			waterNumberTV.setText(detail.getWater().getTotal() + "");
			waterRL.setVisibility(View.VISIBLE);
		} else {
			waterRL.setVisibility(View.GONE);
		}
		// Electricity uses the same null check and suffix order as water, with 元/度 and 度 in place
		// of the ton units.
		if (detail.getElectricity() != null && Double.valueOf(detail.getElectricity().getTotal()) > 0) {
			String priceStr = detail.getElectricity().getPrice() + "元/度";
			if (detail.getElectricity().isAdd_one()) {
				priceStr += ",多加1.00度";
			} else if (detail.getElectricity().getRead_type() != null
					&& detail.getElectricity().getRead_type().equals("add")) {

				priceStr += ",多加" + FormatUtils.getDiceNumber(detail.getElectricity().getRead_value(), 2) + "度";
			} else if (detail.getElectricity().getRead_type() != null
					&& detail.getElectricity().getRead_type().equals("min")) {

				priceStr += ",保底" + FormatUtils.getDiceNumber(detail.getElectricity().getRead_value(), 2) + "度";
			}
			elePriceTV.setText("(" + priceStr + ")");
			eleNumberTV.setText(detail.getElectricity().getTotal() + "");
			eleRL.setVisibility(View.VISIBLE);
		} else {
			eleRL.setVisibility(View.GONE);
		}
		if (Double.valueOf(detail.getManagement()) > 0) {
			managerTV.setText(detail.getManagement() + "");
			manageRL.setVisibility(View.VISIBLE);
		} else {
			manageRL.setVisibility(View.GONE);
		}
		if (Double.valueOf(detail.getBroadband()) > 0) {
			wlanTV.setText(detail.getBroadband() + "");
			wlanRL.setVisibility(View.VISIBLE);
		} else {
			wlanRL.setVisibility(View.GONE);
		}
		if (Double.valueOf(detail.getTelevision()) > 0) {
			televitionTV.setText(detail.getTelevision() + "");
			televitionRL.setVisibility(View.VISIBLE);
		} else {
			televitionRL.setVisibility(View.GONE);
		}
		if (Double.valueOf(detail.getParking()) > 0) {
			parkingTV.setText(detail.getParking() + "");
			parkingRL.setVisibility(View.VISIBLE);
		} else {
			parkingRL.setVisibility(View.GONE);
		}
		if (Double.valueOf(detail.getGas()) > 0) {
			gasTV.setText(detail.getGas() + "");
			gasRL.setVisibility(View.VISIBLE);
		} else {
			gasRL.setVisibility(View.GONE);
		}
		if (Double.valueOf(detail.getOther()) > 0) {
			otherNumberTV.setText(detail.getOther() + "");
			otherRL.setVisibility(View.VISIBLE);
		} else {
			otherRL.setVisibility(View.GONE);
		}

		// Creation and payment times both go through FormatUtils.formatDate; the id and payment
		// method are shown as received.
		billNumberTV.setText(orderInfo.getId());
		billTimeTV.setText(FormatUtils.formatDate(orderInfo.getCreated_at()));
		billPayStyleTV.setText(orderInfo.getPayment());
		billPayTime.setText(FormatUtils.formatDate(orderInfo.getPaied_at()));
		// These two lines read the field orderInfoBean rather than the parameter, so setData
		// depends on that field already holding the order. The success callback assigns it just
		// before calling setData.
		billLandlordTV.setText(orderInfoBean.getLandlord().getUsername());
		billPhoneNumberTV.setText(orderInfoBean.getLandlord().getPhone_number());
	}

	private void getOrderInfo() {
		// The progress dialog is shown before the request is sent, so each callback path must
		// dismiss it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(BillPayedActivity.this);
			progressDialog.setMessage("正在加载");
		}
		progressDialog.show();
		// The request server is created once and reused on later calls.
		if (allRequestServer == null) {
			allRequestServer = new AllRequestServer();
		}
		allRequestServer.getSingleOrder(orderId, new AsynHttpClient.onResponseRequest() {

			@Override
			public void successed(String resuccessedMessage) {
				progressDialog.dismiss();

				// The whole body is parsed as ResponseData; its data part is itself JSON, and the
				// order sits under its "order" key.
				ResponseData responseData = JSONObject.parseObject(resuccessedMessage, ResponseData.class);
				// Only status "1" fills the screen; any other status leaves it unchanged and shows
				// a toast.
				if (responseData.getStatus().equals("1")) {
					// data is parsed a second time to pull out the "order" object, which is then
					// mapped onto OrderInfoBean.
					String order = JSONObject.parseObject(responseData.getData()).getString("order");
					// The field is assigned before setData runs, because setData reads the
					// landlord from the field.
					orderInfoBean = JSONObject.parseObject(order, OrderInfoBean.class);
					setData(orderInfoBean);
					// Start and end dates are set only when present and non-empty; otherwise the
					// date views keep their layout text.
					if (orderInfoBean.getFrom_dt() != null && !orderInfoBean.getFrom_dt().equals("")) {
						timeStartTV.setText(FormatUtils.getDateMonthDay(orderInfoBean.getFrom_dt()));
					}
					if (orderInfoBean.getTo_dt() != null && !orderInfoBean.getTo_dt().equals("")) {
						timeEndTV.setText(FormatUtils.getDateMonthDay(orderInfoBean.getTo_dt()));
					}

				} else {
					Toast.makeText(BillPayedActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void failed(String failedMessage) {
				// A failed request closes the dialog and leaves the screen unfilled with a toast.
				progressDialog.dismiss();
				// The same toast text is used for a failed request and for a reply whose status is
				// not "1".
				Toast.makeText(BillPayedActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	protected void loadData() {
		getOrderInfo();
	}
}
