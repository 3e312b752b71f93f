/*
 * Screen contract adding a callback that receives loaded coupon list content.
 */
package com.belnero.merchant.view;

import com.belnero.merchant.model.CouponsListContentBean;

public interface CouponsListContentFragmentView extends BaseView {

    void getTacksList(CouponsListContentBean data);

}
