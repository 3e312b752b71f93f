/*
 * Lists the shop's opening entries from ShopOpeningPresenter and lets the user open
 * ShopOpeningEditActivity for the selected entry. initView builds the list, requests the data and
 * registers a receiver. getSuccess marks the first entry as chosen and hands the list to the
 * adapter, and the adapter's callbackPop updates phunited, which btn_commit passes on as an extra.
 * The activity closes itself when a broadcast arrives whose action is ShopOpeningEditActivity's
 * class name, and it drops the receiver in onDestroy.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.ShopOpenBean;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.ShopOpeningAdapter;
import com.belnero.merchant.ui.home.presenter.ShopOpeningPresenter;
import com.belnero.merchant.ui.home.view.ShopOpeningView;
import com.belnero.merchant.utils.ToastUtils;

/**
 * 营业中
 */

public class ShopOpeningActivity extends BaseActivity<ShopOpeningPresenter> implements ShopOpeningView, ShopOpeningAdapter.BackUpCallBack {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.btn_commit)
    TextView btn_commit;

    private ShopOpeningAdapter adapter;
    private BasicBroadcast broadCast;
    /**
     * Value sent to the edit screen. It stays "1" until callbackPop replaces it with the chosen
     * entry's value.
     */
    String phunited = "1";
    @Override
    protected ShopOpeningPresenter getmPresenter() {
        return new ShopOpeningPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_shop_opening_title);
    }

    @Override
    protected View.OnClickListener getRimgClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar image click only shows a toast.
                ToastUtils.showShort("111");
            }
        };
    }


    @Override
    public int setmContentView() {
        return R.layout.activity_shop_opening;
    }

    private void init() {
        list.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter = new ShopOpeningAdapter(this, this);
        // Turns off change animations so updated rows redraw in place instead of cross-fading. The
        // cast holds for the RecyclerView's default item animator.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        list.setAdapter(adapter);
    }

    @Override
    public void initView() {
        btn_commit.setText(getResources().getString(R.string.home_shop_opening_title_btn));
        init();
        // Requests the entries; the reply arrives in getSuccess.
        getmPresenter().getOpening();
        //注册广播第①步：注册广播
       registerReceiver();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void getSuccess(ListResponse<ShopOpenBean> data) {
        if(data !=null){
            // Only a non-empty list is shown. Its first entry is preselected so the screen opens
            // with one choice already made.
            if(data.getData().size() >0) {
                data.getData().get(0).setChoice(true);
                adapter.updateChange(data.getData());
            }
        }
    }


    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                Intent i= new Intent(this,ShopOpeningEditActivity.class);
                // Sends the last value from callbackPop, or "1" if no entry was picked.
                i.putExtra("phunited",phunited);
                startActivity(i);
                break;
        }
    }




    @Override
    public void callbackPop(ShopOpenBean bean) {
        phunited = bean.getPhunited();
    }


    @Override
    protected void onDestroy() {
        // unregisterReceiver needs the same receiver instance that was registered in initView.
        super.onDestroy();
        //注册广播第⑦步:销毁时带上BroadcastReceiver
        unregisterReceiver(broadCast);
    }

    //注册广播第②步：定义一个类继承BroadcastReceiver
    public class BasicBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast closes this screen; the intent's contents are ignored.
            finish();
        }
    }

    private void registerReceiver() {
        //注册广播第③步：注册一个IntentFilter
        IntentFilter filter = new IntentFilter();
        broadCast = new BasicBroadcast();
        //注册广播第④步：给IntentFilter添加action
        //注意：如果不addAction,它默认是监听不到任何广播的
        filter.addAction(ShopOpeningEditActivity.class.getName());
        //注册广播第⑤步：注册BroadcastReceiver
        registerReceiver(broadCast, filter);
    }
    @Override
    protected int getRimg() {
        return R.mipmap.life_service_m;
    }

}
