/*
 * Shows a coupon package read from the launching Intent and lets the merchant confirm it, with the
 * action picked by the config_type extra: "config" publishes through the presenter's
 * getConfigCoupons, "deduction" confirms a deduction by token, and any other value, null included,
 * calls getAddNumb. initView reads the extras and then fills the detail views in one of two ways:
 * if ticket_id is positive it asks the presenter for the ticket and fills them in the
 * getTicketDetail callback, otherwise it fills them at once from the GetUseBean extra.
 * binddataView must run before setRules, because it sets other_rule, which setRules appends to the
 * use-rules text. The success callbacks open ReleaseSuccessActivity and finish this page, while
 * showError re-enables the commit button that the click disabled. A broadcast whose action is
 * HomeActivity's class name also closes the page.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.PackageContentListBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.adapter.PacksListRvAdapter;
import com.belnero.merchant.ui.home.presenter.GenerateCouponsPresenter;
import com.belnero.merchant.ui.home.view.GenerateCouponsView;
import com.belnero.merchant.utils.ToastUtils;

import java.util.List;

/**
 * 生成餐券
 */
public class GenerateMealCouponsActivity extends BaseActivity<GenerateCouponsPresenter>implements GenerateCouponsView {

    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_vouchers_name)
    TextView tvVouchersName;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.rl_vouchers)
    RelativeLayout rlVouchers;
    @BindView(R.id.tv_packs_content_show)
    TextView tvPacksContentShow;
    @BindView(R.id.rv_meal)
    RecyclerView rvMeal;
    @BindView(R.id.tv_info_show)
    TextView tvInfoShow;
    @BindView(R.id.tv_offline_payment_show)
    TextView tvOfflinePaymentShow;
    @BindView(R.id.tv_offline_payment)
    TextView tvOfflinePayment;
    @BindView(R.id.tv_pay_money_show)
    TextView tvPayMoneyShow;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_packs_num_show)
    TextView tvPacksNumShow;
    @BindView(R.id.tv_packs_num)
    TextView tvPacksNum;
    @BindView(R.id.tv_rule_description_show)
    TextView tvRuleDescriptionShow;
    @BindView(R.id.tv_use_rules_show)
    TextView tvUseRulesShow;
    @BindView(R.id.tv_use_rules)
    TextView tvUseRules;
    @BindView(R.id.tv_useful_life_show)
    TextView tvUsefulLifeShow;
    @BindView(R.id.tv_useful_life)
    TextView tvUsefulLife;
    @BindView(R.id.tv_scope_application_show)
    TextView tvScopeApplicationShow;
    @BindView(R.id.tv_scope_application)
    TextView tvScopeApplication;
    @BindView(R.id.tv_get_conditions_show)
    TextView tvGetConditionsShow;
    @BindView(R.id.tv_get_conditions)
    TextView tvGetConditions;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.submit_distribute)
    LinearLayout submitDistribute;

    /**
     * Package items from the Intent extra, handed unchanged to the adapter that fills rvMeal.
     */
    private List<PackageContentListBean> packageContentListBeanResult;
    private PacksListRvAdapter packsListRvAdapter;
    /**
     * This empty instance is replaced in initView by the Intent's bean, and later by the
     * presenter's result in getTicketDetail.
     */
    private GetUseBean getUseBean = new GetUseBean();
    /**
     * cancel_ticket, exchange_ticket, appointment and other_rule are pieces of the use-rules line
     * built by setRules, config_type picks the commit action, and token is read only for a
     * deduction.
     */
    private String exchange_ticket, config_type, cancel_ticket, appointment, other_rule, token;
    private SPHelper spHelper;
    /**
     * getLongExtra defaults to 0, so a missing extra takes the path that shows the Intent's bean
     * without a request.
     */
    private Long ticket_id;
    /**
     * Set in registerReceiver and unregistered in onDestroy only when non-null.
     */
    private BasicBroadcast broadCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected GenerateCouponsPresenter getmPresenter() {
        return new GenerateCouponsPresenter(this,this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.generate_packs);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_generate_meal_coupons;
    }

    @Override
    public void initView() {
        // The receiver is registered before anything else, so a close broadcast is caught while
        // the details are still loading.
        registerReceiver();
        config_type=getIntent().getStringExtra("config_type");
        ticket_id = getIntent().getLongExtra("ticket_id", 0);
        token=getIntent().getStringExtra("token");
        getUseBean= (GetUseBean) getIntent().getSerializableExtra("getUseBean");
        spHelper = new SPHelper(this, "fileUser");
        packageContentListBeanResult = (List<PackageContentListBean>)getIntent().getSerializableExtra("packageContentListBeanResult");
        // Only "deduction" gets the sure_deduction label and a visible tvDelete; "config", other
        // values and null all get confirm_release.
        if (!TextUtils.isEmpty(config_type)&&config_type.equals("deduction")) {
            btnCommit.setText(getResources().getString(R.string.sure_deduction));
            tvDelete.setVisibility(View.VISIBLE);
        }else{
            btnCommit.setText(getResources().getString(R.string.confirm_release));
        }

        // With ticket_id 0 the views are filled right away from the Intent bean; with ticket_id 42
        // they stay empty until getTicketDetail delivers the fetched bean.
        if(ticket_id != null && ticket_id > 0){
            getmPresenter().getTicketDetail(ticket_id);
        } else {
            binddataView();
            setRules();
        }

        tvMerchantName.setText(getResources().getString(R.string.packs));
        rvMeal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the list does not scroll by itself inside its scrolling
        // parent.
        rvMeal.setNestedScrollingEnabled(false);
        rvMeal.setHasFixedSize(true);
        // The adapter gets the same list reference that the Intent supplied.
        packsListRvAdapter = new PacksListRvAdapter(this,packageContentListBeanResult);
        rvMeal.setAdapter(packsListRvAdapter);
        packsListRvAdapter.notifyDataSetChanged();

    }

    /**
     * Chooses the Chinese fields when MyApplication.language contains "zh" and the English fields
     * otherwise, and prefixes each shown line with "· ".
     */
    private void binddataView() {
        if (MyApplication.language.contains("zh")) {
            tvScopeApplication.setText("· "+getUseBean.getScope_zh());
            // An empty pick condition shows the nothing string instead of a bare bullet.
            if (TextUtils.isEmpty(getUseBean.getPick_condition_zh())) {
                tvGetConditions.setText("· " + getResources().getString(R.string.nothing));
            }else {
                tvGetConditions.setText("· "+getUseBean.getPick_condition_zh());
            }
            if (TextUtils.isEmpty(getUseBean.getContent_zh())) {
                other_rule = "";
            }else{
                // The leading comma lets setRules append this text straight after the appointment
                // string; for content "Dine-in only" other_rule becomes ",Dine-in only", and empty
                // content adds nothing.
                other_rule = "," + getUseBean.getContent_zh();
            }
        } else {
            tvScopeApplication.setText("· "+getUseBean.getScope_en());
            if (TextUtils.isEmpty(getUseBean.getPick_condition_en())) {
                tvGetConditions.setText("· " + getResources().getString(R.string.nothing));
            }else {
                tvGetConditions.setText("· "+getUseBean.getPick_condition_en());
            }
            if (TextUtils.isEmpty(getUseBean.getContent_en())) {
                other_rule = "";
            }else{
                other_rule = "," + getUseBean.getContent_en();
            }
        }
        tvVouchersName.setText(getUseBean.getTicket_name());
        // For m_price 30, this shows "· " + money_symbol + "30 ", and for ticket_num 5 tvPacksNum
        // shows "· 5" followed by the pages string.
        tvOfflinePayment.setText("· " + getResources().getString(R.string.money_symbol) + getUseBean.getM_price() + " ");
        tvPayMoney.setText("· " + getResources().getString(R.string.money_symbol)+getUseBean.getD_price() + " ");
        tvPacksNum.setText("· " + getUseBean.getTicket_num()+getResources().getString(R.string.pages));
    }
    /**
     * Each flag chooses between two strings: 0 picks the "no" variant and any other value picks
     * the "can" variant.
     */
    private void setRules() {
        if (getUseBean.getCancel_ticket() == 0) {
            cancel_ticket = getResources().getString(R.string.no_refund_comma);
        } else {
            cancel_ticket = getResources().getString(R.string.can_refund_comma);
        }
        if (getUseBean.getExchange_ticket() == 0) {
            exchange_ticket = getResources().getString(R.string.no_exchange_comma);
        } else {
            exchange_ticket = getResources().getString(R.string.can_exchange_comma);
        }
        if (getUseBean.getAppointment() == 0) {
            appointment = getResources().getString(R.string.no_subscribe);
        } else {
            appointment = getResources().getString(R.string.can_subscribe);
        }

        // The pieces are joined in a fixed order: one_use, the count, page, then refund, exchange,
        // appointment and other_rule; with use_ticket_num 1, cancel 0, exchange 1, appointment 0
        // and no content, this gives one_use + "1" + page + no_refund_comma + can_exchange_comma +
        // no_subscribe.
        tvUseRules.setText("· " +getResources().getString(R.string.one_use)+getUseBean.getUse_ticket_num()+getResources().getString(R.string.page)+cancel_ticket + exchange_ticket + appointment+other_rule);

        // A validity of 0 shows the long-term text; any other value shows validity_content as
        // given.
        if (getUseBean.getValidity() == 0) {
            tvUsefulLife.setText("· "+ getResources().getString(R.string.long_term_effective));
        } else {
            tvUsefulLife.setText("· "+getUseBean.getValidity_content());
        }

    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * The button is disabled first so repeated taps do not send duplicate requests; only showError
     * turns it back on, and the success callbacks leave the page.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        btnCommit.setEnabled(false);
        // Comparing from the literal keeps a null config_type from throwing; null falls through to
        // the final branch.
        if ("config".equals(config_type)) {
            getmPresenter().getConfigCoupons(getUseBean);
        } else if ("deduction".equals(config_type)) {
            if(!TextUtils.isEmpty(token)){
                getmPresenter().confirmDeduction(token);
            }

        } else {
            // Any other config_type sends the bean's ticket id and ticket count to getAddNumb.
            getmPresenter().getAddNumb(getUseBean.getTicket_id(),getUseBean.getTicket_num(),1);
        }
    }

    /**
     * Stores the update flag "0", clears the stored strings and car flag through setSp, then opens
     * the success page with type "releases".
     */
    @Override
    public void getConfigCoupons(ModelResponse modelResponse) {
        spHelper.putUpDataFlag("0");
        setSp();
        startActivity(new Intent(GenerateMealCouponsActivity.this,ReleaseSuccessActivity.class).putExtra("success_type","releases"));
        finish();
    }

    @Override
    public void getAddNumb(ModelResponse modelResponse) {
        // Writes the same flag as getConfigCoupons without calling setSp; onDestroy clears those
        // values when finish takes effect.
        spHelper.putUpDataFlag("0");
        startActivity(new Intent(GenerateMealCouponsActivity.this,ReleaseSuccessActivity.class).putExtra("success_type","releases"));
        finish();
    }

    /**
     * Clears the same stored values as setSp and drops the receiver registered in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        spHelper.setGeneralString(null);
        spHelper.setGeneralDataString(null);
        spHelper.setGeneralInfoString(null);
        spHelper.putCarFlag(false);
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }

    @Override
    public void showError(String msg) {
        // Re-enabling the button lets the merchant retry after a failed request.
        btnCommit.setEnabled(true);
        ToastUtils.showShort(msg);
    }

    @Override
    public void confirmDeduction() {
        // Deduction success uses the type "rdeduct", so ReleaseSuccessActivity can tell it apart
        // from "releases".
        startActivity(new Intent(getContext(), ReleaseSuccessActivity.class).putExtra("success_type", "rdeduct"));
        finish();
    }

    @Override
    public void getTicketDetail(GetUseBean getUseBean) {
        // A null result leaves the views unfilled; otherwise the bean is replaced and bound in the
        // required binddataView then setRules order.
        if(getUseBean != null){
            this.getUseBean = getUseBean;
            binddataView();
            setRules();
        }
    }

    /**
     * Resets the stored strings and car flag before ReleaseSuccessActivity starts, instead of
     * waiting for onDestroy.
     */
    private void setSp(){
        spHelper.setGeneralString(null);
        spHelper.setGeneralDataString(null);
        spHelper.setGeneralInfoString(null);
        spHelper.putCarFlag(false);
    }

    //监听广播，收到后关闭页面
    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Closes the page on any matching broadcast, whatever extras the intent carries.
            finish();
        }
    }
    //注册广播
    private void registerReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The action string is HomeActivity's fully qualified class name, so only broadcasts sent
        // with that action reach this receiver.
        intentFilter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, intentFilter);
    }
}
