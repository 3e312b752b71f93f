/*
 * Connects the five text views of a service-record row to the fields of
 * ServerRecordListRVAdapter.ViewHolder and releases them again. The constructor fills the fields
 * by id and unbind nulls them; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ServerRecordListRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerRecordListRVAdapter.ViewHolder target;

  @UiThread
  public ServerRecordListRVAdapter$ViewHolder_ViewBinding(ServerRecordListRVAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field's name in the message, when the id is absent or the view
    // is not a TextView.
    target.tv_pack_state = Utils.findRequiredViewAsType(source, R.id.tv_pack_state, "field 'tv_pack_state'", TextView.class);
    target.tv_packs_num = Utils.findRequiredViewAsType(source, R.id.tv_packs_num, "field 'tv_packs_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerRecordListRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail fast.
    this.target = null;

    target.tv_pack_state = null;
    target.tv_packs_num = null;
    target.tv_time = null;
    target.tv_state = null;
    target.tv_money = null;
  }
}
