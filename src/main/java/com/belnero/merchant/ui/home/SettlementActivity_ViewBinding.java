/*
 * Binds SettlementActivity's views with the Butter Knife library. The constructor looks up each id
 * under a root view, casts the result to the field's type, and stores it straight into the
 * activity's fields. For tv_gold_jian, tv_gold_jia and btn_commit it also keeps its own reference
 * and installs a debouncing click listener that calls onViewClicked. unbind reverses all of this
 * once: it nulls the activity's fields and detaches the three listeners. It throws if called
 * again.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private SettlementActivity target;

  /**
   * The three clickable views are also kept here so that unbind can still reach them after the
   * activity's fields have been nulled.
   */
  private View tvGoldJian;

  private View tvGoldJia;

  private View btnCommit;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // Searches the window's decor view. The activity's content view must therefore be set before
    // this constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // the wrong type. The quoted string names the field in that message.
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvCardData = Utils.findRequiredViewAsType(source, R.id.tv_card_data, "field 'tvCardData'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.monayP = Utils.findRequiredViewAsType(source, R.id.monay_p, "field 'monayP'", TextView.class);
    target.monaySum = Utils.findRequiredViewAsType(source, R.id.monay_sum, "field 'monaySum'", TextView.class);
    target.monayUnit = Utils.findRequiredViewAsType(source, R.id.monay_unit, "field 'monayUnit'", TextView.class);
    // Lookup and cast are split so the plain View can be stored and given a listener. The message
    // names both the field and onViewClicked, so a missing view points to both.
    view = Utils.findRequiredView(source, R.id.tv_gold_jian, "field 'tvGoldJian' and method 'onViewClicked'");
    target.tvGoldJian = Utils.castView(view, R.id.tv_gold_jian, "field 'tvGoldJian'", ImageView.class);
    tvGoldJian = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread's next
    // pass. For example, a quick double tap on commit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSum = Utils.findRequiredViewAsType(source, R.id.edit_sum, "field 'editSum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gold_jia, "field 'tvGoldJia' and method 'onViewClicked'");
    target.tvGoldJia = Utils.castView(view, R.id.tv_gold_jia, "field 'tvGoldJia'", ImageView.class);
    tvGoldJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaofeiTip = Utils.findRequiredViewAsType(source, R.id.xiaofei_tip, "field 'xiaofeiTip'", TextView.class);
    target.xiaofeiUnit = Utils.findRequiredViewAsType(source, R.id.xiaofei_unit, "field 'xiaofeiUnit'", TextView.class);
    target.xiaofeiMony = Utils.findRequiredViewAsType(source, R.id.xiaofei_mony, "field 'xiaofeiMony'", EditText.class);
    target.dikouType = Utils.findRequiredViewAsType(source, R.id.dikou_type, "field 'dikouType'", TextView.class);
    target.dikouVale = Utils.findRequiredViewAsType(source, R.id.dikou_vale, "field 'dikouVale'", TextView.class);
    target.huiyuanType = Utils.findRequiredViewAsType(source, R.id.huiyuan_type, "field 'huiyuanType'", TextView.class);
    target.huiyuanVale = Utils.findRequiredViewAsType(source, R.id.huiyuan_vale, "field 'huiyuanVale'", TextView.class);
    target.fukuan = Utils.findRequiredViewAsType(source, R.id.fukuan, "field 'fukuan'", TextView.class);
    target.fukuanVale = Utils.findRequiredViewAsType(source, R.id.fukuan_vale, "field 'fukuanVale'", TextView.class);
    target.llConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'llConfig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.card_type_bg = Utils.findRequiredViewAsType(source, R.id.card_type_bg, "field 'card_type_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // A second unbind fails fast rather than running on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    target.tvCard = null;
    target.tvCardData = null;
    target.tvCardNo = null;
    target.tvCardType = null;
    target.monayP = null;
    target.monaySum = null;
    target.monayUnit = null;
    target.tvGoldJian = null;
    target.editSum = null;
    target.tvGoldJia = null;
    target.xiaofeiTip = null;
    target.xiaofeiUnit = null;
    target.xiaofeiMony = null;
    target.dikouType = null;
    target.dikouVale = null;
    target.huiyuanType = null;
    target.huiyuanVale = null;
    target.fukuan = null;
    target.fukuanVale = null;
    target.llConfig = null;
    target.btnCommit = null;
    target.llBottom = null;
    target.card_type_bg = null;

    // Listeners are removed through the binder's own references, because target.tvGoldJian and the
    // other fields are already null at this point.
    tvGoldJian.setOnClickListener(null);
    tvGoldJian = null;
    tvGoldJia.setOnClickListener(null);
    tvGoldJia = null;
    btnCommit.setOnClickListener(null);
    btnCommit = null;
  }
}
