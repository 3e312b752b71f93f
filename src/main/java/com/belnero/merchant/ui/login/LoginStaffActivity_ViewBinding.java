/*
 * Connects the staff login screen's views to LoginStaffActivity fields and sends taps on the
 * login-type label, the login button and the forgot-password link to its one onViewClicked, which
 * tells them apart by view id. The constructor looks up each view by id under the given source
 * view and stops with an exception at the first one that is missing. unbind undoes the work and
 * may run only once.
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
import com.belnero.merchant.widget.ClearEditText;

public class LoginStaffActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding has already been released.
   */
  private LoginStaffActivity target;

  /**
   * This field and the next two view fields are kept only so unbind can remove the click listeners
   * it set on them.
   */
  private View view2131231168;

  private View view2131230814;

  private View view2131230986;

  @UiThread
  public LoginStaffActivity_ViewBinding(LoginStaffActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so the
    // layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginStaffActivity_ViewBinding(final LoginStaffActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted text names the field in that error, so a layout mismatch shows up at bind time
    // instead of as a later null dereference.
    target.imgLogon = Utils.findRequiredViewAsType(source, R.id.img_logon, "field 'imgLogon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_type, "field 'loginType' and method 'onViewClicked'");
    target.loginType = Utils.castView(view, R.id.login_type, "field 'loginType'", TextView.class);
    view2131231168 = view;
    // After one tap, the debouncing listener ignores more taps until the main thread runs its
    // queued re-enable step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editLoginUsernameOrPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_login_username_or_phonenum, "field 'editLoginUsernameOrPhonenum'", EditText.class);
    target.editLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'editLoginPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginStaffActivity target = this.target;
    // A second unbind stops here instead of dereferencing view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogon = null;
    target.loginType = null;
    target.editLoginUsernameOrPhonenum = null;
    target.editLoginPassword = null;
    target.btnLogin = null;
    target.forgetPassword = null;
    target.layEdit = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
