/*
 * Shows a voucher that is about to be put on shelves and confirms that action with the server.
 * initView reads the ticket category and the CouponsBean from the launching Intent, styles the
 * card for that category, and asks the presenter for the prompt text, which comes back through
 * getShelvesShow. Tapping the confirm view sends the coupon id through getConfirmShelves. On
 * success, getSuccess resets a stored flag and shows a dialog whose button notifies HomeActivity
 * by broadcast and closes the screen.
 */
package com.belnero.merchant.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.ConfirmShelvesView;

public class ConfirmShelvesActivity extends BaseActivity<CouponsListPresenter> implements
    ConfirmShelvesView {

  /**
   * These views are assigned by ConfirmShelvesActivity_ViewBinding and cleared by its unbind, so
   * they are valid only between binding and unbinding.
   */
  @BindView(R.id.img_type)
  ImageView imgType;
  @BindView(R.id.tv_vouchers_name)
  TextView tvVouchersName;
  @BindView(R.id.img_type_logo)
  ImageView imgTypeLogo;
  @BindView(R.id.tv_merchant_name)
  TextView tvMerchantName;
  @BindView(R.id.tv_state)
  TextView tvState;
  @BindView(R.id.img_right_bg)
  ImageView imgRightBg;
  @BindView(R.id.rl_vouchers)
  RelativeLayout rlVouchers;
  @BindView(R.id.tv_warm_prompt_content)
  TextView tvWarmPromptContent;
  @BindView(R.id.tv_confirm_shelves)
  TextView tvConfirmShelves;
  /**
   * Selects the card style in setTicketCategory; each of the values 1 to 6 has its own style.
   */
  private int ticket_category;
  private CouponsBean couponsBean;
  private SPHelper spHelper;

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
    return getResources().getString(R.string.shelves);
  }

  @Override
  public void initView() {
    // A missing extra falls back to category 1, which gives the yellow voucher style. The
    // CouponsBean is read under the key "CoupDetailBean" and later supplies both the shown name
    // and the id sent on confirm.
    ticket_category = getIntent().getIntExtra("ticket_category", 1);
    couponsBean = (CouponsBean) getIntent().getSerializableExtra("CoupDetailBean");
    tvState.setVisibility(View.GONE);
    // Each link of the login chain is null-checked before merchant_type is read, so an absent
    // login keeps the default imgType drawable; only type 2 swaps it.
    if (MyApplication.getLoginEntit() != null &&
        MyApplication.getLoginEntit().getJsonObject() != null &&
        MyApplication.getLoginEntit().getJsonObject().getUser() != null &&
        MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type() == 2) {
      imgType.setImageDrawable(getResources().getDrawable(
          R.mipmap.entertainment_write_bg));
    }
    // Opens preferences from the "fileUser" file; getSuccess later writes "0" to it through
    // putUpDataFlag.
    spHelper = new SPHelper(this, "fileUser");
    setTicketCategory();
    // Starts the request for the prompt text; the result arrives in getShelvesShow.
    getmPresenter().getShelvesShow();
  }

  @Override
  public void showError(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public int setmContentView() {
    return R.layout.activity_shelves_confirm;
  }

  @Override
  public void showProgressDialog() {

  }

  @Override
  public void hideProgressDialog() {

  }

  @Override
  public void getSuccess() {
    spHelper.putUpDataFlag("0");
    AlertDialog dialog;
    // The dialog is not cancelable, so back or an outside tap cannot dismiss it. The screen closes
    // only through the button, which always sends the broadcast first.
    dialog = new AlertDialog.Builder(this)
        .setCancelable(false)
        .setTitle(getResources().getString(R.string.remind))
        .setMessage(getResources().getString(R.string.rv_success))
        .setPositiveButton(getResources().getString(R.string.submit_suer),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                //此处为确定按钮的事件
                sendBroadcast();
                finish();
              }
            }).create();
    dialog.show();
  }

  @Override
  public void getShelvesShow(ModelResponse response) {
    // Shows whatever data object the response carries, using its toString.
    tvWarmPromptContent.setText(response.getData().toString());
  }

  @OnClick(R.id.tv_confirm_shelves)
  public void onViewClicked() {
    getmPresenter().getConfirmShelves(couponsBean.getId());
  }

  private void setTicketCategory() {
    // Picks the label, card background, corner picture and small logo for each category. A value
    // outside 1 to 6 matches no case and keeps the layout's own drawables and label, but the
    // ticket name below is still set.
    switch (ticket_category) {
      case 1:
        tvMerchantName.setText(getResources()
            .getString(R.string.vouchers));
        rlVouchers.setBackground(getResources()
            .getDrawable(R.drawable.bg_packs_radius_yellow));
        imgRightBg.setImageDrawable(getResources()
            .getDrawable(R.mipmap.yelloe_vouchers_pic));
        imgTypeLogo.setImageDrawable(getResources()
            .getDrawable(R.mipmap.vouchers_little));
        break;
      case 2:
        tvMerchantName.setText(getResources().
            getString(R.string.packs));
        rlVouchers.setBackground(getResources()
            .getDrawable(R.drawable.bg_packs_radius_org));
        imgRightBg.setImageDrawable(getResources()
            .getDrawable(R.mipmap.vouchers_p_pic));
        imgTypeLogo.setImageDrawable(getResources()
            .getDrawable(R.mipmap.package_little));
        break;
      case 3:
        tvMerchantName.setText(getResources().
            getString(R.string.credit_ticket));
        rlVouchers.setBackground(getResources()
            .getDrawable(R.drawable.bg_packs_radius_blue));
        imgRightBg.setImageDrawable(getResources()
            .getDrawable(R.mipmap.blue_vouchers_pic));
        imgTypeLogo.setImageDrawable(getResources()
            .getDrawable(R.mipmap.full_reduction_little));
        break;
      case 4:
        tvMerchantName.setText(getResources().
            getString(R.string.discount_ticket));
        rlVouchers.setBackground(getResources()
            .getDrawable(R.drawable.bg_packs_radius_red));
        imgRightBg.setImageDrawable(getResources()
            .getDrawable(R.mipmap.origin_vouchers_pic));
        imgTypeLogo.setImageDrawable(getResources()
            .getDrawable(R.mipmap.sale_little));
        break;
      case 5:
        tvMerchantName.setText(getResources().
            getString(R.string.new_person_ticket));
        rlVouchers.setBackground(getResources()
            .getDrawable(R.drawable.bg_packs_radius_green));
        imgRightBg.setImageDrawable(getResources()
            .getDrawable(R.mipmap.green_new_person));
        imgTypeLogo.setImageDrawable(getResources()
            .getDrawable(R.mipmap.new_little));
        break;
      case 6:
        tvMerchantName.setText(getResources().getString(R.string.mian_dan));
        rlVouchers.setBackground(getResources()
            .getDrawable(R.drawable.bg_packs_radius_green80));
        imgRightBg.setImageDrawable(getResources()
            .getDrawable(R.mipmap.free_che));
        imgTypeLogo.setImageDrawable(getResources()
            .getDrawable(R.mipmap.free_little));
        break;

    }
    tvVouchersName.setText(couponsBean.getTicket_name());
  }

  /**
   * Broadcasts an Intent whose action is HomeActivity's fully qualified class name, so any
   * receiver registered for that action hears about the shelving; the Intent carries no extras.
   * This private no-argument method sits beside the inherited sendBroadcast(Intent), which it
   * calls.
   */
  private void sendBroadcast() {
    Intent intent = new Intent();
    intent.setAction(HomeActivity.class.getName());
    sendBroadcast(intent);
  }
}
