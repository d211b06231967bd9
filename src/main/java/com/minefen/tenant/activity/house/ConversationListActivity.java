/*
 * Hosts a conversation list screen by inflating activity_conversationlist and adds no behaviour of
 * its own.
 */
package com.minefen.tenant.activity.house;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.minefen.tenant.R;

/**
 * 会话列表
 *  
 */
public class ConversationListActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversationlist);

	}
}
