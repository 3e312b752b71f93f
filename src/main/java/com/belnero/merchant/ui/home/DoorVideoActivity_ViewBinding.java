/*
 * ButterKnife binding that finds the save button, add tile, play icon, delete icon and counter by
 * id and assigns them to DoorVideoActivity's fields, then sets them back to null in unbind.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class DoorVideoActivity_ViewBinding implements Unbinder {
  private DoorVideoActivity target;

  @UiThread
  public DoorVideoActivity_ViewBinding(DoorVideoActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorVideoActivity_ViewBinding(DoorVideoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.item_bt = Utils.findRequiredViewAsType(source, R.id.item_bt, "field 'item_bt'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorVideoActivity target = this.target;
    // A second unbind throws, because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_commit = null;
    target.add_pic = null;
    target.iv_play = null;
    target.item_bt = null;
    target.tv_number = null;
  }
}
