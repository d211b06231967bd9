/*
 * Shows a friend request from a landlord (phone, room number and message, all from extras) and
 * lets the tenant accept or refuse it. Accept calls the server straight away with "agree". Refuse
 * first asks for confirmation and then sends "disagree". On a reply with status 1 the outcome is
 * sent to the landlord as a custom message addressed by landlord id, a FirstEvent("list") is
 * posted on the default EventBus, and the screen closes. Clicks are dispatched by view id in
 * widgetClick.
 */
package com.minefen.tenant.activity.house;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.activity.FirstEvent;
import com.minefen.tenant.message.MessageUtils;
import com.minefen.tenant.message.SelfDefinedMessage;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.ClearEditText;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongContext;

import org.json.JSONException;
import org.json.JSONObject;

public class LandlordRequestActivity extends BaseActivity{

	private TextView tv_landlord_phone,tv_room_number;
	private Button bt_add_landlord,bt_refuse_add_landlord;
	private String landlordPhone,roomNumber,info;
	private int requestId,landlordId;
	private ClearEditText et_input_landlord_info;
	private TextView tv_middle_text;
	private ImageView iv_left_image;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_landlord_request);
		// The phone shown on screen is read from the "tenant_phone" extra.
		landlordPhone = getIntent().getExtras().getString("tenant_phone");
		// requestId is the only value sent to the server to identify the request. It is 0 if the
		// extra is missing.
		requestId = getIntent().getExtras().getInt("request_id");
		roomNumber = getIntent().getExtras().getString("room_number");
		info = getIntent().getExtras().getString("info");
		landlordId = getIntent().getExtras().getInt("landlord_id");
		
		et_input_landlord_info = (ClearEditText)findViewById(R.id.et_input_landlord_info);
		tv_room_number = (TextView)findViewById(R.id.tv_room_number);
		tv_landlord_phone = (TextView)findViewById(R.id.tv_landlord_phone);
		bt_refuse_add_landlord = (Button)findViewById(R.id.bt_refuse_add_landlord);
		bt_refuse_add_landlord.setOnClickListener(this);
		bt_add_landlord = (Button)findViewById(R.id.bt_add_landlord);
		bt_add_landlord.setOnClickListener(this);
		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setVisibility(View.VISIBLE);
		iv_left_image.setOnClickListener(this);
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);
		tv_middle_text.setText("房东请求");
		tv_middle_text.setVisibility(View.VISIBLE);
		//处理数据
		if(landlordPhone!=null){
			tv_landlord_phone.setText(landlordPhone);
		}
		if(roomNumber!=null){
			tv_room_number.setText(roomNumber);
		}
		if(info != null){
			et_input_landlord_info.setText(info);
		}
	}
	@Override
	protected void loadData() {
		
	}
	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.bt_add_landlord:
			// Accepting needs no confirmation, unlike refusing.
			addLandlordState(requestId,"agree");
			break;
		case R.id.bt_refuse_add_landlord:
			RefuseTenantDialog();
			break;
		case R.id.iv_left_image:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 拒绝请求时提示
	 */
	private void RefuseTenantDialog(){
		// The negative button has no listener, so "取消" only dismisses the dialog and sends
		// nothing.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("确认拒绝房东的好友请求吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				addLandlordState(requestId,"disagree");
			}
		});
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}
	
	/**
	 * Sends requestId and action through AllRequestServer. The callback reads back the same action
	 * to choose the toast and message type, so action must be exactly "agree" for the accept path;
	 * any other value takes the refuse path.
	 */
	private void addLandlordState(int requestId, final String action) {
		AllRequestServer allRequestServer = new AllRequestServer();
		allRequestServer.agreeLandlordRequest(requestId, action, new AsynHttpClient.onResponseRequest() {

			
			@Override
			public void successed(String resuccessedMessage) {
				try {
					JSONObject json = new JSONObject(resuccessedMessage);
					// Only status 1 counts as done. Otherwise the server's "message" is shown and
					// the screen stays open. If "status" or "message" is missing, JSONException is
					// thrown and only logged, so the user sees nothing.
					if(json.getInt("status") ==1){
						if(action.equals("agree")){
							Toast.makeText(LandlordRequestActivity.this, "添加好友成功", Toast.LENGTH_LONG).show();
							// Tells the landlord through a custom message, on accept and on refuse.
							MessageUtils.sendMessage(String.valueOf(landlordId), new SelfDefinedMessage(SelfDefinedMessage.REQUEST_AGREED_BY_TENANT));
							finish();
						}else{
							Toast.makeText(LandlordRequestActivity.this, "拒绝好友请求", Toast.LENGTH_LONG).show();
							MessageUtils.sendMessage(String.valueOf(landlordId), new SelfDefinedMessage(SelfDefinedMessage.REQUEST_REFUSE_BY_TENANT));
							finish();
						}
						RongContext.getInstance().getEventBus();
						// Still runs after finish(), because finish() only schedules the close.
						// Subscribers to FirstEvent can use it to reload their list.
						EventBus.getDefault().post(new FirstEvent("list"));
					}else{
						Toast.makeText(LandlordRequestActivity.this, json.getString("message"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void failed(String failedMessage) {
				// Any transport failure shows the same network toast, and the request can be
				// retried from the same screen.
				Toast.makeText(LandlordRequestActivity.this, "网络异常，请检查!", Toast.LENGTH_LONG).show();
			}
		});
		
	}

	

}
