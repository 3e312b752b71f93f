/*
 * Binds each annotated SettingActivity field to its view by id and routes clicks on the five
 * clickable views to onViewClicked. The lookup root is a view passed in, or the window's decor
 * view when only the activity is given. ButterKnife's required lookups throw when an id is missing
 * or the view has the wrong type, and the description string names the field in that message.
 * unbind nulls every bound field and removes the five listeners, and calling it a second time
 * throws.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View imgFaceView;
  private View layNameView;
  private View layPhoneView;
  private View layPasswordView;
  private View submitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view contains the whole window, so any id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.faceArrow = Utils.findRequiredViewAsType(source, R.id.face_arrow, "field 'faceArrow'", ImageView.class);
    View view;
    // Views that are both a field and a click target are found as plain Views first and cast
    // afterwards, so the same reference can be kept for removing the listener.
    view = Utils.findRequiredView(source, R.id.img_face, "field 'imgFace' and method 'onViewClicked'");
    target.imgFace = Utils.castView(view, R.id.img_face, "field 'imgFace'", ImageView.class);
    imgFaceView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread handles the
    // current one, so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updataImg = Utils.findRequiredViewAsType(source, R.id.updata_img, "field 'updataImg'", RelativeLayout.class);
    target.tvNameArrow = Utils.findRequiredViewAsType(source, R.id.tv_name_arrow, "field 'tvNameArrow'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_name, "field 'layName' and method 'onViewClicked'");
    target.layName = Utils.castView(view, R.id.lay_name, "field 'layName'", RelativeLayout.class);
    layNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
    target.layzhanghao = Utils.findRequiredViewAsType(source, R.id.layzhanghao, "field 'layzhanghao'", RelativeLayout.class);
    target.tvpHoneArrow = Utils.findRequiredViewAsType(source, R.id.tvp_hone_arrow, "field 'tvpHoneArrow'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'layPhone' and method 'onViewClicked'");
    target.layPhone = Utils.castView(view, R.id.lay_phone, "field 'layPhone'", RelativeLayout.class);
    layPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvpPasswordArrow = Utils.findRequiredViewAsType(source, R.id.tvp_password_arrow, "field 'tvpPasswordArrow'", ImageView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_password, "field 'layPassword' and method 'onViewClicked'");
    target.layPassword = Utils.castView(view, R.id.lay_password, "field 'layPassword'", RelativeLayout.class);
    layPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the others but gets no click listener.
    target.name_user = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'name_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call reaches the guard above.
    this.target = null;

    target.faceArrow = null;
    target.imgFace = null;
    target.updataImg = null;
    target.tvNameArrow = null;
    target.tvName = null;
    target.layName = null;
    target.tvZhanghao = null;
    target.layzhanghao = null;
    target.tvpHoneArrow = null;
    target.tvPhone = null;
    target.layPhone = null;
    target.tvpPasswordArrow = null;
    target.tvPassword = null;
    target.layPassword = null;
    target.submit = null;
    target.name_user = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listeners.
    imgFaceView.setOnClickListener(null);
    imgFaceView = null;
    layNameView.setOnClickListener(null);
    layNameView = null;
    layPhoneView.setOnClickListener(null);
    layPhoneView = null;
    layPasswordView.setOnClickListener(null);
    layPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
