/*
 * Shows the details of one package-type coupon order passed in through the launching intent, and
 * lets the merchant cancel a pending order or continue paying for it. initView reads the
 * CouponsBean extra, fills the RecyclerView with its package contents, then writes the title,
 * prices, limits and rules into the bound views. The bean is kept in a field because both click
 * actions need its merchant_pay_id. Cancelling goes through the presenter, whose getWaitingPay
 * callback closes the screen, while continuing hands the id to PaymentOrderActivity. The bottom
 * bar stays visible only while the order's status is 0.
 */
package com.belnero.merchant.ui.mine;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.PacksListRvAdapter;
import com.belnero.merchant.ui.home.PaymentOrderActivity;
import com.belnero.merchant.ui.mine.presenter.WaitingPayPresenter;
import com.belnero.merchant.ui.mine.view.WaitingPayView;

public class WaitingPayPacksActivity extends BaseActivity<WaitingPayPresenter> implements WaitingPayView {
    @BindView(R.id.rv_pick_content)
    RecyclerView rvPickContent;
    @BindView(R.id.tv_use_time_name)
    TextView tvUseTimeName;
    @BindView(R.id.tv_use_time_show)
    TextView tvUseTimeShow;
    @BindView(R.id.tv_use_rules)
    TextView tvUseRules;
    @BindView(R.id.tv_use_rules_show)
    TextView tvUseRulesShow;
    @BindView(R.id.tv_other_instructions)
    TextView tvOtherInstructions;
    @BindView(R.id.tv_other_instructions_show)
    TextView tvOtherInstructionsShow;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_go_on_pay)
    TextView tvGoOnPay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_vouchers_name)
    TextView tvVouchersName;
    @BindView(R.id.tv_vouchers_num)
    TextView tvVouchersNum;
    @BindView(R.id.rl_vouchers)
    RelativeLayout rlVouchers;

    @BindView(R.id.tv_old_pay_num)
    TextView tvOldPayNum;
    @BindView(R.id.tv_only_pay_num)
    TextView tvOnlyPayNum;
    @BindView(R.id.tv_merchant_vou)
    TextView tvMerchantVou;
    @BindView(R.id.tv_only_pay)
    TextView tvOnlyPay;
    @BindView(R.id.tv_p)
    TextView tvP;
    @BindView(R.id.tv_packs_content_show)
    TextView tvPacksContentShow;
    @BindView(R.id.tv_receive_instructions)
    TextView tvReceiveInstructions;
    @BindView(R.id.tv_get_limit)
    TextView tvGetLimit;
    @BindView(R.id.tv_get_limit_show)
    TextView tvGetLimitShow;
    @BindView(R.id.tv_use_limit)
    TextView tvUseLimit;
    @BindView(R.id.tv_use_limit_show)
    TextView tvUseLimitShow;
    @BindView(R.id.tv_validity_name)
    TextView tvValidityName;
    @BindView(R.id.tv_validity_show)
    TextView tvValidityShow;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private PacksListRvAdapter packsListRvAdapter;
    /**
     * Set in initView and read again in onViewClicked for the order's pay id.
     */
    private CouponsBean couponsBean;

    @Override
    public int setmContentView() {
        return R.layout.activity_waiting_pay_packs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a new presenter on every call, including the call made from onViewClicked, and passes
     * this activity for both constructor arguments.
     */
    @Override
    protected WaitingPayPresenter getmPresenter() {
        return new WaitingPayPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.waiting_payment_details);
    }

    /**
     * The intent must carry a CouponsBean under the key "serverBean". Without it, couponsBean is
     * null and the first dereference in setPacksContent fails.
     */
    @Override
    public void initView() {
        couponsBean = (CouponsBean) getIntent().getSerializableExtra("serverBean");
        setPacksContent(couponsBean);
        setContent(couponsBean);
    }

    /**
     * Writes every text and image of the screen from the bean. The title goes into the tv_title
     * view, looked up by id because it is not a bound field.
     */
    private void setContent(CouponsBean couponsBean){
        TextView tvTitle=findViewById(R.id.tv_title);
        // Status 0 to 3 picks the label placed before the details suffix. Any other status leaves
        // tv_title with whatever text it already had.
        switch (couponsBean.getStatus()){
            case 0:
                tvTitle.setText(getResources().getString(R.string.wait_pay)+getResources().getString(R.string.details));
                break;
            case 1:
                tvTitle.setText(getResources().getString(R.string.have_to_pay)+getResources().getString(R.string.details));
                break;
            case 2:
                tvTitle.setText(getResources().getString(R.string.has_been_cancelled )+getResources().getString(R.string.details));
                break;
            case 3:
                tvTitle.setText(getResources().getString(R.string.expired)+getResources().getString(R.string.details));
                break;
        }
        tvMerchantVou.setText(couponsBean.getMerchant_name()+getResources().getString(R.string.vouchers));
        // For example, a ticket_num of 5 shows "5 " followed by the pages string.
        tvVouchersNum.setText(couponsBean.getTicket_num()+" "+getResources().getString(R.string.pages));
        tvVouchersName.setText(couponsBean.getTicket_name());
        // Prepending an empty string turns the discount price into text, so setText receives a
        // string whatever numeric type the getter returns.
        tvOnlyPayNum.setText(""+couponsBean.getD_price());
        // The original price is prefixed with a currency sign and a space.
        tvOldPayNum.setText("\u20B1 "+couponsBean.getM_price());
        // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing, so
        // the original price appears crossed out.
        tvOldPayNum.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG );
        // Merchant type comes from the logged-in user, not from the bean. Type 1 gets the food
        // picture and every other type gets the entertainment picture.
        if (MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type()==1){
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.food_bg_pic));
        }else {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.entertainment_bg));
        }
        // Each limit line is built from a bullet, a lead-in string, the number and a trailing
        // string. With limit_num 2 it reads "· " + get_limit_content + "2" + empty_pages.
        tvGetLimitShow.setText("· "+getResources().getString(R.string.get_limit_content)+couponsBean.getLimit_num()+getResources().getString(R.string.empty_pages));
        tvUseLimitShow.setText("· "+getResources().getString(R.string.use_limit_content)+couponsBean.getUse_num()+getResources().getString(R.string.empty_pages));
        tvValidityShow.setText("· "+getResources().getString(R.string.use_time_content_star)+couponsBean.getValidity()+getResources().getString(R.string.use_time_content_end));
        tvUseTimeShow.setText("· "+couponsBean.getUse_time());
        tvUseRulesShow.setText("· "+couponsBean.getScope());
        tvOtherInstructionsShow.setText("· "+couponsBean.getContent());

        // Only status 0 keeps rl_bottom. For any other status it is set to GONE, so it takes no
        // space in the layout.
        if (couponsBean.getStatus()!=0){
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the package contents list vertically. Disabling nested scrolling keeps the list out of
     * nested scrolling with a scrolling parent, and fixed size tells RecyclerView that adapter
     * changes never resize it.
     */
    private void setPacksContent(CouponsBean couponsBean){
        packsListRvAdapter = new PacksListRvAdapter(this, couponsBean.getPackage_content_list());
        rvPickContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPickContent.setNestedScrollingEnabled(false);
        rvPickContent.setHasFixedSize(true);
        rvPickContent.setAdapter(packsListRvAdapter);
        packsListRvAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_cancel_order, R.id.tv_go_on_pay})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // Sends cancellation with the order's merchant_pay_id. The screen closes only when
                // the presenter later calls getWaitingPay.
                getmPresenter().WaitingPay(couponsBean.getMerchant_pay_id());
                break;
            case R.id.tv_go_on_pay:
                // PaymentOrderActivity takes the order id as string data inside a ModelResponse,
                // so the numeric id is converted with String.valueOf first.
                ModelResponse<String> order = new ModelResponse<>();
                order.setData(String.valueOf(couponsBean.getMerchant_pay_id()));
                PaymentOrderActivity.startActivity(getContext(), order);
                break;
        }
    }

    @Override
    public void getWaitingPay() {
        finish();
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
}
