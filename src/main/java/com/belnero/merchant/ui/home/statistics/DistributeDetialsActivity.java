/*
 * Lets a merchant pick coupons and hand them out to one user, who is identified by a token passed
 * in the starting intent. initView asks the presenter for the merchant's coupons and, when the
 * token is not blank, for that user's details. The presenter answers through the DistributeView
 * callbacks getdistribute and getdistributeInfo. getNearList turns the coupons into a seven-node
 * category tree that getSubId shows in a popup, and each pick is merged into selecteDistributes,
 * which the adapter displays. Tapping submit turns the adapter's rows into HandTicketsBean entries
 * and sends them with the user id, and distribute() then opens the success screen and closes this
 * one.
 */
package com.belnero.merchant.ui.home.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.OrderEditEntity;
import com.belnero.merchant.model.RequestHandout;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.model.SelecteDistribute;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.DistributeAdapter;
import com.belnero.merchant.ui.home.ReleaseSuccessActivity;
import com.belnero.merchant.ui.home.statistics.presenter.DistributePresenter;
import com.belnero.merchant.ui.home.statistics.view.DistributeView;
import com.belnero.merchant.utils.GlideUtils;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;
import com.belnero.merchant.view.PopupWindows;
import com.belnero.merchant.view.PopupwindowDrop;

import java.util.ArrayList;
import java.util.List;

public class DistributeDetialsActivity extends BaseActivity<DistributePresenter> implements DistributeView, PopupwindowDrop.BackUpCallBack {

    @BindView(R.id.img_me_icon)
    ImageView imgMeIcon;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_name_phone)
    TextView tvMeNamePhone;
    @BindView(R.id.tittle_ll)
    RelativeLayout tittleLl;
    @BindView(R.id.submit_distribute)
    TextView submitDistribute;
    @BindView(R.id.coupons_list)
    RecyclerView couponsList;
    /**
     * Request body sent on submit. The user id is filled in by getdistributeInfo and the ticket
     * list by the submit handler.
     */
    private RequestHandout mRequestDistribute;
    /**
     * Coupons picked so far, one row per ticket id, each with a count. The adapter is built on
     * this same list and refreshed with updateChange after every merge.
     */
    private List<SelecteDistribute> selecteDistributes = new ArrayList<>();
    private DistributeAdapter mDistributeAdapter;
    /**
     * Buffer for the submit request, cleared and rebuilt from the adapter's rows on every submit
     * tap.
     */
    private List<RequestHandout.HandTicketsBean> handTickets = new ArrayList<>();
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.rl_add_coupon)
    RelativeLayout rl_add_coupon;
    private PopupWindows popupWindowUtils;
    /**
     * Popup tree filled by getNearList: position 0 holds every coupon, and positions 1 to 6 hold
     * the coupons whose ticket category equals that position.
     */
    private List<OrderEditEntity.DataBeanX.SubTypesBean> typeDatas = new ArrayList<>();
    private List<OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean> childListAll = new ArrayList<>();
    /**
     * Scratch reference to the child list being filled for one coupon in getNearList.
     */
    private List<OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean> chiliList;
    /**
     * Positions of the last valid popup pick in typeDatas and its child list. They stay -1 until a
     * pick is made and are passed to initPrefrenPop so the popup reopens on the previous choice.
     */
    private int typeId = -1;
    private int subTypeId = -1;
    private String user_id;
    @Override
    protected DistributePresenter getmPresenter() {
        return new DistributePresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.publish);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_distributie_details;
    }

    @Override
    public void initView() {
        // The token extra is used without a null check, so callers must supply it, as the static
        // startActivity does. Spaces are stripped both for the blank test and for the lookup.
        String token = getIntent().getStringExtra("token");

        mRequestDistribute = new RequestHandout();
        getmPresenter().getTicksList();
        if (!TextUtils.isEmpty(token.replaceAll(" ", ""))) {
            getmPresenter().geThandoutInformation(token.replaceAll(" ", ""));
        }
        couponsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)); // 布局
        mDistributeAdapter = new DistributeAdapter(this, selecteDistributes);
        mDistributeAdapter.setHasStableIds(true); //用于recycleview的更新
        ((SimpleItemAnimator) couponsList.getItemAnimator()).setSupportsChangeAnimations(false);     //解决notifyDataSetChanged 界面闪烁的问题
        couponsList.setAdapter(mDistributeAdapter);             // layout的adapter

        // Keeps the submit button in step with the adapter: rest_button_bg while at least one row
        // is reported, otherwise button_frobit_bg, including for a null list.
        mDistributeAdapter.setOnItemClickLitener(new DistributeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(List<SelecteDistribute> dataChange) {
                if (dataChange != null && dataChange.size() > 0) {
                    submitDistribute.setBackground(getResources().getDrawable(R.drawable.rest_button_bg));
                } else {
                    submitDistribute.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                }
            }
        });
    }


    @Override
    public void showProgressDialog() {
        // The state checks make show and dismiss no-ops when the dialog is already in the wanted
        // state, so repeated presenter calls do nothing extra.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String errorMsgCode) {
        // Closes any open loading dialog first. A null or empty message only closes the dialog and
        // shows no toast.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(errorMsgCode)) {
            ToastUtils.showShort(errorMsgCode);
        }
    }

    @Override
    public void getdistribute(List<CouponsBean> list) {
        // A null or empty coupon list leaves typeDatas empty, so getSubId later shows its toast
        // instead of the popup.
        if (list != null && list.size() > 0) {
            getNearList(list);
        }
    }

    @Override
    public void distribute() {
        // Runs after the hand-out request succeeds. Finishing removes this form from the back
        // stack, so going back does not return to it.
        startActivity(new Intent(getContext(), ReleaseSuccessActivity.class).putExtra("success_type", "distribute"));
        finish();
    }

    @Override
    public void handoutExplain(ModelResponse modelResponse) {

    }

    @Override
    public void getdistributeInfo(UserBean info) {
        if (info != null) {
            // The submit handler later requires this id to be positive before anything is sent.
            mRequestDistribute.setUser_id(Long.parseLong(info.getId()));
            if (!TextUtils.isEmpty(info.getName())) {
                tvMeName.setText(info.getName());
            }
            if (!TextUtils.isEmpty(info.getId())) {
                tvMeNamePhone.setText(info.getMobile());
            }
            if (!TextUtils.isEmpty(info.getAvatar())) {
                GlideUtils.loadImageViewCircular(this, info.getAvatar(), imgMeIcon);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through the window's decor view (see the binding class), so the layout must
        // already be inflated when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_add_coupon, R.id.submit_distribute,R.id.tittle_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_coupon:
                // Tints the status bar before the popup opens over the screen.
                Utils.setWindowStatusBarColor(this, getResources().getColor(R.color.semitransparent));
                getSubId();
                break;
            case R.id.tittle_ll:

                break;
            case R.id.submit_distribute:
                if (handTickets != null && handTickets.size() > 0) {
                    handTickets.clear();
                }
                // Each adapter row becomes one ticket entry holding its ticket id as a long and
                // its picked count. For example, rows (id "12", sum 2) and (id "40", sum 1) give
                // two entries.
                for (int i = 0; i < mDistributeAdapter.datas.size(); i++) {
                    handTickets.add(new RequestHandout.HandTicketsBean(Long.parseLong(mDistributeAdapter.datas.get(i).getTicket_id()), mDistributeAdapter.datas.get(i).getSum()));
                }
                // Nothing is sent until getdistributeInfo has set a positive user id and at least
                // one row exists. Otherwise the tap does nothing.
                if (mRequestDistribute.getUser_id() > 0 && handTickets.size() > 0) {
                    mRequestDistribute.setHandTickets(handTickets);
                    getmPresenter().geThandout(mRequestDistribute);
                }
                break;
        }
    }

    /**
     * Entry point for other screens. The token becomes the extra that initView reads.
     */
    public static void startActivity(Context context, String token) {
        Intent intent = new Intent(context, DistributeDetialsActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    /**
     * Scratch reference reused by getNearList for each parent node it creates.
     */
    OrderEditEntity.DataBeanX.SubTypesBean
            info;

    /**
     * Shows the category popup, or a toast when typeDatas is still empty.
     */
    public void getSubId() {
        if (typeDatas != null && typeDatas.size() > 0) {
            popupWindowUtils = new PopupWindows(DistributeDetialsActivity.this, typeDatas);
            popupWindowUtils.initPrefrenPop(typeId, subTypeId);
            popupWindowUtils.OnSubmitClickListener(new PopupWindows.OnSubmitClickListener() {
                @Override
                public void onItemClick(View contentView, int mId, int mChildId) {
                    // A -1 in either index means the popup was submitted without a full choice,
                    // which only shows a prompt. Otherwise mId is a position in typeDatas and
                    // mChildId a position in that node's child list.
                    if (mId != -1 && mChildId != -1) {
                        typeId = mId;
                        subTypeId = mChildId;
                        // Example: with the tree built from coupons A (category 1), B (3) and C
                        // (1), the pick (1, 1) selects C.
                        coupon_Id = typeDatas.get(typeId).getChilds().get(subTypeId).getId();
                        name = typeDatas.get(typeId).getChilds().get(subTypeId).getName();
                        category_type = typeDatas.get(typeId).getChilds().get(subTypeId).getCatetory_type();
                        Log.e("dddddddd", "payType: ==========" + coupon_Id + "======" + name + "=====" + category_type);
                        boolean istest = false;
                        // Merges by ticket id. Picking the same coupon twice, whether under
                        // position 0 or under its own category, raises one row's sum to 2 instead
                        // of adding a second row.
                        for (int i = 0; i < selecteDistributes.size(); i++) {
                            if (selecteDistributes.get(i).getTicket_id().equals(coupon_Id)) {
                                selecteDistributes.get(i).setSum(selecteDistributes.get(i).getSum() + 1);
                                istest = true;
                            }
                        }

                        if (istest) {
                            mDistributeAdapter.updateChange(selecteDistributes);
                        } else {
                            // A new row stores the category parsed back from the string that
                            // getNearList built with getTicket_category() + "".
                            selecteDistributes.add(new SelecteDistribute(coupon_Id, Integer.parseInt(category_type), name));
                            mDistributeAdapter.updateChange(selecteDistributes);
                        }

                        if (selecteDistributes.size() > 0) {
                            submitDistribute.setBackground(getResources().getDrawable(R.drawable.rest_button_bg));
                        } else {
                            submitDistribute.setBackground(getResources().getDrawable(R.drawable.button_frobit_bg));
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.order_edit_choice_type));
                    }
                }
            });
        } else {
            ToastUtils.showShort("请先添加优惠券");
        }
    }

    @Override
    public void callbackPop(TextView tagtype, List<SelectEntity> list, int mId) {

    }

    /**
     * Builds the popup tree from the loaded coupons. The seven parent nodes are appended in a
     * fixed order so a coupon's ticket category can be used directly as the index of its parent.
     */
    private void getNearList(List<CouponsBean> data) {
        info = new OrderEditEntity.DataBeanX.SubTypesBean();
        info.setName(getResources().getString(R.string.complete));
        typeDatas.add(info);


        info = new OrderEditEntity.DataBeanX.SubTypesBean();
        info.setName(getResources().getString(R.string.vouchers));
        typeDatas.add(info);


        info = new OrderEditEntity.DataBeanX.SubTypesBean();
        info.setName(getResources().getString(R.string.packs));
        typeDatas.add(info);


        info = new OrderEditEntity.DataBeanX.SubTypesBean();
        info.setName(getResources().getString(R.string.credit_ticket));
        typeDatas.add(info);


        info = new OrderEditEntity.DataBeanX.SubTypesBean();
        info.setName(getResources().getString(R.string.discount_ticket));
        typeDatas.add(info);


        info = new OrderEditEntity.DataBeanX.SubTypesBean();
        info.setName(getResources().getString(R.string.new_person_ticket));
        typeDatas.add(info);


        info = new OrderEditEntity.DataBeanX.SubTypesBean();
        info.setName(getResources().getString(R.string.mian_dan));
        typeDatas.add(info);
        // Every coupon, whatever its category, also goes under position 0.
        for (int j = 0; j < data.size(); j++) {
            childListAll.add(new OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean(data.get(j).getTicket_name(), data.get(j).getId() + "", data.get(j).getTicket_category() + ""));
            typeDatas.get(0).setChilds(childListAll);
        }
        // Example: coupons A (category 1), B (3) and C (1) give position 0 [A, B, C], position 1
        // [A, C] and position 3 [B]. Positions 2, 4, 5 and 6 get no children from this method.
        for (int i = 0; i < data.size(); i++) {
            int category = data.get(i).getTicket_category();
            // keep adding to the list already set for this category
            if (category >= 1 && category <= 6 && typeDatas.get(category).getChilds() != null) {
                chiliList = typeDatas.get(category).getChilds();
            } else {
                // A category outside 1 to 6 gets a fresh list that none of the branches below
                // fills, so that coupon appears only under position 0.
                chiliList = new ArrayList<>();
            }
            // Each branch appends the coupon and stores the list back at its own position. The
            // first coupon of a category installs a new list, and later coupons add to the one
            // already set.
            if (data.get(i).getTicket_category() == 1) {
                chiliList.add(new OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean(data.get(i).getTicket_name(), data.get(i).getId() + "", data.get(i).getTicket_category() + ""));
                typeDatas.get(1).setChilds(chiliList);
            } else if (data.get(i).getTicket_category() == 2) {
                chiliList.add(new OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean(data.get(i).getTicket_name(), data.get(i).getId() + "", data.get(i).getTicket_category() + ""));
                typeDatas.get(2).setChilds(chiliList);

            } else if (data.get(i).getTicket_category() == 3) {
                chiliList.add(new OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean(data.get(i).getTicket_name(), data.get(i).getId() + "", data.get(i).getTicket_category() + ""));
                typeDatas.get(3).setChilds(chiliList);


            } else if (data.get(i).getTicket_category() == 4) {
                chiliList.add(new OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean(data.get(i).getTicket_name(), data.get(i).getId() + "", data.get(i).getTicket_category() + ""));
                typeDatas.get(4).setChilds(chiliList);

            } else if (data.get(i).getTicket_category() == 5) {
                chiliList.add(new OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean(data.get(i).getTicket_name(), data.get(i).getId() + "", data.get(i).getTicket_category() + ""));
                typeDatas.get(5).setChilds(chiliList);


            } else if (data.get(i).getTicket_category() == 6) {
                chiliList.add(new OrderEditEntity.DataBeanX.SubTypesBean.ChildsBean(data.get(i).getTicket_name(), data.get(i).getId() + "", data.get(i).getTicket_category() + ""));
                typeDatas.get(6).setChilds(chiliList);

            }
        }
    }

    /**
     * Id, name and category of the last coupon picked in the popup, kept as the strings the child
     * nodes carry.
     */
    private String coupon_Id;
    private String category_type;
    private String name;
}
