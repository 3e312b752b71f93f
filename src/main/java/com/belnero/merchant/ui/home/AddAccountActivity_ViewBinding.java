/*
 * Binds AddAccountActivity's annotated fields and click handlers for Butter Knife. The constructor
 * finds each required view in the source, casts it to the field's type and stores it in the
 * activity. The check box and the position row also get listeners that forward to onClicked and
 * onViewClicked. unbind undoes this by nulling the fields and removing both listeners, and may run
 * only once.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131230841;

  private View view2131231431;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", TextView.class);
    target.loginNameValue = Utils.findRequiredViewAsType(source, R.id.login_name_value, "field 'loginNameValue'", EditText.class);
    target.myNectic = Utils.findRequiredViewAsType(source, R.id.my_nectic, "field 'myNectic'", TextView.class);
    target.myNecticValue = Utils.findRequiredViewAsType(source, R.id.my_nectic_value, "field 'myNecticValue'", EditText.class);
    target.storePosition = Utils.findRequiredViewAsType(source, R.id.store_position, "field 'storePosition'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.storePositionValue = Utils.findRequiredViewAsType(source, R.id.store_position_value, "field 'storePositionValue'", TextView.class);
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.is_open, "field 'isOpen'", TextView.class);
    // For clickable views the raw view is found once, then cast for the field and also given the
    // listener.
    view =Utils.findRequiredView(source, R.id.check_box_is_open, "field 'checkBoxIsOpen' and method 'onClicked'");
    target.checkBoxIsOpen=Utils.castView(view,R.id.check_box_is_open, "field 'checkBoxIsOpen'",CheckBox.class);
    view2131230841=view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so one rapid double tap
    // does not run onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClicked();

      }
    });
    view =Utils.findRequiredView(source, R.id.select_zhiwei, "field 'select_zhiwei' and method 'onViewClicked'");
    target.select_zhiwei=Utils.castView(view,R.id.select_zhiwei, "field 'select_zhiwei'",RelativeLayout.class);
    view2131231431=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // target is cleared just below, so a second unbind fails here instead of writing to a released
    // activity.
    if (target==null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target=null;
    target.loginName=null;
    target.loginNameValue=null;
    target.myNectic=null;
    target.myNecticValue=null;
    target.storePosition=null;
    target.arrowImg=null;
    target.storePositionValue=null;
    target.isOpen=null;
    target.checkBoxIsOpen=null;
    target.select_zhiwei=null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    view2131230841.setOnClickListener(null);
    view2131230841=null;
    view2131231431.setOnClickListener(null);
    view2131231431=null;
  }
}
