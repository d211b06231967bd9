/*
 * Process-wide counters for three tabs; being static, they are shared by all code and never
 * serialized.
 */
package com.minefen.tenant.model;

import java.io.Serializable;

public class Notice implements Serializable {

	private static final long serialVersionUID = -7261909536575222124L;
	
	public static int tabHouseNum = 0;
	public static int tabBillNum = 0;
	public static int tabMeNum = 0;
	
}
