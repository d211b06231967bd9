/*
 * Holds one usable coupon's use-expiry value and amount.
 */
package com.minefen.tenant.model;

/**
 * 用于选择优惠券界面，优惠券界面可以使用的优惠券
 *
 */
public class MyCouponsBean {
	public int useExpiredAt;
	public float couponsMoney;
}
