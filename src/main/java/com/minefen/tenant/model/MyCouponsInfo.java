/*
 * Wraps status, message and a list of the user's coupons, each with amount, title, id and
 * use-expiry value; unlike AllCouponsInfo it has no stock or totals and is serializable.
 */
package com.minefen.tenant.model;

import java.io.Serializable;
import java.util.List;

public class MyCouponsInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	public int status;
	public String message;
	public Data data;
	
	public class Data implements Serializable{
		private static final long serialVersionUID = 1L;
		public List<Coupons> coupons;
	}
	
	public class Coupons implements Serializable{
		private static final long serialVersionUID = 1L;
		public float money;
		public int use_expired_at;
		public String title;
		public int id;
	}
}
