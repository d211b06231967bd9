/*
 * Lets the user pick male or female and saves the choice to the server. initWidget wires both
 * options and the back arrow to widgetClick. A tap moves the check mark at once and starts a POST
 * with the stored phone number, persist code and "male" or "female". On status 1 the reply stores
 * the value in User, hands it back in the "sex" extra and closes the screen.
 */
package com.minefen.tenant.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AsynHttpClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择性别
 */
public class ChoseSexActivity extends BaseActivity {

	private LinearLayout sexMenLL;
	private ImageView sexMenChoseIV;
	private LinearLayout sexWonmenLL;
	private ImageView sexWonmenChoseIV;
	private TextView titleCenterTV;
	private ImageView titleLeftIV;
	/**
	 * Passed to setResult as the result code, not a request code, whenever a choice is saved,
	 * together with the "sex" extra.
	 */
	public static final  int CHOSE_SEX_REQUESTCODE=666;
	/**
	 * Created in initWidget and used by both success callbacks to store the saved sex; the two
	 * parameter builders make their own User instead.
	 */
	private User user;
	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_sex);
		// Must exist before any click, because the success callbacks call setSex on this field.
		user=new User(this);
		sexMenLL = (LinearLayout) findViewById(R.id.sex_select_number1);
		sexMenChoseIV = (ImageView) findViewById(R.id.sex_select_number1_check);
		sexWonmenLL = (LinearLayout) findViewById(R.id.sex_select_number2);
		sexWonmenChoseIV = (ImageView) findViewById(R.id.sex_select_number2_check);
		titleCenterTV = (TextView) findViewById(R.id.bill_title_center);
		titleLeftIV = (ImageView) findViewById(R.id.bill_title_left);
		titleCenterTV.setText("性别");
		// All three views share the activity as listener, so every tap goes through widgetClick
		// and is told apart by view id.
		titleLeftIV.setOnClickListener(this);
		sexMenLL.setOnClickListener(this);
		sexWonmenLL.setOnClickListener(this);
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {// 男
		case R.id.sex_select_number1:
			sexMenChoseIV.setBackgroundResource(R.drawable.sex_selected);
			sexWonmenChoseIV.setBackgroundResource(0);
			// The check marks switch before the server answers. If the status is not 1, they stay
			// switched and the screen stays open; a network failure clears the new mark.
			initNetWorkRequest();
			break;
			
		case R.id.sex_select_number2:// 女
			// Same early switch as the male case; here a failed request clears the female mark
			// instead.
			sexMenChoseIV.setBackgroundResource(0);
			sexWonmenChoseIV.setBackgroundResource(R.drawable.sex_selected);
			this.initNetWorkRequest2();
			break;
		case R.id.bill_title_left:// 返回键
			finish();
			break;
		default:
			break;
		}

	}
	/**
	 * Posts "female". Only status 1 stores it, returns it to the caller and closes the screen. Any
	 * other status does nothing visible; a network failure is told and its check mark cleared.
	 */
	private void initNetWorkRequest2(){
		AsynHttpClient https=new AsynHttpClient();
		https.doPost(getUrl(), getRequestParams2(), new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				try {
					JSONObject object=new JSONObject(resuccessedMessage);
					if(object.getInt("status")==1){//修改性别成功
						Toast.makeText(ChoseSexActivity.this, "设置性别成功", Toast.LENGTH_SHORT).show();
						user.setSex("female");
						Intent intent=new Intent();
						intent.putExtra("sex", "female");
						setResult(CHOSE_SEX_REQUESTCODE, intent);
						finish();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void failed(String failedMessage) {
				Toast.makeText(ChoseSexActivity.this, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
				// The male mark was already cleared on click, so after a failure neither option
				// shows as chosen.
				sexWonmenChoseIV.setBackgroundResource(0);
			}
		});
		
	}
	/**
	 * Reads phone and persist code from a fresh User at call time; builds the same three keys as
	 * getRequestParams, with "female".
	 */
	private Map<String, String> getRequestParams2() {
		User user=new User(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone_number", user.getPhone());
		params.put("persist_code", user.getPersist());
		params.put("sex", "female");
		return params;
	}
	/**
	 * Posts "male" to the same endpoint as initNetWorkRequest2; success and failure act as there,
	 * but on the male mark and value.
	 */
	private void initNetWorkRequest(){
		AsynHttpClient https=new AsynHttpClient();
		https.doPost(getUrl(), getRequestParams(), new AsynHttpClient.onResponseRequest() {
			
			@Override
			public void successed(String resuccessedMessage) {
				try {
					JSONObject object=new JSONObject(resuccessedMessage);
					if(object.getInt("status")==1){//修改性别成功
						Toast.makeText(ChoseSexActivity.this, "设置性别成功", Toast.LENGTH_SHORT).show();
						user.setSex("male");
						Intent intent=new Intent();
						intent.putExtra("sex", "male");
						setResult(CHOSE_SEX_REQUESTCODE, intent);
						finish();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void failed(String failedMessage) {
				Toast.makeText(ChoseSexActivity.this, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
				sexMenChoseIV.setBackgroundResource(0);
			}
		});
		
	}

	/**
	 * Builds the three POST fields; only the "sex" value differs from getRequestParams2.
	 */
	private Map<String, String> getRequestParams() {
		User user=new User(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone_number", user.getPhone());
		params.put("persist_code", user.getPersist());
		params.put("sex", "male");
		return params;
	}
	@Override
	protected void loadData() {
		
		
	}
	/**
	 * Both requests use this one endpoint: a fixed base with the "myself/sex" path appended, so
	 * the server tells the choices apart only by the "sex" field.
	 */
	private String getUrl() {
		StringBuffer url=new StringBuffer();
		url.append("https://www.service.example/v11/").append("myself/sex");
		return url.toString();
	}
}
