/*
 * A title bar with a centre title and a left and a right slot. Each slot holds a text view and an
 * image view, and its setters show one of the pair and hide the other. Null or empty text and a
 * resource id of 0 are ignored, so a slot keeps its earlier state. The first text or image shown
 * comes from the layout file. Click listeners are attached only to the images, so a slot switched
 * to text gets no listener through these methods.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.tenant.R;

/**
 * 每个界面标题title的组合视图
 * 
 */
public class ViewTitle extends LinearLayout {

	// title标题名称
	private TextView centerTV;

	private LinearLayout titleLL;

	private FrameLayout leftFL;

	private TextView leftTV;
	private ImageView leftImg;

	private FrameLayout rightFL;

	private TextView rightTV;
	private ImageView rightImg;

	/**
	 * The shorter constructors chain here. No XML attributes are read, so all content must be set
	 * through the setters.
	 */
	public ViewTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		inflate(context, R.layout.view_title, this);

		titleLL = (LinearLayout) findViewById(R.id.view_title);

		leftTV = (TextView) findViewById(R.id.view_title_left_text);
		leftImg = (ImageView) findViewById(R.id.view_title_left_img);

		centerTV = (TextView) findViewById(R.id.view_title_center);
		rightTV = (TextView) findViewById(R.id.view_title_right_text);
		rightImg = (ImageView) findViewById(R.id.view_title_right_img);

	}

	public ViewTitle(Context context) {
		this(context, null);
	}

	public ViewTitle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Colours the inner view_title layout, not this outer LinearLayout.
	 */
	public void setTitleBackgroundColor(int color) {
		this.titleLL.setBackgroundColor(color);
	}

	public void setTitleLeftText(String leftString) {
		// Returns early on null or empty text, so this call cannot clear or hide the left text.
		if (leftString == null || leftString.equals("")) {
			return;
		}
		this.leftTV.setText(leftString);
		this.leftTV.setVisibility(View.VISIBLE);
		this.leftImg.setVisibility(View.GONE);
	}

	public void setTitleLeftImg(int imgResource) {
		// An id of 0 means no resource, so it is ignored and the slot keeps what it showed.
		if (imgResource == 0) {
			return;
		}
		this.leftTV.setVisibility(View.GONE);
		this.leftImg.setVisibility(View.VISIBLE);
		this.leftImg.setImageResource(imgResource);
	}

	/**
	 * Applies to the right side, with the same null and empty rule as the left.
	 */
	public void setTitleRightText(String rightString) {
		if (rightString == null || rightString.equals("")) {
			return;
		}
		this.rightTV.setText(rightString);
		this.rightTV.setVisibility(View.VISIBLE);
		this.rightImg.setVisibility(View.GONE);
	}

	/**
	 * Works like setTitleLeftImg, but on the right slot.
	 */
	public void setTitleRightImg(int imgResource) {
		if (imgResource == 0) {
			return;
		}
		this.rightTV.setVisibility(View.GONE);
		this.rightImg.setVisibility(View.VISIBLE);
		this.rightImg.setImageResource(imgResource);
	}

	/**
	 * 设置标题title
	 * 
	 * @param titleStr
	 */
	public void setTitleText(String titleStr) {
		// Unlike the side setters, this has no null or empty check and passes any value straight
		// to the centre text view.
		this.centerTV.setText(titleStr);
	}
	
	/**
	 * Only the left image gets the listener. After setTitleLeftText has shown the text instead,
	 * taps on that text reach no listener set here.
	 */
	public void setTitleLeftClickListener(OnClickListener clickListener) {
		this.leftImg.setOnClickListener(clickListener);

	}

	/**
	 * Only the right image gets the listener, so right text shown by setTitleRightText does not
	 * respond through this call.
	 */
	public void setTitleRightClickListener(OnClickListener clickListener) {
		this.rightImg.setOnClickListener(clickListener);

	}
}
