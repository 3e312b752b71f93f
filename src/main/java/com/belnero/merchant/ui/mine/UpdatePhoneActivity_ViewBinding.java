/*
 * Connects UpdatePhoneActivity's fields and click handlers to views in its layout. The constructor
 * finds six required views in the given source view, assigns them to the activity's fields, and
 * gives three of them debouncing click listeners that forward to onViewClicked. unbind clears
 * those fields and listeners, and may be called once.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View phoneVCodeBtView;

  private View phoneUpdateBtView;

  private View areaCodeView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // With no explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout or the view has
    // the wrong type.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_v_code_bt, "field 'phoneVCodeBt' and method 'onViewClicked'");
    target.phoneVCodeBt = Utils.castView(view, R.id.phone_v_code_bt, "field 'phoneVCodeBt'", TextView.class);
    phoneVCodeBtView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCode = Utils.findRequiredViewAsType(source, R.id.v_code, "field 'vCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_update_bt, "field 'phoneUpdateBt' and method 'onViewClicked'");
    target.phoneUpdateBt = Utils.castView(view, R.id.phone_update_bt, "field 'phoneUpdateBt'", TextView.class);
    phoneUpdateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneMobile = Utils.findRequiredViewAsType(source, R.id.tv_phone_mobile, "field 'tvPhoneMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.phoneVCodeBt = null;
    target.vCode = null;
    target.phoneUpdateBt = null;
    target.tvPhoneMobile = null;
    target.areaCode = null;

    // The listeners are removed from the views held here, because the activity's fields were
    // already set to null above.
    phoneVCodeBtView.setOnClickListener(null);
    phoneVCodeBtView = null;
    phoneUpdateBtView.setOnClickListener(null);
    phoneUpdateBtView = null;
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
  }
}
