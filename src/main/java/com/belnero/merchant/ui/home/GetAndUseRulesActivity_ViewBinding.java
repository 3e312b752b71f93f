/*
 * Binds GetAndUseRulesActivity's annotated fields to views in its layout using ButterKnife, and
 * routes the seven clickable views to onViewClicked. The constructor looks up each id, casts it to
 * the field's type and assigns it to the activity. It keeps a private reference to every view it
 * gave a click listener. unbind clears the activity's fields, detaches those listeners and drops
 * the references, and it may be called only once per binding.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object releases the views by calling
 * unbind().
 */
public class GetAndUseRulesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private GetAndUseRulesActivity target;

  /**
   * These seven views are kept only so that unbind can remove the click listeners it installed on
   * them.
   */
  private View viewUsefulLife;
  private View viewGetDown;
  private View viewGetAdd;
  private View viewUseDown;
  private View viewUseAdd;
  private View viewBusinessHours;
  private View viewHisGeneral;

  @UiThread
  public GetAndUseRulesActivity_ViewBinding(GetAndUseRulesActivity target) {
    // Uses the window's decor view as the search root, so every id must be reachable from the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAndUseRulesActivity_ViewBinding(final GetAndUseRulesActivity target, View source) {
    this.target = target;

    View view;
    target.edtGetLimit = Utils.findRequiredViewAsType(source, R.id.edt_get_limit, "field 'edtGetLimit'", EditText.class);
    target.edtUseLimit = Utils.findRequiredViewAsType(source, R.id.edt_use_limit, "field 'edtUseLimit'", EditText.class);
    target.tvUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'tvUsefulLife'", TextView.class);
    // A view that is both bound and clickable is looked up once, cast separately for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_useful_life, "field 'llUsefulLife' and method 'onViewClicked'");
    target.llUsefulLife = Utils.castView(view, R.id.ll_useful_life, "field 'llUsefulLife'", LinearLayout.class);
    viewUsefulLife = view;
    // DebouncingOnClickListener ignores a repeated click arriving before the previous one has been
    // handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    target.tvHisGeneral = Utils.findRequiredViewAsType(source, R.id.tv_his_general, "field 'tvHisGeneral'", TextView.class);
    target.edtOtherGetInter = Utils.findRequiredViewAsType(source, R.id.edt_other_get_inter, "field 'edtOtherGetInter'", EditText.class);
    target.edtMultilingualDescription = Utils.findRequiredViewAsType(source, R.id.edt_multilingual_description, "field 'edtMultilingualDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_get_down, "field 'imgGetDown' and method 'onViewClicked'");
    target.imgGetDown = Utils.castView(view, R.id.img_get_down, "field 'imgGetDown'", ImageView.class);
    viewGetDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_get_add, "field 'imgGetAdd' and method 'onViewClicked'");
    target.imgGetAdd = Utils.castView(view, R.id.img_get_add, "field 'imgGetAdd'", ImageView.class);
    viewGetAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_use_down, "field 'imgUseDown' and method 'onViewClicked'");
    target.imgUseDown = Utils.castView(view, R.id.img_use_down, "field 'imgUseDown'", ImageView.class);
    viewUseDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_use_add, "field 'imgUseAdd' and method 'onViewClicked'");
    target.imgUseAdd = Utils.castView(view, R.id.img_use_add, "field 'imgUseAdd'", ImageView.class);
    viewUseAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_hours, "field 'llBusinessHours' and method 'onViewClicked'");
    target.llBusinessHours = Utils.castView(view, R.id.ll_business_hours, "field 'llBusinessHours'", LinearLayout.class);
    viewBusinessHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_his_general, "field 'llHisGeneral' and method 'onViewClicked'");
    target.llHisGeneral = Utils.castView(view, R.id.ll_his_general, "field 'llHisGeneral'", LinearLayout.class);
    viewHisGeneral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two counter labels are plain bindings with no listener, so unbind only clears their
    // fields.
    target.tvOtherDesc = Utils.findRequiredViewAsType(source, R.id.tv_other_desc, "field 'tvOtherDesc'", TextView.class);
    target.tvOtherDescLa = Utils.findRequiredViewAsType(source, R.id.tv_other_desc_la, "field 'tvOtherDescLa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAndUseRulesActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding is marked released even if a later step fails.
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists. Any
    // later access through them in the activity would then see null.
    target.edtGetLimit = null;
    target.edtUseLimit = null;
    target.tvUsefulLife = null;
    target.llUsefulLife = null;
    target.tvBusinessHours = null;
    target.tvHisGeneral = null;
    target.edtOtherGetInter = null;
    target.edtMultilingualDescription = null;
    target.imgGetDown = null;
    target.imgGetAdd = null;
    target.imgUseDown = null;
    target.imgUseAdd = null;
    target.llBusinessHours = null;
    target.llHisGeneral = null;
    target.tvOtherDesc = null;
    target.tvOtherDescLa = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener classes.
    viewUsefulLife.setOnClickListener(null);
    viewUsefulLife = null;
    viewGetDown.setOnClickListener(null);
    viewGetDown = null;
    viewGetAdd.setOnClickListener(null);
    viewGetAdd = null;
    viewUseDown.setOnClickListener(null);
    viewUseDown = null;
    viewUseAdd.setOnClickListener(null);
    viewUseAdd = null;
    viewBusinessHours.setOnClickListener(null);
    viewBusinessHours = null;
    viewHisGeneral.setOnClickListener(null);
    viewHisGeneral = null;
  }
}
