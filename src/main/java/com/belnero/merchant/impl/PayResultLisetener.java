/*
 * Single-method callback that hands one int result to whoever implements it.
 */
package com.belnero.merchant.impl;

public interface PayResultLisetener {
    public void onClicked(int result);
}
