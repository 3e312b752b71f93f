/*
 * Binds OtherBusinessInformationActivity's annotated fields to the views in its layout. The
 * constructor finds each view under the source root, casts it, stores it in the activity's
 * package-private field, and sends clicks on the five rows to onViewClicked. unbind reverses every
 * step: it clears the fields, detaches the listeners and refuses a second call.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class OtherBusinessInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private OtherBusinessInformationActivity target;

  /**
   * The clickable rows are kept so unbind can remove their listeners.
   */
  private View viewLyIsRoom;

  private View viewLyIsWifi;

  private View viewLyIsPark;

  private View viewLyIsYy;

  private View viewShopName;

  @UiThread
  public OtherBusinessInformationActivity_ViewBinding(
      OtherBusinessInformationActivity target) {
    // By default the activity's window decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBusinessInformationActivity_ViewBinding(
      final OtherBusinessInformationActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the exception message that findRequiredView
    // throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.ly_is_room, "field 'lyIsRoom' and method 'onViewClicked'");
    target.lyIsRoom = Utils.castView(view, R.id.ly_is_room, "field 'lyIsRoom'", LinearLayout.class);
    viewLyIsRoom = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling through to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_is_wifi, "field 'lyIsWifi' and method 'onViewClicked'");
    target.lyIsWifi = Utils.castView(view, R.id.ly_is_wifi, "field 'lyIsWifi'", LinearLayout.class);
    viewLyIsWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_is_park, "field 'lyIsPark' and method 'onViewClicked'");
    target.lyIsPark = Utils.castView(view, R.id.ly_is_park, "field 'lyIsPark'", LinearLayout.class);
    viewLyIsPark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_is_yy, "field 'lyIsYy' and method 'onViewClicked'");
    target.lyIsYy = Utils.castView(view, R.id.ly_is_yy, "field 'lyIsYy'", LinearLayout.class);
    viewLyIsYy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ly_shop_name row binds to the field shop_time. Its clicks open the hours picker.
    view = Utils.findRequiredView(source, R.id.ly_shop_name, "field 'shop_time' and method 'onViewClicked'");
    target.shop_time = Utils.castView(view, R.id.ly_shop_name, "field 'shop_time'", LinearLayout.class);
    viewShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners; the activity attaches text watchers itself.
    target.tv_is_room = Utils.findRequiredViewAsType(source, R.id.tv_is_room, "field 'tv_is_room'", TextView.class);
    target.tvIsWifi = Utils.findRequiredViewAsType(source, R.id.tv_is_wifi, "field 'tvIsWifi'", TextView.class);
    target.tvIsPark = Utils.findRequiredViewAsType(source, R.id.tv_is_park, "field 'tvIsPark'", TextView.class);
    target.tvIsYy = Utils.findRequiredViewAsType(source, R.id.tv_is_yy, "field 'tvIsYy'", TextView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'openTime'", TextView.class);
    target.show_length_tip = Utils.findRequiredViewAsType(source, R.id.show_length_tip, "field 'show_length_tip'", TextView.class);
    target.tv_distrue_lan = Utils.findRequiredViewAsType(source, R.id.tv_distrue_lan, "field 'tv_distrue_lan'", TextView.class);
    target.et_china_distre = Utils.findRequiredViewAsType(source, R.id.et_china_distre, "field 'et_china_distre'", EditText.class);
    target.et_english_distre = Utils.findRequiredViewAsType(source, R.id.et_english_distre, "field 'et_english_distre'", EditText.class);
    target.et_consumption = Utils.findRequiredViewAsType(source, R.id.et_consumption, "field 'et_consumption'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBusinessInformationActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyIsRoom = null;
    target.lyIsWifi = null;
    target.lyIsPark = null;
    target.lyIsYy = null;
    target.shop_time = null;
    target.tv_is_room = null;
    target.tvIsWifi = null;
    target.tvIsPark = null;
    target.tvIsYy = null;
    target.openTime = null;
    target.show_length_tip = null;
    target.tv_distrue_lan = null;
    target.et_china_distre = null;
    target.et_english_distre = null;
    target.et_consumption = null;

    // Listeners are cleared before the references are dropped, so the rows no longer hold
    // callbacks into the activity.
    viewLyIsRoom.setOnClickListener(null);
    viewLyIsRoom = null;
    viewLyIsWifi.setOnClickListener(null);
    viewLyIsWifi = null;
    viewLyIsPark.setOnClickListener(null);
    viewLyIsPark = null;
    viewLyIsYy.setOnClickListener(null);
    viewLyIsYy = null;
    viewShopName.setOnClickListener(null);
    viewShopName = null;
  }
}
