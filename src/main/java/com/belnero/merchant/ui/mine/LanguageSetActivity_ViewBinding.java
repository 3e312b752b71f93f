/*
 * Connects LanguageSetActivity's annotated fields to the views in a root view and sends taps on
 * the two language rows to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. Each row is looked up once, cast into its field and given a listener. unbind
 * clears all six fields and removes both listeners.
 */
package com.belnero.merchant.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class LanguageSetActivity_ViewBinding implements Unbinder {
  private LanguageSetActivity target;

  /**
   * The Chinese row is kept so that unbind can detach its listener.
   */
  private View view7f09025f;

  /**
   * The English row is kept for the same reason.
   */
  private View view7f090271;

  @UiThread
  public LanguageSetActivity_ViewBinding(LanguageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSetActivity_ViewBinding(final LanguageSetActivity target, View source) {
    this.target = target;

    View view;
    target.chinaTv = Utils.findRequiredViewAsType(source, R.id.china_tv, "field 'chinaTv'", TextView.class);
    target.chinaArrow = Utils.findRequiredViewAsType(source, R.id.china_arrow, "field 'chinaArrow'", ImageView.class);
    // Both the field and the click handler use this one lookup, and the lookup throws if the row
    // is missing.
    view = Utils.findRequiredView(source, R.id.china_rl, "field 'chinaRl' and method 'onViewClicked'");
    // castView throws if the row with this id is not a RelativeLayout.
    target.chinaRl = Utils.castView(view, R.id.china_rl, "field 'chinaRl'", RelativeLayout.class);
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.englishTv = Utils.findRequiredViewAsType(source, R.id.english_tv, "field 'englishTv'", TextView.class);
    target.englishImg = Utils.findRequiredViewAsType(source, R.id.english_img, "field 'englishImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.english_rl, "field 'englishRl' and method 'onViewClicked'");
    target.englishRl = Utils.castView(view, R.id.english_rl, "field 'englishRl'", RelativeLayout.class);
    view7f090271 = view;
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
    LanguageSetActivity target = this.target;
    // A second call to unbind fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chinaTv = null;
    target.chinaArrow = null;
    target.chinaRl = null;
    target.englishTv = null;
    target.englishImg = null;
    target.englishRl = null;

    // The listeners are removed before the references are dropped, so the rows no longer call into
    // the activity.
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
