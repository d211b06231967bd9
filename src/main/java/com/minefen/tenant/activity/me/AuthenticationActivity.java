/*
 * Runs the identity-verification form: real name, ID number, and front and back ID-card photos.
 * Each field is first read from the stored User, and the certification state ("finished",
 * "pending" or "none") decides the button label and whether the rows and submit button take
 * clicks. Each row opens an editor with startActivityForResult and its own request code.
 * onActivityResult writes the returned value, sets that row's completeness flag and calls
 * judgeButtonStatus. Submitting goes through AllRequestServer; a status of "1" marks the user as
 * pending and locks the button.
 */
package com.minefen.tenant.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.view.ViewMore;
import com.minefen.tenant.view.ViewTitle;

/**
 * 身份认证
 */
public class AuthenticationActivity extends BaseActivity {
	/**
	 * Request codes for startActivityForResult; onActivityResult matches on these alone, so they
	 * must stay distinct.
	 */
	public static final int NAME = 0;
	public static final int NUMBER = 1;
	public static final int CARD_A = 2;
	public static final int CARD_B = 3;
	private ViewTitle titleVT;
	private ViewMore me_infomation_authentication_name;
	private ViewMore me_infomation_authentication_number;
	private ViewMore me_infomation_authentication_carda;
	private ViewMore me_infomation_authentication_cardb;
	private User userInfo;
	/**
	 * Each flag turns true once its field holds a value, either from the stored User or from an
	 * editor result; judgeButtonStatus needs all four.
	 */
	private boolean nameFlags = false;
	private boolean idNumberFlags = false;
	private boolean idBackFlags = false;
	private boolean idFrontFlags = false;
	private Button bt_send_certified;
	private AllRequestServer allRequestServer;
	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_authentication);
		userInfo=new User(this);
		titleVT = (ViewTitle) findViewById(R.id.authentication_title);
		titleVT.setTitleText("身份认证");
		titleVT.setTitleLeftClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleVT.setTitleRightImg(R.drawable.me_help_icon);
		
		titleVT.setTitleRightClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AuthenticationActivity.this, ServieHallActivity.class));
			}
		});
		
		bt_send_certified=(Button)findViewById(R.id.bt_send_certified);
		me_infomation_authentication_name = (ViewMore) findViewById(R.id.me_infomation_authentication_name);
		me_infomation_authentication_number = (ViewMore) findViewById(R.id.me_infomation_authentication_number);
		me_infomation_authentication_carda = (ViewMore) findViewById(R.id.me_infomation_authentication_carda);
		me_infomation_authentication_cardb = (ViewMore) findViewById(R.id.me_infomation_authentication_cardb);
		// Clears the listener first so the button does nothing in the "finished" and "pending"
		// states; only the "none" branch re-attaches listeners. Any other state string leaves the
		// button inert with its layout text.
		bt_send_certified.setOnClickListener(null);
		// getCertified must not return null here, since equals is called on its result.
		if(userInfo.getCertified().equals("finished")){
			bt_send_certified.setText("已认证");
		}else if(userInfo.getCertified().equals("pending")){
			bt_send_certified.setText("审核中");
		}else if(userInfo.getCertified().equals("none")){
			bt_send_certified.setText("发送审核请求");
			bt_send_certified.setBackgroundResource(R.drawable.selector_button_bg);
			bt_send_certified.setOnClickListener(this);
			me_infomation_authentication_name.setOnClickListener(this);
			me_infomation_authentication_number.setOnClickListener(this);
			me_infomation_authentication_carda.setOnClickListener(this);
			me_infomation_authentication_cardb.setOnClickListener(this);
		}
		
		// Missing User fields come back as the text "null"; any other value counts as filled, is
		// shown in the row and sets the row's flag.
		if(!userInfo.getName().equals("null")){
			me_infomation_authentication_name.setRightText(userInfo.getName());
			nameFlags=true;
		}else{
			me_infomation_authentication_name.setRightHint();
		}
		if(!userInfo.getIdNumber().equals("null")){
			me_infomation_authentication_number.setRightText(userInfo.getIdNumber());
			idNumberFlags=true;
		}else{
			me_infomation_authentication_number.setRightHint();
		}
		// For the card photos the row only shows "已认证"; the stored URL itself is never displayed
		// here.
		if(!userInfo.getIdBackUrl().equals("null")){
			me_infomation_authentication_cardb.setRightText("已认证");
			idBackFlags=true;
		}else{
			me_infomation_authentication_cardb.setRightHint();
		}
		if(!userInfo.getIdFrontUrl().equals("null")){
			me_infomation_authentication_carda.setRightText("已认证");
			idFrontFlags=true;
		}else{
			me_infomation_authentication_carda.setRightHint();
		}	
		
	}
	
	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		// EditInfoActivity is told what to edit through "edit_what"; its reply is read under
		// "real_name" in onActivityResult.
		case R.id.me_infomation_authentication_name:
			Intent name=new Intent(this, EditInfoActivity.class);
			name.putExtra("edit_what", EditInfoActivity.EDIT_REAL_NAME);
			startActivityForResult(name, NAME);
			break;
		case R.id.me_infomation_authentication_number:
			Intent number=new Intent(this, EditInfoActivity.class);
			number.putExtra("edit_what", EditInfoActivity.EDIT_ID);
			startActivityForResult(number, NUMBER);
			break;
		case R.id.me_infomation_authentication_carda:
			Intent cardA=new Intent(this, AuthentivationCardActivity.class);
			// NO_PASSED is true when no photo of this side is stored yet; the card screen then
			// opens the camera at once.
			if(idFrontFlags){
				cardA.putExtra("NO_PASSED", false);
			}else{
				cardA.putExtra("NO_PASSED", true);
			}
			cardA.putExtra("edit_what", AuthentivationCardActivity.EDIT_FRONT);
			startActivityForResult(cardA, CARD_A);
			break;
		case R.id.me_infomation_authentication_cardb:
			Intent cardB=new Intent(this, AuthentivationCardActivity.class);
			if(idBackFlags){
				cardB.putExtra("NO_PASSED", false);
			}else{
				cardB.putExtra("NO_PASSED", true);
			}
			cardB.putExtra("edit_what", AuthentivationCardActivity.EDIT_BACK);
			startActivityForResult(cardB, CARD_B);
			break;
		case R.id.bt_send_certified:
			requestCertified();
			break;
		default:
			break;
			
		}
	}
	/**
	 * The server helper is created on the first submit and reused by later ones.
	 */
	private void requestCertified(){
		if (allRequestServer==null) {
			allRequestServer=new AllRequestServer();
		}
		allRequestServer.requestCertified(new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				// Parsed with fastjson. The status is compared as the string "1", so any other
				// value, including a missing one, shows the server's message instead.
				ResponseData responseData=JSONObject.parseObject(resuccessedMessage, ResponseData.class);
				if(responseData.getStatus().equals("1")){
					// Updates the local User and puts the button into the grey, non-clickable
					// pending look, so the same request can't be sent twice from this screen.
					userInfo.setCertified("pending");
					bt_send_certified.setOnClickListener(null);
					bt_send_certified.setBackgroundResource(R.drawable.pay_gray);
					bt_send_certified.setText("审核中");
				}else{
					Toast.makeText(AuthenticationActivity.this, responseData.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void failed(String failedMessage) {
				Toast.makeText(AuthenticationActivity.this, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Acts only while the state is "none". It enables the button once all four flags are true, and
	 * it never disables it again.
	 */
	private void judgeButtonStatus(){
		if(userInfo.getCertified().equals("none")){
			if(nameFlags&&idNumberFlags&&idFrontFlags&&idBackFlags){
				bt_send_certified.setBackgroundResource(R.drawable.selector_button_bg);
				bt_send_certified.setOnClickListener(this);
			}
			
		}
	}
	@Override
	protected void loadData() {

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The resultCode is ignored; any non-null data counts as an edit. A null data, for example
		// when the editor is left without a result, leaves the row and its flag unchanged.
		if(requestCode==NAME){
			if(data!=null){
				me_infomation_authentication_name.setRightText(data.getExtras().getString("real_name"));
				nameFlags=true;
				judgeButtonStatus();
			}
				
		}else if(requestCode==NUMBER){
			if(data!=null){
				me_infomation_authentication_number.setRightText(data.getExtras().getString("id_number"));
				idNumberFlags=true;
				judgeButtonStatus();
			}
				
		}else if (requestCode==CARD_A) {
			if(data!=null){
				// The card screen returns the uploaded URL under "is_update_successed". The flag
				// is set whenever data is non-null, even if that extra is missing and the stored
				// URL stays as it was.
				if(data.getExtras().getString("is_update_successed")!=null){
					userInfo.setIdFrontUrl(data.getExtras().getString("is_update_successed"));
				}
				idFrontFlags=true;
				judgeButtonStatus();
			}
		}else if (requestCode==CARD_B) {
			if(data!=null){
				if(data.getExtras().getString("is_update_successed")!=null){
					userInfo.setIdBackUrl(data.getExtras().getString("is_update_successed"));
				}
				idBackFlags=true;
				judgeButtonStatus();
			}
		}
	}

}
