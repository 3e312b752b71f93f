/*
 * Shows a merchant's store details and keeps them current. initView hides the edit action, shows
 * the empty layout, registers a broadcast receiver and asks the presenter for details. The
 * presenter's answer arrives in getShopDetails, which stores the bean in data and then fills the
 * image strip, the text fields and four tabbed fragments. A broadcast whose action is the home
 * screen's or the store-edit screen's class name sends the same request again, so every reload
 * re-runs the whole fill path. The edit action and the address row both read data, so they act on
 * the last non-null bean received.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsTypeBean;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.model.UserViewInfo;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.adapter.MerchantPicAdapter;
import com.belnero.merchant.ui.adapter.TabFragmentAdapter;
import com.belnero.merchant.ui.home.fragment.DetailsMenuFragment;
import com.belnero.merchant.ui.home.fragment.DetailsMerchantFragment;
import com.belnero.merchant.ui.home.fragment.DetailsNoticesFragment;
import com.belnero.merchant.ui.home.fragment.DetailsPreferentialFragment;
import com.belnero.merchant.ui.home.presenter.ShopDetailsPresenter;
import com.belnero.merchant.ui.home.view.ShopDetailsView;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.utils.Utils;
import com.belnero.merchant.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */

public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsView {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.merchant_detalis_lanble)
    TextView merchantDetalisLanble;
    @BindView(R.id.merchant_details_name)
    TextView merchantDetailsName;
    @BindView(R.id.merchant_base_rl)
    RelativeLayout merchantBaseRl;
    @BindView(R.id.merchant_details_tele)
    TextView merchantDetailsTele;
    @BindView(R.id.merchant_details_wx)
    TextView merchantDetailsWx;
    @BindView(R.id.merchant_details_tele_tip)
    TextView merchantDetailsTeleTip;
    @BindView(R.id.merchant_base_contant_rl)
    RelativeLayout merchantBaseContantRl;
    @BindView(R.id.merchant_daohang_img)
    ImageView merchantDaohangImg;
    @BindView(R.id.merchant_addres_img)
    ImageView merchantAddresImg;
    @BindView(R.id.merchant_address_details)
    TextView merchantAddressDetails;
    @BindView(R.id.merchant_address_rl)
    RelativeLayout merchantAddressRl;
    @BindView(R.id.merchant_details_base_info)
    TextView merchantDetailsBaseInfo;
    @BindView(R.id.merchant_address_near)
    TextView merchantAddressNear;
    @BindView(R.id.merchant_line)
    View merchantLine;
    @BindView(R.id.merchant_details_base_info_a)
    TextView merchantDetailsBaseInfoA;
    @BindView(R.id.merchant_img_recycler)
    RecyclerView merchantImgRecycler;
    @BindView(R.id.keshensuo_rl)
    RelativeLayout keshensuoRl;
    @BindView(R.id.view_line_suspension)
    View viewLineSuspension;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPagerForScrollView viewPager;
    @BindView(R.id.view_add_line)
    View viewAddLine;
    @BindView(R.id.img_shop_icon)
    ImageView imgShopIcon;
    @BindView(R.id.rl_shop_des)
    RelativeLayout rlShopDes;
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;
    @BindView(R.id.view_xtab_line)
    View viewXtabLine;
    @BindView(R.id.tv_base_icon)
    TextView tvBaseIcon;
    @BindView(R.id.rv_details_base_info)
    RelativeLayout rvDetailsBaseInfo;
    @BindView(R.id.view_line_contact)
    View viewLineContact;
    @BindView(R.id.img_bus)
    ImageView imgBus;
    /**
     * Built again on each load that has images; null until the first such load.
     */
    private MerchantPicAdapter mMerchantPicAdapter;
    /**
     * Title-bar action looked up by id in initView rather than bound; it stays hidden until
     * setMerchantInfo shows it as the edit action.
     */
    private TextView tvRight;
    /**
     * Last non-null bean passed to getShopDetails; a null reply leaves it unchanged. The edit
     * action sends it as the "storeInfor" extra and the address row reads its coordinates.
     */
    MerchantDetailsBean data;

    private TabFragmentAdapter adapter;
    /**
     * Tab titles and type codes, kept in the same index order as the fragment list built in
     * setCouponsType.
     */
    private ArrayList<CouponsTypeBean> dataType;

    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.rel_null)
    LinearLayout relNull;
    @BindView(R.id.rl_details)
    RelativeLayout rlDetails;


    /**
     * Created and registered in registerReceiver, released in onDestroy.
     */
    private BasicBroadcast broadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected ShopDetailsPresenter getmPresenter() {
        // Each call builds a new presenter, passing this activity twice, so the first request in
        // initView and every broadcast reload go through a fresh instance.
        return new ShopDetailsPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_shop_details;
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.edit);
    }

    @Override
    protected View.OnClickListener getClickRightTitle() {

        // Opens the edit screen with data, which is still null if no non-null bean has arrived
        // yet.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShopDetailsActivity.this, ShopOpeningEditActivity.class).putExtra("storeInfor", data));
            }
        };
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.store_Information);
    }

    @Override
    public void initView() {
        // Starts in the empty state with no edit action; getShopDetails swaps to the details
        // layout once a non-null bean arrives.
        tvRight = findViewById(R.id.tv_right);
        tvRight.setVisibility(View.GONE);
        relNull.setVisibility(View.VISIBLE);
        // From here until onDestroy, matching broadcasts trigger a reload.
        registerReceiver();
        getmPresenter().getMerchantDetailsDatas();
    }


    //填充券类型
    private void setCouponsType(MerchantDetailsBean bean) {
        // Builds four tabs in a fixed order: entry i gets type code "i" and a title, and the
        // second loop makes the matching fragment with that code under "type" and the same bean
        // under "ticketBean". Titles and pages must stay index-aligned for TabFragmentAdapter.
        // Each reload makes new fragments and a new adapter instead of updating the old ones.
        List<Fragment> list = new ArrayList<>();
        list.clear();

        dataType = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CouponsTypeBean typeBean = new CouponsTypeBean();

            switch (i) {
                case 0:
                    typeBean.setName(getResources().getString(R.string.yh));
                    typeBean.setType("0");
                    break;
                case 1:
                    typeBean.setName(getResources().getString(R.string.menu));
                    typeBean.setType("1");
                    break;
                case 2:
                    typeBean.setName(getResources().getString(R.string.movable));
                    typeBean.setType("2");
                    break;
                case 3:
                    typeBean.setName(getResources().getString(R.string.owner_message));
                    typeBean.setType("3");
                    break;
            }
            dataType.add(typeBean);

        }

        for (int i = 0; i < dataType.size(); i++) {

            switch (i) {
                case 0:
                    Fragment preferentialFragments = new DetailsPreferentialFragment();
                    Bundle preferentialFragmentsBundle = new Bundle();
                    preferentialFragmentsBundle.putString("type", dataType.get(i).getType());
                    preferentialFragmentsBundle.putSerializable("ticketBean", bean);
                    preferentialFragments.setArguments(preferentialFragmentsBundle);
                    list.add(preferentialFragments);
                    break;
                case 1:
                    Fragment menuFragments = new DetailsMenuFragment();
                    Bundle menuFragmentsBundle = new Bundle();
                    menuFragmentsBundle.putString("type", dataType.get(i).getType());
                    menuFragmentsBundle.putSerializable("ticketBean", bean);
                    menuFragments.setArguments(menuFragmentsBundle);
                    list.add(menuFragments);
                    break;
                case 2:
                    Fragment moveFragments = new DetailsMerchantFragment();
                    Bundle moveFragmentsBundle = new Bundle();
                    moveFragmentsBundle.putString("type", dataType.get(i).getType());
                    moveFragmentsBundle.putSerializable("ticketBean", bean);
                    moveFragments.setArguments(moveFragmentsBundle);
                    list.add(moveFragments);
                    break;
                case 3:
                    Fragment noticeFragments = new DetailsNoticesFragment();
                    Bundle noticeFragmentsBundle = new Bundle();
                    noticeFragmentsBundle.putString("type", dataType.get(i).getType());
                    noticeFragmentsBundle.putSerializable("ticketBean", bean);
                    noticeFragments.setArguments(noticeFragmentsBundle);
                    list.add(noticeFragments);
                    break;
            }
        }


        // The tab layout is attached after the adapter is set, since setupWithViewPager builds its
        // tabs from the pager's current adapter.
        adapter = new TabFragmentAdapter(list, dataType, getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getShopDetails(MerchantDetailsBean bean) {
        // data is assigned before the fill steps, so the edit action and navigation use the bean
        // being shown. A null bean shows the empty layout and keeps the previous data.
        if (bean != null) {
            data = bean;
            //商家图片
            setMerchantImgList(bean);

            //商家信息
            setMerchantInfo(bean);
            //设置券类型
            setCouponsType(bean);
            relNull.setVisibility(View.GONE);
            rlDetails.setVisibility(View.VISIBLE);
        } else {
            relNull.setVisibility(View.VISIBLE);
            rlDetails.setVisibility(View.GONE);
        }

    }

    private void setMerchantImgList(MerchantDetailsBean bean) {
        // Splits the comma-separated image string into one UserViewInfo per entry for a horizontal
        // strip: "a.jpg,b.jpg" gives two items, while "a.jpg," gives one, because String.split
        // drops trailing empty parts.
        List<String> imagList = new ArrayList();
        List<UserViewInfo> infos = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getImages())) {
            String[] images = bean.getImages().split(",");
            for (int i = 0; i < images.length; i++) {

                imagList.add(images[i]);
                UserViewInfo info = new UserViewInfo(images[i]);
                infos.add(info);
            }

            mMerchantPicAdapter = new MerchantPicAdapter(ShopDetailsActivity.this, infos);
            merchantImgRecycler.setLayoutManager(new LinearLayoutManager(ShopDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));

            // With nested scrolling off, the strip's scrolls are not passed on to an enclosing
            // nested-scrolling parent.
            merchantImgRecycler.setNestedScrollingEnabled(false);
            merchantImgRecycler.setHasFixedSize(true);
            merchantImgRecycler.setAdapter(mMerchantPicAdapter);
            merchantImgRecycler.setVisibility(View.VISIBLE);

        } else {
            // An empty or null image string hides the strip; a later load with images shows it
            // again.
            merchantImgRecycler.setVisibility(View.GONE);
        }
    }

    private void setMerchantInfo(MerchantDetailsBean bean) {
        // Shows the edit action that initView hid.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.edit));

        // Made visible before the switch so that status 1 on one load does not keep the label
        // hidden on the next. A status other than 0, 1 or 2 leaves it visible with whatever text
        // it already had.
        tvState.setVisibility(View.VISIBLE);
        switch (bean.getStatus()) {
            case 0:
                tvState.setText(getResources().getString(R.string.in_the_review));
                break;
            case 1:
                tvState.setVisibility(View.GONE);
                break;
            case 2:
                tvState.setText(getResources().getString(R.string.in_the_review_no_pass));
                break;
        }
        // The label shows for any phunited value other than 0.
        if (bean.getPhunited() == 0)
            merchantDetalisLanble.setVisibility(View.GONE);
        else
            merchantDetalisLanble.setVisibility(View.VISIBLE);

        merchantDetailsName.setText(bean.getMerchant_name());
        tvBaseIcon.setText(bean.getStore_type_value());
        // Joins the second and third type names and the consumption with " I " separators; for
        // names A and B and consumption 30 it reads "A I B I ", then the per-capita label, then
        // 30.
        merchantDetailsBaseInfo.setText(bean.getSecondTypeName() + " I " +
                bean.getThirdTypeName() + " I " + getResources().getString(R.string.per_capita) + bean.getConsumption());
        merchantDetailsBaseInfoA.setVisibility(View.VISIBLE);
        // Working 0 shows the resting text, 1 shows the business hours, and any other value hides
        // the line.
        if (bean.getWorking() == 0)
            merchantDetailsBaseInfoA.setText(getResources().getString(R.string.in_the_rest));
        else if (bean.getWorking() == 1) {
            // Both times are parsed with the same pattern and compared. A close earlier than the
            // open means the hours run past midnight, so opening at 22:00 and closing at 02:00
            // puts the next-day marker before 02:00.
            if (DateUtils.stringToDate(bean.getClose_time(), DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR) < DateUtils.stringToDate(bean.getOpen_time(), DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR)) {
                merchantDetailsBaseInfoA.setText(getResources().getString(R.string.in_the_business) + " " + bean.getOpen_time()
                        + " - 次日" + bean.getClose_time());
            } else {
                merchantDetailsBaseInfoA.setText(getResources().getString(R.string.in_the_business) + " " + bean.getOpen_time()
                        + " - " + bean.getClose_time());
            }


        } else
            merchantDetailsBaseInfoA.setVisibility(View.GONE);


        merchantDetailsTele.setText(bean.getMobile());
        // With no WeChat account the line is hidden; a later load with one shows it again.
        merchantDetailsWx.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getWx_account()))
            merchantDetailsWx.setVisibility(View.GONE);
        else
            merchantDetailsWx.setText(getResources().getString(R.string.merchants_wx) + bean.getWx_account());

        merchantAddressDetails.setText(bean.getMerchant_address());
        merchantAddressNear.setText(getResources().getString(R.string.address_near) + bean.getLandmark());
        // Empty or null content shows a placeholder text instead of a blank line.
        if (TextUtils.isEmpty(bean.getContent()))
            tvShopContent.setText(getResources().getString(R.string.home_shop_opening_no_edit));
        else
            tvShopContent.setText(bean.getContent());

        // Delivery 0 hides the icon; any other value shows it.
        if (bean.getDelivery() == 0)
            imgBus.setVisibility(View.GONE);
        else
            imgBus.setVisibility(View.VISIBLE);

    }

    /**
     * The contact row dials the number shown in the tele field, trimmed, and does nothing when
     * that is empty, so it always uses the last displayed mobile. The address row opens navigation
     * with data's latitude and longitude and does nothing before a non-null bean has arrived.
     */
    @OnClick({R.id.merchant_base_contant_rl, R.id.merchant_address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.merchant_base_contant_rl:
                if (!TextUtils.isEmpty(merchantDetailsTele.getText().toString().trim()))
                    Utils.callPhone(ShopDetailsActivity.this, merchantDetailsTele.getText().toString().trim());
                break;
            case R.id.merchant_address_rl:
                if (data != null) {
                    Log.e("", "onViewClicked: " + data.getLatitude() + "longitude" + data.getLongitude());
                    startActivity(new Intent(ShopDetailsActivity.this, NavigationActivity.class)
                            .putExtra("latitude", data.getLatitude()).putExtra("longitude", data.getLongitude()));

                }
                break;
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on registerReceiver having run in initView. The receiver is an inner class and
        // holds a reference to this activity until it is unregistered here.
        unregisterReceiver(broadCast);
    }

    /**
     * 注册广播接收消息
     */
    private void registerReceiver() {
        final IntentFilter dynamic_filter = new IntentFilter();
        broadCast = new ShopDetailsActivity.BasicBroadcast();//初始化
        // The actions are HomeActivity's and ShopOpeningEditActivity's class names. Any broadcast
        // with one of them reloads the details.
        dynamic_filter.addAction(HomeActivity.class.getName());
        dynamic_filter.addAction(ShopOpeningEditActivity.class.getName());
        registerReceiver(broadCast, dynamic_filter);
    }

    //广播
    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for each matching broadcast and asks a fresh presenter from getmPresenter to
            // load the details again.
            getmPresenter().getMerchantDetailsDatas();
        }
    }

}
