/*
 * Generic callback passing group and child positions, an item of type T and a boolean flag.
 */
package com.belnero.merchant.impl;

public interface OnClickLisetener<T> {
    public void onClicked(int groupPos,int chlidPos,T object,boolean b);
}
