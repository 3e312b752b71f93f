/*
 * Binds the five view fields of a ReceivedListAdapter.ViewHolder to children of a row view by
 * resource id. unbind() sets the same fields back to null, so the holder drops those views.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ReceivedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() relies on null to reject a second call.
   */
  private ReceivedListAdapter.ViewHolder target;

  @UiThread
  public ReceivedListAdapter$ViewHolder_ViewBinding(ReceivedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws with the field
    // name in the message, so item_receives must hold all five.
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.tvReceiveTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_time_tv, "field 'tvReceiveTimeTv'", TextView.class);
    target.tvReceiveSumTv = Utils.findRequiredViewAsType(source, R.id.tv_receive_sum_tv, "field 'tvReceiveSumTv'", TextView.class);
    target.receiveTypeTv = Utils.findRequiredViewAsType(source, R.id.receive_type_tv, "field 'receiveTypeTv'", TextView.class);
    target.conditionTittle = Utils.findRequiredViewAsType(source, R.id.condition_tittle, "field 'conditionTittle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIdTv = null;
    target.tvReceiveTimeTv = null;
    target.tvReceiveSumTv = null;
    target.receiveTypeTv = null;
    target.conditionTittle = null;
  }
}
