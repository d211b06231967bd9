/*
 * Takes and uploads a photo of one side of an ID card. Intent extras pick the side ("edit_what" 3
 * for front, 4 for back) and whether the camera opens at once ("NO_PASSED"). The camera writes to
 * a fixed file in the app's DCIM folder. onActivityResult previews that file, records picPath and
 * shows the upload bar. Upload runs on a worker thread that downscales, compresses and rewrites
 * the file, then posts it through AllRequestServer. Results come back as handler messages: what 0
 * carries the new URL, and what 1 carries an error text.
 */
package com.minefen.tenant.activity.me;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.FileUpLoadNet;
import com.minefen.tenant.utils.PictureUtil;
import com.minefen.tenant.utils.imagecache.ImageLoad;
import com.minefen.tenant.utils.imagecrop.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 照相片
 */
public class AuthentivationCardActivity extends BaseActivity{
	private TextView titleCenterTV;
	private ImageView titleLeftIV;
	private TextView titleRightTV;
	private ImageView cardImg;
	private LinearLayout btShowLL;
	private Button uploadBT;
	private ProgressDialog progressDialog;
	private User userInfo;
	/**
	 * Extra key selecting the side; a missing key or 0 keeps the front-side default.
	 */
	public final static String EDIT_WHAT= "edit_what";
	public static final int EDIT_FRONT=3;
	public static final int EDIT_BACK=4;
	private int editWhat=EDIT_FRONT;
	/**
	 * Request code used to recognise the camera result in onActivityResult.
	 */
	public static final int CARMURE = 0x0001;

	/* 拍照保存的文件名 */
	private static final String IMAGE_FILE_NAME = "card_pic.jpg";
	private AllRequestServer allRequestServer;
	// 处理跨线程消息
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dissMissDialog();
			if(msg.what==0){
				Toast.makeText(AuthentivationCardActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
				// The local photo is deleted once the server accepts it. picPath still holds the
				// path afterwards, but the activity finishes right after.
				new File(picPath).delete();
				Intent intent =new Intent();
				intent.putExtra("is_update_successed", (String)msg.obj);
				// Result code 2 is used for the front side and 3 for the back. The caller in this
				// app matches on its request code and only needs the "is_update_successed" URL.
				if(editWhat==EDIT_FRONT){
					intent.putExtra("card_front", true);
					setResult(2,intent);
				}else{
					intent.putExtra("card_back", true);
					setResult(3,intent);
				}
				finish();
			}else if(msg.what==1){
				Toast.makeText(AuthentivationCardActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * Set only after a camera capture succeeds. Until then it keeps its initial empty value, which
	 * hides the upload bar and makes upLoadCard stop with a toast.
	 */
	private String picPath="";

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_authentication_card);
		cardImg=(ImageView)findViewById(R.id.authentication_card_img);
		titleCenterTV=(TextView)findViewById(R.id.bill_title_center);
		titleLeftIV=(ImageView)findViewById(R.id.bill_title_left);
		titleRightTV=(TextView)findViewById(R.id.bill_title_rigth);
		btShowLL=(LinearLayout)findViewById(R.id.authentication_card_update);
		uploadBT=(Button)findViewById(R.id.authentication_card_update_bt);
		uploadBT.setOnClickListener(this);
		titleRightTV.setOnClickListener(this);
		titleLeftIV.setOnClickListener(this);
		titleRightTV.setText("重拍");
		titleRightTV.setVisibility(View.VISIBLE);
		// The camera is started before editWhat is read. startActivityForResult does not block, so
		// the rest of initWidget still sets the title and loads the stored image.
		if(getIntent().getExtras().getBoolean("NO_PASSED")){
			takePhoto();
		}
		// getInt returns 0 for a missing key, so the default EDIT_FRONT stays in that case.
		if(getIntent().getExtras().getInt(EDIT_WHAT)!=0){
			editWhat=getIntent().getExtras().getInt(EDIT_WHAT);
		}
		userInfo=new User(this);
		if (editWhat==EDIT_FRONT) {
			titleCenterTV.setText("身份证正面");
			ImageLoad.loadBitmap(this, userInfo.getIdFrontUrl(), cardImg);
		}else {
			titleCenterTV.setText("身份证反面");
			ImageLoad.loadBitmap(this, userInfo.getIdBackUrl(), cardImg);
		}
		btShow();
	}
	private void btShow(){
		// The upload bar is visible only once a captured photo path exists.
		if(picPath.equals("")){
			btShowLL.setVisibility(View.GONE);
		}else{
			btShowLL.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case  R.id.authentication_card_update_bt:
			// Created on the first upload click and reused; the worker thread in upLoadCard needs
			// it to be non-null.
			if (allRequestServer==null) {
				allRequestServer=new AllRequestServer();
			}
			if(editWhat==EDIT_FRONT){
				upLoadCard("https://api.rental.example/v11/myself/upload_id_front");
			}else {
				upLoadCard("https://api.rental.example/v11/myself/upload_id_back");
			}
			break;
		case R.id.bill_title_left:
			finish();
			break;
		case R.id.bill_title_rigth:
			takePhoto();
			break;
		default:
			break;
			
		}
	}

	/**
	 * 上传图片
	 */
	private void upLoadCard(final String requestUrl) {
		// Stops when no photo has been captured, before the dialog or the thread start.
		if (picPath.equals("")) {
			Toast.makeText(this, "图片拍取有误", Toast.LENGTH_SHORT).show();
			return;
		}
		showProgressDialog();
		// Decoding, compressing and writing the image happen on this plain thread to keep the UI
		// thread free; the progress dialog stays up until the handler dismisses it.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					File newImageFile = new File(picPath);
					Uri newUri = Uri.fromFile(newImageFile);
					Bitmap bitmap = PictureUtil.getThumbnail(newUri, AuthentivationCardActivity.this, 1000);
					bitmap =compressImage(bitmap);
					// Overwrites the captured file with the compressed bitmap at quality 100, so
					// the upload sends this re-encoded file rather than the camera original.
					FileUtil. writeImage(bitmap, picPath, 100);
					// The callbacks never touch views directly; each one posts a Message so the
					// handler does the UI work.
					allRequestServer.upLoadFile(picPath,requestUrl, new FileUpLoadNet.onFileResponseRequest() {
						
						@Override
						public void successed(String resuccessedMessage) {
							ResponseData responseData=JSONObject.parseObject(resuccessedMessage, ResponseData.class);
							Message message = Message.obtain();
							if (responseData.getStatus().equals("1")) {
								message.what = 0;
								// The response's data field is itself a JSON string; its "url"
								// value becomes the payload of the success message.
								message.obj = JSONObject.parseObject(responseData.getData()).getString("url");
								handler.sendMessage(message);
							}else{
								message.what = 1;
								message.obj =responseData.getMessage();
								handler.sendMessage(message);
							}
						}
						
						@Override
						public void failed(String failedMessage) {
							Message message = Message.obtain();
							message.what = 1;
							message.obj = "网络错误，请检查网络连接";
							handler.sendMessage(message);
						}
					});
				} catch (Exception e) {
					// Any failure while thumbnailing, compressing or writing is reported as a
					// what=1 message, which also dismisses the progress dialog.
					e.printStackTrace();
					Message message = Message.obtain();
					message.what = 1;
					message.obj = "图片拍取有误";
					handler.sendMessage(message);
				}
			}
		}).start();

	}

	/**
	 * Created once and reused on later uploads; setCanceledOnTouchOutside(false) keeps a touch
	 * outside the dialog from closing it.
	 */
	private void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.setMessage("正拼命上传...");
		progressDialog.show();

	}

	private void dissMissDialog() {
		// Only called from the handler, whose messages are sent after upLoadCard has already
		// created and shown the dialog, so progressDialog is non-null here.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}
	@Override
	protected void loadData() {

	}

	/*
	 * 从相机获取
	 */
	private void takePhoto() {
		// EXTRA_OUTPUT is added only when external storage is mounted. Without it the camera does
		// not write the fixed file, and onActivityResult shows the no-storage toast instead.
		Intent intentFromCapture = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断存储卡是否可以用，可用进行存储
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File path = getExternalFilesDir(
					Environment.DIRECTORY_DCIM);
			File file = new File(path, IMAGE_FILE_NAME);
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file));
		}
		startActivityForResult(intentFromCapture, CARMURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed captures are ignored, so any earlier picPath and preview stay as
		// they were.
		if(requestCode==CARMURE&&resultCode==RESULT_OK){
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File path = getExternalFilesDir(
						Environment.DIRECTORY_DCIM);
				File tempFile = new File(path, IMAGE_FILE_NAME);

				try {
					Bitmap bitmap = PictureUtil.getThumbnail(Uri.fromFile(tempFile), this,
							1000);
					// picPath is set even when decoding returns null. In that case the bar is not
					// re-shown and the preview is not updated.
					picPath = Uri.fromFile(tempFile).getPath();
					if (bitmap != null) {
						btShow();
						cardImg.setImageBitmap(bitmap);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Returns a JPEG-compressed copy aimed at about 100 KB. The loop's first pass encodes again at
	 * quality 100, and each later pass lowers the quality by 10 (90, 80, …). The stop test uses
	 * integer division, so 103,423 bytes gives 100 and passes, while 103,424 gives 101 and loops
	 * again.
	 */
	private Bitmap compressImage(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		int options = 100;

		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩


			baos.reset();// 重置baos即清空baos

			image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 以options的质量压缩，把压缩后的数据存放到baos中


			options -= 10;// 每次都减少10

		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中


		// The returned Bitmap is decoded from the compressed bytes. The size actually uploaded is
		// whatever writeImage then produces from this Bitmap.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片

		return bitmap;

	}

}
