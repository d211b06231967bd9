/*
 * Shows a small dialog inflated from dialog_check_version in the MyDialog style, which closes when
 * the user touches outside it. The caller's listener handles the confirm button, and onlyContent
 * hides the button row so that only the given text is shown.
 */
package com.minefen.tenant.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.tenant.R;

/**  
 *@Description: 检查版本以及相关的对话信息
 */

public class CheckVersionDialog extends Dialog{

	private Button sureBT;
	private TextView contentTV;
	private LinearLayout buttonLL;
	
	public CheckVersionDialog(Context context, View.OnClickListener clickListener){
		
		super(context, R.style.MyDialog);
		
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_version, null);
		setContentView(contentView);
		setCanceledOnTouchOutside(true);
		
		sureBT = (Button)contentView.findViewById(R.id.check_version_sure);
		contentTV = (TextView)contentView.findViewById(R.id.check_version_content);
		buttonLL = (LinearLayout)findViewById(R.id.check_version_button);
		
		sureBT.setOnClickListener(clickListener);
		sureBT.setOnClickListener(clickListener);
		
	}
	
	/**
	 * Call after construction; once the whole button row is hidden, the dialog can only be closed
	 * by touching outside it or by the back key.
	 */
	public void onlyContent(String content){
		buttonLL.setVisibility(View.GONE);
		contentTV.setText(content);
	}
	
	
}
