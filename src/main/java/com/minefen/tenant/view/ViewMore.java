/*
 * A row view showing a label on one side and a text on the right, with an arrow image. It reads
 * two strings from XML attributes: index 0 is a hint and index 1 is the label. The hint is drawn
 * in one colour and text set through setRightText in another, so the caller can tell a placeholder
 * from a real value. Clicks are wired only to the arrow image.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.tenant.R;

/**
 * 带箭头item条目视图
 * 
 */
public class ViewMore extends RelativeLayout {

	private ImageView arrowImg;
	private TextView informationTV;
	private TextView lableTV;
	// 字符串
	private String hintStr;
	// 字体颜色
	private int hintColor = 0;
	/**
	 * Both colour starting values are overwritten in the constructor before they are used.
	 */
	private int contentColor = 1;

	public ViewMore(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		contentColor = context.getResources()
				.getColor(R.color.app_font_color2);
		hintColor = context.getResources().getColor(R.color.app_font_color3);
		inflate(context, R.layout.view_more, this);

		// get attribute value from xml
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.view_more_attr);
		// The indexes follow the attribute order in view_more_attr. An unset attribute gives null,
		// so hintStr is null when no XML attrs are given.
		hintStr = typedArray.getString(0);
		String lableStr = typedArray.getString(1);

		// The values are copied out before recycle, because the TypedArray must not be read after
		// it is recycled.
		typedArray.recycle();

		arrowImg = (ImageView) findViewById(R.id.view_more_arrow);
		informationTV = (TextView) findViewById(R.id.view_more_information);
		lableTV = (TextView) findViewById(R.id.view_more_lable);

		setRightHint();
		
		setLableText(lableStr);

	}

	public ViewMore(Context context) {
		this(context, null);
	}

	public ViewMore(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setLableText(String text){
		this.lableTV.setText(text);
	}
	
	/**
	 * Calling this again puts the hint text and hint colour back. When hintStr is null it does
	 * nothing, and whatever right text is showing stays.
	 */
	public void setRightHint() {

		if (hintStr != null) {
			this.informationTV.setText(hintStr);
			this.informationTV.setTextColor(this.hintColor);
		}

	}

	public void setRightText(String text) {
		this.informationTV.setText(text);
		this.informationTV.setTextColor(this.contentColor);
	}

	/**
	 * Only the arrow image gets this listener, not the whole row. Because the name differs in
	 * case, View.setOnClickListener is not overridden and still sets a listener for the whole
	 * view.
	 */
	public void setOnclickListener(OnClickListener clickListener) {

		this.arrowImg.setOnClickListener(clickListener);

	}

}
