// Part of the stand-in backend: the merchant's coupons and packages: lists, counters, creating, stock, details and taking them off the shelf.
package com.belnero.stub;

class CouponApi {

    static void register(StubServer s) {
    }
}
