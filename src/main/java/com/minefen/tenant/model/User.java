/*
 * Keeps the signed-in user's profile in memory and mirrors it to the private SharedPreferences
 * file named "tenant". The constructor loads every field from that file, and each setter writes
 * its key, commits, then updates the field. logout clears the stored keys but not the fields of
 * the current object, so the cleared values are only seen by a User built afterwards. Three static
 * flags hold app-wide state outside the preferences.
 */
package com.minefen.tenant.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class User implements Serializable
{

	
	private static final long serialVersionUID = -242153686609107508L;
	
	/**
	 * Each instance field is backed by a preference key equal to its name, except icon_url, which
	 * uses the key iconUrl.
	 */
	private int id;
	private String name;
	private String username;
	private int type;
	private String phone;
	private String email;
	private String img;
	private String sex;
	private boolean ifLogin;
	private boolean isVisitor;
	private String icon_url;
	
	private String idNumber;
	private String idFrontUrl;
	private String idBackUrl;
	private String certified;
	private String persist;
	
	/**
	 * These are transient, so a serialized User carries only the profile fields; setters and
	 * logout need an instance built through the constructor, because after deserialization the
	 * editor is null.
	 */
	private transient Context mContext;
	private transient SharedPreferences preferences;
	private transient SharedPreferences.Editor editor;
	
	//判断服务器中是否有新版本
	public static boolean hasNewVersion = false;
	//用于判断是否是游客注册
	public static boolean visitorRegister = false;
	//用于判断游客是否登陆
	public static boolean visitorLogin = false;
	
	/**
	 * Resets the stored keys to the constructor's defaults and commits once; sex and persist stay
	 * in storage, and this object keeps its old field values.
	 */
	public void logout() {
		editor.putInt("id", 0);
		editor.putString("name", "");
		editor.putString("username", "");
		editor.putInt("type", 0);
		editor.putString("phone", "");
		editor.putString("email", "");
		editor.putString("img", "");
		editor.putString("certified", "");
		editor.putBoolean("ifLogin", false);
		editor.putBoolean("isVisitor", false);
		editor.putString("idNumber", "");
		editor.putString("idFrontUrl", "");
		editor.putString("idBackUrl", "");
		editor.putString("iconUrl", "");
		editor.commit();
	}
	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		// commit writes synchronously before the field changes, so a User constructed right after
		// the setter returns reads the new value; all setters here follow this order.
		editor.putString("username", username);
		editor.commit();
		this.username = username;
	}
	public String getIcon_url() {
		return icon_url;
	}
	public void setIcon_url(String icon_url) {
		// The key is iconUrl, matching logout and the constructor, not the field name.
		editor.putString("iconUrl", icon_url);
		editor.commit();
		this.icon_url = icon_url;
	}
	
	
	public String getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(String idNumber) {
		editor.putString("idNumber", idNumber);
		editor.commit();
		this.idNumber = idNumber;
	}
	public String getIdFrontUrl() {
		return idFrontUrl;
	}
	public void setIdFrontUrl(String idFrontUrl) {
		editor.putString("idFrontUrl", idFrontUrl);
		editor.commit();
		this.idFrontUrl = idFrontUrl;
	}
	public String getIdBackUrl() {
		return idBackUrl;
	}
	public void setIdBackUrl(String idBackUrl) {
		editor.putString("idBackUrl", idBackUrl);
		editor.commit();
		this.idBackUrl = idBackUrl;
	}
	public String getCertified() {
		return certified;
	}
	public void setCertified(String certified) {
		editor.putString("certified", certified);
		editor.commit();
		this.certified = certified;
	}
	
	
	public String getPersist() {
		return persist;
	}
	public void setPersist(String persist) {
		editor.putString("persist", persist);
		editor.commit();
		this.persist = persist;
	}
	public void setIsVisitor(boolean isVisitor) {
		editor.putBoolean("isVisitor", isVisitor);
		editor.commit();
		this.isVisitor = isVisitor;
	}
	public boolean getIsVisitor(){
		return isVisitor;
	}
	/**
	 * Needs a non-null Context; a missing key yields 0, an empty string or false, so on a fresh
	 * install id is 0 and ifLogin and isVisitor are false.
	 */
	public User(Context mContext){
		this.mContext = mContext;
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		preferences = this.mContext.getSharedPreferences("tenant", 0);
		editor = preferences.edit();
		
		id = preferences.getInt("id", 0);
		name = preferences.getString("name", "");
		type = preferences.getInt("type", 0);
		phone = preferences.getString("phone", "");
		email = preferences.getString("email", "");
		username = preferences.getString("username", "");
		img = preferences.getString("img", "");
		sex = preferences.getString("sex", "");
		ifLogin = preferences.getBoolean("ifLogin", false);
		isVisitor = preferences.getBoolean("isVisitor", false);
		idNumber = preferences.getString("idNumber", "");
		idFrontUrl = preferences.getString("idFrontUrl", "");
		idBackUrl = preferences.getString("idBackUrl", "");
		certified = preferences.getString("certified", "");
		persist = preferences.getString("persist", "");
		icon_url = preferences.getString("iconUrl", "");
	}
	public void setId(int id){
		editor.putInt("id", id);
		editor.commit();
		this.id = id;
	}
	public int getId(){
		return id;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		editor.putString("sex", sex);
		editor.commit();
		this.sex = sex;
	}
	public void setName(String name){
		editor.putString("name", name);
		editor.commit();
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public void setType(int type){
		editor.putInt("type", type);
		editor.commit();
		this.type = type;
	}
	public int getType(){
		return type;
	}
	public void setPhone(String phone){
		editor.putString("phone", phone);
		editor.commit();
		this.phone = phone;
	}
	public String getPhone(){
		return phone;
	}
	public void setEmail(String email){
		editor.putString("email", email);
		editor.commit();
		this.email = email;
	}
	public String getEmail(){
		return email;
	}
	public void setImg(String img){
		editor.putString("img", img);
		editor.commit();
		this.img = img;;
	}
	public String getImg(){
		return img;
	}
	/**
	 * Login state survives restarts because it is committed; logout stores false again.
	 */
	public void setIfLogin(boolean ifLogin){
		editor.putBoolean("ifLogin", ifLogin);
		editor.commit();
		this.ifLogin = ifLogin;
	}
	public boolean getIfLogin(){
		return ifLogin;
	}
}
