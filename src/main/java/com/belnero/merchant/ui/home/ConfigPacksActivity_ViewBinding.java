/*
 * Binds the views of ConfigPacksActivity's layout to the activity's own fields and sends taps on
 * nine of them to the activity's single onViewClicked(View) method. The constructor looks up each
 * view by its R.id under a root view and stores it on the target. For each clickable view it also
 * keeps the view in a private field and attaches a debounced listener. unbind() undoes both steps
 * and succeeds only once per instance. The layout must already be under the root view when a
 * constructor runs.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

public class ConfigPacksActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), which treats a null here as proof of an
   * earlier call.
   */
  private ConfigPacksActivity target;

  /**
   * Each View field of this kind keeps one clickable view, here ll_pick_name, only so unbind() can
   * remove its listener; views with no click handler go straight to the target and are not kept.
   */
  private View view2131231154;

  private View view2131231130;

  private View view2131231153;

  private View view2131231615;

  private View view2131231161;

  private View view2131231156;

  private View view2131231141;

  private View view2131230812;

  private View view2131231160;

  /**
   * Searches from the window's decor view, so it binds whatever layout the activity has already
   * set as its content.
   */
  @UiThread
  public ConfigPacksActivity_ViewBinding(ConfigPacksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and each one throws as soon as a view is absent or of the wrong
   * class, so the target's earlier fields are set and the later ones are not.
   */
  @UiThread
  public ConfigPacksActivity_ViewBinding(final ConfigPacksActivity target, View source) {
    this.target = target;

    View view;
    target.tvPackName = Utils.findRequiredViewAsType(source, R.id.tv_pack_name, "field 'tvPackName'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the
    // target's field and also kept here for its listener; the description names both the field and
    // the handler, so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.ll_pick_name, "field 'llPickName' and method 'onViewClicked'");
    target.llPickName = Utils.castView(view, R.id.ll_pick_name, "field 'llPickName'", LinearLayout.class);
    view2131231154 = view;
    // DebouncingOnClickListener ignores clicks until the main thread runs the re-enable it posts.
    // Its flag is shared by every such listener, so a second tap in the same frame, even on
    // another view, never reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views pass themselves to this one method, so onViewClicked has only v, in
        // practice its id, to tell which view was tapped.
        target.onViewClicked(v);
      }
    });
    target.rvPacksName = Utils.findRequiredViewAsType(source, R.id.rv_packs_name, "field 'rvPacksName'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_packs_content, "field 'llAddPacksContent' and method 'onViewClicked'");
    target.llAddPacksContent = Utils.castView(view, R.id.ll_add_packs_content, "field 'llAddPacksContent'", LinearLayout.class);
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPacksDesc = Utils.findRequiredViewAsType(source, R.id.tv_packs_desc, "field 'tvPacksDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pick_des, "field 'llPickDes' and method 'onViewClicked'");
    target.llPickDes = Utils.castView(view, R.id.ll_pick_des, "field 'llPickDes'", LinearLayout.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three inputs and their containers are only stored; no listener is attached, so nothing
    // here reacts to typing.
    target.edtPacksFace = Utils.findRequiredViewAsType(source, R.id.edt_packs_face, "field 'edtPacksFace'", EditText.class);
    target.lyPacksFace = Utils.findRequiredViewAsType(source, R.id.ly_packs_face, "field 'lyPacksFace'", LinearLayout.class);
    target.edtPacksFacePay = Utils.findRequiredViewAsType(source, R.id.edt_packs_face_pay, "field 'edtPacksFacePay'", EditText.class);
    target.lyPacksFacePay = Utils.findRequiredViewAsType(source, R.id.ly_packs_face_pay, "field 'lyPacksFacePay'", LinearLayout.class);
    target.edtPacksFaceNum = Utils.findRequiredViewAsType(source, R.id.edt_packs_face_num, "field 'edtPacksFaceNum'", EditText.class);
    target.lyPacksNum = Utils.findRequiredViewAsType(source, R.id.ly_packs_num, "field 'lyPacksNum'", LinearLayout.class);
    // Unlike the other clickable entries, this tap target is a TextView itself, not a LinearLayout
    // row around it.
    view = Utils.findRequiredView(source, R.id.tv_get_the_way, "field 'tvGetTheWay' and method 'onViewClicked'");
    target.tvGetTheWay = Utils.castView(view, R.id.tv_get_the_way, "field 'tvGetTheWay'", TextView.class);
    view2131231615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llConfig = Utils.findRequiredViewAsType(source, R.id.ll_config, "field 'llConfig'", LinearLayout.class);
    target.tvUseRuses = Utils.findRequiredViewAsType(source, R.id.tv_use_ruses, "field 'tvUseRuses'", TextView.class);
    target.tvUsefulLife = Utils.findRequiredViewAsType(source, R.id.tv_useful_life, "field 'tvUsefulLife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_useful_life, "field 'llUsefulLife' and method 'onViewClicked'");
    target.llUsefulLife = Utils.castView(view, R.id.ll_useful_life, "field 'llUsefulLife'", LinearLayout.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScopeOfApplication = Utils.findRequiredViewAsType(source, R.id.tv_scope_of_application, "field 'tvScopeOfApplication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scope_of_application, "field 'llScopeOfApplication' and method 'onViewClicked'");
    target.llScopeOfApplication = Utils.castView(view, R.id.ll_scope_of_application, "field 'llScopeOfApplication'", LinearLayout.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_limit, "field 'llGetLimit' and method 'onViewClicked'");
    target.llGetLimit = Utils.castView(view, R.id.ll_get_limit, "field 'llGetLimit'", LinearLayout.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to TextView, so the layout may use a TextView or any subclass of it; castView throws if
    // the view is neither.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_used_rules, "field 'llUsedRules' and method 'onViewClicked'");
    target.llUsedRules = Utils.castView(view, R.id.ll_used_rules, "field 'llUsedRules'", LinearLayout.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUseRusesAdd = Utils.findRequiredViewAsType(source, R.id.tv_use_ruses_add, "field 'tvUseRusesAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigPacksActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, so a repeat call is refused even if a later line here
    // throws.
    this.target = null;

    // Drops the activity's references to these views so they can be collected with the layout once
    // nothing else holds them.
    target.tvPackName = null;
    target.llPickName = null;
    target.rvPacksName = null;
    target.llAddPacksContent = null;
    target.tvPacksDesc = null;
    target.llPickDes = null;
    target.edtPacksFace = null;
    target.lyPacksFace = null;
    target.edtPacksFacePay = null;
    target.lyPacksFacePay = null;
    target.edtPacksFaceNum = null;
    target.lyPacksNum = null;
    target.tvGetTheWay = null;
    target.llConfig = null;
    target.tvUseRuses = null;
    target.tvUsefulLife = null;
    target.llUsefulLife = null;
    target.tvScopeOfApplication = null;
    target.llScopeOfApplication = null;
    target.tvLimit = null;
    target.llGetLimit = null;
    target.btnCommit = null;
    target.llUsedRules = null;
    target.tvUseRusesAdd = null;

    // Each listener captured the final target, so leaving it on the view would keep the activity
    // reachable from the view tree; removing it and then dropping the saved view releases both
    // sides.
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231615.setOnClickListener(null);
    view2131231615 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
  }
}
