/*
 * An EditText that watches its own text. init picks and sizes the clear icon, the TextWatcher
 * callbacks show the icon only while text exists, and onTouchEvent empties the field when the
 * icon's area is tapped. The icon is held as the right compound drawable, and its presence in that
 * slot is also what onTouchEvent checks.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.minefen.tenant.R;

/**
 * 带删除按钮的输入框: a clear icon on the right shows while there is text, and a tap on it empties
 * the field.
 */
public class ClearEditText extends EditText implements TextWatcher {

	// 删除按钮
	private Drawable mClearDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// The framework's EditText style keeps the normal look and focus behaviour.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// A right drawable set in the layout is used as the icon; otherwise the app's own.
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(R.drawable.et_clear);
		}
		// setCompoundDrawables uses a drawable's current bounds, so they are set here: at a 40 px
		// text size the icon is 48×48.
		int size = (int) (getTextSize() * 1.2f);
		mClearDrawable.setBounds(0, 0, size, size);
		// Without this call, text set in the layout would show no icon until the first edit.
		setClearIconVisible(getText().length() > 0);
		addTextChangedListener(this);
	}

	/**
	 * An up touch inside the icon's column on the right clears the text.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// The tapped area runs from where the right padding that includes the icon begins to
			// where the plain padding begins: the icon and its gap. Only an up event is tested,
			// and the event still goes to super, so normal focus and cursor handling runs.
			if (event.getX() > getWidth() - getTotalPaddingRight()
					&& event.getX() < getWidth() - getPaddingRight()) {
				// Setting empty text fires onTextChanged, which hides the icon.
				setText("");
			}
		}
		return super.onTouchEvent(event);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		// The other three compound drawables are kept as they are.
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		setClearIconVisible(s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
