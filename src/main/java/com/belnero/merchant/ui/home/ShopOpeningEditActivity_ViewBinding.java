/*
 * Wires the views of ShopOpeningEditActivity's layout into its fields and sends every clickable
 * view to the activity's single onViewClicked(View), which must tell the views apart by their id.
 * The constructor does all lookups at once. It finds each required view under a root view, checks
 * it against the field's type and assigns it. Views that take clicks also get a
 * DebouncingOnClickListener and are kept in a private field. unbind() reverses this by nulling the
 * activity's fields and detaching each kept listener, and it may run only once per binding.
 */
package com.belnero.merchant.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnero.merchant.R;

/**
 * Implements Butter Knife's Unbinder so the owner can release the activity's views with one
 * unbind() call.
 */
public class ShopOpeningEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind() sets it to null, and that is how a second unbind() call
     * is detected.
     */
    private ShopOpeningEditActivity target;

    /**
     * Each of these 20 fields holds one view that received a click listener, so unbind() can
     * remove exactly those listeners; views bound only as fields are not kept here.
     */
    private View view2131231205;
    private View view2131231180;
    private View view2131231619;
    private View view2131231621;
    private View view2131231618;
    private View view2131231745;
    private View view2131231746;
    private View view2131231744;
    private View view2131231182;
    private View view2131231183;
    private View view2131231186;
    private View view2131231201;
    private View view2131231181;
    private View view2131231192;
    private View view2131231185;
    private View view2131230812;
    private View view2131231557;
    private View view2131231193;
    private View view2131231646;
    private View view2131231184;

    @UiThread
    public ShopOpeningEditActivity_ViewBinding(ShopOpeningEditActivity target) {
        // Uses the window's decor view as the search root, so any id inside the activity's content
        // view is reachable; the layout must already be set or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopOpeningEditActivity_ViewBinding(final ShopOpeningEditActivity target, View source) {
        // Stored first; unbind() later reads it back to clear the same activity's fields.
        this.target = target;

        // One local is reused for each clickable view: it is found, cast into the activity field,
        // remembered for unbind() and given a listener, in that order.
        View view;
        // findRequiredView throws IllegalStateException, naming the field and method from this
        // description string, when the id is absent from the layout, so a layout edit that drops a
        // view fails here rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.ly_shop_name, "field 'lyShopName' and method 'onViewClicked'");
        // castView throws if the found view is not a LinearLayout; changing the widget class in
        // the layout must be matched in the activity's field and in this cast.
        target.lyShopName = Utils.castView(view, R.id.ly_shop_name, "field 'lyShopName'", LinearLayout.class);
        view2131231205 = view;
        // The anonymous listener captures the final target, so it keeps the activity reachable
        // until unbind() detaches it; the debouncing base drops a repeat click that arrives before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler with itself, so adding a clickable
                // view here also means adding a case for its id in the activity's switch.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_door_address, "field 'lyDoorAddress' and method 'onViewClicked'");
        target.lyDoorAddress = Utils.castView(view, R.id.ly_door_address, "field 'lyDoorAddress'", LinearLayout.class);
        view2131231180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_card, "field 'tvGoldCard' and method 'onViewClicked'");
        target.tvGoldCard = Utils.castView(view, R.id.tv_gold_card, "field 'tvGoldCard'", TextView.class);
        view2131231619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_jian, "field 'tvGoldJian' and method 'onViewClicked'");
        // tv_gold_jian, tv_gold_add and the two matching silver views are cast to ImageView
        // despite their tv_ prefix, so the activity's fields must stay typed as ImageView.
        target.tvGoldJian = Utils.castView(view, R.id.tv_gold_jian, "field 'tvGoldJian'", ImageView.class);
        view2131231621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_add, "field 'tvGoldAdd' and method 'onViewClicked'");
        target.tvGoldAdd = Utils.castView(view, R.id.tv_gold_add, "field 'tvGoldAdd'", ImageView.class);
        view2131231618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_silver_card, "field 'tvSilverCard' and method 'onViewClicked'");
        target.tvSilverCard = Utils.castView(view, R.id.tv_silver_card, "field 'tvSilverCard'", TextView.class);
        view2131231745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_silver_jian, "field 'tvSilverJian' and method 'onViewClicked'");
        target.tvSilverJian = Utils.castView(view, R.id.tv_silver_jian, "field 'tvSilverJian'", ImageView.class);
        view2131231746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_silver_add, "field 'tvSilverAdd' and method 'onViewClicked'");
        target.tvSilverAdd = Utils.castView(view, R.id.tv_silver_add, "field 'tvSilverAdd'", ImageView.class);
        view2131231744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_door_style, "field 'lyDoorStyle' and method 'onViewClicked'");
        target.lyDoorStyle = Utils.castView(view, R.id.ly_door_style, "field 'lyDoorStyle'", LinearLayout.class);
        view2131231182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_door_tel, "field 'lyDoorTel' and method 'onViewClicked'");
        target.lyDoorTel = Utils.castView(view, R.id.ly_door_tel, "field 'lyDoorTel'", LinearLayout.class);
        view2131231183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_door_wx, "field 'lyDoorWx' and method 'onViewClicked'");
        target.lyDoorWx = Utils.castView(view, R.id.ly_door_wx, "field 'lyDoorWx'", LinearLayout.class);
        view2131231186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_other_info, "field 'lyOtherInfo' and method 'onViewClicked'");
        target.lyOtherInfo = Utils.castView(view, R.id.ly_other_info, "field 'lyOtherInfo'", LinearLayout.class);
        view2131231201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_door_phone, "field 'lyDoorPhone' and method 'onViewClicked'");
        target.lyDoorPhone = Utils.castView(view, R.id.ly_door_phone, "field 'lyDoorPhone'", LinearLayout.class);
        view2131231181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_interior_phone, "field 'lyInteriorPhone' and method 'onViewClicked'");
        target.lyInteriorPhone = Utils.castView(view, R.id.ly_interior_phone, "field 'lyInteriorPhone'", LinearLayout.class);
        view2131231192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_door_video, "field 'lyDoorVideo' and method 'onViewClicked'");
        target.lyDoorVideo = Utils.castView(view, R.id.ly_door_video, "field 'lyDoorVideo'", LinearLayout.class);
        view2131231185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        // castView also accepts any subclass, so the layout may use a Button or another TextView
        // subclass for btn_commit.
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here most views are bound without click handling; findRequiredViewAsType combines
        // lookup and type check, and nothing is kept for unbind() beyond the activity field.
        target.isPhine = Utils.findRequiredViewAsType(source, R.id.isPhine, "field 'isPhine'", LinearLayout.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_shop_name_right = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_right, "field 'tv_shop_name_right'", TextView.class);
        target.tv_shop_name_lange = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_lange, "field 'tv_shop_name_lange'", TextView.class);
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        target.tv_business_category_name = Utils.findRequiredViewAsType(source, R.id.tv_business_category_name, "field 'tv_business_category_name'", TextView.class);
        // tv_address is both a field and a click source, so it follows the longer pattern even
        // though it sits among plain field bindings.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
        target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        view2131231557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_address_right = Utils.findRequiredViewAsType(source, R.id.tv_address_right, "field 'tv_address_right'", TextView.class);
        // et_content and et_content_siliver must be EditText widgets in the layout, and cb_agress
        // must be a CheckBox, or construction throws.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_content_siliver = Utils.findRequiredViewAsType(source, R.id.et_content_siliver, "field 'et_content_siliver'", EditText.class);
        target.cb_agress = Utils.findRequiredViewAsType(source, R.id.cb_agress, "field 'cb_agress'", CheckBox.class);
        target.tv_door_phone_ts = Utils.findRequiredViewAsType(source, R.id.tv_door_phone_ts, "field 'tv_door_phone_ts'", TextView.class);
        target.tv_nj_phone_ts = Utils.findRequiredViewAsType(source, R.id.tv_nj_phone_ts, "field 'tv_nj_phone_ts'", TextView.class);
        target.tv_other_time = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'tv_other_time'", TextView.class);
        target.tv_door_video = Utils.findRequiredViewAsType(source, R.id.tv_door_video, "field 'tv_door_video'", TextView.class);
        target.tv_door_type = Utils.findRequiredViewAsType(source, R.id.tv_door_type, "field 'tv_door_type'", TextView.class);
        target.tv_is_have_food = Utils.findRequiredViewAsType(source, R.id.tv_is_have_food, "field 'tv_is_have_food'", TextView.class);
        // ly_is_have_food, tv_merchant_clause and ly_door_type are click sources only: the
        // activity gets no field for them, so each private field is the sole reference used later
        // to detach the listener.
        view2131231193 = Utils.findRequiredView(source, R.id.ly_is_have_food, "method 'onViewClicked'");
        view2131231193.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231646 = Utils.findRequiredView(source, R.id.tv_merchant_clause, "method 'onViewClicked'");
        view2131231646.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131231184 = Utils.findRequiredView(source, R.id.ly_door_type, "method 'onViewClicked'");
        view2131231184.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the rest of the method can still reach the activity after the field
        // is cleared.
        ShopOpeningEditActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so even if a later step throws, the binding is
        // already marked as used.
        this.target = null;

        // After this, any code that touches these activity fields sees null, so it must not run
        // after unbind() or must check first.
        target.lyShopName = null;
        target.lyDoorAddress = null;
        target.tvGoldCard = null;
        target.tvGoldJian = null;
        target.tvGoldAdd = null;
        target.tvSilverCard = null;
        target.tvSilverJian = null;
        target.tvSilverAdd = null;
        target.lyDoorStyle = null;
        target.lyDoorTel = null;
        target.lyDoorWx = null;
        target.lyOtherInfo = null;
        target.lyDoorPhone = null;
        target.lyInteriorPhone = null;
        target.lyDoorVideo = null;
        target.btnCommit = null;
        target.isPhine = null;
        target.tv_shop_name = null;
        target.tv_shop_name_right = null;
        target.tv_shop_name_lange = null;
        target.tv_tel = null;
        target.tv_wx = null;
        target.tv_business_category_name = null;
        target.tv_address = null;
        target.tv_address_right = null;
        target.et_content = null;
        target.et_content_siliver = null;
        target.cb_agress = null;
        target.tv_door_phone_ts = null;
        target.tv_nj_phone_ts = null;
        target.tv_other_time = null;
        target.tv_door_video = null;
        target.tv_door_type = null;
        target.tv_is_have_food = null;

        // Removing each listener breaks the path from the view to the captured activity; every
        // kept field is non-null here because construction either assigns all 20 or throws.
        view2131231205.setOnClickListener(null);
        view2131231205 = null;
        view2131231180.setOnClickListener(null);
        view2131231180 = null;
        view2131231619.setOnClickListener(null);
        view2131231619 = null;
        view2131231621.setOnClickListener(null);
        view2131231621 = null;
        view2131231618.setOnClickListener(null);
        view2131231618 = null;
        view2131231745.setOnClickListener(null);
        view2131231745 = null;
        view2131231746.setOnClickListener(null);
        view2131231746 = null;
        view2131231744.setOnClickListener(null);
        view2131231744 = null;
        view2131231182.setOnClickListener(null);
        view2131231182 = null;
        view2131231183.setOnClickListener(null);
        view2131231183 = null;
        view2131231186.setOnClickListener(null);
        view2131231186 = null;
        view2131231201.setOnClickListener(null);
        view2131231201 = null;
        view2131231181.setOnClickListener(null);
        view2131231181 = null;
        view2131231192.setOnClickListener(null);
        view2131231192 = null;
        view2131231185.setOnClickListener(null);
        view2131231185 = null;
        view2131230812.setOnClickListener(null);
        view2131230812 = null;
        view2131231557.setOnClickListener(null);
        view2131231557 = null;
        view2131231193.setOnClickListener(null);
        view2131231193 = null;
        view2131231646.setOnClickListener(null);
        view2131231646 = null;
        view2131231184.setOnClickListener(null);
        view2131231184 = null;
    }
}
