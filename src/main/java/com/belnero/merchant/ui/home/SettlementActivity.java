/*
 * Runs the settlement screen that opens after a scan result arrives. startActivity puts the result
 * string under the "result" key, and initView reads it back into mQRcodeResut. getmPresenter hands
 * this activity to SettlementPresenter as both its context and its SettlementView. Presenter
 * callbacks come back through getQrcodeResult, and any non-null bean goes on to updateView. The
 * commit button leads to PaymentOrderActivity. The view fields below are filled by
 * SettlementActivity_ViewBinding.
 */
package com.belnero.merchant.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponResultBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.SettlementPresenter;
import com.belnero.merchant.ui.home.view.SettlementView;
import com.belnero.merchant.utils.PageAnimationUtil;

public class SettlementActivity extends BaseActivity<SettlementPresenter> implements SettlementView {

    /**
     * Every bound field is left non-private because SettlementActivity_ViewBinding assigns it
     * directly. Binding fails at runtime if activity_settlement lacks any of these ids or the view
     * there has a different type.
     */
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_card_data)
    TextView tvCardData;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.card_type_bg)
    RelativeLayout card_type_bg;
    @BindView(R.id.monay_p)
    TextView monayP;
    @BindView(R.id.monay_sum)
    TextView monaySum;
    @BindView(R.id.monay_unit)
    TextView monayUnit;
    @BindView(R.id.tv_gold_jian)
    ImageView tvGoldJian;
    @BindView(R.id.edit_sum)
    EditText editSum;
    @BindView(R.id.tv_gold_jia)
    ImageView tvGoldJia;
    @BindView(R.id.xiaofei_tip)
    TextView xiaofeiTip;
    @BindView(R.id.xiaofei_mony)
    EditText xiaofeiMony;
    @BindView(R.id.xiaofei_unit)
    TextView xiaofeiUnit;
    @BindView(R.id.dikou_type)
    TextView dikouType;
    @BindView(R.id.dikou_vale)
    TextView dikouVale;
    @BindView(R.id.huiyuan_type)
    TextView huiyuanType;
    @BindView(R.id.huiyuan_vale)
    TextView huiyuanVale;
    @BindView(R.id.fukuan)
    TextView fukuan;
    @BindView(R.id.fukuan_vale)
    TextView fukuanVale;
    @BindView(R.id.ll_config)
    LinearLayout llConfig;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Holds the raw "result" extra. It is null when the screen was started without that extra or
     * with a null string.
     */
    private String mQRcodeResut;


    /**
     * The "result" key written here must match the key initView reads. Any change has to be made
     * in both places.
     */
    public static void startActivity(Context context, String s) {
        Intent intent = new Intent(context, SettlementActivity.class);
        intent.putExtra("result", s);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected SettlementPresenter getmPresenter() {
        // The same instance is passed twice, once as the Context and once as the SettlementView
        // that receives results.
        return new SettlementPresenter(this,this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.settlement);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initView() {
        // getStringExtra returns null if the extra is absent, so later code must not assume a
        // value.
        mQRcodeResut = getIntent().getStringExtra("result");
    }

    @Override
    public void getQrcodeResult(CouponResultBean resultBean) {
        // A null bean is dropped here, which leaves the screen exactly as it was.
        if (resultBean != null) {
            updateView(resultBean);
        }
    }



    @Override
    public void getdistributeInfo(UserBean resultBean) {

    }

    void updateView(CouponResultBean mCouponResultBean) {


    }



    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String message) {

    }

    @OnClick({R.id.btn_commit, R.id.tv_gold_jia, R.id.tv_gold_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // PaymentOrderActivity is started with null as its second argument, so nothing
                // from this screen is handed on.
                PaymentOrderActivity.startActivity(getContext(),null);
                // The page transition is requested right after the launch call, in that order.
                PageAnimationUtil.right_left(getContext());
                break;
            // Clicks on tv_gold_jia and tv_gold_jian are routed here by the same listener wiring
            // as the commit button. They leave every field unchanged.
            case R.id.tv_gold_jia:
                break;
            case R.id.tv_gold_jian:
                break;
        }
    }
}
