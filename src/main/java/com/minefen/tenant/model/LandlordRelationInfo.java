/*
 * Wraps a status, message and a list of relations, each a titled entry pointing at one landlord
 * with icon, id, phone, sex and username.
 */
package com.minefen.tenant.model;

import java.io.Serializable;
import java.util.List;

public class LandlordRelationInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	public int status;
	public String message;
	public LandlordData data;
	
	/**
	 * Every nested class implements Serializable with its own serialVersionUID, so the whole tree
	 * can be serialized along with the outer object.
	 */
	public class LandlordData implements Serializable{
		private static final long serialVersionUID = 1L;
		public List<Relations> relations;
	}
	
	public class Relations implements Serializable{
		private static final long serialVersionUID = 1L;
		public String title;
		public int id;
		public Landlord landlord;
	}
	
	public class Landlord implements Serializable{
		private static final long serialVersionUID = 1L;
		public String icon_url;
		public int id;
		public String phone_number;
		public String sex;
		public String username;
	}
}
