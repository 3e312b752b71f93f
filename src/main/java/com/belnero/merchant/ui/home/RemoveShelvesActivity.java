/*
 * Shows one coupon passed in the Intent with a category-specific label and small logo. The type
 * image is swapped when the logged-in merchant's type is 2. initView reads the extras, applies the
 * merchant type, sets the category views, then sets the name and the back handler. The
 * CouponsListView callbacks are empty, so a CouponsListPresenter is created but no result of it is
 * shown here.
 */
package com.belnero.merchant.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.CouponsListView;

public class RemoveShelvesActivity extends BaseActivity<CouponsListPresenter>
    implements CouponsListView {
  @BindView(R.id.img_type)
  ImageView imgType;
  @BindView(R.id.tv_vouchers_name)
  TextView tvVouchersName;
  @BindView(R.id.tv_merchant_name)
  TextView tvMerchantName;
  @BindView(R.id.rl_vouchers)
  RelativeLayout rlVouchers;
  @BindView(R.id.tv_state)
  TextView tvState;
  @BindView(R.id.img_right_bg)
  ImageView imgRightBg;
  @BindView(R.id.img_type_logo)
  ImageView imgTypeLogo;
  /**
   * Found by id in initView rather than bound by annotation, so the binding class does not set or
   * clear it.
   */
  ImageView back;
  private int ticket_category;
  private int position;
  private CouponsBean couponsBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected CouponsListPresenter getmPresenter() {
    return new CouponsListPresenter(this, this);
  }

  @Override
  public String setTitle() {
    return getResources().getString(R.string.remove_shelves);
  }

  @Override
  public int setmContentView() {
    return R.layout.activity_remove_shelves;
  }

  @Override public void initView() {
    back = findViewById(R.id.tv_left);
    couponsBean = (CouponsBean) getIntent().getSerializableExtra("CoupDetailBean");
    // Defaults to -1 when absent, which matches no case in setTicketCategory and leaves the label
    // and logo as laid out.
    ticket_category = getIntent().getIntExtra("ticket_category", -1);
    // Only merchant type 2 changes the type image; any other type keeps the layout's default.
    if (MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type() ==2){
      imgType.setImageDrawable(getResources().getDrawable(R.mipmap.entertainment_write_bg));
    }
    setTicketCategory();
    initData();
  }

  private void initData() {
    // Runs after setTicketCategory, so this name replaces the language-specific one set there.
    tvVouchersName.setText(couponsBean.getTicket_name());
    back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  private void setTicketCategory() {
    // Category codes 1 to 6 each pick a label string and a logo; any other value changes neither.
    switch (ticket_category) {
      case 1:
        tvMerchantName.setText(getResources().getString(R.string.vouchers));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.vouchers_little));
        break;
      case 2:
        tvMerchantName.setText(getResources().getString(R.string.packs));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.package_little));
        break;
      case 3:
        tvMerchantName.setText(getResources().getString(R.string.credit_ticket));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.full_reduction_little));

        break;
      case 4:
        tvMerchantName.setText(getResources().getString(R.string.discount_ticket));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.sale_little));

        break;
      case 5:
        tvMerchantName.setText(getResources().getString(R.string.new_person_ticket));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.new_little));

        break;

      case 6:
        tvMerchantName.setText(getResources().getString(R.string.mian_dan));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.free_little));
        break;
    }

    // A language value containing "zh", such as "zh" or "zh-CN", selects the Chinese name, and
    // every other value selects the English one.
    if (MyApplication.language.contains("zh")) {
      tvVouchersName.setText(couponsBean.getTicket_name_zh());
    } else {
      tvVouchersName.setText(couponsBean.getTicket_name_en());
    }
  }

  @Override public void showProgressDialog() {

  }

  @Override public void showError(String msg) {

  }

  @Override public void payTypes(PayListBean bean) {

  }

  @Override public void requestAplyPay(AlpyBean bean) {

  }

  @Override public void requestWxPay(PayRequestBean bean) {

  }

  @Override public void getCouponsOnly(OnlyCouponsBean bean) {

  }

  @Override public void hideProgressDialog() {

  }
}
