// Part of the stand-in backend: the Mine tab: profile, feedback, balance, service charges, orders and payments.
package com.belnero.stub;

class MineApi {

    static void register(StubServer s) {
    }
}
