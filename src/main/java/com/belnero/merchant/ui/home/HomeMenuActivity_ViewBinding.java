/*
 * Looks up the four views that HomeMenuActivity marks with @BindView, stores them in its fields,
 * and clears them again on unbind.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnero.merchant.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeMenuActivity_ViewBinding implements Unbinder {
  private HomeMenuActivity target;

  @UiThread
  public HomeMenuActivity_ViewBinding(HomeMenuActivity target) {
    // With only an activity given, the decor view is searched, so the ids must be in that window's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMenuActivity_ViewBinding(HomeMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the quoted field in its message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SwipeRecyclerView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", LinearLayout.class);
    target.tittle_back_img = Utils.findRequiredViewAsType(source, R.id.tittle_back_img, "field 'tittle_back_img'", ImageView.class);
    target.tv_choice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tv_choice'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.btn_commit = null;
    target.tittle_back_img = null;
    target.tv_choice = null;
  }
}
