/*
 * Keeps the signed-in user's phone number, persist code, IM token and login flag, plus keys chosen
 * by callers, all in one private preferences file. The methods without a Context go through
 * TennantApp.getInstance(), so they work only once the application object exists; the Context
 * overloads can be used before that. Every write uses commit(), which stores the value before it
 * returns, so a read made right after a write always sees the new value.
 */
package com.minefen.tenant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.minefen.tenant.TennantApp;

/**
 * 本地配置存储: every value lives in the one private "tenant_config" preferences file. The
 * methods without a Context reach the file through TennantApp.getInstance().
 */
public class SharedPreferencesUtils {

	private static final String FILE_NAME = "tenant_config";

	private static final String KEY_PHONE_NUMBER = "user_phone_number";
	private static final String KEY_PERSIST_CODE = "user_persist_code";
	private static final String KEY_TOKEN = "user_token";
	private static final String KEY_LOGINED = "logined";

	/**
	 * MODE_PRIVATE keeps the file to this app. Every getter and setter below opens the file by
	 * this same name, so they all share one set of keys.
	 */
	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	private static SharedPreferences getPreferences() {
		return getPreferences(TennantApp.getInstance());
	}

	/**
	 * 登录用的手机号, null until a login or registration stored one.
	 */
	public static String getUserPhoneNumber() {
		return getPreferences().getString(KEY_PHONE_NUMBER, null);
	}

	public static void setUserPhoneNumber(String phoneNumber) {
		getPreferences().edit().putString(KEY_PHONE_NUMBER, phoneNumber).commit();
	}

	/**
	 * The persist_code the server gave at login, sent with every signed-in request; null until
	 * then.
	 */
	public static String getUserPersistCode() {
		return getPreferences().getString(KEY_PERSIST_CODE, null);
	}

	public static void setUserPersistCode(String persistCode) {
		getPreferences().edit().putString(KEY_PERSIST_CODE, persistCode).commit();
	}

	// 融云 token
	public static void setUserToken(String token) {
		// The token has no getter here; it is read back with getString(context, "user_token",
		// null).
		getPreferences().edit().putString(KEY_TOKEN, token).commit();
	}

	/**
	 * Logging out clears only this flag; the phone number stays to pre-fill the login screen.
	 */
	public static void setLogined(boolean logined) {
		getPreferences().edit().putBoolean(KEY_LOGINED, logined).commit();
	}

	// 是否已登录, false until a login sets it
	public static boolean isLogined() {
		return getPreferences().getBoolean(KEY_LOGINED, false);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * Reads any key in the same file, including the user_ keys above, so a caller that passes one
	 * of them sees the value the named setter stored.
	 */
	public static String getString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void saveString(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	/**
	 * Stores a text value under the given key.
	 */
	public static void setParam(String key, String value) {
		// Writes into the same file as the named setters. A key such as "user_token" would replace
		// their value, and a string written under "logined" would make isLogined's getBoolean fail
		// with a ClassCastException.
		getPreferences().edit().putString(key, value).commit();
	}
}
