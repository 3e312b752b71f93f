// Part of the stand-in backend: serving customers: scanning and redeeming coupons, handing them out, reconciliation, statistics and the received/used lists.
package com.belnero.stub;

class ServeApi {

    static void register(StubServer s) {
    }
}
