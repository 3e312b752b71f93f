/*
 * Shows the merchant's menu categories in a swipeable list and lets the user open, edit, delete
 * and reorder them through a presenter. initView builds the list, wires its listeners and asks the
 * presenter for the categories, which come back through getProductList; deletes come back through
 * getDeleteSuccess. The fields adapter and mAdapter hold the same DragTouchAdapter, so changes
 * through either act on one adapter.mDataList. Ticking tv_choice turns on long-press drag, and
 * unticking it sends the category ids in their new order to the presenter. A successful delete, an
 * OK edit result or a broadcast whose action is this class's name clears the list and fetches it
 * again.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MenuClassfIclyBodyBean;
import com.belnero.merchant.model.MenuClassificationBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.BaseAdapter;
import com.belnero.merchant.ui.adapter.DragTouchAdapter;
import com.belnero.merchant.ui.home.presenter.MenuClassificationListPresenter;
import com.belnero.merchant.ui.home.view.MenuClassificationView;
import com.belnero.merchant.utils.ToastUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the view for MenuClassificationListPresenter and as the plain-tap listener for rows of
 * recycler_view.
 */
public class HomeMenuActivity extends BaseActivity<MenuClassificationListPresenter> implements MenuClassificationView, OnItemClickListener {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recycler_view;
    @BindView(R.id.btn_commit)
    LinearLayout btn_commit;
    @BindView(R.id.tittle_back_img)
    ImageView tittle_back_img;
    @BindView(R.id.tv_choice)
    CheckBox tv_choice;
    /**
     * Request code shared by the add button and the edit menu item; onActivityResult reloads only
     * for this code.
     */
    private static final int REQUESTCODE_UPDATE = 1;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected BaseAdapter mAdapter;
    protected RecyclerView.ItemDecoration mItemDecoration;
    private List<String> mDataList;


    /**
     * Same object as mAdapter, kept with its concrete type so its ischeck flag and mDataList can
     * be reached.
     */
    DragTouchAdapter adapter;
/**
 * Category ids in display order, filled when drag mode is switched off and sent as the new sort
 * order.
 */
private List<String> sort_list =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected MenuClassificationListPresenter getmPresenter() {
        return new MenuClassificationListPresenter(this,this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_home_menu_page;
    }

    @Override
    public void initView() {
        initGridView();
        // The receiver stays registered until onDestroy, so other screens can make this list
        // reload.
        registerReceiver();
    }

    /**
     * 配置列表。
     */
    private void initGridView() {
        // The three factories run before any recycler_view setter; createAdapter also fills the
        // adapter field that the listeners below use.
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        mAdapter = createAdapter();

        recycler_view.setLayoutManager(mLayoutManager);// 布局管理器。
        recycler_view.addItemDecoration(mItemDecoration);// 分割线。


        // Plain taps on a row open its product list through onItemClick below.
        recycler_view.setOnItemClickListener(this);

        // Swipe menus are built by mSwipeMenuCreator, and taps on their buttons go to
        // mItemMenuClickListener.
        recycler_view.setOnItemMenuClickListener(mItemMenuClickListener);

        recycler_view.setSwipeMenuCreator(mSwipeMenuCreator);
        // Drag stays off until tv_choice is ticked.
        recycler_view.setLongPressDragEnabled(false);// 长按拖拽，默认关闭。
        recycler_view.setItemViewSwipeEnabled(false);// 滑动删除，默认关闭。
        recycler_view.setAdapter(mAdapter);

        // The move callback keeps adapter.mDataList in the order shown, so the ids sent on untick
        // match the screen.
        recycler_view.setOnItemMoveListener(getItemMoveListener());// 监听拖拽，更新UI。
        recycler_view.setOnItemStateChangedListener(mOnItemStateChangedListener);// 监听拖拽和侧滑删除，更改Item的状态。

        // First load; the result arrives in getProductList.
        mPresenter.getProductList();
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(HomeMenuActivity.this, AddMenuClassificationActivity.class);
                // Opens the add screen with type "1" and no info extra, unlike the edit path,
                // which passes the row as info.
                intent.putExtra("type","1");
                startActivityForResult(intent,REQUESTCODE_UPDATE);
            }
        });
        tittle_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking sets the adapter's ischeck flag, enables long-press drag and empties
                // sort_list, so ids from an earlier round are not sent again.
                if (isChecked==true){
                    adapter.ischeck=true;
                    recycler_view.setLongPressDragEnabled(true);// 开启长按拖拽。
                    sort_list.clear();
                }else{
                    adapter.ischeck=false;
                    recycler_view.setLongPressDragEnabled(false);
                    // Ids are read from adapter.mDataList in its current, possibly dragged, order;
                    // for example, after row B is dragged above A in [A, B, C], the ids go out as
                    // [B, A, C].
                    for(int i=0;i<adapter.mDataList.size();i++){
                        sort_list.add(adapter.mDataList.get(i).getId());
                    }

                    // An empty category list sends no request.
                    if (sort_list!=null && sort_list.size()>0){
                        MenuClassfIclyBodyBean bodyBean =new MenuClassfIclyBodyBean();
                        bodyBean.setIds(sort_list);
                        mPresenter.updatePro(bodyBean);
                    }
                }
                // Every row is redrawn so the ischeck change shows in either branch.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 监听拖拽。
     */
    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Both adapter positions index adapter.mDataList directly, and swapping the pair
                // on each callback keeps the data aligned with the rows that notifyItemMoved
                // shifts.
                Collections.swap(adapter.mDataList, fromPosition, toPosition);
                mAdapter.notifyItemMoved(fromPosition, toPosition);

                // Returning true tells the library the move was accepted.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int position = srcHolder.getAdapterPosition();
                // When any header exists it sits at position 0, so a dismiss there removes
                // nothing.
                if (recycler_view.getHeaderCount() > 0 && position == 0) {
                    Toast.makeText(HomeMenuActivity.this, "HeaderView被删除。", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Header rows are subtracted to get the data index; with one header, position 3
                // becomes index 2.
                int count = position - recycler_view.getHeaderCount();
                mDataList.remove(count);
                mAdapter.notifyItemRemoved(count);
                Toast.makeText(HomeMenuActivity.this, "现在的第" + count + "条被删除。", Toast.LENGTH_SHORT).show();
            }
        };
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 创建Adapter。
     */
    protected BaseAdapter createAdapter() {
        // Stores the adapter in the typed field before handing it back as mAdapter.
        adapter = new DragTouchAdapter(this,recycler_view);
        return adapter;
    }

    /**
     * 创建分割线
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.app_bg_1));
    }

    /**
     * 当拖拽或者侧滑删除时，更改背景颜色。
     */
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A dragged row gets the pressed colour; on idle, the selectable drawable is put back
            // so normal touch feedback returns.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(HomeMenuActivity.this, R.color.white_pressed));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                ViewCompat.setBackground(viewHolder.itemView,
                        ContextCompat.getDrawable(HomeMenuActivity.this, R.drawable.select_white));
            }
        }
    };

    /**
     * 菜单点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first, so the row slides back whichever branch runs.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {

                // menuPosition follows the order in which mSwipeMenuCreator added the items: 0 is
                // edit and any other value is delete.
                switch (menuPosition) {
                    case 0: // 编辑
                        // Status 1 marks the default category, which is refused here and again in
                        // the delete branch.
                        if (adapter.mDataList.get(adapterPosition).getStatus()==1){
                            ToastUtils.showShort("默认分类不能修改");
                        }else{
                            Intent    intent =new Intent(HomeMenuActivity.this,AddMenuClassificationActivity.class);
                                    // The row's bean is sent as the info extra, and the result
                                    // comes back under REQUESTCODE_UPDATE.
                                    intent.putExtra("info",adapter.mDataList.get(adapterPosition));
                                    startActivityForResult(intent,REQUESTCODE_UPDATE);
                        }
                        break;
                    default: // 删除
                        if (adapter.mDataList.get(adapterPosition).getStatus()==1){
                            ToastUtils.showShort(getResources().getString(R.string.menu_classfication_nomal));
                        }else{
                            // A category with a positive getNum count is not deleted; only a count
                            // of zero or less reaches the presenter.
                            if (adapter.mDataList.get(adapterPosition).getNum()>0){
                                ToastUtils.showShort(getResources().getString(R.string.menu_classfication_ts));
                            }else{
                                // The String id is parsed to a long, and the reload happens later
                                // in getDeleteSuccess.
                                mPresenter.getDeleteProduct ( Long.parseLong(adapter.mDataList.get(adapterPosition).getId()));
                            }
                        }
                        break;
                }
            } else if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
                Toast.makeText(HomeMenuActivity.this, "list第" + adapterPosition + "; 左侧菜单第" +
                        menuPosition, Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Item的菜单创建器。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both buttons share the dp_70 width and fill the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 添加右侧的编辑和删除按钮。
            {

                SwipeMenuItem addItem = new SwipeMenuItem(HomeMenuActivity.this).setBackground(R.color.bg).setImage(R.mipmap.edit)
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Added first, so it sits at menu position 0.
                swipeRightMenu.addMenuItem(addItem); // 添加一个按钮到右侧侧菜单。

                SwipeMenuItem deleteItem = new SwipeMenuItem(HomeMenuActivity.this).setBackground(R.color.bg).setImage(R.mipmap.delete)
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }


        }
    };


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * A failed request leaves the current list on screen.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Passes the category id and name, which HomeMenuDetailActivity reads back under the same
        // keys, including the titile spelling.
        Intent  intent =new Intent(this,HomeMenuDetailActivity.class);
        intent.putExtra("id",adapter.mDataList.get(position).getId());
        intent.putExtra("titile",adapter.mDataList.get(position).getName());
        startActivity(intent);
    }

    @Override
    public void getProductList(List<MenuClassificationBean> bean) {
        // A null result leaves the adapter untouched.
        if (bean != null) {
            mAdapter.notifyDataSetChanged(bean);
        }
    }

    @Override
    public void getDeleteSuccess(String bean) {
        // The presenter's message is shown as it is before the reload.
        ToastUtils.showShort(bean);
        // Clearing first empties the screen until the new list arrives.
        adapter.mDataList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getProductList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the opened screen returned OK with type "1"; any other result leaves
        // the list alone.
        if (requestCode == REQUESTCODE_UPDATE && resultCode == RESULT_OK && data != null
                && data.getStringExtra("type").equals("1")) {
            adapter.mDataList.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getProductList();
        }
    }


    /*注册广播*/
    private void registerReceiver() {
        IntentFilter intentFilter=new IntentFilter();
        broadCast =new BasicBroadcast();
        // The action is this class's full name, the same one HomeMenuDetailActivity.sendBroadcast
        // uses after a product is deleted.
        intentFilter.addAction(HomeMenuActivity.class.getName());
        registerReceiver(broadCast,intentFilter);
    }

    /*广播接收*/
    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any matching broadcast triggers the same clear-and-fetch as a successful delete.
            adapter.mDataList.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getProductList();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        unregisterReceiver(broadCast);
    }

    /**
     * Set by registerReceiver and read by onDestroy.
     */
    private  BasicBroadcast broadCast;
}
