/*
 * Binds the two text fields of DetailNoticeAdapter.MyViewHoler to the views with ids tv_title and
 * tv_date, and releases them again on unbind.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class DetailNoticeAdapter$MyViewHoler_ViewBinding implements Unbinder {
  private DetailNoticeAdapter.MyViewHoler target;

  @UiThread
  public DetailNoticeAdapter$MyViewHoler_ViewBinding(DetailNoticeAdapter.MyViewHoler target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or holds
    // another view type there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNoticeAdapter.MyViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_date = null;
  }
}
