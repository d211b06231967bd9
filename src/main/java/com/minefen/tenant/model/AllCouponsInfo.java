/*
 * Holds a status code, message and a nested coupon list; inner classes are non-static, so each
 * needs an enclosing instance.
 */
package com.minefen.tenant.model;

import java.util.List;

public class AllCouponsInfo {
	
	public int status;
	public String message;
	public CouponsData data;
	
	public class CouponsData{
		public List<Coupons> coupons;
	}
	
	public class Coupons{
		public float money;
		public int use_expired_at;
		public String title;
		public int apply_expired_at;
		public int id;
		public int stock;
		public int totle;
	}
}
