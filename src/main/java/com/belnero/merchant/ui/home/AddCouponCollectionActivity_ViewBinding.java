/*
 * Connects AddCouponCollectionActivity's @BindView fields and its commit click handler to the
 * inflated views. The constructor looks up each id in a source view, casts it to the field's type,
 * and assigns it straight into the activity's fields. The commit button also gets a click listener
 * that forwards to onViewClicked. unbind reverses this: it nulls every field and removes that
 * listener, and it may be called only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddCouponCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which then serves as the
   * already-cleared marker.
   */
  private AddCouponCollectionActivity target;

  /**
   * Keeps the commit button so unbind can still detach its listener after the activity's btnCommit
   * field has been nulled.
   */
  private View view2131230812;

  @UiThread
  public AddCouponCollectionActivity_ViewBinding(AddCouponCollectionActivity target) {
    // The window's decor view is used as the search root, so the ids are looked up across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponCollectionActivity_ViewBinding(final AddCouponCollectionActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException when the id is absent or the
    // view is not of the requested class. The quoted field name appears in that message, so a
    // layout missing any bound id fails here, at bind time.
    target.edtVoucherFaceValue = Utils.findRequiredViewAsType(source, R.id.edt_voucher_face_value, "field 'edtVoucherFaceValue'", TextView.class);
    target.lyPacksFace = Utils.findRequiredViewAsType(source, R.id.ly_packs_face, "field 'lyPacksFace'", LinearLayout.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", TextView.class);
    target.checkBoxIsOpen = Utils.findRequiredViewAsType(source, R.id.check_box_is_open, "field 'checkBoxIsOpen'", CheckBox.class);
    target.edtVoucherFacePay = Utils.findRequiredViewAsType(source, R.id.edt_voucher_face_pay, "field 'edtVoucherFacePay'", TextView.class);
    target.lyVoucherFacePay = Utils.findRequiredViewAsType(source, R.id.ly_voucher_face_pay, "field 'lyVoucherFacePay'", LinearLayout.class);
    target.edtVoucherNum = Utils.findRequiredViewAsType(source, R.id.edt_voucher_num, "field 'edtVoucherNum'", EditText.class);
    target.lyVoucherNum = Utils.findRequiredViewAsType(source, R.id.ly_voucher_num, "field 'lyVoucherNum'", LinearLayout.class);
    target.llVouchers = Utils.findRequiredViewAsType(source, R.id.ll_vouchers, "field 'llVouchers'", LinearLayout.class);
    target.edtConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.edt_consumption_amount, "field 'edtConsumptionAmount'", TextView.class);
    target.lyConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.ly_consumption_amount, "field 'lyConsumptionAmount'", LinearLayout.class);
    target.edtCreditAmount = Utils.findRequiredViewAsType(source, R.id.edt_credit_amount, "field 'edtCreditAmount'", TextView.class);
    target.lyCreditAmount = Utils.findRequiredViewAsType(source, R.id.ly_credit_amount, "field 'lyCreditAmount'", LinearLayout.class);
    target.edtCreditAmountNum = Utils.findRequiredViewAsType(source, R.id.edt_credit_amount_num, "field 'edtCreditAmountNum'", EditText.class);
    target.lyCreditAmountNum = Utils.findRequiredViewAsType(source, R.id.ly_credit_amount_num, "field 'lyCreditAmountNum'", LinearLayout.class);
    target.llFullReduction = Utils.findRequiredViewAsType(source, R.id.ll_full_reduction, "field 'llFullReduction'", LinearLayout.class);
    target.imgVoucherDown = Utils.findRequiredViewAsType(source, R.id.img_voucher_down, "field 'imgVoucherDown'", ImageView.class);
    target.edtZk = Utils.findRequiredViewAsType(source, R.id.edt_zk, "field 'edtZk'", TextView.class);
    target.imgVoucherAdd = Utils.findRequiredViewAsType(source, R.id.img_voucher_add, "field 'imgVoucherAdd'", ImageView.class);
    target.edtDiscountNum = Utils.findRequiredViewAsType(source, R.id.edt_discount_num, "field 'edtDiscountNum'", EditText.class);
    target.lyDiscountNum = Utils.findRequiredViewAsType(source, R.id.ly_discount_num, "field 'lyDiscountNum'", LinearLayout.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.edtFistOrderReduction = Utils.findRequiredViewAsType(source, R.id.edt_fist_order_reduction, "field 'edtFistOrderReduction'", TextView.class);
    target.lyFistOrderReduction = Utils.findRequiredViewAsType(source, R.id.ly_fist_order_reduction, "field 'lyFistOrderReduction'", LinearLayout.class);
    target.edtNewPersonNum = Utils.findRequiredViewAsType(source, R.id.edt_new_person_num, "field 'edtNewPersonNum'", EditText.class);
    target.lyNewPersonNum = Utils.findRequiredViewAsType(source, R.id.ly_new_person_num, "field 'lyNewPersonNum'", LinearLayout.class);
    target.llNewPerson = Utils.findRequiredViewAsType(source, R.id.ll_new_person, "field 'llNewPerson'", LinearLayout.class);
    target.edtFreeChargeNum = Utils.findRequiredViewAsType(source, R.id.edt_free_charge_num, "field 'edtFreeChargeNum'", EditText.class);
    target.lyFreeChargeNum = Utils.findRequiredViewAsType(source, R.id.ly_free_charge_num, "field 'lyFreeChargeNum'", LinearLayout.class);
    target.llFreeCharge = Utils.findRequiredViewAsType(source, R.id.ll_free_charge, "field 'llFreeCharge'", LinearLayout.class);
    target.tvGetTheWay = Utils.findRequiredViewAsType(source, R.id.tv_get_the_way, "field 'tvGetTheWay'", TextView.class);
    target.llGetTheWay = Utils.findRequiredViewAsType(source, R.id.ll_get_the_way, "field 'llGetTheWay'", LinearLayout.class);
    target.tvUseRuses = Utils.findRequiredViewAsType(source, R.id.tv_use_ruses, "field 'tvUseRuses'", TextView.class);
    target.tvUseRusesAdd = Utils.findRequiredViewAsType(source, R.id.tv_use_ruses_add, "field 'tvUseRusesAdd'", TextView.class);
    target.llUsedRules = Utils.findRequiredViewAsType(source, R.id.ll_used_rules, "field 'llUsedRules'", LinearLayout.class);
    target.tvUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'tvUsefulLife'", TextView.class);
    target.llUsefulLife = Utils.findRequiredViewAsType(source, R.id.ll_useful_life, "field 'llUsefulLife'", LinearLayout.class);
    target.tvScopeOfApplication = Utils.findRequiredViewAsType(source, R.id.tv_scope_of_application, "field 'tvScopeOfApplication'", TextView.class);
    target.llScopeOfApplication = Utils.findRequiredViewAsType(source, R.id.ll_scope_of_application, "field 'llScopeOfApplication'", LinearLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.llGetLimit = Utils.findRequiredViewAsType(source, R.id.ll_get_limit, "field 'llGetLimit'", LinearLayout.class);
    // The button is looked up once as a plain View, because the same instance is needed both as
    // the btnCommit field and as the listener host. Its description names both, so a lookup
    // failure reports which field and handler depend on it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131230812 = view;
    // DebouncingOnClickListener ignores clicks arriving before it re-enables itself, so a quick
    // double tap reaches onViewClicked once rather than starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener hands the clicked view to onViewClicked, which switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouponCollectionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a call made during this clearing sees the
    // bindings as gone.
    this.target = null;

    // Every bound field is nulled, so after unbind any access through these fields from the
    // activity fails with NullPointerException.
    target.edtVoucherFaceValue = null;
    target.lyPacksFace = null;
    target.isOpen = null;
    target.checkBoxIsOpen = null;
    target.edtVoucherFacePay = null;
    target.lyVoucherFacePay = null;
    target.edtVoucherNum = null;
    target.lyVoucherNum = null;
    target.llVouchers = null;
    target.edtConsumptionAmount = null;
    target.lyConsumptionAmount = null;
    target.edtCreditAmount = null;
    target.lyCreditAmount = null;
    target.edtCreditAmountNum = null;
    target.lyCreditAmountNum = null;
    target.llFullReduction = null;
    target.imgVoucherDown = null;
    target.edtZk = null;
    target.imgVoucherAdd = null;
    target.edtDiscountNum = null;
    target.lyDiscountNum = null;
    target.llDiscount = null;
    target.edtFistOrderReduction = null;
    target.lyFistOrderReduction = null;
    target.edtNewPersonNum = null;
    target.lyNewPersonNum = null;
    target.llNewPerson = null;
    target.edtFreeChargeNum = null;
    target.lyFreeChargeNum = null;
    target.llFreeCharge = null;
    target.tvGetTheWay = null;
    target.llGetTheWay = null;
    target.tvUseRuses = null;
    target.tvUseRusesAdd = null;
    target.llUsedRules = null;
    target.tvUsefulLife = null;
    target.llUsefulLife = null;
    target.tvScopeOfApplication = null;
    target.llScopeOfApplication = null;
    target.tvLimit = null;
    target.llGetLimit = null;
    target.btnCommit = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // button no longer keeps the activity reachable.
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
