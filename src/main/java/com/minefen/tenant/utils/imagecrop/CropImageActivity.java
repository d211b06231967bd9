/*
 * Lets the user crop a picked picture and sets the result as the user's avatar. onCreate reads the
 * picture's Uri from the "filepath" extra, loads a thumbnail of it and passes it to cropImage,
 * which shows it in the crop view and wires the save button. Saving runs on a worker thread: it
 * writes the cropped bitmap to crop.png, sets RESULT_OK with that path, uploads the file and
 * updates the chat library's cached user info. The upload callbacks post a Message to handler,
 * which shows a toast, sets RESULT_CANCELED on failure and finishes the activity on either
 * outcome.
 */
package com.minefen.tenant.utils.imagecrop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.TennantApp;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.model.User;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.FileUpLoadNet;
import com.minefen.tenant.utils.PictureUtil;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.UserInfo;

import java.io.File;

public class CropImageActivity extends Activity {
     private CropImageView mCropImage;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        //取得传入的头像URI
        Uri filepath = (Uri) getIntent().getExtras().get("filepath");
        //通过URI获取头像图片
        try {
			Bitmap bitmap = PictureUtil.getThumbnail(filepath, this, 1000);
			//对头像图片进行裁剪
			cropImage(bitmap);
		} catch (Exception e) {
			// Any failure is only logged, so cropImage never runs and the save button gets no
			// listener.
			e.printStackTrace();
		}
    }
    /**
     * 裁剪图片
     * @param bitmap
     */
  private void cropImage(Bitmap bitmap) {
    mCropImage = (CropImageView)findViewById(R.id.cropImg);
       BitmapDrawable bd = new BitmapDrawable(bitmap);
       mCropImage.setDrawable(bd, 300, 300);
       findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
               // Writing, uploading and updating the cache run off the main thread; each tap on
               // save starts another thread, and every one of them writes the same crop.png.
               new Thread(new Runnable() {
                public void run() {
                	//保存裁剪后的图片
                      FileUtil.writeImage(mCropImage.getCropImage(), FileUtil.SDCARD_PAHT +  "/crop.png", 100);
                        //将裁剪后的图片作为onActivityResult回调的data传出Activity
                      Intent mIntent = new Intent();
                      mIntent.putExtra("cropImagePath", FileUtil.SDCARD_PAHT +  "/crop.png");
                      // The result is set before the upload, so it is already in place when the
                      // handler calls finish; a failed upload turns it into RESULT_CANCELED.
                      setResult(RESULT_OK, mIntent);
                	  // The same fixed path is used for the result extra, the upload and the chat
                	  // cache, so all three refer to the file just written.
                	  String filePath = FileUtil.SDCARD_PAHT +  "/crop.png";
                	  //上传头像
                	  uploadIcon(filePath);
                  	//刷新融云聊天列表中的头像
                     changeRongImIcon(filePath);
                }
            }).start();
               
           }
       });
  }
  
  /**
   * 刷新融云聊天列表中的头像
   * @param filePath
   */
	private void changeRongImIcon(String filePath) {
		
		// The cache entry is replaced only when crop.png exists, so if writing the image failed
		// the cached avatar stays as it was.
		File file=new File(filePath);
		if (file.exists()) {
			
			Uri uri=Uri.fromFile(file);
			
			User user=new User(TennantApp.getInstance());
			
		UserInfo userInfo=new UserInfo(user.getId()+"", user.getName(), uri);
			
			// The entry is keyed by the user's id as text and carries the local file Uri as its
			// portrait, replacing whatever was cached for that id.
			RongContext.getInstance().getUserInfoCache().put(user.getId()+"", userInfo);
			
		}
  	
	}
	
	

  @SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
	  @Override
	  public void handleMessage(android.os.Message msg) {
		
		  if (msg.what==0) {
			
			  User user=new User(CropImageActivity.this);
			  // Stores the URL returned by the server as the user's icon URL.
			  user.setIcon_url((String)msg.obj);
			  
			  Toast.makeText(CropImageActivity.this, "头像已上传", Toast.LENGTH_SHORT).show();
		} else if (msg.what==1){
			
			setResult(RESULT_CANCELED);
			Toast.makeText(CropImageActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
			
		}
  	// Finishing here returns the result set earlier: RESULT_OK with cropImagePath, or
  	// RESULT_CANCELED if what was 1.
  	CropImageActivity.this.finish();
		  
	  };
  };

	/**
	 * Both callbacks reply only by sending a Message to handler, which then does the UI work and
	 * finishes the activity.
	 */
	private void uploadIcon(String filePath) {

		AllRequestServer allRequestInterface = new AllRequestServer();
		allRequestInterface.upLoadFile(filePath,
				"https://api.example/v11/myself/upload_avatar",
				new FileUpLoadNet.onFileResponseRequest() {

					@Override
					public void successed(String resuccessedMessage) {

						ResponseData responseData = JSONObject.parseObject(
								resuccessedMessage, ResponseData.class);
						Message messge = Message.obtain();
						// Status "1" means success, and data is itself a JSON string whose url
						// field is the new avatar URL; any other status passes the server's
						// message on as the error text.
						if (responseData.getStatus().equals("1")) {
							messge.what = 0;
							messge.obj = JSONObject.parseObject(
									responseData.getData()).getString("url");

						} else {

							messge.what = 1;
							messge.obj = responseData.getMessage();

						}

						handler.sendMessage(messge);

					}

					@Override
					public void failed(String failedMessage) {

						// A network failure takes the same what 1 path with a fixed message, so
						// the activity still finishes with RESULT_CANCELED.
						Message messge = Message.obtain();
						messge.what = 1;
						messge.obj = "网络错误，请检查网络连接";
						handler.sendMessage(messge);
					}
				});

	}
}
