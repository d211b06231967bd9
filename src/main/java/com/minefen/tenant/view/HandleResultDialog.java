/*
 * Payment result dialog that can only be closed through the confirm button, which the caller's
 * listener handles. Touches outside the dialog are ignored, and onKeyDown consumes every key,
 * including back, so the user cannot cancel it.
 */
package com.minefen.tenant.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.minefen.tenant.R;

/**  
 * @Description: 租客支付成功结果提示弹框
 */

public class HandleResultDialog extends Dialog{
	
	private Button sureBT;

	public HandleResultDialog(Context context, View.OnClickListener clickListener){
		
		super(context, R.style.MyDialog);
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_handle_result, null);
		setContentView(contentView);
		setCanceledOnTouchOutside(false);
		
		sureBT = (Button)contentView.findViewById(R.id.handle_result_sure);
		
		sureBT.setOnClickListener(clickListener);
		
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Returning true for every key without calling the superclass means back tracking never
		// starts, so the default cancel on back never runs.
		return true;
	}
	
	
}
