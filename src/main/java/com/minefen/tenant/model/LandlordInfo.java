/*
 * Wraps a status, message and data holding a list of requests, each with a type, info text and the
 * landlord's id, phone and icon.
 */
package com.minefen.tenant.model;

import java.io.Serializable;
import java.util.List;

public class LandlordInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public int status;
	public String message;
	public Data data;
	
	public class Data{
		public List<Request> request;
	}
	
	public class Request{
		public int id;
		public String type;
		public String info;
		public Landlord landlord;
	}
	
	public class Landlord{
		public int id;
		public String phone_number;
		public String icon_url;
	}
}
