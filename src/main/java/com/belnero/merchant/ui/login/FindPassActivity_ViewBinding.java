/*
 * Binds FindPassActivity's annotated fields and handlers to the views of its layout, in
 * ButterKnife's binding form. The constructor looks up each required view by id and casts it into
 * the activity's field. It attaches debounced click listeners and text watchers that call the
 * activity's annotated methods, and it keeps the views that received listeners. unbind reverses
 * this: it clears the activity's view fields, detaches each listener it attached, and rejects a
 * second call.
 */
package com.belnero.merchant.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class FindPassActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private FindPassActivity target;

  /**
   * Views and watchers that received listeners are kept so unbind can detach exactly these
   * instances.
   */
  private View areaCodeView;
  private TextWatcher areaCodeTextWatcher;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View viewCodeView;
  private View passVView;
  private View passwordAgainView;
  private TextWatcher passwordAgainTextWatcher;
  private View passAgainVView;
  private View saveView;
  private View backView;

  @UiThread
  public FindPassActivity_ViewBinding(FindPassActivity target) {
    // Binding against the decor view finds views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassActivity_ViewBinding(final FindPassActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is not found, and the description string names the field
    // and methods in that error.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.edit_regis_phonenum, "field 'phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode', method 'onAreaCode', and method 'phTextChanged'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    areaCodeView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaCode();
      }
    });
    // Only onTextChanged forwards, so phTextChanged runs once per edit, including when onClick
    // sets the chosen prefix.
    areaCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(areaCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_set_password, "field 'password' and method 'spTextChanged'");
    target.password = Utils.castView(view, R.id.edit_set_password, "field 'password'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.spTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // tvCode has no handler, so it is only looked up and cast.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'tvCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onViewCode'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    viewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pass_v, "field 'passV' and method 'onViewPassWordV'");
    target.passV = Utils.castView(view, R.id.img_pass_v, "field 'passV'", ImageView.class);
    passVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPassWordV();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_set_again_password, "field 'password_again' and method 'cpTextChanged'");
    target.password_again = Utils.castView(view, R.id.edit_set_again_password, "field 'password_again'", EditText.class);
    passwordAgainView = view;
    passwordAgainTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.cpTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordAgainTextWatcher);
    view = Utils.findRequiredView(source, R.id.img_pass_again_v, "field 'passV_again' and method 'onAgainViewPassWordV'");
    target.passV_again = Utils.castView(view, R.id.img_pass_again_v, "field 'passV_again'", ImageView.class);
    passAgainVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainViewPassWordV();
      }
    });
    // These image and layout fields also have no handlers and are only looked up.
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.setPassImg = Utils.findRequiredViewAsType(source, R.id.set_pass_img, "field 'setPassImg'", ImageView.class);
    target.setPassAgainImg = Utils.findRequiredViewAsType(source, R.id.set_pass_again_img, "field 'setPassAgainImg'", ImageView.class);
    target.all_lay = Utils.findRequiredViewAsType(source, R.id.lay_all, "field 'all_lay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickRegist'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, matching onClickRegist's View parameter.
        target.onClickRegist(p0);
      }
    });
    // The back button has no field in the activity, only a handler, so its view is kept here just
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassActivity target = this.target;
    // A second unbind fails fast instead of detaching listeners from views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null.
    target.phoneNum = null;
    target.areaCode = null;
    target.password = null;
    target.tvCode = null;
    target.tv_yzm = null;
    target.passV = null;
    target.password_again = null;
    target.passV_again = null;
    target.phoneImg = null;
    target.setPassImg = null;
    target.setPassAgainImg = null;
    target.all_lay = null;
    target.btn_save = null;

    // Watchers are removed with the same instances added in the constructor, since
    // removeTextChangedListener matches by instance.
    areaCodeView.setOnClickListener(null);
    ((TextView) areaCodeView).removeTextChangedListener(areaCodeTextWatcher);
    areaCodeTextWatcher = null;
    areaCodeView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    viewCodeView.setOnClickListener(null);
    viewCodeView = null;
    passVView.setOnClickListener(null);
    passVView = null;
    ((TextView) passwordAgainView).removeTextChangedListener(passwordAgainTextWatcher);
    passwordAgainTextWatcher = null;
    passwordAgainView = null;
    passAgainVView.setOnClickListener(null);
    passAgainVView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
