/*
 * Carries one coupon code string, set when the object is constructed.
 */
package com.prilenia.xicheapp.data.event;

/**
 * 核销码事件
 */
public class CouponEvent {
    public String coupon;

    public CouponEvent(String coupon) {
        this.coupon = coupon;
    }
}
