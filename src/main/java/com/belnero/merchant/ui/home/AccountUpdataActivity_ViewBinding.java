/*
 * Binds AccountUpdataActivity's thirteen @BindView fields to views found by id under a root view.
 * Four of those views also get debouncing click listeners that pass the clicked view to
 * onViewClicked(View), which switches on its id. The four views are kept in fields so unbind can
 * detach their listeners after nulling every bound field. unbind may be called only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AccountUpdataActivity_ViewBinding implements Unbinder {
  private AccountUpdataActivity target;

  /**
   * These four fields hold the clickable views so their listeners can be removed in unbind.
   */
  private View view2131231490;

  private View view2131230841;

  private View view2131231578;

  private View view2131230885;

  @UiThread
  public AccountUpdataActivity_ViewBinding(AccountUpdataActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountUpdataActivity_ViewBinding(final AccountUpdataActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time if an id is missing or the view has another type.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", TextView.class);
    target.loginNameValue = Utils.findRequiredViewAsType(source, R.id.login_name_value, "field 'loginNameValue'", TextView.class);
    target.myNectic = Utils.findRequiredViewAsType(source, R.id.my_nectic, "field 'myNectic'", TextView.class);
    target.myNecticValue = Utils.findRequiredViewAsType(source, R.id.my_nectic_value, "field 'myNecticValue'", TextView.class);
    target.storePosition = Utils.findRequiredViewAsType(source, R.id.store_position, "field 'storePosition'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    // The clickable views are fetched untyped, cast into their fields and kept for the listener,
    // so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.store_position_value, "field 'storePositionValue' and method 'onViewClicked'");
    target.storePositionValue = Utils.castView(view, R.id.store_position_value, "field 'storePositionValue'", TextView.class);
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single onViewClicked handler tell the four sources
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_box_is_open, "field 'checkBoxIsOpen' and method 'onViewClicked'");
    target.checkBoxIsOpen = Utils.castView(view, R.id.check_box_is_open, "field 'checkBoxIsOpen'", CheckBox.class);
    view2131230841 = view;
    // The CheckBox's own toggle runs before this listener, so the handler sees the new checked
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chongzhimima = Utils.findRequiredViewAsType(source, R.id.chongzhimima, "field 'chongzhimima'", TextView.class);
    target.morenmima = Utils.findRequiredViewAsType(source, R.id.morenmima, "field 'morenmima'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onViewClicked'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    view2131230885 = view;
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
    AccountUpdataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginName = null;
    target.loginNameValue = null;
    target.myNectic = null;
    target.myNecticValue = null;
    target.storePosition = null;
    target.arrowImg = null;
    target.storePositionValue = null;
    target.isOpen = null;
    target.checkBoxIsOpen = null;
    target.chongzhimima = null;
    target.morenmima = null;
    target.tvChongzhi = null;
    target.deleteTv = null;

    // Detaching each listener drops the anonymous class that captured the activity, and then the
    // held view is released.
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
  }
}
