/*
 * Confirm-or-cancel dialog that reports the user's choice to a ChooseListener. The views are bound
 * in onCreate, so they exist only after the dialog is first shown. A tap with no listener set just
 * dismisses the dialog. With a listener, confirm passes true and cancel passes false, and the
 * dialog stays open until the listener dismisses it.
 */
package com.minefen.tenant.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.minefen.tenant.R;

/**  
 * @Description: 选择对话框
 */
public class ChooseDialog extends Dialog implements View.OnClickListener{

	private ChooseListener listener;
	
	private TextView tvChooseInfo;
	private Button btnConfirm,btnCancel;
	
	public void setListener(ChooseListener listener){
		this.listener = listener;
	}
	
	public ChooseDialog(Context context) {
		super(context);
	}
	
	/**
	 * Does nothing before the first show, because tvChooseInfo stays null until onCreate binds it.
	 */
	private void setChooseInfo(String info){
		if(tvChooseInfo!=null)
			tvChooseInfo.setText(info);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Replaces the default dialog frame with a transparent background, so only the views of
		// dialog_choose are visible.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.dialog_choose);
		
		tvChooseInfo = (TextView) findViewById(R.id.tv_choose_info);
		btnConfirm = (Button) findViewById(R.id.btn_choose_confirm);
		btnConfirm.setOnClickListener(this);
		btnCancel = (Button) findViewById(R.id.btn_choose_cancel);
		btnCancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if(listener==null){
			dismiss();
			return;
		}
		switch (v.getId()) {
		case R.id.btn_choose_confirm:
			listener.onChoose(true);
			break;
		case R.id.btn_choose_cancel:
			listener.onChoose(false);
			break;
		}
	}
	
	public interface ChooseListener{
		/**
		 * 
		 * @param isCorrect true为确定，false为取消
		 */
		void onChoose(boolean isCorrect);
	}

}
