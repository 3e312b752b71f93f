/*
 * Looks up LoginCodeActivity's views in a source view, stores them in the activity's fields, and
 * gives seven of them debounced click listeners that all forward to the same onViewClicked. The
 * numbered view fields keep each clickable view so that unbind can detach its listener. unbind
 * clears the fields and listeners, and it can run only once per binding.
 */
package com.belnero.merchant.ui.login;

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

/**
 * Binds LoginCodeActivity's annotated fields and routes its seven clickable views to
 * onViewClicked.
 */
public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private LoginCodeActivity target;

  private View view2131230784;

  private View view2131230814;

  private View view2131230819;

  private View view2131231168;

  private View view2131231798;

  private View view2131230986;

  private View view2131231336;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // The window's decor view is used as the search root, so lookups cover the whole content set
    // on the activity, which must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another view type, and the
    // quoted text names the field in that error.
    target.imgLogon = Utils.findRequiredViewAsType(source, R.id.img_logon, "field 'imgLogon'", ImageView.class);
    // The view is found once, then cast for the field and kept for the listener, because it serves
    // as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    view2131230784 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before a previous click has
    // been let through and reset on the main thread, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_login_username_or_phonenum, "field 'editPhonenum'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yanzhengma, "field 'btnYanzhengma' and method 'onViewClicked'");
    target.btnYanzhengma = Utils.castView(view, R.id.btn_yanzhengma, "field 'btnYanzhengma'", TextView.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_type, "field 'login_type' and method 'onViewClicked'");
    target.login_type = Utils.castView(view, R.id.login_type, "field 'login_type'", TextView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onViewClicked'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131231798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forget_password and regist have no field in the activity, only a click route, so the local
    // view is their only reference.
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "method 'onViewClicked'");
    view2131231336 = view;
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
    LoginCodeActivity target = this.target;
    // A second unbind fails here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call hits the check above even if a
    // later step fails.
    this.target = null;

    target.imgLogon = null;
    target.areaCode = null;
    target.editPhonenum = null;
    target.editCode = null;
    target.btnLogin = null;
    target.btnYanzhengma = null;
    target.layEdit = null;
    target.login_type = null;
    target.phoneImg = null;
    target.tv_yzm = null;

    // Each listener is removed so the views stop referencing the activity through their anonymous
    // click handlers.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231798.setOnClickListener(null);
    view2131231798 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
  }
}
