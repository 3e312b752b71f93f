/*
 * Lists the products of one menu category page by page and lets the user add, open or delete them.
 * initView reads the category id and runs init, which builds the swipe list and then calls
 * layRefresh, which wires pull-to-refresh and load-more and fetches page 1. PAGE_NUM is the last
 * requested page and PAGES the total reported in the response; getProductList replaces the list
 * for page 1 and appends for later pages, while showError rolls back a failed load-more. A delete,
 * or an OK result from the add screen, resets paging to page 1 and fetches again, and a delete
 * also broadcasts so HomeMenuActivity reloads its categories.
 */
package com.belnero.merchant.ui.home;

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
import com.belnero.merchant.model.ProductListBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.BaseAdapter;
import com.belnero.merchant.ui.adapter.HomeMenuDetailAdapter;
import com.belnero.merchant.ui.home.presenter.MenuShopListPresenter;
import com.belnero.merchant.ui.home.view.MenuShopListView;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

public class HomeMenuDetailActivity extends BaseActivity<MenuShopListPresenter> implements MenuShopListView, OnItemClickListener {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recycler_view;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    @BindView(R.id.rel_null)
    LinearLayout rel_null;
    @BindView(R.id.lay_smart)
    SmartRefreshLayout smartRefreshLayout;
    private static final int REQUESTCODE_UPDATE = 1;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected BaseAdapter mAdapter;
    protected RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Last page requested; 1 means the list holds only the first page.
     */
    private int PAGE_NUM = 1;
    /**
     * Total pages from the last non-empty response; it is 0 until then, which blocks load-more.
     */
    private int PAGES = 0;
    /**
     * True while a load-more request is out, so showError knows whether PAGE_NUM was advanced.
     */
    private boolean loadingMore = false;

    private HomeMenuDetailAdapter adapter;
    /**
     * Category id from the launching intent, parsed to a long for every list request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected MenuShopListPresenter getmPresenter() {
        return new MenuShopListPresenter(this,this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_home_menu_detail;
    }

    @Override
    public String setTitle() {
        // Reads the titile extra that HomeMenuActivity sets, so the title is the category name.
        return getIntent().getStringExtra("titile");
    }

    @Override
    protected View.OnClickListener getRimgClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button opens HomeAddMenuActivity with type "1" and this category's id.
                Intent   intent =new Intent(HomeMenuDetailActivity.this,HomeAddMenuActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("id",id);
                startActivityForResult(intent,REQUESTCODE_UPDATE);
            }
        };
    }

    @Override
    protected int getRimg() {

        return R.mipmap.add_b;

    }

    @Override
    public void initView() {
        tip.setText("这里居然空空如也");
        tv_tip_content.setText("\"赶紧设置你的拿手好菜吧～\"");
        // Must be set before init, because layRefresh parses it for the first request.
        id =getIntent().getStringExtra("id");
        init();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg) {
        // For example, PAGE_NUM goes from 1 to 2 on load-more and page 2 fails; it drops back to
        // 1, so the next load-more asks for page 2 again.
        if (loadingMore && PAGE_NUM > 1) {
            PAGE_NUM -= 1;
        }
        loadingMore = false;
        // Stops any refresh spinner after a 1000 ms delay.
        smartRefreshLayout.finishRefresh(1000);
    }

    /*刷新数据*/
    private void layRefresh() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more proceeds only while pages remain after PAGE_NUM, and each load bumps
                // PAGE_NUM. Once the condition fails, load-more is switched off.
                if (PAGES > PAGE_NUM) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    // With PAGES equal to 3, loads ask for pages 2 and 3, and the next attempt
                    // turns load-more off because 3 > 3 fails.
                    PAGE_NUM += 1;
                    loadingMore = true;
                    mPresenter.getProductList(PAGE_NUM, Long.parseLong(id));
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);

                }
                // Called in both branches, so the footer stops whichever branch ran.
                smartRefreshLayout.finishLoadMore(1000);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and turns back on any load-more that a finished
                // list switched off.
                PAGE_NUM = 1;
                smartRefreshLayout.setEnableLoadMore(true);
                // The list is cleared before the request, so it stays empty until page 1 returns.
                adapter.mDataList.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getProductList(1, Long.parseLong(id));

            }
        });
        // Initial page-1 load, run once the listeners are in place.
        mPresenter.getProductList(1, Long.parseLong(id));
    }


    private void init() {
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        mAdapter = createAdapter();
        recycler_view.setLayoutManager(mLayoutManager);// 布局管理器。
        recycler_view.addItemDecoration(mItemDecoration);// 分割线。
        recycler_view.setOnItemClickListener(this);
        recycler_view.setOnItemMenuClickListener(mItemMenuClickListener);
        recycler_view.setSwipeMenuCreator(mSwipeMenuCreator);
        recycler_view.setLongPressDragEnabled(false);// 长按拖拽，默认关闭。
        recycler_view.setItemViewSwipeEnabled(false);// 滑动删除，默认关闭。
        recycler_view.setAdapter(mAdapter);
        // Sets up paging and starts the first fetch after recycler_view already has its adapter.
        layRefresh();
    }


    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 创建Adapter。
     */
    protected BaseAdapter createAdapter() {
        adapter =new HomeMenuDetailAdapter(this);
        return adapter;
    }

    /**
     * 创建分割线
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.white));
    }


    /**
     * 菜单点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

                // Only one menu item exists, so the default branch handles position 0 as delete.
                switch (menuPosition) {
                    default: // 删除
                        // The id goes to the presenter exactly as getId returns it, and the reload
                        // follows in getDeleteSuccess.
                        mPresenter.getDeleteProduct (adapter.mDataList.get(adapterPosition).getId());
                        break;

                }
            }
        }
    };

    /**
     * Item的菜单创建器。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The single delete button is dp_90 wide and fills the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_90);

            // 添加右侧的删除按钮。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(HomeMenuDetailActivity.this).setBackground(R.color.bg).setImage(R.mipmap.delete)
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }


        }
    };



    @Override
    public void onItemClick(View itemView, int position) {
        Intent  intent =new Intent(this,HomeAddMenuActivity.class);
        // Tapping a row opens the add screen with the product as info, and an OK result with type
        // "1" reloads page 1.
        intent.putExtra("info",adapter.mDataList.get(position));
        startActivityForResult(intent,REQUESTCODE_UPDATE);
    }

    @Override
    public void getProductList(ProductListBean bean) {
        // An empty or null result shows the rel_null placeholder over the emptied list. The
        // refresh ends either way.
        loadingMore = false;
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            // PAGES is updated only from non-empty responses.
            PAGES = bean.getPages();
            // Later pages are appended to what is shown, while page 1 goes through
            // notifyDataSetChangedList instead.
            if (PAGE_NUM > 1) {
                adapter.mDataList.addAll(bean.getList());
                adapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyDataSetChangedList(bean.getList());
            }
            rel_null.setVisibility(View.GONE);
        } else {
            rel_null.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        smartRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void getDeleteSuccess(String bean) {
        // Tells HomeMenuActivity, through the action it registered, to reload its categories.
        sendBroadcast();
        // Then restarts paging from page 1 with load-more turned back on, as a pull refresh does.
        PAGE_NUM =1;
        smartRefreshLayout.setEnableLoadMore(true);
        adapter.mDataList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getProductList(1, Long.parseLong(id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results carrying type "1" reload, with the same reset that onRefresh performs.
        if (requestCode == REQUESTCODE_UPDATE && resultCode == RESULT_OK && data != null
                && data.getStringExtra("type").equals("1")) {
            adapter.mDataList.clear();
            adapter.notifyDataSetChanged();
            PAGE_NUM =1;
            smartRefreshLayout.setEnableLoadMore(true);
            mPresenter.getProductList(1, Long.parseLong(id));
        }
    }

    private void sendBroadcast() {
        Intent intent = new Intent();
        // The action must equal the one HomeMenuActivity registers, which is that class's full
        // name.
        intent.setAction(HomeMenuActivity.class.getName());
        sendBroadcast(intent);
    }
}
