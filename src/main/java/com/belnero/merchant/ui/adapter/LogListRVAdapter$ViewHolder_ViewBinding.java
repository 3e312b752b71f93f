/*
 * Connects the ten TextView fields of LogListRVAdapter.ViewHolder to views inside a row layout,
 * and later releases them. ButterKnife.bind in the holder's constructor creates this class, which
 * looks up each id in the given view. unbind clears the same fields and drops the holder
 * reference.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class LogListRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogListRVAdapter.ViewHolder target;

  @UiThread
  public LogListRVAdapter$ViewHolder_ViewBinding(LogListRVAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name appears in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddType = Utils.findRequiredViewAsType(source, R.id.tv_add_type, "field 'tvAddType'", TextView.class);
    target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvOnly = Utils.findRequiredViewAsType(source, R.id.tv_only, "field 'tvOnly'", TextView.class);
    target.tvOnlyNum = Utils.findRequiredViewAsType(source, R.id.tv_only_num, "field 'tvOnlyNum'", TextView.class);
    target.tvOnlyPage = Utils.findRequiredViewAsType(source, R.id.tv_only_page, "field 'tvOnlyPage'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.tvWhyType = Utils.findRequiredViewAsType(source, R.id.tv_why_type, "field 'tvWhyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogListRVAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvAddType = null;
    target.tvAddNum = null;
    target.tvPage = null;
    target.tvOnly = null;
    target.tvOnlyNum = null;
    target.tvOnlyPage = null;
    target.tvWhy = null;
    target.tvWhyType = null;
  }
}
