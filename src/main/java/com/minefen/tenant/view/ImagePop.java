/*
 * Full-screen popup that shows one image on a black background. The constructor inflates
 * pop_image, sizes the window to fill its parent and sets an enter and exit animation, and
 * setImageUrl passes the URL to ImageLoad to fill the image view. The first touch of any kind on
 * the content dismisses the popup.
 */
package com.minefen.tenant.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.minefen.tenant.R;
import com.minefen.tenant.utils.imagecache.ImageLoad;

@SuppressLint("ViewConstructor")
public class ImagePop extends PopupWindow{

	private View contentView;
	
	private ImageView contentIV;
	
	public ImagePop(Context context) {
		contentView = LayoutInflater.from(context).inflate(R.layout.pop_image, null);
		//设置主布局
		setContentView(contentView);
		contentIV=(ImageView) contentView.findViewById(R.id.pop_image);
		//设置popwindow的属性
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//动画
		setAnimationStyle(R.style.image_popwindow_in_out_anim);
		// Fully opaque black, because the alpha byte is FF, so the screen behind the image is
		// hidden.
		ColorDrawable cd = new ColorDrawable(0xFF000000);
		setBackgroundDrawable(cd);
		//设置点击监听
		contentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			// Dismisses on the first touch event of any kind and consumes that event.
			ImagePop.this.dismiss();
				return true;
			}
		});
	
	}
public void setImageUrl(Context context,String url) {
	
	// Can be called before or after the popup is shown, since the image view is bound in the
	// constructor.
	ImageLoad.loadBitmap(context, url, contentIV);
	
}
}
