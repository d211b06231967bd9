/*
 * Plain profile bean of ten text fields, each with a getter and setter, filled by field name and
 * read by callers that need the profile. All fields are nullable and unchecked; id in particular
 * must be digit text for Integer.valueOf to succeed, e.g. "1024" parses while "" throws
 * NumberFormatException.
 */
package com.minefen.tenant.model;

/**
 * The signed-in tenant's profile from myself/info, copied into User after registering. id is
 * text, read back with Integer.valueOf.
 */
public class UserInfoBean {

    private String id;
    private String icon_url;
    private String name;
    private String username;
    private String phone_number;
    /**
     * Free text; no allowed values are enforced here.
     */
    private String sex;
    /**
     * Text, not a boolean; callers compare its values, not this class.
     */
    private String certified;
    /**
     * Kept as text, so leading zeros and a trailing letter survive where a number type would lose
     * them.
     */
    private String id_number;
    private String id_front;
    private String id_back;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCertified() {
        return certified;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getId_front() {
        return id_front;
    }

    public void setId_front(String id_front) {
        this.id_front = id_front;
    }

    public String getId_back() {
        return id_back;
    }

    public void setId_back(String id_back) {
        this.id_back = id_back;
    }
}
