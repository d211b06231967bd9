/*
 * Adds no behavior: each constructor passes its arguments to the matching RoundImageView
 * constructor, so the class can be named in layouts and inflated with attributes.
 */
package com.minefen.tenant.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.minefen.tenant.view.RoundImageView;

/**
 * 圆形头像, drawn like RoundImageView.
 */
public class CircularImage extends RoundImageView {

	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context) {
		super(context);
	}
}
