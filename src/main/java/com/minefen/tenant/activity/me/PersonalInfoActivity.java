/*
 * Shows the user's profile (name, sex, phone, certification state and avatar) read from a User
 * built on this activity, and lets the user edit name and sex or replace the avatar. Edits happen
 * in other activities started for a result. onActivityResult dispatches on the request code,
 * writes the returned value through a fresh User and refreshes the matching view. Replacing the
 * avatar runs in steps: the picker popup starts the camera or the gallery, that image goes to
 * CropImageActivity, and the cropped file path comes back to be drawn. Popups are created on first
 * use and reused, and the back key closes an open one before the page is left.
 */
package com.minefen.tenant.activity.me;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.User;
import com.minefen.tenant.utils.imagecrop.CropImageActivity;
import com.minefen.tenant.view.ImagePop;
import com.minefen.tenant.view.RoundImageView;
import com.minefen.tenant.view.SelectPicPop;
import com.minefen.tenant.view.ViewMore;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 个人信息页面
 *
 */
public class PersonalInfoActivity extends BaseActivity {

	private TextView titleCenterTV;
	private ImageView titleLeftIV;
	private ViewMore nameRL;
	private ViewMore sexRL;
	private ViewMore phoneNumberRL;
	private ViewMore authenticationRL;
	private RoundImageView riv_me_infomation_icon;
	private RelativeLayout me_infomation_icon;
	private TextView view_more_information;
	/**
	 * Replaced by a new User in onResume and after each edit result; the avatar preview reads its
	 * icon URL from whichever instance is current.
	 */
	private User user;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_me_infomation);
		titleCenterTV = (TextView) findViewById(R.id.bill_title_center);
		titleLeftIV = (ImageView) findViewById(R.id.bill_title_left);
		me_infomation_icon = (RelativeLayout) findViewById(R.id.me_infomation_icon);
		me_infomation_icon.setOnClickListener(this);
		riv_me_infomation_icon = (RoundImageView) findViewById(R.id.riv_me_infomation_icon);
		riv_me_infomation_icon.setOnClickListener(this);
		view_more_information = (TextView) findViewById(R.id.view_more_information);
		user = new User(this);
		view_more_information.setText(user.getName());

		titleCenterTV.setText("个人信息");
		titleLeftIV.setOnClickListener(this);
		nameRL = (ViewMore) findViewById(R.id.me_infomation_name);
		sexRL = (ViewMore) findViewById(R.id.me_infomation_sex);
		phoneNumberRL = (ViewMore) findViewById(R.id.me_infomation_phone_number);
		authenticationRL = (ViewMore) findViewById(R.id.me_infomation_authentication);
		nameRL.setOnClickListener(this);
		sexRL.setOnClickListener(this);
		authenticationRL.setOnClickListener(this);
		findViewById(R.id.riv_me_infomation_icon).setOnClickListener(this);

		// 设置数据
		User user = new User(this);
		// An empty username shows the row's hint instead of blank text; equals is called on the
		// returned value directly, so it is expected to be non-null here.
		if (!user.getUsername().equals("")) {
			nameRL.setRightText(user.getUsername());
		} else {
			nameRL.setRightHint();
		}
		setSexText(user);
		
		phoneNumberRL.setRightText(user.getPhone());
		// Picasso shows the default avatar while loading and again on failure; when the URL is
		// null or empty, the default is set directly and no request is made.
		if (user.getIcon_url() != null && !user.getIcon_url().equals("")) {
			Picasso
					.with(this)
					.load(user.getIcon_url())
					.placeholder(R.drawable.tenants_default_avatar1)
					.error(R.drawable.tenants_default_avatar1).into(riv_me_infomation_icon);
		} else {
			riv_me_infomation_icon.setImageResource(R.drawable.tenants_default_avatar1);
		}

	}

	
	/**
	 * The certification label is refreshed on every resume, not once in initWidget, so coming back
	 * from AuthenticationActivity (started without a result) shows the current state.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		user = new User(this);		
		String isCertified = user.getCertified();
		// "pending" gives the under-review label and "finished" the certified label; any other
		// value falls to not certified. equals is called on the result, so getCertified() must not
		// return null.
		if (isCertified.equals("pending")) {
			authenticationRL.setRightText("审核中");
		}else if(isCertified.equals("finished")){
			authenticationRL.setRightText("已认证");		
		}else {
			authenticationRL.setRightText("未认证");
		}
	}

	/**
	 * Maps the stored sex code to its display label: "male" and "female" each get their own title,
	 * and any other value, including empty, leaves the row showing its hint.
	 */
	private void setSexText(User userinfo) {
		if (userinfo.getSex().equals("male")) {
			sexRL.setRightText("先生");
		} else if (userinfo.getSex().equals("female")) {
			sexRL.setRightText("女士");
		} else {
			sexRL.setRightHint();
		}
	}

	@Override
	protected void loadData() {
	}

	/**
	 * Keys under which the edit activities return their values; onActivityResult reads name, sex
	 * and phone with them.
	 */
	public static final String NAME = "name";
	public static final String SEX = "sex";
	public static final String PHONE = "phone";

	/**
	 * The request codes used here (0 for name, CHOSE_SEX_REQUESTCODE for sex) must match the branches in
	 * onActivityResult.
	 */
	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		// Tapping the avatar row opens the camera/gallery picker, while tapping the round image
		// itself (next case) only previews the current avatar.
		case R.id.me_infomation_icon: // 点击头像弹框
			if (selectPicPop == null) {
				selectPicPop = new SelectPicPop(PersonalInfoActivity.this, selectPicPopClickListener);
			}
			// Anchored to the root layout at the bottom, centred horizontally, with zero offsets.
			selectPicPop.showAtLocation((View) findViewById(R.id.activity_me_personal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			return;
		case R.id.riv_me_infomation_icon: // 点击部分头像
			if (imagePop == null) {
				imagePop = new ImagePop(this);
			}
			// The URL comes from the field user, so the preview follows the latest User instance
			// built in this activity.
			imagePop.setImageUrl(PersonalInfoActivity.this, user.getIcon_url());
			imagePop.showAtLocation((View) findViewById(R.id.activity_me_personal), Gravity.CENTER, 0, 0);

			return;
		case R.id.me_infomation_name: // 点击名字
			Intent nameIntent = new Intent(this, EditInfoActivity.class);
			nameIntent.putExtra("edit_what", EditInfoActivity.EDIT_NAME);
			// Request code 0 selects the name branch in onActivityResult.
			startActivityForResult(nameIntent, 0);
			return;
		case R.id.me_infomation_sex: // 点击性别
			// 跳转到修改性别的AClass
			Intent sexIntent = new Intent(this, ChoseSexActivity.class);
			startActivityForResult(sexIntent, ChoseSexActivity.CHOSE_SEX_REQUESTCODE);
			break;
		case R.id.me_infomation_authentication:
			// 跳认证
			Intent authenticationIntent = new Intent(this, AuthenticationActivity.class);
			startActivity(authenticationIntent);
			return;
		case R.id.bill_title_left: // 点击后退按钮
			finish();
			return;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each edit branch requires non-null data, so an edit that returns no Intent leaves the
		// page unchanged; the value goes through the new User's setter before the view is updated.
		if (requestCode == 0 && data != null) {
			user = new User(this);
			user.setUsername(data.getStringExtra(NAME));
			view_more_information.setText(data.getStringExtra(NAME));
		}
		if (requestCode == 1 && data != null) {
			user = new User(this);
			user.setPhone(data.getStringExtra(PHONE));
			view_more_information.setText(data.getStringExtra(PHONE));
		}
		// The sex result is shown through setSexText, so any code other than "male" or "female"
		// shows the hint.
		if (requestCode == ChoseSexActivity.CHOSE_SEX_REQUESTCODE && data != null) {
			user = new User(this);
			user.setSex(data.getStringExtra(SEX));
			setSexText(user);
		}
		// Avatar results chain by request code: ICON_PHOTOS or ICON_CARMURE leads to
		// startPhotoZoom, whose result returns under RESULT_REQUEST_CODE and is passed to
		// getImageToView.
		if (ICON_PHOTOS == requestCode) { // 点击获取到照片数据
			if (data != null) {
				startPhotoZoom(data.getData()); // 开始进行裁切
			}
		} else if (RESULT_REQUEST_CODE == requestCode) { // 拿到裁剪后的图片
			if (data != null) {
				getImageToView(data);
			}
		} else if (ICON_CARMURE == requestCode) {
			// With EXTRA_OUTPUT set, the camera writes to the file and returns null data.
			// The path must match the one given when the camera was launched.
			if (data == null && resultCode != RESULT_CANCELED) { // 拍照完成,照片保存在指定的文件中
				// Rebuilds the same DCIM/icon.jpg path the camera was given; if storage is not
				// mounted, a toast is shown and no crop starts.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断存储卡是否可用
					File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
					File tempFile = new File(picDir, IMAGE_FILE_NAME);
					startPhotoZoom(Uri.fromFile(tempFile));
				} else {
					Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		// The source image Uri is passed as a Parcelable extra under "filepath"; the crop
		// activity's result returns under RESULT_REQUEST_CODE.
		Intent intent = new Intent(PersonalInfoActivity.this, CropImageActivity.class);
		intent.putExtra("filepath", uri);
		startActivityForResult(intent, RESULT_REQUEST_CODE);

	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param data
	 */
	private void getImageToView(Intent data) {

		Bundle extras = data.getExtras();
		if (extras != null) {
			String photoPath = extras.getString("cropImagePath");
			 
			// Decodes the drawable from the file path returned under "cropImagePath"; this changes
			// only the image on screen, not the user's icon URL.
			Drawable drawable = new BitmapDrawable(getResources(), photoPath);
			riv_me_infomation_icon.setImageDrawable(drawable);
		}
	}

	/**
	 * These codes must stay distinct from each other and from 0, 1 and CHOSE_SEX_REQUESTCODE, since
	 * onActivityResult dispatches on them.
	 */
	private static final int RESULT_REQUEST_CODE = 33;
	/**
	 * One fixed file name in the public DCIM directory, so each capture overwrites the previous
	 * one.
	 */
	private static final String IMAGE_FILE_NAME = "icon.jpg";
	public static final int ICON_PHOTOS = 222;
	public static final int ICON_CARMURE = 333;
	private SelectPicPop selectPicPop;
	/**
	 * Shared by both picker buttons; the popup is dismissed first, so it closes whichever option
	 * was tapped.
	 */
	private View.OnClickListener selectPicPopClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			selectPicPop.dismiss();
			switch (v.getId()) {
			case R.id.pop_select_pic_camre: // 拍照
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 判断存储卡是否可以用，可用进行存储
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
					// The output Uri is set only when external storage is mounted; the
					// ICON_CARMURE branch acts only when data is null, which is the case when the
					// camera writes to this file.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(picDir, IMAGE_FILE_NAME)));
				}
				startActivityForResult(intent, ICON_CARMURE);

				break;
			case R.id.pop_select_pic_photo: // 相册
				Intent intentFromGallery = new Intent();
				// 设置文件类型
				intentFromGallery.setType("image/*");
				intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intentFromGallery, ICON_PHOTOS);
				break;

			}
		}
	};

	private ImagePop imagePop;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open preview, then an open picker; only when neither is showing
		// does it fall through to the default handling, which leaves the page.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (imagePop != null && imagePop.isShowing()) {
				imagePop.dismiss();
				return true;
			}
			if (selectPicPop != null && selectPicPop.isShowing()) {
				selectPicPop.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
