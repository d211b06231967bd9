/*
 * Immutable event carrying one message string, read back through getMsg.
 */
package com.minefen.tenant.activity;

/**
 * EventBus 事件: msg "list" asks the house tab to reload its lists.
 */
public class FirstEvent {
	private String mMsg;

	public FirstEvent(String msg) {
		mMsg = msg;
	}

	public String getMsg() {
		return mMsg;
	}
}
