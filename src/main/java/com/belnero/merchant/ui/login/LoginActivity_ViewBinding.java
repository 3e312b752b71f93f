/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout
 * through ButterKnife. The constructor looks up each id under a source view, checks its type and
 * assigns the matching field. For the six clickable ids it also keeps the view in its own field
 * and attaches a listener that forwards to target.onViewClicked. unbind() reverses this: it nulls
 * the ten view fields, removes the six listeners and drops the target, and it may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null here means the bindings are already
   * gone.
   */
  private LoginActivity target;

  /**
   * This and the five view fields below keep the clickable views, so unbind() can detach their
   * listeners.
   */
  private View view2131230819;

  private View view2131230986;

  private View view2131230814;

  private View view2131231336;

  private View view2131231168;

  private View view2131230784;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type. The quoted text only goes into
    // that error message.
    target.imgLogon = Utils.findRequiredViewAsType(source, R.id.img_logon, "field 'imgLogon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    view2131230784 = view;
    // The debouncing listener drops a second tap that lands before the first tap's re-enable runs
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_login_username_or_phonenum, "field 'editPhonenum'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'editPassword'", ClearEditText.class);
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
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type, "field 'loginType' and method 'onViewClicked'");
    target.loginType = Utils.castView(view, R.id.login_type, "field 'loginType'", TextView.class);
    view2131231168 = view;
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
    LoginActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.imgLogon = null;
    target.areaCode = null;
    target.editPhonenum = null;
    target.editPassword = null;
    target.btnLogin = null;
    target.btnYanzhengma = null;
    target.layEdit = null;
    target.forgetPassword = null;
    target.regist = null;
    target.loginType = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
  }
}
