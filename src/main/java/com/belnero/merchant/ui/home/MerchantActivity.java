/*
 * Lists the merchant's activities, supports pull-to-refresh, and lets the user delete one after
 * confirming. The title-bar add icon opens AddMerchantActivity. Loading goes through the
 * presenter, and the replies return through getSLimit, DeleteSuccess and showError. A broadcast
 * whose action is this class's full name triggers the same reload as a pull. callbackPop from the
 * adapter records the row to delete and opens the dialog; DeleteSuccess removes that row.
 */
package com.belnero.merchant.ui.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.MerchantActivityAdapter;
import com.belnero.merchant.ui.home.presenter.MerchantActivityPresenter;
import com.belnero.merchant.ui.home.view.MerchantActivityView;
import com.belnero.merchant.utils.ToastUtils;

public class MerchantActivity extends BaseActivity<MerchantActivityPresenter> implements MerchantActivityView, MerchantActivityAdapter.BackUpCallBack {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rel_null)
    LinearLayout rel_null;
    @BindView(R.id.lay_smart)
    SmartRefreshLayout smartRefreshLayout;
    private MerchantActivityAdapter adapter;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    /**
     * Created and registered in initView, and unregistered in onDestroy.
     */
    private BasicBroadcast broadCast;
    /**
     * Set by callbackPop, read and reset by DeleteSuccess.
     */
    private MerchantActivityInfo deletingItem;

    @Override
    protected MerchantActivityPresenter getmPresenter() {
        return new MerchantActivityPresenter(this, this);
    }

    @Override
    protected int getRimg() {
        // Icon drawn at the right of the title bar; getRimgClick supplies its click action.
        return R.mipmap.add_b;
    }

    @Override
    protected View.OnClickListener getRimgClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MerchantActivity.this, AddMerchantActivity.class);
                // The add screen is started for a result with request code 0.
                startActivityForResult(intent, 0);
            }
        };
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.movable);
    }

    @Override
    public int setmContentView() {
        return R.layout.merchant_activity_page;
    }

    @Override
    public void initView() {
      init();
      registerReceiver();
    }

    private void init(){
        // The empty-state heading joins the title string with the no-data string.
        tip.setText(getResources().getString(R.string.movable)+ getResources().getString(R.string.no_date_empty));
        tv_tip_content.setText("\"活动搞起来! 场子High起来!\"");
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        adapter = new MerchantActivityAdapter(this,this,"send");
        // Stable ids together with disabled change animations stop updated rows from cross-fading
        // when notifyDataSetChanged runs.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator)recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler_view.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and redrawn before the request goes out, so the screen
                // starts blank until getSLimit adds the reply.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                getmPresenter().getActivityList();
            }
        });
        // First load, made once the views are set up.
        getmPresenter().getActivityList();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void sendPic(String result, int i) {

    }

    @Override
    public void senPicError(int i) {

    }

    @Override
    public void getSLimit(ListResponse<MerchantActivityInfo> data) {
        // A null reply, a null list or an empty list shows the empty panel. The adapter is not
        // cleared here, so the rows from before the load stay.
        if (data != null && data.getData() != null&& data.getData().size()>0) {
            rel_null.setVisibility(View.GONE);
            adapter.addItemChange(data.getData());
        }else{
            rel_null.setVisibility(View.VISIBLE);
        }
        // The refresh indicator closes after a 1000 ms delay, whether or not data came back.
        smartRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void SaveSuccess(String s) {
        // Shows the server's message as a toast.
        ToastUtils.showShort(s);
    }

    @Override
    public void DeleteSuccess(String b) {
        // deletingItem is the row recorded by callbackPop when the dialog opened. It is removed
        // only if it is still in the list when this reply arrives.
        if (deletingItem != null && adapter.datas.remove(deletingItem)) {
            // A full redraw follows the removal, since the row's position is not tracked.
            adapter.notifyDataSetChanged();
        }
        // Reset after every reply, whether or not the row was found.
        deletingItem = null;
    }
    @Override
    public void showError(String error) {
        // Ends the refresh indicator on failure too, so a failed pull does not spin forever.
        smartRefreshLayout.finishRefresh(1000);
        ToastUtils.showShort(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadCast);
    }

    /*注册广播*/
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The filter's action is the fully qualified class name; a broadcast with that action
        // reaches onReceive.
        intentFilter.addAction(MerchantActivity.class.getName());
        this.registerReceiver(broadCast, intentFilter);
    }


    public class BasicBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reload as a pull-to-refresh: clear, redraw, then request the list.
            adapter.datas.clear();
            adapter.notifyDataSetChanged();
            getmPresenter().getActivityList();
        }
    }

    @Override
    public void callbackPop(int item_positon, long id) {
        // Kept for DeleteSuccess, which removes this row once the server confirms.
        deletingItem = adapter.datas.get(item_positon);
        // The server id goes only to the dialog; the position was already used to pick
        // deletingItem.
        showDialog(id);

    }
    private void showDialog(long id){
        // The message asks whether to delete the activity and warns that this cannot be undone.
        new AlertDialog.Builder(this).setMessage("是否删除该活动，删除后不可恢复!").setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only closes the dialog; deletingItem stays set until the next
                // callbackPop.
                dialogInterface.dismiss();
            }
        }).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
               // The delete request is sent only after confirmation; the row leaves the list in
               // DeleteSuccess.
               getmPresenter().deleteMechartActivity(id);
            }
        }).create().show();

    }
}
