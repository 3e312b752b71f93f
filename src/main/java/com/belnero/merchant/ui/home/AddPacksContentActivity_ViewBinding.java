/*
 * Binds AddPacksContentActivity's fields to views found under a root view and routes clicks on two
 * of them to the activity's onViewClicked. Required lookups make a missing id or a view of the
 * wrong type fail at construction. The two clickable views are also kept here, so unbind can clear
 * their listeners after nulling every bound field. unbind can run once; a repeat throws.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddPacksContentActivity_ViewBinding implements Unbinder {
  private AddPacksContentActivity target;

  private View tvLeftView;

  private View imgDeleteCarView;

  @UiThread
  public AddPacksContentActivity_ViewBinding(AddPacksContentActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPacksContentActivity_ViewBinding(final AddPacksContentActivity target, View source) {
    this.target = target;

    View view;
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'listLeft'", RecyclerView.class);
    target.listRight = Utils.findRequiredViewAsType(source, R.id.list_right, "field 'listRight'", RecyclerView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvBtnSave = Utils.findRequiredViewAsType(source, R.id.tv_btn_save, "field 'tvBtnSave'", TextView.class);
    target.carMainRl = Utils.findRequiredViewAsType(source, R.id.car_main_rl, "field 'carMainRl'", RelativeLayout.class);
    target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", RecyclerView.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", CoordinatorLayout.class);
    // Bound as a plain View, so no type is checked for it.
    target.blackview = Utils.findRequiredView(source, R.id.blackview, "field 'blackview'");
    // Found once as a plain view, then castView checks its type; the untyped reference is kept for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    tvLeftView = view;
    // Both clickable views call the same onViewClicked, which receives the clicked view and can
    // tell the two apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_car, "field 'imgDeleteCar' and method 'onViewClicked'");
    target.imgDeleteCar = Utils.castView(view, R.id.img_delete_car, "field 'imgDeleteCar'", ImageView.class);
    imgDeleteCarView = view;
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
    AddPacksContentActivity target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so a repeated
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLeft = null;
    target.listRight = null;
    target.imgSelect = null;
    target.tvSelect = null;
    target.tvBtnSave = null;
    target.carMainRl = null;
    target.carRv = null;
    target.flMain = null;
    target.blackview = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.imgDeleteCar = null;

    // These listeners are reached through this class's own view references, not through the
    // activity, so they can still be removed after the fields are nulled.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    imgDeleteCarView.setOnClickListener(null);
    imgDeleteCarView = null;
  }
}
