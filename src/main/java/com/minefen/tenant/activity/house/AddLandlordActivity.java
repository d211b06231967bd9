/*
 * Collects a room number, tenant name and landlord phone so the tenant can send a landlord-binding
 * request, or, in mode 2, shows a pending request read-only and lets the tenant cancel it. The
 * "operate" extra picks the mode in initWidget, which also prefills fields and attaches two
 * TextWatchers that enable the submit button only while the phone has exactly 11 characters and
 * the room number is non-empty. widgetClick reads the fields and routes a submit either to
 * addLandlordRequest or to the cancel dialog. A successful add notifies the landlord, posts
 * FirstEvent("list"), sends the tenant name to the server and then returns to MainActivity.
 */
package com.minefen.tenant.activity.house;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.activity.FirstEvent;
import com.minefen.tenant.activity.MainActivity;
import com.minefen.tenant.message.MessageUtils;
import com.minefen.tenant.message.SelfDefinedMessage;
import com.minefen.tenant.model.LandlordBean;
import com.minefen.tenant.model.LandlordRelationInfo;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.FormatUtils;
import com.minefen.tenant.view.ClearEditText;
import com.minefen.tenant.view.MyPromptDialog;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongContext;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddLandlordActivity extends BaseActivity {
	private ImageView iv_left_image;
	private TextView tv_middle_text;
	private TextView tv_right_text;
	private ClearEditText et_input_info;
	private EditText et_room_number;
	private EditText et_landlord_phone;
	private EditText et_tenant_name;
	private TextView tv_seek_tenant;
	private User user;

	/**
	 * Mode from the "operate" extra: 0 checks every field before sending, 1 sends without those
	 * checks and may prefill the landlord phone, and 2 shows an existing request with a cancel
	 * button.
	 */
	private int operate;
	private String roomNum;
	private String phoneNumber;
	private String tenantName;
	private String phone;
	private LandlordRelationInfo.Relations relation;
	private List<LandlordBean> landlordInfos;
	private List<LandlordRelationInfo.Relations> list;
	private AlertDialog.Builder builder;
	private Dialog loading;
	/**
	 * Read from "landlord_id" in mode 1 and from "request_id" in mode 2; TenantCancleRequest sends
	 * this field as the id to cancel.
	 */
	private int landlordId;
	/**
	 * Set by the TextWatchers below; both must be true for the submit button to be enabled and
	 * wired to widgetClick.
	 */
	private boolean roomNumberValid = false;
	private boolean phoneNumberValid = false;
	
	@Override
	protected void initWidget() {
		setContentView(R.layout.add_landlord);
		// getExtras() must not be null; a missing "operate" key reads as 0, so the screen falls
		// into the fully checked mode.
		operate = getIntent().getExtras().getInt("operate");
		user = new User(this) ; 
		et_input_info = (ClearEditText) findViewById(R.id.et_input_info);
		et_tenant_name = (EditText) findViewById(R.id.et_tenant_name);
		et_room_number = (EditText) findViewById(R.id.et_room_number);
		et_landlord_phone = (EditText) findViewById(R.id.et_landlord_phone);
		tv_seek_tenant = (TextView) findViewById(R.id.tv_seek_tenant);

		iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
		iv_left_image.setOnClickListener(this);
		iv_left_image.setVisibility(View.VISIBLE);
		tv_middle_text = (TextView) findViewById(R.id.tv_middle_text);

		tv_middle_text.setText("添加房东");
		tv_middle_text.setVisibility(View.VISIBLE);
		//判断用户是否有用户名，有名字则设置
		if(user.getUsername()!=null&&!"".equals(user.getUsername())){
			et_tenant_name.setText(user.getUsername());
			et_tenant_name.setEnabled(false);
		}else{
			et_tenant_name.setEnabled(true);
		}

		if (operate == 1) {
			phone = getIntent().getExtras().getString("landlord_num");
			landlordId = getIntent().getExtras().getInt("landlord_id");
			// Mode 1 requires a Bundle named "bundle"; its "listInfo" is null when the house tab
			// had no relation list yet. landlordInfos ends up with one entry per relation, carrying
			// only its title as roomName.
			LandlordRelationInfo listInfo = (LandlordRelationInfo) getIntent()
					.getBundleExtra("bundle").get("listInfo");
			landlordInfos = new ArrayList<LandlordBean>();
			if (listInfo != null) {
				list = listInfo.data.relations;

				for (int i = 0; i < list.size(); i++) {
					relation = list.get(i);
					LandlordBean bean = new LandlordBean();
					bean.roomName = relation.title;
					landlordInfos.add(bean);
				}
			}

			// The text is set before the watchers are attached below, so no watcher fires for it
			// and the flag has to be set by hand; the room number still has to be typed to enable
			// the button.
			if (phone != null) {
				et_landlord_phone.setText(phone);
				phoneNumberValid = true;				
			}
		}else if(operate == 2){
			String roomNumber = getIntent().getExtras().getString("room_number");
			String landlordNumber = getIntent().getExtras().getString("landlord_number");
			landlordId = getIntent().getExtras().getInt("request_id");
			// Mode 2 fills and locks the request fields and wires the button as "取消" straight
			// away, so it works without any typing.
			et_tenant_name.setText(user.getUsername());
			et_landlord_phone.setText(landlordNumber);
			et_landlord_phone.setEnabled(false);
			et_room_number.setText(roomNumber);
			et_room_number.setEnabled(false);
			tv_seek_tenant.setText("取消");
			tv_seek_tenant.setBackgroundResource(R.drawable.selector_button_bg_little);
			tv_seek_tenant.setOnClickListener(this);
			tv_seek_tenant.setEnabled(true);
		}
		
		// Attached only after the prefills above, so those setText calls never reach these
		// listeners.
		et_landlord_phone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				   // Only the length is checked, so any 11 characters count; a 10-digit entry
				   // keeps the button disabled until one more character is typed.
				   if (s.length() == 11) { 
					   phoneNumberValid = true;
		           } else {
		        	   phoneNumberValid = false;
		           }  
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// An invalid state greys the background and disables the button. A listener set
				// earlier is left in place.
				if(phoneNumberValid && roomNumberValid){
					tv_seek_tenant.setBackgroundResource(R.drawable.selector_button_bg_little);
					tv_seek_tenant.setOnClickListener(AddLandlordActivity.this);
					tv_seek_tenant.setEnabled(true);
				} else {
					tv_seek_tenant.setBackgroundResource(R.drawable.pay_gray);
					tv_seek_tenant.setEnabled(false);
				}
			}
		});
		
		et_room_number.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty text, even spaces, counts here; widgetClick trims it later, and
				// only mode 0 rejects a value that is empty after trimming.
				if(s.length()>0){
					roomNumberValid = true;
				}else{
					roomNumberValid = false;
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {				
				// Same check as the phone watcher, so whichever field changed last decides the
				// button state.
				if(phoneNumberValid && roomNumberValid){
					tv_seek_tenant.setBackgroundResource(R.drawable.selector_button_bg_little);
					tv_seek_tenant.setOnClickListener(AddLandlordActivity.this);
					tv_seek_tenant.setEnabled(true);
				}else{
					tv_seek_tenant.setBackgroundResource(R.drawable.pay_gray);
					tv_seek_tenant.setEnabled(false);
				}
			}
		});

	}

	@Override
	protected void widgetClick(View v) {
		// Read on every click, including the back arrow, so addLandlordRequest always uses what is
		// on screen at the moment of the tap.
		roomNum = et_room_number.getText().toString().trim();
		phoneNumber = et_landlord_phone.getText().toString().trim();
		tenantName = et_tenant_name.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_seek_tenant:
			// Checks run in order and stop at the first failure; an empty room number shows only
			// the room toast even if the phone is blank too.
			if (operate == 0) {
				if (roomNum == null || roomNum.isEmpty()) {
					Toast.makeText(this, "房间号不能为空", Toast.LENGTH_LONG).show();
				} else if (tenantName == null || tenantName.isEmpty()) {
					Toast.makeText(this, "姓名不能为空", Toast.LENGTH_LONG).show();
				} else if (phoneNumber == null || phoneNumber.isEmpty()) {
					Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
				} else if (!FormatUtils.isMobileNO(phoneNumber)) {
					Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
				} else {
					addLandlordRequest();
				}
			}
			// No field checks here: the click only arrives once a watcher has wired the button,
			// meaning an 11-character phone and a non-empty room number, while the name may still
			// be empty.
			if (operate == 1) {
				addLandlordRequest();
			}
			// Mode 2 never sends a new request; the button only opens the cancel confirmation.
			if(operate == 2){
				ShowCancleDialog(landlordId);				
			}
			break;
		case R.id.iv_left_image:
			finish();
			break;
		}
	}

	/**
	 * 取消房东验证弹框
	 */
	private void ShowCancleDialog(int landlordId){
		// Kept in a field so TenantCancleRequest can reach it after the cancel succeeds.
		builder = new AlertDialog.Builder(this);  
		builder.setTitle("提示");
	    // 3.2、设置显示的内容  
		builder.setMessage("确认取消该房东验证吗？");  
          
	    // 4.1、添加按钮  
	    builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {  
	  
            @Override  
            public void onClick(DialogInterface dialog,int which) {
            	
            	// The spinner is kept in loading because the response callbacks dismiss it; the
            	// tenant can also close it with back while the request runs.
            	loading = ProgressDialog.show(AddLandlordActivity.this, null, "正在取消...");
            	loading.setCancelable(true);
            	TenantCancleRequest();
            }
        });
        // 4.2取消按钮
        builder.setNegativeButton("取消",null);
        // 5、使用show方法，显示对话框  
        builder.create().show();
	}
	
	
	/**
	 * Cancels the request identified by landlordId (the "request_id" extra in mode 2). Only status
	 * 1 refreshes the list via FirstEvent("list") and closes the screen. Other statuses just drop
	 * the spinner. On failure the spinner is dropped and a toast is shown.
	 */
	protected void TenantCancleRequest(){
		AllRequestServer allRequestServer = new AllRequestServer();
		allRequestServer.TenantCancleRequest(landlordId, new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				// Dismissed before parsing, so a non-1 status or a body that is not JSON still
				// clears the spinner, with no message shown in either case.
				loading.dismiss();
				try {
					JSONObject obj = new JSONObject(resuccessedMessage);
					if(obj.getInt("status")==1){
						Toast.makeText(AddLandlordActivity.this, "取消成功", Toast.LENGTH_LONG).show();
						
						RongContext.getInstance().getEventBus();					
						// Posted on the default EventBus with the "list" tag, the same event a
						// successful add posts, and the screen closes right after.
						EventBus.getDefault().post(new FirstEvent("list"));
						AddLandlordActivity.this.finish();
						builder.create().dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			   
				
			}			
			@Override
			public void failed(String failedMessage) {
				loading.dismiss();
				Toast.makeText(AddLandlordActivity.this, "网络异常，请检查!", Toast.LENGTH_LONG).show();
				
			}
		});		
	}
	
	
	@Override
	protected void loadData() {

	}
	
	/**
	 * Second step after a successful add: sends tenantName to the server and, only when that
	 * succeeds, saves it locally, shows the request-sent toast and returns to MainActivity. If it
	 * fails nothing more happens and the screen stays open.
	 */
	private void amendTenantName() {
		AllRequestServer allRequestServer = new AllRequestServer();
		allRequestServer.updateUserName(tenantName, new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				user.setUsername(tenantName);
				Toast.makeText(AddLandlordActivity.this, "发送好友请求成功", Toast.LENGTH_LONG).show();
				startActivity(new Intent(AddLandlordActivity.this,MainActivity.class));
				finish();
				
			}
			
			@Override
			public void failed(String failedMessage) {
				
			}
		});
		
		
	}

	/**
	 * Sends the et_input_info text as typed plus the trimmed phone, room and name that widgetClick
	 * just stored, so it must only run after widgetClick has read the fields.
	 */
	protected void addLandlordRequest() {
		AllRequestServer allRequestServer = new AllRequestServer();
		allRequestServer.addLandlordRequest(
				et_input_info.getText().toString(), phoneNumber, roomNum,
				tenantName, new AsynHttpClient.onResponseRequest() {

					@Override
					public void successed(String resuccessedMessage) {

						try {

							JSONObject resuccessedJson = new JSONObject(
									resuccessedMessage);
							
							if (resuccessedJson.getInt("status") == 1) {
								// The landlord's id is taken from data.request.landlord.id as a
								// string; this local hides the int field of the same name, which
								// stays unchanged.
								String landlordId = resuccessedJson.optJSONObject("data").optJSONObject("request").optJSONObject("landlord").getString("id");
								// The message type tells the landlord whether the tenant launched
								// or cancelled the request.
								if(operate == 2){
									MessageUtils.sendMessage(landlordId, new SelfDefinedMessage(SelfDefinedMessage.REQUEST_CANCELLED_BY_TENANT));
								}else{
									MessageUtils.sendMessage(landlordId, new SelfDefinedMessage(SelfDefinedMessage.REQUEST_LAUNCHED_BY_TENANT));
								}
								// Posted before the rename call, so listeners get the event even
								// if the rename later fails.
								RongContext.getInstance().getEventBus();					
								EventBus.getDefault().post(new FirstEvent("list"));
								
								amendTenantName();
							}else {
								// Statuses 221, 228, 229 and any code not listed show the server's
								// "message" text; if that key is absent getString throws and the
								// catch below only logs it.
								if (resuccessedJson.getInt("status") == 221) {
									Toast.makeText(AddLandlordActivity.this,
											resuccessedJson.getString("message"),
											Toast.LENGTH_LONG).show();
								} else if (resuccessedJson.getInt("status") == 228){
									Toast.makeText(AddLandlordActivity.this,
											resuccessedJson.getString("message"),
											Toast.LENGTH_LONG).show();
								} else if (resuccessedJson.getInt("status") == 229) {
									Toast.makeText(AddLandlordActivity.this,
											resuccessedJson.getString("message"),
											Toast.LENGTH_LONG).show();
								}else if(resuccessedJson.getInt("status") == 304){
									// 304 is the one status that opens a dialog, given the entered
									// landlord phone, instead of a toast.
									showDialog();
								} else {
									Toast.makeText(AddLandlordActivity.this,
											resuccessedJson.getString("message"),
											Toast.LENGTH_LONG).show();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failed(String failedMessage) {
						// A transport failure leaves the form as it was, so the tenant can tap
						// again.
						Toast.makeText(AddLandlordActivity.this, "网络异常，请检查!", Toast.LENGTH_LONG).show();
					}
				});
	}
	/**
	 * Opens MyPromptDialog with the MyDialog style and the entered landlord phone; touching
	 * outside closes it.
	 */
	protected void showDialog() {   
        Dialog dialog = new MyPromptDialog(this,R.style.MyDialog,phoneNumber);  
        dialog.setCanceledOnTouchOutside(true);   
        dialog.show();
    }
}
