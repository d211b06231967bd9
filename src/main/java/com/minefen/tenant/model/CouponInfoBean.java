/*
 * Plain bean of four text fields with a getter and setter each; names such as use_expired_at keep
 * the underscore form, so bean-mapping JSON parsers pair them with keys of the same spelling.
 */
package com.minefen.tenant.model;

/**
 * One of my coupons. status is "available" or "used"; money and the expiry time are text.
 */
public class CouponInfoBean {

    private String money;
    private String title;
    private String status;
    /**
     * Kept as text; turning it into a date is left to the caller.
     */
    private String use_expired_at;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUse_expired_at() {
        return use_expired_at;
    }

    public void setUse_expired_at(String use_expired_at) {
        this.use_expired_at = use_expired_at;
    }
}
