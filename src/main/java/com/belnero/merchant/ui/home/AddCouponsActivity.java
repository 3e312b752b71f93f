/*
 * Shows a vertical list of coupon configuration entries and opens a configuration screen for the
 * entry the user taps. initView first registers a broadcast receiver, then sets up the
 * RecyclerView and adapter, and then asks the presenter from getmPresenter to load the
 * configuration. The result comes back in getSuccess, which marks the first entry as chosen before
 * handing the list to the adapter. A broadcast whose action is HomeActivity's class name closes
 * this screen, and onDestroy unregisters that receiver.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.ShopOpenBean;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.adapter.ConfigCopAdapter;
import com.belnero.merchant.ui.home.presenter.ConfigCoupPresenter;
import com.belnero.merchant.ui.home.view.ShopOpeningView;

public class AddCouponsActivity extends BaseActivity<ConfigCoupPresenter> implements ShopOpeningView {
    @BindView(R.id.list)
    RecyclerView list;

    private ConfigCopAdapter adapter;
    /**
     * Kept so that onDestroy can unregister the same receiver instance that registerReceiver
     * added.
     */
    private BasicBroadcast     broadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_add_coupons;
    }

    @Override
    protected ConfigCoupPresenter getmPresenter() {
        return new ConfigCoupPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.add_coupons);
    }

    @Override
    public void initView() {
        registerReceiver();
        init();
        getmPresenter().getConfigCoup();
    }

    private void init() {
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ConfigCopAdapter(this);
        // Stable ids must be set before setAdapter below, because RecyclerView rejects this call
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        list.setAdapter(adapter);
        adapter.setOnItemClickLitener(new ConfigCopAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int index, View view, int id) {
                // Id 2 goes to the packs screen with packs_type "config" and a fixed
                // ticket_category of 2; any other id, for example 1, opens
                // ConfigureCouponCollectionActivity with ticket_category 1.
                if (id != 2) {
                    startActivity(new Intent(AddCouponsActivity.this, ConfigureCouponCollectionActivity.class).putExtra("ticket_category", id));
                } else {
                    startActivity(new Intent(AddCouponsActivity.this, ConfigPacksActivity.class).putExtra("packs_type", "config").putExtra("ticket_category", 2));
                }
            }
        });
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void getSuccess(ListResponse<ShopOpenBean> data) {
        // A null response or an empty list leaves the adapter as it was; a non-null response is
        // expected to carry a non-null list.
        if (data != null && data.getData().size() > 0) {
            // Preselects the first entry by changing the bean itself before the adapter receives
            // the list.
            data.getData().get(0).setChoice(true);
            adapter.updateChange(data.getData());
        }
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The action is the fully qualified name of HomeActivity, so any broadcast sent with that
        // action finishes this activity.
        intentFilter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, intentFilter);
    }

    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AddCouponsActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before initView has registered the
        // receiver.
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }
}
