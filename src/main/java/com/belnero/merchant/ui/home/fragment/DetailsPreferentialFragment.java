/*
 * Shows a merchant's coupons along with the gold and silver card discounts, taking a
 * MerchantDetailsBean from the fragment arguments under "ticketBean". onCreateView binds the views
 * through ButterKnife and calls init, which picks the coupon list or an empty panel based on
 * getTickets(). When there are coupons, setPackageData fills rvShopDetails through
 * ShopPreferentialAdapter, and tapping a coupon opens VouchersDetailsActivity. The discount lines
 * are built from the bean's gold and silver discounts, in a format chosen by
 * MyApplication.language. Tapping tip opens AddCouponsActivity, and the bound views are valid only
 * between onCreateView and onDestroyView.
 */
package com.belnero.merchant.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.presenter.BaseFragmentPresenter;
import com.belnero.merchant.ui.BaseFragment;
import com.belnero.merchant.ui.adapter.ShopPreferentialAdapter;
import com.belnero.merchant.ui.home.AddCouponsActivity;
import com.belnero.merchant.ui.home.VouchersDetailsActivity;

public class DetailsPreferentialFragment extends BaseFragment {


    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.img_gold_zk_info)
    ImageView imgGoldZkInfo;
    @BindView(R.id.tv_gold_zk_info)
    TextView tvGoldZkInfo;
    @BindView(R.id.tv_gold_zk_in_info)
    TextView tvGoldZkInInfo;
    @BindView(R.id.rv_gold_card)
    RelativeLayout rvGoldCard;
    @BindView(R.id.img_gold_zk_silver_info)
    ImageView imgGoldZkSilverInfo;
    @BindView(R.id.tv_zk_info)
    TextView tvZkInfo;
    @BindView(R.id.tv_zk_in_info)
    TextView tvZkInInfo;
    @BindView(R.id.rl_silver_card)
    RelativeLayout rlSilverCard;
    @BindView(R.id.rv_shop_details)
    RecyclerView rvShopDetails;
    /**
     * ButterKnife handle kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.rel_null)
    LinearLayout relNull;
    private String ticket_details;  //点击进入详情传过来的字符串
    private  MerchantDetailsBean data;
    /**
     * Kept across calls: setPackageData creates it on first use and afterwards only updates its
     * list.
     */
    private ShopPreferentialAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_details_shop;
    }

    @Override
    protected BaseFragmentPresenter getmPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sd = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initViews, because init reads and changes the bound views.
        unbinder = ButterKnife.bind(this, sd);
        initViews();
        return sd;
    }

    private void initViews(){
        init();
    }

    private void init(){
        ticket_details = getArguments().getString("type");
        // The arguments Bundle must be present; a missing bean leads to the empty panel.
        data = (MerchantDetailsBean)getArguments().getSerializable("ticketBean");
        tvTipContent.setVisibility(View.GONE);
        // Only the ticket list decides which panel shows, and the discounts are read only on this
        // branch, so getGoldDis() and getSilverDis() must be non-null whenever tickets exist.
        if (data!=null&&data.getTickets()!=null&&data.getTickets().size()>0){
            relNull.setVisibility(View.GONE);
            rvShopDetails.setVisibility(View.VISIBLE);
            setPackageData(data);
            // Chinese locales show dis_cn followed by the fracture string; any other language
            // appends "% off" to dis_us, so a dis_us of 20 gives the gold_card_all text followed
            // by "20% off".
            if (MyApplication.language.contains("zh")) {
                tvGoldZkInfo.setText(getResources().getString(R.string.gold_card_all)+data.getGoldDis().getDis_cn()+getResources().getString(R.string.fracture));
                tvZkInfo.setText(getResources().getString(R.string.silver_card_all)+data.getSilverDis().getDis_cn()+getResources().getString(R.string.fracture));
            }else {
                tvGoldZkInfo.setText(getResources().getString(R.string.gold_card_all)+data.getGoldDis().getDis_us()+"% off");
                tvZkInfo.setText(getResources().getString(R.string.silver_card_all)+data.getSilverDis().getDis_us()+"% off");
            }
        }else {
            //没有数据
            relNull.setVisibility(View.VISIBLE);
            // In the empty state, tip shows not_create_yh_info, and tapping it leads to adding a
            // coupon.
            tip.setText(getActivity().getResources().getString(R.string.not_create_yh_info));
            rvShopDetails.setVisibility(View.GONE);
        }
    }

    private void setPackageData(MerchantDetailsBean data) {
        if (data.getTickets() != null && data.getTickets().size() > 0) {
            // An existing adapter only receives the new list; the layout manager and adapter are
            // attached to rvShopDetails only when the adapter is first created.
            if (adapter != null) {
                adapter.updateChange(data.getTickets());
            } else {
                adapter = new ShopPreferentialAdapter(getActivity(), data.getTickets());
                rvShopDetails.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                rvShopDetails.setNestedScrollingEnabled(false);
                rvShopDetails.setHasFixedSize(true);
                rvShopDetails.setAdapter(adapter);
            }

            // Set on every call, replacing the previous listener; the tapped coupon and its
            // category reach VouchersDetailsActivity as the "CoupDetailBean" and "ticket_category"
            // extras.
            adapter.setOnItemClickLitener(new ShopPreferentialAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(int position, View view, CouponsBean coupDetailBean, int ticket_category) {
                    Intent intent = new Intent(getActivity(), VouchersDetailsActivity.class);
                    intent.putExtra("ticket_category",ticket_category);
                    intent.putExtra("CoupDetailBean",coupDetailBean);
                    startActivity(intent);
                }
            });
        }else {
            // A null or empty ticket list hides the list view.
            rvShopDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so this depends on one onDestroyView per onCreateView.
        unbinder.unbind();
    }

    /**
     * tip has no other listener in this fragment, so the bound debouncing listener sends every tap
     * here.
     */
    @OnClick(R.id.tip)
    public void onViewClicked() {
        //添加优惠券，跳转界面
        startActivity(new Intent(getActivity(),AddCouponsActivity.class));
    }
}
