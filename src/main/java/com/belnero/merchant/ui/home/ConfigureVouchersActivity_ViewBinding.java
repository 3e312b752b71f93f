/*
 * Binds the views of the voucher configuration screen into fields of ConfigureVouchersActivity and
 * sends clicks on nine of them to its onViewClicked(View). The constructor looks up each view by
 * resource id under a source view, casts it to the field's type and stores it on the activity.
 * Views that also take clicks are kept in this object's own fields. unbind reverses all of this:
 * it clears every activity field, detaches each click listener and drops the activity, and it may
 * run only once per instance.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ConfigureVouchersActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ConfigureVouchersActivity target;

  /**
   * Holds ll_get_used_rules after binding so unbind can remove its listener; each view-named field
   * below does the same for one clickable view.
   */
  private View view2131231143;

  private View view2131231147;

  private View view2131230812;

  private View view2131231051;

  private View view2131231050;

  private View view2131231053;

  private View view2131231052;

  private View view2131231735;

  private View view2131231733;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's whole view tree.
   */
  @UiThread
  public ConfigureVouchersActivity_ViewBinding(ConfigureVouchersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent from source, or the view is not of the
   * requested class, the Utils call throws and names the quoted field in its message. A layout
   * change that drops or retypes one of these views therefore fails at binding time rather than as
   * a null later.
   */
  @UiThread
  public ConfigureVouchersActivity_ViewBinding(final ConfigureVouchersActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the view is found once, cast
    // into the activity field, then kept for unbind.
    View view;
    target.lyShopName = Utils.findRequiredViewAsType(source, R.id.ly_shop_name, "field 'lyShopName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_get_used_rules, "field 'llGetUsedRules' and method 'onViewClicked'");
    target.llGetUsedRules = Utils.castView(view, R.id.ll_get_used_rules, "field 'llGetUsedRules'", LinearLayout.class);
    view2131231143 = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the nine sources
    // apart by the view's id. The debouncing base class ignores further clicks until it re-enables
    // itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_method_of_payment, "field 'llMethodOfPayment' and method 'onViewClicked'");
    target.llMethodOfPayment = Utils.castView(view, R.id.ll_method_of_payment, "field 'llMethodOfPayment'", LinearLayout.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'llConfig'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.edtVouchersFaceValue = Utils.findRequiredViewAsType(source, R.id.edt_vouchers_face_value, "field 'edtVouchersFaceValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_voucher_down, "field 'imgVoucherDown' and method 'onViewClicked'");
    target.imgVoucherDown = Utils.castView(view, R.id.img_voucher_down, "field 'imgVoucherDown'", ImageView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtZk = Utils.findRequiredViewAsType(source, R.id.edt_zk, "field 'edtZk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_voucher_add, "field 'imgVoucherAdd' and method 'onViewClicked'");
    target.imgVoucherAdd = Utils.castView(view, R.id.img_voucher_add, "field 'imgVoucherAdd'", ImageView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVouchersPrice = Utils.findRequiredViewAsType(source, R.id.tv_vouchers_price, "field 'tvVouchersPrice'", TextView.class);
    target.lyShopNameAdd = Utils.findRequiredViewAsType(source, R.id.ly_shop_name_add, "field 'lyShopNameAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_voucher_num_down, "field 'imgVoucherNumDown' and method 'onViewClicked'");
    target.imgVoucherNumDown = Utils.castView(view, R.id.img_voucher_num_down, "field 'imgVoucherNumDown'", ImageView.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_voucher_num_add, "field 'imgVoucherNumAdd' and method 'onViewClicked'");
    target.imgVoucherNumAdd = Utils.castView(view, R.id.img_voucher_num_add, "field 'imgVoucherNumAdd'", ImageView.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServerRate = Utils.findRequiredViewAsType(source, R.id.tv_server_rate, "field 'tvServerRate'", TextView.class);
    target.tvGetAndUseLimit = Utils.findRequiredViewAsType(source, R.id.tv_get_and_use_limit, "field 'tvGetAndUseLimit'", TextView.class);
    target.tvMethodOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_method_of_payment, "field 'tvMethodOfPayment'", TextView.class);
    target.tvShopNameAddShow = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_add_show, "field 'tvShopNameAddShow'", TextView.class);
    target.tvVoucherDistantShow = Utils.findRequiredViewAsType(source, R.id.tv_voucher_distant_show, "field 'tvVoucherDistantShow'", TextView.class);
    target.tvVoucherPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price_show, "field 'tvVoucherPriceShow'", TextView.class);
    target.tvServerPrice = Utils.findRequiredViewAsType(source, R.id.tv_server_price, "field 'tvServerPrice'", TextView.class);
    target.tvServerRateDis = Utils.findRequiredViewAsType(source, R.id.tv_server_rate_dis, "field 'tvServerRateDis'", TextView.class);
    // These two hint views get a listener but no activity field, so the activity can react to
    // their clicks without holding a reference to them.
    view = Utils.findRequiredView(source, R.id.tv_server_proportion_hint, "method 'onViewClicked'");
    view2131231735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_money_hint, "method 'onViewClicked'");
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once: this.target is cleared first, so a second call hits the null
   * check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfigureVouchersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on,
    // and any later use of them fails fast with a NullPointerException.
    target.lyShopName = null;
    target.llGetUsedRules = null;
    target.llMethodOfPayment = null;
    target.tvP = null;
    target.tvMoney = null;
    target.btnCommit = null;
    target.llBottom = null;
    target.llConfig = null;
    target.llAdd = null;
    target.edtVouchersFaceValue = null;
    target.imgVoucherDown = null;
    target.edtZk = null;
    target.imgVoucherAdd = null;
    target.tvVouchersPrice = null;
    target.lyShopNameAdd = null;
    target.imgVoucherNumDown = null;
    target.edtNum = null;
    target.imgVoucherNumAdd = null;
    target.tvServerRate = null;
    target.tvGetAndUseLimit = null;
    target.tvMethodOfPayment = null;
    target.tvShopNameAddShow = null;
    target.tvVoucherDistantShow = null;
    target.tvVoucherPriceShow = null;
    target.tvServerPrice = null;
    target.tvServerRateDis = null;

    // Each listener captures the activity, so removing it stops a view that outlives the binding
    // from calling back into it; the stored view reference is then dropped as well.
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
  }
}
