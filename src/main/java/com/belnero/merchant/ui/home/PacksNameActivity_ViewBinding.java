/*
 * Binds PacksNameActivity's views by looking up four required views under a root view and storing
 * them in the activity's fields. It also routes clicks on btn_commit through a debouncing listener
 * to onViewClicked. unbind may run only once; after it the fields are null and the button no
 * longer calls back.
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

public class PacksNameActivity_ViewBinding implements Unbinder {
  private PacksNameActivity target;

  /**
   * Kept only so unbind can detach the click listener from the commit button.
   */
  private View btnCommitView;

  @UiThread
  public PacksNameActivity_ViewBinding(PacksNameActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacksNameActivity_ViewBinding(final PacksNameActivity target, View source) {
    this.target = target;

    target.ly_item = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'ly_item'", LinearLayout.class);
    // The tv_title field is filled from the view whose id is tv_titles.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_content_lange = Utils.findRequiredViewAsType(source, R.id.et_content_lange, "field 'et_content_lange'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    PacksNameActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_item = null;
    target.tv_title = null;
    target.et_content = null;
    target.et_content_lange = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
