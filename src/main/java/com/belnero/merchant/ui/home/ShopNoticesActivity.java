/*
 * Shows a shop's notices in a swipeable list with pull-to-refresh and load-more, asking
 * ShopNoticesPresenter for data and receiving replies through the ShopNoticesView callbacks
 * getSLimit, DeleteSuccess and showError. initView reads the "id" extra and calls init, which
 * wires the list and then calls layRefresh to attach the refresh listeners and fire the first
 * request. Tapping a row or the title-bar image opens AddShopNoticesActivity for a result, and an
 * OK result whose "type" is "1" clears the list and reloads from page one. Swiping a row reveals a
 * right-side delete button that asks for confirmation before the presenter is told to delete.
 */
package com.belnero.merchant.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.BaseAdapter;
import com.belnero.merchant.ui.adapter.ShopNoticesAdapter;
import com.belnero.merchant.ui.home.presenter.ShopNoticesPresenter;
import com.belnero.merchant.ui.home.view.ShopNoticesView;
import com.belnero.merchant.utils.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

/**
 * 店铺消息
 */

public class ShopNoticesActivity extends BaseActivity<ShopNoticesPresenter> implements ShopNoticesView, OnItemClickListener {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recycler_view;
    @BindView(R.id.rel_null)
    LinearLayout rel_null;
    @BindView(R.id.lay_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;

    /**
     * Current page, starting at 1. Pull-to-refresh and a returning edit reset it to 1, and each
     * accepted load-more adds one.
     */
    private int PAGE_NUM = 1;
    /**
     * Page count that load-more compares with PAGE_NUM to decide whether another page may be
     * fetched. It starts at 0.
     */
    private int PAGES = 0;

    private ShopNoticesAdapter adapter;

    /**
     * Shared by the add and edit launches, so onActivityResult handles both results the same way.
     */
    private static final int REQUESTCODE_UPDATE = 1;
    /**
     * Adapter position of the row whose swipe menu was last tapped. DeleteSuccess removes the row
     * at this position, so it must still point at the deleted notice when the presenter reports
     * success.
     */
    private int index;
    private String id;

    /**
     * Same object as adapter, held through its BaseAdapter type. getSLimit feeds replies through
     * this reference, while the other methods work on adapter.mDataList directly.
     */
    protected BaseAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;

    @Override
    protected ShopNoticesPresenter getmPresenter() {
        return new ShopNoticesPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int setmContentView() {
        return R.layout.activity_home_menu_detail;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.owner_message);
    }

    @Override
    protected int getRimg() {
        return R.mipmap.add_b;
    }

    @Override
    protected View.OnClickListener getRimgClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(ShopNoticesActivity.this, AddShopNoticesActivity.class);
                // Launched with no extras, whereas onItemClick passes the tapped notice as "info".
                // Both use the same request code.
                startActivityForResult(in, REQUESTCODE_UPDATE);
            }
        };
    }

    @Override
    public void initView() {
        tip.setText("公告居然是空的");
        tv_tip_content.setText("\"老板你就没有什么话想要对吃货们说的吗？\"");

        id = getIntent().getStringExtra("id");
       // init wires the list and sends the first page request, so the empty-state texts above are
       // already set when a reply arrives.
       init();
    }

    @Override
    public void showError(String s) {
        // Ends the pull-to-refresh animation after 1000 ms so a failed request does not leave it
        // running, then shows the error text.
        smartRefreshLayout.finishRefresh(1000);
        ToastUtils.showShort(s);
    }


    private void layRefresh() {


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多监听
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is fetched while PAGES is at least PAGE_NUM. With PAGES 3 and
                // PAGE_NUM 3 the check passes and PAGE_NUM becomes 4 before the request. With
                // PAGES 0 and PAGE_NUM 1 it fails and load-more is switched off.
                if (PAGES >= PAGE_NUM) {
                    smartRefreshLayout.setEnableLoadMore(true);//放开监听
                    PAGE_NUM = PAGE_NUM + 1;
                    mPresenter.getActivityList();
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);//停止监听

                }
                // Closes the load-more footer after 1000 ms on both branches, because getSLimit
                // only ends the refresh animation.
                smartRefreshLayout.finishLoadMore(1000);//一秒后关闭
            }

        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resets to page one and empties both the rows and the view before requesting
                // again. onActivityResult takes the same steps after an edit.
                PAGE_NUM = 1;
                adapter.mDataList.clear();
                adapter.notifyDataSetChanged();

                mPresenter.getActivityList();


            }
        });

        // Initial request, made only after both listeners are attached.
        mPresenter.getActivityList();

    }

    private void init() {
        // The factory methods run before setAdapter. createAdapter also stores the instance in
        // adapter, which the listeners and callbacks use.
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        mAdapter = createAdapter();

        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.addItemDecoration(mItemDecoration);
        recycler_view.setOnItemClickListener(this);
        recycler_view.setOnItemMenuClickListener(mItemMenuClickListener);
        recycler_view.setSwipeMenuCreator(mSwipeMenuCreator);
        recycler_view.setLongPressDragEnabled(false);//拖拽
        recycler_view.setItemViewSwipeEnabled(false);//侧滑删除
        recycler_view.setAdapter(mAdapter);

        // Must come after setAdapter, because the refresh handler and the reply handling use the
        // adapter.
        layRefresh();
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }


    protected BaseAdapter createAdapter() {
        adapter = new ShopNoticesAdapter(this);
        return adapter;
    }


    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.app_bg_1));
    }

    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Stored before the dialog opens so that DeleteSuccess can remove this row later.
            index = adapterPosition;
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单：

            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position；


            // Only the right-side menu deletes. mSwipeMenuCreator adds items to rightMenu alone,
            // so no left-side item exists to tap.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {


                // The dialog receives the notice's numeric id rather than its position; the
                // position stays in index.
                showDialog(adapter.mDataList.get(adapterPosition).getId());

            }

        }
    };

    /**
     * Cancel only dismisses the dialog. Confirm sends the delete to the presenter, whose
     * DeleteSuccess callback then removes the row at index.
     */
    private void showDialog(final long id) {
        new AlertDialog.Builder(ShopNoticesActivity.this)
                .setMessage(getResources().getString(R.string.del_ga))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        mPresenter.deleteNotices(id);

                    }
                })
                .create()
                .show();
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Builds one delete button per row, with its width taken from the dp_90 dimension and
            // its height matching the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_90);// 右侧删除按钮
            SwipeMenuItem deleteItem = new SwipeMenuItem(ShopNoticesActivity.this)
                    .setBackground(R.color.bg)
                    .setImage(R.mipmap.delete)
                    .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 在右侧添加一个菜单。
        }
    };


    @Override
    public void onItemClick(View itemView, int position) {
        Intent in = new Intent(this, AddShopNoticesActivity.class);
        in.putExtra("info", adapter.mDataList.get(position));
        startActivityForResult(in, REQUESTCODE_UPDATE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_UPDATE && resultCode == RESULT_OK) {
            if(data!=null){
                // Only a "type" of "1" reloads from page one; any other OK result leaves the list
                // unchanged.
                if(data.getStringExtra("type").equals("1")){
                    adapter.mDataList.clear();
                    adapter.notifyDataSetChanged();

                    PAGE_NUM = 1;

                    mPresenter.getActivityList();

                }

            }

        }


    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void getSLimit(ListResponse<MerchantActivityInfo> response) {
        if (response != null) {
            if (response.getData() != null) {
                if (response.getData().size() > 0) {

                    mAdapter.notifyDataSetChangedList(response.getData());

                    rel_null.setVisibility(View.GONE);
                } else {
                    rel_null.setVisibility(View.VISIBLE);

                }
            } else {
                rel_null.setVisibility(View.VISIBLE);
            }
        } else {
            rel_null.setVisibility(View.VISIBLE);
        }

        smartRefreshLayout.finishRefresh(1000);
    }


    @Override
    public void SaveSuccess(String s) {

    }

    @Override
    public void DeleteSuccess(String s) {
        // Removes by the stored position, not by id, so the list must not be reordered or reloaded
        // between the menu tap and this callback.
        adapter.mDataList.remove(index);
        adapter.notifyDataSetChanged();

    }
}
