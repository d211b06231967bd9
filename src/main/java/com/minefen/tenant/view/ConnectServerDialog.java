/*
 * Customer service prompt that reuses the version dialog layout, with the confirm button
 * relabelled to call and the text showing the service number. Any button tap first dismisses the
 * dialog, and only the confirm button then starts a phone call to that number through the stored
 * context.
 */
package com.minefen.tenant.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.minefen.tenant.R;

/**  
 * @Description: 联系客服，提示弹框
 */

public class ConnectServerDialog extends Dialog implements View.OnClickListener{

	/**
	 * Kept so that the call intent can be started after the dialog has been dismissed.
	 */
	private Context mContext;
	
	private Button sureBT;
	private TextView contentTV;
	private Button cancleBT;
	
	public ConnectServerDialog(Context context){
		
		super(context, R.style.MyDialog);
		mContext = context;
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_version, null);
		setContentView(contentView);
		setCanceledOnTouchOutside(true);
		
		sureBT = (Button)contentView.findViewById(R.id.check_version_sure);
		contentTV = (TextView)contentView.findViewById(R.id.check_version_content);
		cancleBT = (Button)contentView.findViewById(R.id.check_version_cancle);
		
		sureBT.setOnClickListener(this);
		cancleBT.setOnClickListener(this);
		sureBT.setText("拨打");
		contentTV.setText("客服电话：0000-000000");
	}

	@Override
	public void onClick(View view) {
		
		dismiss();
		if (view.getId()==R.id.check_version_sure) {
			
			// ACTION_CALL dials at once instead of opening the dialer, and the platform requires
			// the CALL_PHONE permission for it; without that permission startActivity throws a
			// SecurityException.
			Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:0000-000000"));
			mContext.startActivity(intent);
			
		} 
		
	}
	
}
