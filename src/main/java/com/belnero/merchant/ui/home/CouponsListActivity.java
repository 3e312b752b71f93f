/*
 * Shows the merchant's coupon screen: a tab strip over a ViewPager with seven
 * CouponsListContentFragment pages, one per coupon type, plus counters for voucher and gift-pack
 * tickets. initView builds the tabs, registers a broadcast receiver and asks the presenter for the
 * counts, which come back through getCouponsOnly(OnlyCouponsBean). The "fileUser" preference
 * UPDATA_FLAG is shared with the tabs: on each resume, if it reads "0", the counts are fetched
 * again and the flag is set to "1". onDestroy unregisters the receiver that initView registered.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.CouponsTypeBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.adapter.TabFragmentAdapter;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.CouponsListView;
import com.belnero.merchant.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券主页
 */
public class CouponsListActivity extends BaseActivity<CouponsListPresenter> implements CouponsListView {
    @BindView(R.id.viewPager)
    ViewPager myvirwpager;
    @BindView(R.id.tv_vouchers_name)
    TextView tvVouchersName;
    @BindView(R.id.tv_vouchers_num)
    TextView tvVouchersNum;
    @BindView(R.id.ll_vouchers)
    LinearLayout llVouchers;
    @BindView(R.id.tv_packs_name)
    TextView tvPacksName;   //礼包名字
    @BindView(R.id.tv_packs_num)
    TextView tvPacksNum;   //礼包数量
    @BindView(R.id.ll_picks)
    LinearLayout llPicks;  //礼包
    @BindView(R.id.cursor)
    ImageView cursor;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout; //TabLayout
    /**
     * Built in setCouponsType. Its index order is the tab order, and each entry's type becomes the
     * "type" argument of the fragment at the same position.
     */
    List<CouponsTypeBean> dataType; //优惠券 type按钮
    FragmentManager fm = getSupportFragmentManager();
    private TabFragmentAdapter adapter; //Tab  adapter
    /**
     * Created and registered in registerReceiver. onDestroy unregisters it only when it is
     * non-null, so a destroy before initView does not try to unregister a receiver that was never
     * registered.
     */
    private BasicBroadcast broadCast;
    private ImageView imgAdd;

    /**
     * Receiver for the HomeActivity-named action registered in registerReceiver. Its onReceive
     * body is empty, so a delivered broadcast changes nothing on this screen.
     */
    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.coupon);
    }

    /**
     * Overrides a BaseActivity hook. Clicking opens AddCouponsActivity, and getRimg supplies the
     * icon for the same hook.
     */
    @Override
    protected View.OnClickListener getRimgClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CouponsListActivity.this, AddCouponsActivity.class));
            }
        };
    }

    @Override
    protected int getRimg() {
        return R.mipmap.add;
    }

    /**
     * The payment callbacks required by CouponsListView have empty bodies, so any result delivered
     * to them on this screen is dropped.
     */
    @Override
    public void requestWxPay(PayRequestBean b) {

    }

    @Override
    public void requestAplyPay(AlpyBean b) {

    }

    @Override
    public void payTypes(PayListBean b) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through CouponsListActivity_ViewBinding. It must run before any @BindView
        // field is read.
        ButterKnife.bind(this);
    }

    @Override
    protected CouponsListPresenter getmPresenter() {
        return new CouponsListPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_coupons_list;
    }

    @Override
    public void initView() {
        registerReceiver();
        init();
        setCouponsType();
        //获取优惠券数量
        getmPresenter().getCouponsOnly();
    }

    /**
     * The add button r_title_img is shown only for user_type 1 and hidden for any other type. When
     * the login entity, its JSON object or its user is null, the button's visibility is left as it
     * was.
     */
    private void init() {
        imgAdd = findViewById(R.id.r_title_img);
        if (MyApplication.getLoginEntit() != null && MyApplication.getLoginEntit().getJsonObject() != null
                && MyApplication.getLoginEntit().getJsonObject().getUser() != null) {
            if (MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() == 1) {
                imgAdd.setVisibility(View.VISIBLE);
            } else {
                imgAdd.setVisibility(View.GONE);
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
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Builds seven type entries and one CouponsListContentFragment per entry. For example, i = 3
     * gets the credit_ticket name and type "3". Its fragment receives the argument "type" = "3",
     * which CouponsListContentFragment.initViews stores as ticket_category and sends with every
     * page request. Index 0 carries an empty type.
     */
    private void setCouponsType() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        dataType = new ArrayList<CouponsTypeBean>();
        // The loop bound 7 matches the seven switch cases. An index without a case would add an
        // entry that was never given a name or type.
        for (int i = 0; i < 7; i++) {
            CouponsTypeBean cctb = new CouponsTypeBean();
            switch (i) {
                case 0:
                    cctb.setName(getResources().getString(R.string.complete));
                    cctb.setType("");
                    break;
                case 1:
                    cctb.setName(getResources().getString(R.string.vouchers));
                    cctb.setType("1");
                    break;
                case 2:
                    cctb.setName(getResources().getString(R.string.packs));
                    cctb.setType("2");
                    break;
                case 3:
                    cctb.setName(getResources().getString(R.string.credit_ticket));
                    cctb.setType("3");
                    break;
                case 4:
                    cctb.setName(getResources().getString(R.string.discount_ticket));
                    cctb.setType("4");
                    break;
                case 5:
                    cctb.setName(getResources().getString(R.string.new_person_ticket));
                    cctb.setType("5");
                    break;
                case 6:
                    cctb.setName(getResources().getString(R.string.mian_dan));
                    cctb.setType("6");
                    break;
            }
            dataType.add(cctb);
        }
        for (int i = 0; i < dataType.size(); i++) {
            Fragment fragment = new CouponsListContentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", dataType.get(i).getType());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // fragmentList and dataType are filled in the same order, so position i pairs a fragment
        // with its own type entry.
        adapter = new TabFragmentAdapter(fragmentList, dataType, getSupportFragmentManager(), this);
        myvirwpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Runs after setAdapter, so the tab strip is built from the populated adapter.
        tabLayout.setupWithViewPager(myvirwpager);

    }


    /**
     * The tabs resume within super.onPostResume, so each of them reloads after a change before the
     * flag is reset here; the counts are fetched again too.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        SPHelper spHelper = new SPHelper(this, "fileUser");
        // Comparing against the literal keeps a null result from throwing. Any value other than
        // "0" skips both the flag reset and the count reload.
        if ("0".equals(spHelper.getString(SPHelper.UPDATA_FLAG))) {
            spHelper.putUpDataFlag("1");
            getmPresenter().getCouponsOnly();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }

    /**
     * Fills only the voucher and gift-pack counters; a voucher count of 5 displays as "(5)". The
     * bean must be non-null.
     */
    @Override
    public void getCouponsOnly(OnlyCouponsBean bean) {
        tvVouchersNum.setText("(" + bean.getCash_ticket_num() + ")"); //商家券的数量
        tvPacksNum.setText("(" + bean.getPackage_ticket_num() + ")"); // 礼包券
    }

    /**
     * The filter matches broadcasts whose action is the fully qualified HomeActivity class name,
     * "com.belnero.merchant.ui.HomeActivity".
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        broadCast = new CouponsListActivity.BasicBroadcast();
        filter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, filter);
    }
}
