/*
 * Shows the merchant's activities from the MerchantDetailsBean in the "ticketBean" argument as a
 * list backed by MerchantActivityAdapter, with this fragment passed as the adapter's callback.
 * When there are no activities it shows an empty-state block whose tip click opens
 * AddMerchantActivity. Views are bound right after view creation and unbound in onDestroyView.
 */
package com.belnero.merchant.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.belnero.merchant.ui.adapter.MerchantActivityAdapter;
import com.belnero.merchant.ui.home.AddMerchantActivity;

public class DetailsMerchantFragment extends BaseFragment implements MerchantActivityAdapter.BackUpCallBack {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.rel_null)
    LinearLayout relNull;
    /**
     * Assigned in onCreateView and used in onDestroyView; bound fields are valid only in between.
     */
    Unbinder unbinder;
    private MerchantActivityAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.merchant_activity_fragment;
    }

    @Override
    protected BaseFragmentPresenter getmPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound before initViews because init() immediately reads and writes the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        init();
    }

    private void init() {
        tvTipContent.setVisibility(View.GONE);
        // Needs an arguments Bundle on the fragment; without one this line throws.
        MerchantDetailsBean detailsBean = (MerchantDetailsBean) getArguments().getSerializable("ticketBean");
        // Null bean, null activity list and empty list all fall to the empty-state branch.
        if (detailsBean != null && detailsBean.getActivityResponses() != null && detailsBean.getActivityResponses().size() > 0) {
            relNull.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // The fragment passes itself as the adapter's BackUpCallBack.
            adapter = new MerchantActivityAdapter(getActivity(), this, "details");
            // Stable ids must be enabled before the adapter is attached; the adapter then has to
            // return a distinct, unchanging id per item.
            adapter.setHasStableIds(true);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setAdapter(adapter);
            // Rows are supplied after setAdapter, through the adapter's updateChange method,
            // rather than through its constructor.
            adapter.updateChange(detailsBean.getActivityResponses());
        } else {
            tip.setText(getActivity().getResources().getString(R.string.not_activity));
            relNull.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void callbackPop(int position, long ticketId) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after super returns; it must run exactly once per created view.
        unbinder.unbind();
    }

    @OnClick(R.id.tip)
    public void onViewClicked() {
        // Opens AddMerchantActivity when the empty-state tip is tapped.
        startActivity(new Intent(getActivity(), AddMerchantActivity.class));
    }
}
