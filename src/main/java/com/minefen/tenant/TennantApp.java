/*
 * Stores itself in a static field when created, so getInstance reaches the running Application,
 * and keeps one contact's name, phone and id in plain fields that stay unset until a setter runs.
 */
package com.minefen.tenant;

import android.app.Application;

/**
 * 应用入口: keeps the contact that the chat screen shows (name, phone, relation id).
 */
public class TennantApp extends Application {
	private static TennantApp instance;

	private String name;
	private String phone;
	/**
	 * Starts at 0 until setId is called.
	 */
	private int id;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static TennantApp getInstance() {
		return instance;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
