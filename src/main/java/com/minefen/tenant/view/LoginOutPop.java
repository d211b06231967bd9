/*
 * Full-screen logout confirmation popup over a translucent dark background. The cancel and confirm
 * views both report to the caller's listener, which decides what each one does. A touch listener
 * on the root dismisses the popup when a finger lifts above the top of the intro view, so tapping
 * the dimmed area above the panel closes it.
 */
package com.minefen.tenant.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.minefen.tenant.R;

/**  
 * @Description: 租客登录退出提示框
 */
@SuppressLint("ViewConstructor")
public class LoginOutPop extends PopupWindow{

	private View contentView;
	public LoginOutPop(Context context, View.OnClickListener onclickListener) {

		contentView = LayoutInflater.from(context).inflate(R.layout.pop_login_out, null);
		//设置主布局
		setContentView(contentView);
		
		contentView.findViewById(R.id.pop_login_out_cancle).setOnClickListener(onclickListener);
		contentView.findViewById(R.id.pop_login_out_do).setOnClickListener(onclickListener);
		setAnimationStyle(R.style.popwindow_in_out_anim);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		
		// An alpha of 0xB0, which is 176 out of 255 or about 69 percent, dims the screen behind
		// without fully hiding it.
		ColorDrawable cd = new ColorDrawable(0xB0000000);
		setBackgroundDrawable(cd);
		
		contentView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Example: if the intro view's top is 800 px, a release at y=500 dismisses the
				// popup and a release at y=900 does nothing.
				int height = contentView.findViewById(R.id.pop_login_out_intro).getTop();
				float y = event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y<height) {
						LoginOutPop.this.dismiss();
					}
					}
				// Consuming every touch keeps the down event on this view, which is what lets the
				// later ACTION_UP arrive here.
				return true;
			}
		});
	
	}
}
