// Part of the stand-in backend: the merchant's shop: opening it, its details and edits, areas and business categories, and the home dashboard.
package com.belnero.stub;

class ShopApi {

    static void register(StubServer s) {
    }
}
