// Part of the stand-in backend: running the shop: menu categories and items, promotions, notices and staff accounts.
package com.belnero.stub;

class ShopRunApi {

    static void register(StubServer s) {
    }
}
