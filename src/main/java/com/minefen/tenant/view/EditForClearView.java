/*
 * Combines an EditText and a clear icon in a FrameLayout inflated from view_edit_clear. Tapping
 * the icon empties the text. A watcher added at construction shows the icon while there is text
 * and hides it when the field is empty. The remaining methods pass text, hint, input type, key
 * listener and extra watchers through to the inner EditText.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.minefen.tenant.R;

/**  
 * @Description: 带有删除文本的自定义控件
 */

public class EditForClearView extends FrameLayout{
	
	private EditText editET;
	private ImageView clearIV;

	public EditForClearView(Context context) {
		// Both shorter constructors chain to the three-argument one, so initView runs on every
		// construction path.
		this(context, null);
	}
	
	public EditForClearView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public EditForClearView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		// Because this is passed as the root, the layout is attached as a child and inflate
		// returns this frame itself, so the lookups below search its new children.
		View view = inflate(context, R.layout.view_edit_clear, this);
		editET = (EditText) view.findViewById(R.id.edit_text);
		clearIV = (ImageView) view.findViewById(R.id.edit_clear);
		clearIV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Setting empty text also fires the watcher, which then hides the icon.
				editET.setText("");
			}
		});
		setDefaultEditWatch();
	}

	public void setClearIVShow(boolean flags){
		if (flags) {
			clearIV.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space in the layout.
			clearIV.setVisibility(View.INVISIBLE);
		}
	}
	
	public String getText(){
		return editET.getText().toString();
	}
	
	public void setText(String text){
		editET.setText(text);
	}
	
	public void setHint(String hintStr){
		editET.setHint(hintStr);
	}
	
	/**
	 * 设置输入型
	 */
	public void setInputStyle(int inputMethod){
		editET.setInputType(inputMethod);
	}
	
	public void setKeyListener(KeyListener keyListener){
		editET.setKeyListener(keyListener);
	}
	
	public void setDefaultEditWatch(){
		editET.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()>0) {
					setClearIVShow(true);
				} else {
					setClearIVShow(false);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	/**
	 * Adds to the default watcher instead of replacing it, so the icon keeps toggling.
	 */
	public void setEditWatch(TextWatcher textWatcher){
		editET.addTextChangedListener(textWatcher);
	}
	
}
