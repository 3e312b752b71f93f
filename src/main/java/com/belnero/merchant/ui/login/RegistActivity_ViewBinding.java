/*
 * Connects RegistActivity's registration-form views to its fields. Taps on the area code, the
 * get-code button, the terms link, the register button and the login link all go to its one
 * onViewClicked, which tells them apart by id. Lookups search the given source view, and binding
 * stops with an exception at the first view that is missing or has the wrong class. unbind clears
 * every field and listener and may run only once.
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

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding has been released.
   */
  private RegistActivity target;

  /**
   * These five view fields exist only so unbind can remove the click listeners set on them.
   */
  private View view2131230784;

  private View view2131231798;

  private View view2131231338;

  private View view2131230816;

  private View view2131231168;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // With only the activity given, views are looked up under its window's decor view, which must
    // already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view's class doesn't match, the exception
    // names the field using the quoted text.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onViewClicked'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    view2131230784 = view;
    // After one tap, more taps on any debounced view are ignored until the main thread runs the
    // queued re-enable step. A quick double tap therefore registers or requests a code only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editRegisPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_regis_phonenum, "field 'editRegisPhonenum'", EditText.class);
    target.phoneRegisterImg = Utils.findRequiredViewAsType(source, R.id.phone_register_img, "field 'phoneRegisterImg'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onViewClicked'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131231798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.passRegisterImg = Utils.findRequiredViewAsType(source, R.id.pass_register_img, "field 'passRegisterImg'", ImageView.class);
    target.editRegisPassword = Utils.findRequiredViewAsType(source, R.id.edit_regis_password, "field 'editRegisPassword'", EditText.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regist_tips, "field 'registTips' and method 'onViewClicked'");
    target.registTips = Utils.castView(view, R.id.regist_tips, "field 'registTips'", TextView.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registTip = Utils.findRequiredViewAsType(source, R.id.regist_tip, "field 'registTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_regis, "field 'btnRegis' and method 'onViewClicked'");
    target.btnRegis = Utils.castView(view, R.id.btn_regis, "field 'btnRegis'", TextView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound to the field btnLogin even though the id is login_type. The activity uses that id to
    // open the login screen.
    view = Utils.findRequiredView(source, R.id.login_type, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.login_type, "field 'btnLogin'", TextView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // Stops a second unbind, which would otherwise dereference view fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.areaCode = null;
    target.editRegisPhonenum = null;
    target.phoneRegisterImg = null;
    target.editCode = null;
    target.tv_yzm = null;
    target.passRegisterImg = null;
    target.editRegisPassword = null;
    target.tipText = null;
    target.registTips = null;
    target.registTip = null;
    target.btnRegis = null;
    target.btnLogin = null;

    // Removing the listeners releases the reference to the activity that these views hold through
    // the anonymous listener classes.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231798.setOnClickListener(null);
    view2131231798 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
  }
}
