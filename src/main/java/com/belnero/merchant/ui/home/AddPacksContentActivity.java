/*
 * Lets the user build a pack by choosing how many of each product to include: a left list of
 * categories picks which category's products fill the right list, and a bottom-sheet cart lists
 * the chosen items. Each count is held in two places that the click handlers keep in step: the
 * product's num inside infoDate, and a CommodityTypeBean cart entry held both in map, keyed by
 * product id, and in its list copy data. On start, if all three saved JSON strings exist in
 * SPHelper, the state is restored from them; otherwise the presenter loads the menu and calls back
 * getPackMenu. Save drops zero-count entries, writes infoDate, map and data back as JSON, and
 * returns data to the caller with result code 103.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.model.PacksMenuBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.AddPacksLeftAdapter;
import com.belnero.merchant.ui.adapter.AddPacksRightAdapter;
import com.belnero.merchant.ui.adapter.CarAdapter;
import com.belnero.merchant.ui.home.presenter.PacksMenuPresenter;
import com.belnero.merchant.ui.home.view.PacksMenuView;
import com.belnero.merchant.utils.PopUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddPacksContentActivity extends BaseActivity<PacksMenuPresenter> implements PacksMenuView {

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_main)
    CoordinatorLayout flMain;
    @BindView(R.id.list_left)
    RecyclerView listLeft;
    @BindView(R.id.list_right)
    RecyclerView listRight;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_btn_save)
    TextView tvBtnSave;
    @BindView(R.id.car_main_rl)
    RelativeLayout carMainRl;
    @BindView(R.id.car_rv)
    RecyclerView carRv;
    @BindView(R.id.img_delete_car)
    ImageView imgDeleteCar;
    /**
     * Controls the car_container bottom sheet. It is set in initPopCar and toggled between
     * collapsed and expanded by the cart bar.
     */
    BottomSheetBehavior behavior;
    @BindView(R.id.blackview)
    View blackview;
    //当前分类ID
    long type_id;
    String type_Name;
    /**
     * Index of the category whose products the right list is showing. Cart handlers compare
     * against it so they only notify the right adapter for rows that are on screen.
     */
    private int leftPositionOn = 0;
    private AddPacksLeftAdapter leftAdapter;
    private AddPacksRightAdapter rightAdapter;
    private PopUtils popUtils;
    private View pop;
    int pageNum = 1;
    /**
     * Category list from the presenter or from saved JSON. Each product's num here is the count
     * the right list displays.
     */
    List<PacksMenuBean> infoDate = new ArrayList<>();
    /**
     * Scratch value for the plus and minus steppers. It is recomputed from the text field on every
     * press.
     */
    int numberInt = 0;
    /**
     * Set to true while the sheet slides and back to false on each state change.
     */
    private boolean sheetScrolling;
    private CarAdapter carAdapter;
    private CommodityTypeBean packBean;
    private SPHelper spHelper;
    private String stringMap;
    private String stringData;
    private String stringInfoData;
    /**
     * Field used as a running total. Each counting method resets it to 0 after use, so each new
     * sum starts from zero.
     */
    private int selectnum = 0;
    Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public int setmContentView() {
        return R.layout.activity_add_pick_content;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.add_packs);
    }

    @Override
    protected PacksMenuPresenter getmPresenter() {

        return new PacksMenuPresenter(this, this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.add_packs));
        // Must be created before getSaveData and setAdapter run, because both read from it.
        spHelper = new SPHelper(AddPacksContentActivity.this, "fileUser");
        // Order matters: both list adapters and carAdapter (made in initPopCar) must exist before
        // addLister attaches a listener and before getSaveData or setAdapter fill them.
        getListLeft();
        getListRight();
        initPopCar();
        addLister();

        // Restores only when all three saved strings are present. Otherwise it fetches the menu,
        // and the cart bar stays disabled until a count is added.
        if (spHelper.getString(SPHelper.GENERAL_INFO_DATA) != null && spHelper.getString(SPHelper.GENERAL_CAR) != null && spHelper.getString(SPHelper.GENERAL_CAR_DATA) != null) {
            getSaveData();
        } else {
            getmPresenter().getPacksMenu();
            carMainRl.setEnabled(false);
        }

        tvBtnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                spHelper.putCarFlag(true);
                // Removes zero-count entries in place. The i-- re-checks the slot that the next
                // element shifts into. Example: nums [2,0,0,1]: removing index 1 moves the second
                // 0 into index 1, i-- checks it again, and the result is [2,1].
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getNum() == 0) {
                            data.remove(i);
                            i--;
                        }
                    }
                }
                String stringMap = gson.toJson(map);
                String stringData = gson.toJson(data);
                String stringInfoDate = gson.toJson(infoDate);
                spHelper.setGeneralInfoString(stringInfoDate);
                spHelper.setGeneralString(stringMap);
                spHelper.setGeneralDataString(stringData);

                // This local Intent named data hides the field, so the cart list is read through
                // AddPacksContentActivity.this.data. The Serializable cast works because the list
                // is an ArrayList in every assignment here, and Gson builds a List as an
                // ArrayList.
                Intent data = new Intent();
                data.putExtra("pick_list", (Serializable) AddPacksContentActivity.this.data);
                setResult(103, data);
                finish();
            }
        });
    }

    /**
     * Rebuilds map from the restored cart list so that map and data hold the same bean objects.
     * Edits through either one then agree. If two saved entries share a product id, the later one
     * wins in map while data keeps both.
     */
    private void getSaveData() {
        stringMap = spHelper.getString(SPHelper.GENERAL_CAR);
        stringData = spHelper.getString(SPHelper.GENERAL_CAR_DATA);
        stringInfoData = spHelper.getString(SPHelper.GENERAL_INFO_DATA);
        infoDate = gson.fromJson(stringInfoData, new TypeToken<List<PacksMenuBean>>() {
        }.getType());

        data = gson.fromJson(stringData, new TypeToken<List<CommodityTypeBean>>() {
        }.getType());
        for (CommodityTypeBean b : data) map.put(b.getProduct_id(), b);
        carAdapter.addItemChange(data);
        cardownNum();

        setAdapter(infoDate);

    }

    private void initPopCar() {

        behavior = BottomSheetBehavior.from(findViewById(R.id.car_container));
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // slideOffset runs from 0 when collapsed to 1 when expanded, so the dim overlay fades with
        // the sheet. Example: a sheet halfway open gives alpha 0.5. Collapsing or hiding the sheet
        // removes the overlay.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                sheetScrolling = false;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    blackview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetScrolling = true;
                blackview.setVisibility(View.VISIBLE);
                ViewCompat.setAlpha(blackview, slideOffset);
            }
        });
        // Any touch on the dimmed overlay collapses the cart. Returning true consumes the event,
        // so views underneath get no touch while the sheet is open.
        blackview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });

        carRv.setLayoutManager(new LinearLayoutManager(AddPacksContentActivity.this));
        carRv.setHasFixedSize(true);
        carAdapter = new CarAdapter(AddPacksContentActivity.this);
        carRv.setAdapter(carAdapter);

        // Before opening, zero-count entries are pruned, using the same i-- removal as save, so
        // the cart list only shows items with a count.
        carMainRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spHelper.getBoolean(SPHelper.CAR_FLAG);
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getNum() == 0) {
                            data.remove(i);
                            i--;
                        }
                    }
                }
                carAdapter.addItemChange(data);

                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    private void addLister() {
        // Stepper presses on cart rows. position is the row index in data, because carAdapter is
        // always refilled from data.
        carAdapter.setOnItemClickLitener(new CarAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, View view, long id, EditText editNum, ImageView imgDown) {

                switch (view.getId()) {
                    //加号
                    case R.id.img_num_add:
                        // The stepper updates the text field first, so countText read after it is
                        // already the new count.
                        progressAddInt(editNum, imgDown);

                        packBean = new CommodityTypeBean();
                        String countText = editNum.getText().toString().trim();
                        carAdd(position, view, id, editNum, imgDown, countText);
                        setAddNum();
                        spHelper.putCarFlag(false);
                        break;
                    //减号
                    case R.id.img_num_down:
                        progressReduceInt(editNum, imgDown);

                        countText = editNum.getText().toString().trim();

                        carDown(position, view, id, editNum, imgDown, countText);
                        cardownNum();
                        spHelper.putCarFlag(false);
                        break;
                }
            }
        });
    }

    /**
     * Applies a cart-row decrease to both stores. Non-empty text means the count is still at least
     * 1: the entry's num is set, then the matching category (by category id kept in the entry's
     * id) and product (by product id) are found and updated. Empty text means the count reached
     * zero: the product is zeroed and the entry is dropped from map and data.
     */
    private void carDown(int position, View view, long id, EditText editNum, ImageView imgDown, String countText) {
        //购物车数量减少时，同步右侧列表中对应商品的数量
        data.get(position).getProduct_id();
        if (!TextUtils.isEmpty(editNum.getText().toString().trim())) {
            data.get(position).setNum(Integer.parseInt(editNum.getText().toString().trim()));
            if (infoDate.size() > 0) {
                for (int i = 0; i < infoDate.size(); i++) {
                    if (infoDate.get(i).getId() == data.get(position).getId()) {
                        for (int j = 0; j < infoDate.get(i).getProducts().size(); j++) {
                            if (infoDate.get(i).getProducts().get(j).getId() == data.get(position).getProduct_id()) {
                                // countText is the same text that was just parsed, so this branch
                                // writes the new count. The "0" check guards a literal zero.
                                if (!TextUtils.isEmpty(countText) && !countText.equals("0")) {
                                    // pr_position records the product's index in its category,
                                    // which is the right-list position used for the notify.
                                    infoDate.get(i).getProducts().get(j).setPr_position(j);
                                    infoDate.get(i).getProducts().get(j).setNum(Integer.parseInt(countText));
                                } else {
                                    infoDate.get(i).getProducts().get(j).setNum(0);
                                    infoDate.get(i).getProducts().get(j).setPr_position(j);
                                }
                                // A partial update with countText as payload, sent only when the
                                // changed category is the one shown on the right.
                                if (i == leftPositionOn)
                                    rightAdapter.notifyItemChanged(infoDate.get(i).getProducts().get(j).getPr_position(), countText);
                            }
                        }
                    }

                    carAdapter.addItemChange(data);
                }
            } else {
                carAdapter.addItemChange(data);
            }

        } else {
            // The field is empty, meaning progressReduceInt dropped the count to zero.
            for (int i = 0; i < infoDate.size(); i++) {
                if (infoDate.get(i).getId() == data.get(position).getId()) {
                    for (int j = 0; j < infoDate.get(i).getProducts().size(); j++) {
                        if (infoDate.get(i).getProducts().get(j).getId() == data.get(position).getProduct_id()) {
                            if (!TextUtils.isEmpty(countText) && !countText.equals("0")) {
                                infoDate.get(i).getProducts().get(j).setNum(data.get(position).getNum());
                            } else {
                                infoDate.get(i).getProducts().get(j).setNum(0);
                            }
                            rightAdapter.notifyItemChanged(infoDate.get(i).getProducts().get(j).getPr_position(), countText);
                        }
                    }
                }
            }
            // Keys are Long, so the id is boxed to match. The entry is removed from map before
            // data.remove shifts positions, because position must still point at this entry.
            map.remove(Long.valueOf(data.get(position).getProduct_id()));
            data.get(position).setNum(0);
            data.remove(position);
            carAdapter.addItemChange(data);
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums the nums in data into the "selected (n)" label. Example: entries with 2 and 3 show (5).
     * It then enables or grays the cart controls.
     */
    private void cardownNum() {
        for (int i = 0; i < data.size(); i++) {
            selectnum = selectnum + data.get(i).getNum();
        }
        tvSelect.setText(getResources().getString(R.string.selected) + "(" + selectnum + ")");
        setCarBg(selectnum);
        selectnum = 0;
    }

    /**
     * A total of 0 grays and disables the cart bar, icon and save button, so an empty pack can't
     * be saved or opened. Any positive total enables them.
     */
    private void setCarBg(int selectnum) {
        if (selectnum == 0) {
            imgSelect.setImageDrawable(getResources().getDrawable(R.mipmap.combo_gray));
            tvBtnSave.setBackground(getResources().getDrawable(R.drawable.car_gray));
            carMainRl.setEnabled(false);
            imgSelect.setEnabled(false);
            tvBtnSave.setEnabled(false);
        } else {
            imgSelect.setImageDrawable(getResources().getDrawable(R.mipmap.combo));
            tvBtnSave.setBackground(getResources().getDrawable(R.drawable.down_order_commit_btn_bg));
            carMainRl.setEnabled(true);
            imgSelect.setEnabled(true);
            tvBtnSave.setEnabled(true);
        }
    }

    /**
     * Applies a cart-row increase. countText is never empty here, because progressAddInt always
     * writes a number. At 999 it leaves the text unchanged, so the count stays at 999.
     */
    private void carAdd(int position, View view, long id, EditText editNum, ImageView imgDown, String countText) {
        for (int i = 0; i < infoDate.size(); i++) {
            if (infoDate.get(i).getId() == data.get(position).getId()) {
                for (int j = 0; j < infoDate.get(i).getProducts().size(); j++) {
                    if (infoDate.get(i).getProducts().get(j).getId() == data.get(position).getProduct_id()) {
                        data.get(position).setNum(Integer.parseInt(countText));
                        infoDate.get(i).getProducts().get(j).setNum(Integer.parseInt(countText));
                        // j is the product's index in its category, which equals its right-list
                        // position when that category is shown.
                        if (i == leftPositionOn)
                            rightAdapter.notifyItemChanged(j, countText);
                    }
                }


            }
        }
    }

    private void getListRight() {
        listRight.setLayoutManager(new LinearLayoutManager(AddPacksContentActivity.this, LinearLayoutManager.VERTICAL, false));
        rightAdapter = new AddPacksRightAdapter(AddPacksContentActivity.this);
        // Turning off change animations stops the default cross-fade on each notifyItemChanged, so
        // a count update redraws in place.
        rightAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) listRight.getItemAnimator()).setSupportsChangeAnimations(false);
        listRight.setAdapter(rightAdapter);

        // groupPosition is the category index and childPosition is the product index within it,
        // both into infoDate.
        rightAdapter.setOnItemClickLitener(new AddPacksRightAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view, long id, EditText editNum, ImageView imgDown) {
                switch (view.getId()) {
                    //加号
                    case R.id.img_num_add:
                        progressAddInt(editNum, imgDown);

                        String countText = editNum.getText().toString().trim();
                        rightAdd(groupPosition, childPosition, view, id, editNum, imgDown, countText);
                        setAddNum();
                        spHelper.putCarFlag(false);
                        break;
                    //减号
                    case R.id.img_num_down:
                        progressReduceInt(editNum, imgDown);

                        countText = editNum.getText().toString().trim();

                        rightDown(groupPosition, childPosition, view, id, editNum, imgDown, countText);
                        // rightDown updates data first, so the recount that follows sees the new
                        // numbers.
                        rightDownNum(groupPosition, childPosition, view, id, editNum, imgDown, countText);
                        spHelper.putCarFlag(false);
                        break;
                }
            }
        });
    }

    /**
     * Applies a right-list decrease. data is first rebuilt from map, when map holds anything, so
     * it includes entries added by rightAdd. Non-empty text updates the matching entry and
     * product. Empty text (count hit zero) zeroes them and removes the entry from map and data.
     */
    private void rightDown(int groupPosition, int childPosition, View view, long id, EditText editNum, ImageView imgDown, String countText) {
        if (map.size() > 0) {
            data = new ArrayList<>(map.values());
        }

        if (!TextUtils.isEmpty(countText)) {
            for (int i = 0; i < data.size(); i++) {
                long product_id = infoDate.get(groupPosition).getProducts().get(childPosition).getId();
                if (product_id == data.get(i).getProduct_id()) {
                    data.get(i).setNum(Integer.parseInt(countText));
                    infoDate.get(groupPosition).getProducts().get(childPosition).setNum(Integer.parseInt(countText));
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getProduct_id() == infoDate.get(groupPosition).getProducts().get(childPosition).getId()) {

                    infoDate.get(groupPosition).getProducts().get(childPosition).setNum(0);
                    data.get(i).setNum(0);
                    map.remove(Long.valueOf(data.get(i).getProduct_id()));
                    data.remove(i);
                }
            }
        }

        // The cart list is refreshed on every path, so an open sheet reflects the change.
        carAdapter.addItemChange(data);
    }


    /**
     * Same total as cardownNum, summed over data, and it updates the label and the enabled state.
     */
    private void rightDownNum(int groupPosition, int childPosition, View view, long id, EditText editNum, ImageView imgDown, String countText) {
        for (int i = 0; i < data.size(); i++) {
            selectnum = selectnum + data.get(i).getNum();
        }
        tvSelect.setText(getResources().getString(R.string.selected) + "(" + selectnum + ")");
        setCarBg(selectnum);
        selectnum = 0;
    }

    /**
     * Applies a right-list increase. If a cart entry for the product already exists, only its
     * count changes. Otherwise a new CommodityTypeBean is built from the category name and id and
     * the product's id, name and price, then stored in map under the product id.
     */
    private void rightAdd(int groupPosition, int childPosition, View view, long id, EditText editNum, ImageView imgDown, String countText) {

        if (data.size() == 0) {
            infoDate.get(groupPosition).getProducts().get(childPosition).setNum(Integer.parseInt(editNum.getText().toString().trim()));
            packBean = new CommodityTypeBean();
            packBean.setCategory(infoDate.get(groupPosition).getName());
            packBean.setNum(Integer.parseInt(editNum.getText().toString().trim()));
            packBean.setProduct_id(infoDate.get(groupPosition).getProducts().get(childPosition).getId());
            packBean.setProduct_name(infoDate.get(groupPosition).getProducts().get(childPosition).getProduct_name());
            packBean.setProduct_price(infoDate.get(groupPosition).getProducts().get(childPosition).getProduct_price());
            packBean.setId(infoDate.get(groupPosition).getId());
            map.put(infoDate.get(groupPosition).getProducts().get(childPosition).getId(), packBean);
        }

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getProduct_id() == infoDate.get(groupPosition).getProducts().get(childPosition).getId()) {
                data.get(i).setNum(Integer.parseInt(countText));
                infoDate.get(groupPosition).getProducts().get(childPosition).setNum(Integer.parseInt(editNum.getText().toString().trim()));
                // Returns early so an existing product never gets a second cart entry.
                return;
            }
        }
        packBean = new CommodityTypeBean();
        packBean.setCategory(infoDate.get(groupPosition).getName());
        packBean.setNum(Integer.parseInt(editNum.getText().toString().trim()));
        packBean.setProduct_id(infoDate.get(groupPosition).getProducts().get(childPosition).getId());
        packBean.setProduct_name(infoDate.get(groupPosition).getProducts().get(childPosition).getProduct_name());
        packBean.setProduct_price(infoDate.get(groupPosition).getProducts().get(childPosition).getProduct_price());
        packBean.setId(infoDate.get(groupPosition).getId());
        map.put(infoDate.get(groupPosition).getProducts().get(childPosition).getId(), packBean);
        infoDate.get(groupPosition).getProducts().get(childPosition).setNum(Integer.parseInt(editNum.getText().toString().trim()));
        // data is rebuilt so carAdapter and the totals see the new entry. Its order follows
        // HashMap iteration, not the order items were added.
        data = new ArrayList<>(map.values());
    }

    /**
     * 数量增加
     */
    private void setAddNum() {

        // Sums counts across every category, not just the shown one. Example: 2 items in one
        // category and 1 in another show (3).
        for (int i = 0; i < infoDate.size(); i++) {
            for (int j = 0; j < infoDate.get(i).getProducts().size(); j++) {
                selectnum = selectnum + infoDate.get(i).getProducts().get(j).getNum();
            }
        }
        tvSelect.setText(getResources().getString(R.string.selected) + "(" + selectnum + ")");
        setCarBg(selectnum);
        selectnum = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * An empty field counts as 0, so the first press shows 1 and reveals the minus button. Counts
     * are capped at 999: a press at 999 computes 1000, fails the range check, and leaves the text
     * unchanged.
     */
    private void progressAddInt(EditText editNum, ImageView imgDown) {

        if (TextUtils.isEmpty(editNum.getText().toString().trim())) {
            numberInt = 0;
        } else {
            numberInt = Integer.parseInt(editNum.getText().toString().trim());
        }
        numberInt += 1;
        if (numberInt > 0 && numberInt <= 999) {
            imgDown.setVisibility(View.VISIBLE);
            editNum.setText(String.valueOf(numberInt));
        }
    }

    private void progressReduceInt(EditText editNum, ImageView imgDown) {

        // Parses the raw text without trimming. The minus button is only visible after
        // progressAddInt has written digits, so this relies on the field holding a number.
        numberInt = Integer.parseInt(editNum.getText().toString());
        numberInt -= 1;
        if (numberInt > 0) {
            editNum.setText(String.valueOf(numberInt));
        } else {
            // At zero the field is emptied and the minus button hidden. Callers treat this empty
            // text as "remove from cart".
            numberInt = 0;
            editNum.setText("");
            imgDown.setVisibility(View.GONE);
        }
    }

    /**
     * 加载左侧列表
     */
    private void getListLeft() {
        listLeft.setLayoutManager(new LinearLayoutManager(AddPacksContentActivity.this, LinearLayoutManager.VERTICAL, false));
        leftAdapter = new AddPacksLeftAdapter(AddPacksContentActivity.this);
        // Stable ids and no change animation keep category rows from flickering when they are
        // refreshed.
        leftAdapter.setHasStableIds(true);
        ((SimpleItemAnimator) listLeft.getItemAnimator()).setSupportsChangeAnimations(false);
        listLeft.setAdapter(leftAdapter);
    }

    /**
     * Presenter callback. A null or empty menu is ignored, since setAdapter reads the first
     * category.
     */
    @Override
    public void getPackMenu(List<PacksMenuBean> beans) {
        if (beans != null && beans.size() > 0) {
            setAdapter(beans);
        }
    }

    /**
     * Requires a non-empty list. When CAR_FLAG is set (true after a save), old selection flags
     * from saved data are cleared first, then the first category is selected and its products
     * shown.
     */
    private void setAdapter(List<PacksMenuBean> beans) {
        infoDate = beans;

        //添加时先判断有没有保存过购物车的东西
        if (spHelper.getBoolean(SPHelper.CAR_FLAG)) {
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setSel(false);
            }
        }

        beans.get(0).setSel(true);
        type_id = beans.get(0).getId();
        type_Name = infoDate.get(0).getName();
        leftAdapter.addItemChange(beans);
        leftAdapter.notifyDataSetChanged();
        // The second argument is the category index, which the right adapter reports back as
        // groupPosition.
        rightAdapter.addItemChange(infoDate.get(0).getProducts(), 0);

        leftAdapter.setOnItemClickLitener(new AddPacksLeftAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(int position, View view, long id) {
                // Recorded so cart edits know whether the changed product is on screen.
                leftPositionOn = position;
                rightAdapter.addItemChange(infoDate.get(position).getProducts(), position);
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cart entries keyed by product id. rightAdd and rightDown rebuild data from its values.
     */
    HashMap<Long, CommodityTypeBean> map = new HashMap<>();
    List<CommodityTypeBean> carData = new ArrayList<>();
    /**
     * Cart list given to carAdapter. Its indexes are the cart row positions passed to the cart
     * click handler.
     */
    private List<CommodityTypeBean> data = new ArrayList<>();
    private List<CommodityTypeBean> productList = new ArrayList<>();

    @OnClick({R.id.img_delete_car, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clear-cart empties map and data, zeroes every product count, resets the label to 0
            // and grays the controls. The left and right lists are then redrawn from the zeroed
            // counts.
            case R.id.img_delete_car:
                map.clear();
                data.clear();
                if (infoDate == null || (infoDate).size() <= 0) {

                } else {
                    for (int j = 0; j < (infoDate).size(); j++) {
                        for (int k = 0; k < ((infoDate).get(j).getProducts()).size(); k++) {
                            ((infoDate).get(j).getProducts()).get(k).setNum(0);
                        }
                    }
                }

                carAdapter.addItemChange(data);
                for (int i = 0; i < (infoDate).get(leftPositionOn).getProducts().size(); i++) {
                    (infoDate).get(leftPositionOn).getProducts().get(i).setNum(0);
                }
                tvSelect.setText(getResources().getString(R.string.selected) + "(" + 0 + ")");
                setGray();
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
                break;
            // Back finishes without setResult or saving, so changes made since the last save are
            // not stored.
            case R.id.tv_left:
                finish();
                break;

        }


    }

    /**
     * Same effect as setCarBg(0), used when the cart is cleared.
     */
    private void setGray() {
        imgSelect.setImageDrawable(getResources().getDrawable(R.mipmap.combo_gray));
        tvBtnSave.setBackground(getResources().getDrawable(R.drawable.car_gray));
        carMainRl.setEnabled(false);
        imgSelect.setEnabled(false);
        tvBtnSave.setEnabled(false);
    }

    /**
     * Left empty, so errors from the presenter produce no visible message.
     */
    @Override
    public void showError(String content) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
