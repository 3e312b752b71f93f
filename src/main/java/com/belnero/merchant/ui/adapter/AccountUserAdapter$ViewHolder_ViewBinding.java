/*
 * Binds the five view fields of AccountUserAdapter.ViewHolder to views in one account_user_item
 * row, looked up by id and checked by type, and clears those fields again on unbind.
 */
package com.belnero.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AccountUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountUserAdapter.ViewHolder target;

  @UiThread
  public AccountUserAdapter$ViewHolder_ViewBinding(AccountUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.loginNameTv = Utils.findRequiredViewAsType(source, R.id.login_name_tv, "field 'loginNameTv'", TextView.class);
    target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountUserAdapter.ViewHolder target = this.target;
    // unbind can run only once per binding. A second call throws because target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row views.
    target.phoneImg = null;
    target.nameTv = null;
    target.statusTv = null;
    target.loginNameTv = null;
    target.root_rl = null;
  }
}
