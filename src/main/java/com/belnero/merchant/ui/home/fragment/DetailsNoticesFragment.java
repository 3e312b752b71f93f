/*
 * Shows a merchant's notices taken from the MerchantDetailsBean passed in the fragment arguments
 * under "ticketBean". onCreateView inflates the layout through BaseFragment, binds the views with
 * ButterKnife, then init picks either the notice list or the empty panel. When
 * getMessageResponses() is non-empty, setMenuData builds a vertical list with a divider
 * decoration; otherwise the empty panel shows the weifabu text. Tapping tip opens
 * AddShopNoticesActivity. The bound view fields are usable only between onCreateView and
 * onDestroyView.
 */
package com.belnero.merchant.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belnero.merchant.ui.adapter.DetailNoticeAdapter;
import com.belnero.merchant.ui.home.AddShopNoticesActivity;
import com.belnero.merchant.ui.home.HomeMenuActivity;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

public class DetailsNoticesFragment extends BaseFragment{

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to null the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.rel_null)
    LinearLayout relNull;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    private String ticket_details;  //点击进入详情传过来的字符串
    private  MerchantDetailsBean data;
    private DetailNoticeAdapter mMerchantMenuAdapter;
    /**
     * Filled by createItemDecoration inside setMenuData and added to rvMenu; stays null when the
     * empty panel is shown.
     */
    protected RecyclerView.ItemDecoration mItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_details_notice;
    }

    @Override
    protected BaseFragmentPresenter getmPresenter() {
        // Returns no presenter, so the data this screen shows comes only from its arguments.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sd = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before initViews, because init touches tip, relNull, rvMenu and
        // tvTipContent, which stay null until bound.
        unbinder = ButterKnife.bind(this, sd);
        initViews();
        return sd;
    }

    private void initViews(){
        init();
    }

    private void init(){
        // getArguments() must be non-null, so the fragment has to be created with an arguments
        // Bundle; a missing "ticketBean" entry gives null data and the empty panel.
        ticket_details = getArguments().getString("type");
        data = (MerchantDetailsBean)getArguments().getSerializable("ticketBean");
        tvTipContent.setVisibility(View.GONE);
        // A null bean, a null list or a size of 0 all take the empty branch; for example, 3
        // messages show the list with 3 rows.
        if (data!=null&&data.getMessageResponses()!=null&&data.getMessageResponses().size()>0){
            relNull.setVisibility(View.GONE);
            rvMenu.setVisibility(View.VISIBLE);
            setMenuData(data);
        }else {
            //没有数据
            relNull.setVisibility(View.VISIBLE);
            tip.setText(getActivity().getResources().getString(R.string.weifabu));
            rvMenu.setVisibility(View.GONE);
        }
        // ButterKnife.bind has already put a listener on tip; this call replaces it, so taps run
        // this listener instead of onViewClicked, and both open the same screen.
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到创建通告界面
                startActivity(new Intent(getActivity(),AddShopNoticesActivity.class));
            }
        });
    }

    private void setMenuData(MerchantDetailsBean data) {
        // Repeats the non-empty check, so a null or empty list leaves rvMenu untouched.
        if(data.getMessageResponses() != null && data.getMessageResponses().size() > 0){

            mMerchantMenuAdapter = new DetailNoticeAdapter(getActivity(),data.getMessageResponses());
            rvMenu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Nested scrolling off and a fixed size tell RecyclerView that its own size does not
            // depend on the adapter's contents.
            rvMenu.setNestedScrollingEnabled(false);
            rvMenu.setHasFixedSize(true);
            mItemDecoration = createItemDecoration();
            // Each call adds one more decoration; init calls this once per created view, so rvMenu
            // gets a single set of dividers.
            rvMenu.addItemDecoration(mItemDecoration);
            rvMenu.setAdapter(mMerchantMenuAdapter);
        }
    }

    /**
     * Protected so a subclass can return a different decoration; here the dividers are drawn in
     * the app_bg_1 colour.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(getActivity(), R.color.app_bg_1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException, so this relies on
        // onDestroyView running once per onCreateView.
        unbinder.unbind();
    }

    /**
     * Reached through the bound debouncing listener only until init replaces tip's listener.
     */
    @OnClick(R.id.tip)
    public void onViewClicked() {
    startActivity(new Intent(getActivity(),AddShopNoticesActivity.class));
    }
}
