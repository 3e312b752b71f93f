/*
 * Binds the photo grid and the commit button of an InteriorSceneryActivity into its fields, and
 * clears them on unbind. Each view is looked up by id and checked for its type. A missing view
 * makes binding throw.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class InteriorSceneryActivity_ViewBinding implements Unbinder {
  private InteriorSceneryActivity target;

  @UiThread
  public InteriorSceneryActivity_ViewBinding(InteriorSceneryActivity target) {
    // Searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteriorSceneryActivity_ViewBinding(InteriorSceneryActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", RecyclerView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteriorSceneryActivity target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btn_commit = null;
  }
}
