/*
 * Shows a merchant's menu items, taken from the MerchantDetailsBean passed in the "ticketBean"
 * argument, as a vertical list. When there are no items, an empty-state block is shown instead,
 * with a tip whose click opens HomeMenuActivity. Views are bound after the layout is created and
 * unbound in onDestroyView.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.presenter.BaseFragmentPresenter;
import com.belnero.merchant.ui.BaseFragment;
import com.belnero.merchant.ui.adapter.MerchantMenuAdapter;
import com.belnero.merchant.ui.home.HomeMenuActivity;

public class DetailsMenuFragment extends BaseFragment {
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.rel_null)
    LinearLayout relNull;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    /**
     * Set in onCreateView and released in onDestroyView; bound view fields are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    private MerchantMenuAdapter mMerchantMenuAdapter;
    private MerchantDetailsBean data;
    private String ticket_details;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_details_shop_menu;
    }

    @Override
    protected BaseFragmentPresenter getmPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow view creation and precede initViews, because init() writes to the
        // bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        init();
    }

    private void init() {
        // Requires the fragment to be created with an arguments Bundle; without one getArguments()
        // returns null and this line throws.
        ticket_details = getArguments().getString("type");
        data = (MerchantDetailsBean) getArguments().getSerializable("ticketBean");
        tvTipContent.setVisibility(View.GONE);
        // A null bean, a null product list and an empty list all take the empty-state branch, so
        // the list view is shown only when there is at least one product.
        if (data != null && data.getProductResponses() != null && data.getProductResponses().size() > 0) {
            relNull.setVisibility(View.GONE);
            rvMenu.setVisibility(View.VISIBLE);
            setMenuData(data);
        } else {
            relNull.setVisibility(View.VISIBLE);

            // The tip text doubles as the clickable prompt; its click handler is onViewClicked.
            tip.setText(getActivity().getResources().getString(R.string.not_create_menu));
            rvMenu.setVisibility(View.GONE);
        }
    }

    private void setMenuData(MerchantDetailsBean detail) {
        // Repeats the caller's emptiness check so this method leaves rvMenu untouched if it is
        // ever called with no products.
        if (detail.getProductResponses() == null || detail.getProductResponses().size() <= 0)
            return;
        mMerchantMenuAdapter = new MerchantMenuAdapter(getActivity(), detail.getProductResponses());
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, and the fixed-size flag lets RecyclerView skip a full
        // relayout of itself when adapter contents change.
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setHasFixedSize(true);
        rvMenu.setAdapter(mMerchantMenuAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound fields are cleared last; calling it twice for one view
        // would throw from the binding's guard.
        unbinder.unbind();
    }


    @OnClick(R.id.tip)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), HomeMenuActivity.class));
    }
}
