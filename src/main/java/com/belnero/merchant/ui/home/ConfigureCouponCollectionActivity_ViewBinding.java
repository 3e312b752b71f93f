/*
 * Binds the views of ConfigureCouponCollectionActivity's layout to that activity's fields and
 * sends taps on ten of them to its single onViewClicked(View) method. The ten are a checkbox, two
 * images, six LinearLayout rows and one commit TextView. Input fields and their containers are
 * only looked up and stored. Each clickable view is also kept here so its listener can be removed
 * later. unbind() clears every target field and detaches the ten listeners, and it succeeds only
 * once per instance.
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

public class ConfigureCouponCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here is what makes a second unbind() throw.
   */
  private ConfigureCouponCollectionActivity target;

  /**
   * Each private View field keeps one clickable view, here check_box_is_open, solely so unbind()
   * can remove the listener set on it; plain input views are never kept in this class.
   */
  private View view2131230841;

  private View view2131231051;

  private View view2131231050;

  private View view2131231137;

  private View view2131231142;

  private View view2131231160;

  private View view2131231161;

  private View view2131231156;

  private View view2131231141;

  private View view2131230812;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the first required lookup throws.
   */
  @UiThread
  public ConfigureCouponCollectionActivity_ViewBinding(ConfigureCouponCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first missing or mistyped view, leaving every target field before it
   * assigned and every one after it untouched.
   */
  @UiThread
  public ConfigureCouponCollectionActivity_ViewBinding(final ConfigureCouponCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, for views that only need storing; the quoted
    // name appears in the exception message if the id is absent.
    target.edtVoucherFaceValue = Utils.findRequiredViewAsType(source, R.id.edt_voucher_face_value, "field 'edtVoucherFaceValue'", EditText.class);
    target.lyPacksFace = Utils.findRequiredViewAsType(source, R.id.ly_packs_face, "field 'lyPacksFace'", LinearLayout.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", TextView.class);
    // A CheckBox flips its own checked state inside performClick before it calls the click
    // listener, so onViewClicked sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.check_box_is_open, "field 'checkBoxIsOpen' and method 'onViewClicked'");
    target.checkBoxIsOpen = Utils.castView(view, R.id.check_box_is_open, "field 'checkBoxIsOpen'", CheckBox.class);
    view2131230841 = view;
    // The debounce flag is shared with every other DebouncingOnClickListener and is reset by a
    // post to the main thread, so taps that arrive before that post runs are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here calls the same method with itself, so onViewClicked must
        // branch on v to know which of the ten was tapped.
        target.onViewClicked(v);
      }
    });
    // The pay, number, amount and credit inputs below get no listener, so changes to them trigger
    // nothing in this class.
    target.edtVoucherFacePay = Utils.findRequiredViewAsType(source, R.id.edt_voucher_face_pay, "field 'edtVoucherFacePay'", EditText.class);
    target.lyVoucherFacePay = Utils.findRequiredViewAsType(source, R.id.ly_voucher_face_pay, "field 'lyVoucherFacePay'", LinearLayout.class);
    target.edtVoucherNum = Utils.findRequiredViewAsType(source, R.id.edt_voucher_num, "field 'edtVoucherNum'", EditText.class);
    target.lyVoucherNum = Utils.findRequiredViewAsType(source, R.id.ly_voucher_num, "field 'lyVoucherNum'", LinearLayout.class);
    target.llVouchers = Utils.findRequiredViewAsType(source, R.id.ll_vouchers, "field 'llVouchers'", LinearLayout.class);
    target.edtConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.edt_consumption_amount, "field 'edtConsumptionAmount'", EditText.class);
    target.lyConsumptionAmount = Utils.findRequiredViewAsType(source, R.id.ly_consumption_amount, "field 'lyConsumptionAmount'", LinearLayout.class);
    target.edtCreditAmount = Utils.findRequiredViewAsType(source, R.id.edt_credit_amount, "field 'edtCreditAmount'", EditText.class);
    target.lyCreditAmount = Utils.findRequiredViewAsType(source, R.id.ly_credit_amount, "field 'lyCreditAmount'", LinearLayout.class);
    target.edtCreditAmountNum = Utils.findRequiredViewAsType(source, R.id.edt_credit_amount_num, "field 'edtCreditAmountNum'", EditText.class);
    target.lyCreditAmountNum = Utils.findRequiredViewAsType(source, R.id.ly_credit_amount_num, "field 'lyCreditAmountNum'", LinearLayout.class);
    target.llFullReduction = Utils.findRequiredViewAsType(source, R.id.ll_full_reduction, "field 'llFullReduction'", LinearLayout.class);
    // setOnClickListener makes a view clickable if it was not, so this ImageView receives taps
    // even if the layout leaves it unclickable.
    view = Utils.findRequiredView(source, R.id.img_voucher_down, "field 'imgVoucherDown' and method 'onViewClicked'");
    target.imgVoucherDown = Utils.castView(view, R.id.img_voucher_down, "field 'imgVoucherDown'", ImageView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtZk = Utils.findRequiredViewAsType(source, R.id.edt_zk, "field 'edtZk'", EditText.class);
    // Paired with img_voucher_down above; both report to the same handler, and only the view
    // passed in separates them.
    view = Utils.findRequiredView(source, R.id.img_voucher_add, "field 'imgVoucherAdd' and method 'onViewClicked'");
    target.imgVoucherAdd = Utils.castView(view, R.id.img_voucher_add, "field 'imgVoucherAdd'", ImageView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtDiscountNum = Utils.findRequiredViewAsType(source, R.id.edt_discount_num, "field 'edtDiscountNum'", EditText.class);
    target.lyDiscountNum = Utils.findRequiredViewAsType(source, R.id.ly_discount_num, "field 'lyDiscountNum'", LinearLayout.class);
    // The whole ll_discount container takes taps, while edt_discount_num and ly_discount_num
    // inside the same section are stored without listeners.
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtFistOrderReduction = Utils.findRequiredViewAsType(source, R.id.edt_fist_order_reduction, "field 'edtFistOrderReduction'", EditText.class);
    target.lyFistOrderReduction = Utils.findRequiredViewAsType(source, R.id.ly_fist_order_reduction, "field 'lyFistOrderReduction'", LinearLayout.class);
    target.edtNewPersonNum = Utils.findRequiredViewAsType(source, R.id.edt_new_person_num, "field 'edtNewPersonNum'", EditText.class);
    target.lyNewPersonNum = Utils.findRequiredViewAsType(source, R.id.ly_new_person_num, "field 'lyNewPersonNum'", LinearLayout.class);
    target.llNewPerson = Utils.findRequiredViewAsType(source, R.id.ll_new_person, "field 'llNewPerson'", LinearLayout.class);
    // Here the text is only stored and the surrounding ll_get_the_way row takes the tap, whereas
    // ConfigPacksActivity_ViewBinding makes tv_get_the_way itself clickable.
    target.tvGetTheWay = Utils.findRequiredViewAsType(source, R.id.tv_get_the_way, "field 'tvGetTheWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_the_way, "field 'llGetTheWay' and method 'onViewClicked'");
    target.llGetTheWay = Utils.castView(view, R.id.ll_get_the_way, "field 'llGetTheWay'", LinearLayout.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUseRuses = Utils.findRequiredViewAsType(source, R.id.tv_use_ruses, "field 'tvUseRuses'", TextView.class);
    // ll_used_rules, ll_useful_life, ll_scope_of_application, ll_get_limit and btn_commit are
    // bound the same way in ConfigPacksActivity_ViewBinding, so both activities receive these taps
    // through their own onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_used_rules, "field 'llUsedRules' and method 'onViewClicked'");
    target.llUsedRules = Utils.castView(view, R.id.ll_used_rules, "field 'llUsedRules'", LinearLayout.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'tvUsefulLife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_useful_life, "field 'llUsefulLife' and method 'onViewClicked'");
    target.llUsefulLife = Utils.castView(view, R.id.ll_useful_life, "field 'llUsefulLife'", LinearLayout.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScopeOfApplication = Utils.findRequiredViewAsType(source, R.id.tv_scope_of_application, "field 'tvScopeOfApplication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scope_of_application, "field 'llScopeOfApplication' and method 'onViewClicked'");
    target.llScopeOfApplication = Utils.castView(view, R.id.ll_scope_of_application, "field 'llScopeOfApplication'", LinearLayout.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_limit, "field 'llGetLimit' and method 'onViewClicked'");
    target.llGetLimit = Utils.castView(view, R.id.ll_get_limit, "field 'llGetLimit'", LinearLayout.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to TextView, so a TextView or any subclass in the layout passes; castView throws for
    // any other class.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This free-charge group is bound after the commit button and has no listener, so if any of
    // these three views is missing, the exception fires only after all ten click listeners are
    // attached.
    target.edtFreeChargeNum = Utils.findRequiredViewAsType(source, R.id.edt_free_charge_num, "field 'edtFreeChargeNum'", EditText.class);
    target.lyFreeChargeNum = Utils.findRequiredViewAsType(source, R.id.ly_free_charge_num, "field 'lyFreeChargeNum'", LinearLayout.class);
    target.llFreeCharge = Utils.findRequiredViewAsType(source, R.id.ll_free_charge, "field 'llFreeCharge'", LinearLayout.class);
    target.tvUseRusesAdd = Utils.findRequiredViewAsType(source, R.id.tv_use_ruses_add, "field 'tvUseRusesAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigureCouponCollectionActivity target = this.target;
    // The local copy is checked, so a second call throws instead of calling setOnClickListener on
    // view fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls all 42 stored fields on the activity, including the ten clickable ones that are also
    // held below.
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
    target.tvGetTheWay = null;
    target.llGetTheWay = null;
    target.tvUseRuses = null;
    target.llUsedRules = null;
    target.tvUsefulLife = null;
    target.llUsefulLife = null;
    target.tvScopeOfApplication = null;
    target.llScopeOfApplication = null;
    target.tvLimit = null;
    target.llGetLimit = null;
    target.btnCommit = null;
    target.edtFreeChargeNum = null;
    target.lyFreeChargeNum = null;
    target.llFreeCharge = null;
    target.tvUseRusesAdd = null;

    // The listeners captured target, so they are removed before the saved views are dropped;
    // otherwise the views would still reference the activity after unbind returns.
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
