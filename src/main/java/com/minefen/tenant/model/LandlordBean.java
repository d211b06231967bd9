/*
 * Flat holder for one landlord's contact details, icon, user id, room name and relation id.
 */
package com.minefen.tenant.model;

public class LandlordBean {
	
    public String landlordName;
    public String landlordPhone;
    public String sex;
    public int userId;
    public String roomName;
    public int RelationId;
    public String landlordIcon;
    
}
