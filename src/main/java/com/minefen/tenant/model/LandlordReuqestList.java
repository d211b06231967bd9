/*
 * Flat row merging a landlord's contact fields with one request's id, type, info, room number and
 * title.
 */
package com.minefen.tenant.model;

/**
 * 房东的list，用于进行关联
 */
public class LandlordReuqestList {
	
	public String phone;
	public String name;
	public String info;
	public String type;
	public int id;
	public String iconUrl;
	public int requestId;
	public String roomNumber;
	public String title;
	
	
}
