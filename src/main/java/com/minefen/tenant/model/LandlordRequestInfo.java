/*
 * Wraps a status, message and a list of requests, each with a type, info text, room number and the
 * landlord's id, username, phone and icon.
 */
package com.minefen.tenant.model;

import java.io.Serializable;
import java.util.List;

public class LandlordRequestInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	public int status;
	public String message;
	public RequestData data;
	
	public class RequestData implements Serializable{
		private static final long serialVersionUID = 1L;
		public List<Request> request;
	}
	
	public class Request implements Serializable{
		private static final long serialVersionUID = 1L;
		public int id;
		public String type;
		public String info;
		public Landlord landlord;
		/**
		 * The room number, and the username on the landlord, are what set this request apart from
		 * the one in LandlordInfo.
		 */
		public String room_number;
	}
	
	public class Landlord implements Serializable{
		private static final long serialVersionUID = 1L;
		public int id;
		public String username;
		public String phone_number;
		public String icon_url;
	}
}
