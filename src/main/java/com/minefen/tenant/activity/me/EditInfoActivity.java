/*
 * One input screen for the user's name, ID number, real name and phone, chosen by the EDIT_WHAT
 * int extra. initWidget reads that extra, and setEditHint sets the title, hint and input rules.
 * The text watcher enables the save button only for input that may be sent. A tap on save trims
 * the text and hands it to the update method for the current mode. Each update posts through a
 * shared AllRequestServer; on status "1" it stores the value in User, returns it in an extra and
 * closes the screen.
 */
package com.minefen.tenant.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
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
import com.minefen.tenant.utils.FormatUtils;
import com.minefen.tenant.view.EditForClearView;
import com.minefen.tenant.view.ViewTitle;

/**
 * 公共的输入界面，供编辑姓名、手机号码、身份证号、真实姓名使用
 */
public class EditInfoActivity extends BaseActivity {

	/**
	 * 标识数据的key
	 */
	public static final String EDIT_WHAT = "edit_what";

	/**
	 * 标识编辑姓名
	 */
	public static final int EDIT_NAME = 0;

	/**
	 * 标识编辑手机号码
	 */
	public static final int EDIT_PHONE = 1;
	/**
	 * 编辑身份证号
	 */
	public static final int EDIT_ID = 2;

	/**
	 * 真实姓名
	 */
	public static final int EDIT_REAL_NAME = 3;

	/**
	 * 带有清空功能的编辑框
	 */
	private EditForClearView editEFCV;

	/**
	 * 标题头
	 */
	private ViewTitle titleView;

	/**
	 * 保存按钮
	 */
	private Button saveBT;

	/**
	 * Holds one of the four EDIT_ constants; it picks the hint in setEditHint and the update
	 * method in widgetClick.
	 */
	private int editWhat;
	/**
	 * Set only by setEditHint for EDIT_PHONE; the text watcher reads it on every keystroke.
	 */
	private boolean isPhoneEdit = false;
	/**
	 * Created by whichever update runs first and reused by the rest.
	 */
	private AllRequestServer allRequestServer;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_name_phonenumber);
		this.editEFCV = (EditForClearView) this
				.findViewById(R.id.content_edit_text);
		this.titleView = (ViewTitle) this
				.findViewById(R.id.edit_infomation_title);
		this.saveBT = (Button) this.findViewById(R.id.content_edit_button);
		this.editEFCV
				.setEditWatch(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int arg1,
							int arg2, int arg3) {
						// Each change rechecks the whole text. In phone mode the button turns
						// active only once FormatUtils.isMobileNO accepts the full text; in other
						// modes any non-empty text does.
						if (s.length() > 0) {
							editEFCV.setClearIVShow(true);
							if(isPhoneEdit){
								setSaveButtonState(FormatUtils.isMobileNO(s.toString()));
							}else{
								setSaveButtonState(true);
							}
						} else {
							editEFCV.setClearIVShow(false);
							setSaveButtonState(false);
						}

					}

					@Override
					public void beforeTextChanged(CharSequence s, int arg1,
							int arg2, int arg3) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

		// The launching intent must carry extras, since getExtras() returns null without them. A
		// bundle missing the key gives 0, which is EDIT_NAME.
		this.editWhat = this.getIntent().getExtras()
				.getInt(EditInfoActivity.EDIT_WHAT);
		this.setEditHint(this.editWhat);

		this.titleView.setTitleLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditInfoActivity.this.finish();
			}
		});
	}

	/***
	 * 设置保存的按钮是否可以点击
	 */
	@SuppressLint("NewApi")
	private void setSaveButtonState(boolean isClickable) {

		// Disabling drops the click listener rather than calling setEnabled, so the gray button
		// ignores taps. Until the first text change this method has not run, and the button has no
		// listener from this class.
		if (isClickable) {
			this.saveBT.setOnClickListener(this);
			this.saveBT.setBackground(this.getResources().getDrawable(
					R.drawable.selector_button_bg));
		} else {
			this.saveBT.setOnClickListener(null);
			this.saveBT.setBackground(this.getResources().getDrawable(
					R.drawable.pay_gray));
		}

	}

	/**
	 * 设置不同的输入界面效果
	 * 
	 * @param whichEdit
	 */
	private void setEditHint(int whichEdit) {
       switch (whichEdit) {
		case EDIT_NAME:
			this.titleView.setTitleText("姓名");
			this.editEFCV.setHint("请输入姓名");
			break;
			
		case EDIT_PHONE:
			this.titleView.setTitleText("手机号");
			this.editEFCV.setHint("请输入手机号码");
			this.editEFCV.setInputStyle(android.text.InputType.TYPE_CLASS_NUMBER);
			this.isPhoneEdit=true;
			break;
		case EDIT_ID:
			this.titleView.setTitleText("身份证号");
			// The ID field accepts only digits and x, y, z in either case; the length of 18 is
			// checked later, in updateIdNumber.
			this.editEFCV.setKeyListener(new NumberKeyListener() {

				@Override
				public int getInputType() {
					return android.text.InputType.TYPE_CLASS_TEXT;
				}

				@Override
				protected char[] getAcceptedChars() {

					char[] numberChars = { '0', '1', '2', '3', '4', '5', '6',
							'7', '8', '9', 'x', 'y', 'z','X','Y','Z' };
					return numberChars;
				}
			});
			this.editEFCV.setHint("请输入身份证号");

			break;

		case EDIT_REAL_NAME:
			this.titleView.setTitleText("真实姓名");
			this.editEFCV.setHint("请输入真实姓名");
			break;
		default:
			break;
		}
	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.content_edit_button:
			// The text is trimmed here, so input of only spaces enables the button in the watcher
			// but still gets the "请编辑信息" toast on save.
			String editInfo = this.editEFCV.getText().toString().trim();
			if (editInfo.equals("")) {

				Toast.makeText(EditInfoActivity.this, "请编辑信息",
						Toast.LENGTH_SHORT).show();

			} else {
				// A mode outside the four constants falls through, and the tap does nothing.
				switch (this.editWhat) {
				case EDIT_NAME:// 姓名
					this.updateUserName(editInfo);
					break;
				case EDIT_PHONE:// 手机号
					this.updateUserPhoneNumber(editInfo);
					break;
				case EDIT_ID:// 身份证号
					this.updateIdNumber(editInfo);
					break;
				case EDIT_REAL_NAME:
					this.updateRealName(editInfo);
					// 真实姓名
					break;
				}
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 修改用户名
	 */
	private void updateUserName(final String userName) {
		// 需要加个loading
		if (this.allRequestServer == null) {
			this.allRequestServer = new AllRequestServer();

		}
		this.allRequestServer.updateUserName(userName,
				new AsynHttpClient.onResponseRequest() {

					@Override
					public void successed(String resuccessedMessage) {
						try {
							ResponseData data = JSONObject.parseObject(
									resuccessedMessage, ResponseData.class);
							// Status is compared as the string "1". Parse errors or a null status
							// end in the catch, which shows the failure toast; the screen stays open.
							if (data.getStatus().equals("1")) {
								Toast.makeText(EditInfoActivity.this,
										"设置姓名成功", Toast.LENGTH_SHORT).show();
								// Saves the new name locally only after the server confirms it, so
								// local data never runs ahead of the server.
								User user = new User(
										EditInfoActivity.this);
								user.setUsername(userName);
								Intent intent = new Intent();
								intent.putExtra("name", userName);
								// Result code EDIT_NAME (0), with the new value under the "name"
								// extra.
								EditInfoActivity.this.setResult(
										EditInfoActivity.EDIT_NAME, intent);
								EditInfoActivity.this.finish();
							} else {
								Toast.makeText(EditInfoActivity.this,
										"设置失败，请重试", Toast.LENGTH_SHORT).show();
							}

						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(EditInfoActivity.this,
									"设置失败，请重试", Toast.LENGTH_SHORT).show();
						}

					}

					// Transport failures show nothing; the screen stays open with the text still
					// entered.
					@Override
					public void failed(String failedMessage) {
						

					}
				});

	}

	/**
	 * 更新用户电话号码
	 */
	private void updateUserPhoneNumber(String phoneNumber) {

	}
	/**
	 * 修改实名   
	 */
	private void updateRealName(final String name) {
		if (this.allRequestServer == null) {
			this.allRequestServer = new AllRequestServer();

		}
		this.allRequestServer.updateUserRealName(name,new AsynHttpClient.onResponseRequest() {
			@Override
			public void successed(String resuccessedMessage) {
				try {
					ResponseData data = JSONObject.parseObject(
							resuccessedMessage, ResponseData.class);
					if (data.getStatus().equals("1")) {
						Toast.makeText(EditInfoActivity.this,
								"设置姓名成功", Toast.LENGTH_SHORT).show();
						User user = new User(
								EditInfoActivity.this);
						user.setName(name);
						Intent intent = new Intent();
						intent.putExtra("real_name", name);
						EditInfoActivity.this.setResult(
								EditInfoActivity.EDIT_NAME, intent);
						EditInfoActivity.this.finish();
					} else {
						Toast.makeText(EditInfoActivity.this,
								"设置失败，请重试", Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(EditInfoActivity.this,
							"设置失败，请重试", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void failed(String failedMessage) {
				

			}
		});
	}
	/**
	 * 修改身份证号
	 * @param idNumber
	 */
	private  void updateIdNumber(final String idNumber){
		// Only the length is checked here. For example, 17 characters shows the toast and sends no
		// request; 18 goes through, with the allowed characters already limited by the key
		// listener.
		if(idNumber.length()!=18){
			Toast.makeText(this, "请输入有效的身份证号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (this.allRequestServer == null) {
			this.allRequestServer = new AllRequestServer();

		}
		this.allRequestServer.updateUserIdNumber(idNumber,new AsynHttpClient.onResponseRequest() {
			@Override
			public void successed(String resuccessedMessage) {
				try {
					ResponseData data = JSONObject.parseObject(
							resuccessedMessage, ResponseData.class);
					if (data.getStatus().equals("1")) {
						Toast.makeText(EditInfoActivity.this,
								"设置身份证号成功", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent();
						intent.putExtra("id_number", idNumber);
						User user = new User(
								EditInfoActivity.this);
						user.setIdNumber(idNumber);
						// Uses result code 1, the same number as EDIT_PHONE; the ID comes back
						// under "id_number".
						EditInfoActivity.this.setResult(1, intent);
						EditInfoActivity.this.finish();
					} else {
						Toast.makeText(EditInfoActivity.this,
								"设置失败，请重试", Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(EditInfoActivity.this,
							"设置失败，请重试", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void failed(String failedMessage) {

			}
		});
	}

	@Override
	protected void loadData() {
		

	}

}
