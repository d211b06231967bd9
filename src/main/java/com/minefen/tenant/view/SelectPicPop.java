/*
 * Builds a full-screen popup from a layout and hands clicks on its three option views to one
 * listener supplied by the caller. That listener must tell the options apart by view id, because
 * all three share it. Touches on the rest of the content are consumed, and a touch released above
 * the first option closes the popup.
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
 * 选择图片pop
 * 
 */
@SuppressLint("ViewConstructor")
public class SelectPicPop extends PopupWindow {

	private View contentView;

	/**
	 * 
	 * @param context
	 * @param onclickListener
	 *            监听器(实现OnClickListener接口)
	 */
	public SelectPicPop(Context context, View.OnClickListener onclickListener) {

		// Inflated with a null parent, so the layout root's own size params are not applied. The
		// MATCH_PARENT width and height set below size the window instead.
		contentView = LayoutInflater.from(context).inflate(
				R.layout.pop_select_pic, null);

		// 设定SelectPicPopupWindow的View
		this.setContentView(contentView);

		// 设定控件监听器
		contentView.findViewById(R.id.pop_select_pic_photo).setOnClickListener(
				onclickListener);
		contentView.findViewById(R.id.pop_select_pic_camre).setOnClickListener(
				onclickListener);
		contentView.findViewById(R.id.pop_select_pic_cancle)
				.setOnClickListener(onclickListener);

		setAnimationStyle(R.style.popwindow_in_out_anim);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的背景
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new View.OnTouchListener() {

			// The threshold is the photo option's top within its parent, compared with the touch y
			// within contentView. For example, with a top of 300, a release at y 120 dismisses and
			// a release at y 400 does not.
			public boolean onTouch(View v, MotionEvent event) {

				int height = contentView.findViewById(R.id.pop_select_pic_photo)
						.getTop();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (event.getY() < height) {
						dismiss();
					}
				}
				// Consumes every touch on the content view, including DOWN and MOVE, so touches
				// below the threshold have no effect here.
				return true;
			}
		});
	}

}
