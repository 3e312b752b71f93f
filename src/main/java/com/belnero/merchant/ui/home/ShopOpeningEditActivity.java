/*
 * Edits a merchant's shop-opening details, either prefilled from a MerchantDetailsBean passed as
 * "storeInfor" or entered from scratch, and sends them through ShopOpeningEditPresenter. Most rows
 * open a child screen with startActivityForResult. onActivityResult copies the returned extras
 * into private fields that hold the form's state, alongside the labels on screen. initView fills
 * those fields from the bean first and then requests the limits. Their callback, getSLimit,
 * supplies the agreement link, the store-type choices and the current store-type label. On commit,
 * submit checks the required fields in a fixed order, builds an AddMerchantEntity and either saves
 * or updates depending on the "phunited" extra; on success it broadcasts and closes.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AddMerchantEntity;
import com.belnero.merchant.model.GlobBean;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.WebViewActivity;
import com.belnero.merchant.ui.home.presenter.ShopOpeningEditPresenter;
import com.belnero.merchant.ui.home.view.ShopOpeningEditView;
import com.belnero.merchant.utils.BigDecimalUtil;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopOpeningEditActivity extends BaseActivity<ShopOpeningEditPresenter> implements ShopOpeningEditView, PopupwindowUtil.BackUpCallBack  {


    /**
     * Request codes 1 to 9, one per child screen, so onActivityResult can tell which answer came
     * back; all are offsets from REQUESTCODE_SN, e.g. TEL is 2 and VIDEO is 9.
     */
    private static final int REQUESTCODE_SN = 1;
    private static final int REQUESTCODE_TEL = REQUESTCODE_SN + 1;
    private static final int REQUESTCODE_WX = REQUESTCODE_SN + 2;
    private static final int REQUESTCODE_ADDRESS = REQUESTCODE_SN + 3;
    private static final int REQUESTCODE_BUSINESSCATEGORY = REQUESTCODE_SN + 4;
    private static final int REQUESTCODE_OTHER_INFO = REQUESTCODE_SN + 5;
    private static final int REQUESTCODE_PHONE_DOOR = REQUESTCODE_SN + 6;
    private static final int REQUESTCODE_PHONE_NJ = REQUESTCODE_SN + 7;
    private static final int REQUESTCODE_PHONE_VIDEO = REQUESTCODE_SN + 8;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_name_lange)
    TextView tv_shop_name_lange;
    @BindView(R.id.tv_shop_name_right)
    TextView tv_shop_name_right;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_address_right)
    TextView tv_address_right;
    @BindView(R.id.tv_business_category_name)
    TextView tv_business_category_name;
    @BindView(R.id.tv_door_phone_ts)
    TextView tv_door_phone_ts;
    @BindView(R.id.tv_nj_phone_ts)
    TextView tv_nj_phone_ts;
    @BindView(R.id.tv_other_time)
    TextView tv_other_time;
    @BindView(R.id.cb_agress)
    CheckBox cb_agress;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_content_siliver)
    EditText et_content_siliver;
    @BindView(R.id.tv_door_type)
    TextView tv_door_type;
    @BindView(R.id.tv_door_video)
    TextView tv_door_video;
    @BindView(R.id.tv_gold_add)
    ImageView tvGoldAdd;
    @BindView(R.id.tv_gold_jian)
    ImageView tvGoldJian;
    @BindView(R.id.tv_gold_card)
    TextView tvGoldCard;
    @BindView(R.id.tv_silver_add)
    ImageView tvSilverAdd;
    @BindView(R.id.tv_silver_jian)
    ImageView tvSilverJian;
    @BindView(R.id.tv_silver_card)
    TextView tvSilverCard;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_is_have_food)
    TextView tv_is_have_food;
    @BindView(R.id.isPhine)
    LinearLayout isPhine;
    @BindView(R.id.ly_shop_name)
    LinearLayout lyShopName;
    @BindView(R.id.ly_door_tel)
    LinearLayout lyDoorTel;
    @BindView(R.id.ly_door_wx)
    LinearLayout lyDoorWx;
    @BindView(R.id.ly_door_address)
    LinearLayout lyDoorAddress;
    @BindView(R.id.ly_door_style)
    LinearLayout lyDoorStyle;
    @BindView(R.id.ly_door_phone)
    LinearLayout lyDoorPhone;
    @BindView(R.id.ly_interior_phone)
    LinearLayout lyInteriorPhone;
    @BindView(R.id.ly_other_info)
    LinearLayout lyOtherInfo;
    @BindView(R.id.ly_door_video)
    LinearLayout lyDoorVideo;

    /**
     * Link for the merchant clause page, filled only by getSLimit; until that callback runs, the
     * clause page gets a null "url" extra.
     */
    String agreement_url;
    private double latitude ;
    private double longitude ;

    /**
     * Parent category name, kept so BusinessCategoryActivity can be reopened on the current choice
     * and so the category label can be rebuilt as "parent-child".
     */
    private String partentName;
    private int merchant_type;
    private int Merchant_sub_type;

    /**
     * mAddress and mLandmark mirror merchant_address and landmark and, with mArea, are what the
     * address screen is reopened with; mArea takes the returned "address_name" extra.
     */
    private String mAddress;
    private String mLandmark;
    private String mArea;
    private String area_id;
    private String landmark;
    private String merchant_address;
    private String merchantName;
    private String merchantNameEn;
    private String merchantTel;
    private String merchantWx;
    private String path_door;
    private String path_video;
    /**
     * Interior photo paths sent to and returned from InteriorSceneryActivity and submitted as
     * interior images; after init it is the same list object as picList.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * Amenity flags, 1 for yes and 0 otherwise; they start at 0 and init copies a value only when
     * the bean reports 1.
     */
    private int room, wifi, park, appointment;
    private String chinese_content, english_content, consumption;

    /**
     * Opening-hours strings; nextDay comes only from the other-information screen and is used only
     * in the on-screen hours label, not in the submitted entity.
     */
    private String startTime, endTime, nextDay;
    /**
     * Bean given through "storeInfor", null when the screen starts empty; after the
     * other-information screen returns it is replaced by a bean holding only that screen's values,
     * and that bean is what the screen is reopened with.
     */
    MerchantDetailsBean info;
    private List<String> picList = new ArrayList<>();
    /**
     * Scratch value for the stepper methods, overwritten on every press.
     */
    double number;
    /**
     * Step for the discount steppers: each press moves the value by 0.1.
     */
    double number_add = 0.1;
    /**
     * Upper limits for the gold and silver steppers; progressAdd raises a value only while it is
     * below its limit.
     */
    double numberGloub;
    double numberSliver;
    /**
     * Store-type id as a string, set by getSLimit when the bean's type matches a choice or by the
     * popup, and parsed with Integer.parseInt in getParams_2.
     */
    String doorType;
    /**
     * Store-type choices built by getPayType from the limits and listed by the door-type popup.
     */
    List<SelectEntity> pay_type;
    /**
     * "1" when delivery is offered, "0" when not, null until init or the popup sets it; submit
     * requires it and getParams_2 parses it as an int.
     */
    String isFoods;
    String phunited;
    /**
     * Texts shown in the discount dialogs for the gold and silver cards.
     */
    String introduce_glob;
    String introduce_silver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Passes this activity for both constructor arguments of the presenter.
     */
    @Override
    protected ShopOpeningEditPresenter getmPresenter() {
        return new ShopOpeningEditPresenter(this,this);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    /**
     * Called after a new entry is saved: stores the returned merchant id on the logged-in user
     * held by MyApplication, broadcasts, shows the saved message and closes.
     */
    @Override
    public void SaveSuccess(String merchant_id) {
        Log.e("dddddddd","czh: =========="+merchant_id);
        MyApplication.getLoginEntit().getJsonObject().getUser().setMerchant_id(merchant_id);
        sendBroadcast();
        ToastUtils.showShort(getResources().getString(R.string.order_save_submmit));
        finish();
    }

    /**
     * Called after an existing entry is updated; same steps as SaveSuccess but with no id to
     * store.
     */
    @Override
    public void updateSuccess() {
        sendBroadcast();
        ToastUtils.showShort(getResources().getString(R.string.order_save_submmit));
        finish();
    }

    /**
     * A non-empty "phunited" extra selects the opening title, otherwise the update title is used;
     * submit uses the same test to choose between save and update.
     */
    @Override
    public String setTitle() {
        if(!TextUtils.isEmpty(getIntent().getStringExtra("phunited"))){
            return getResources().getString(R.string.home_shop_opening_detail_title);
        }else {
            return getResources().getString(R.string.home_shop_update_opening_detail_title);
        }
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_shop_opening_edit;
    }

    /**
     * init must run before the limits are requested so that info is already set when getSLimit
     * looks up the current store-type label.
     */
    @Override
    public void initView() {
        btnCommit.setText(getResources().getString(R.string.btn_summit));
        init();
        getmPresenter().getSLimit();

    }

    /**
     * Prefills the form state from the bean; with no bean every field keeps its default, so submit
     * will ask for each required value. The agreement box starts checked either way.
     */
    private void init() {
        cb_agress.setChecked(true);
        info = (MerchantDetailsBean)getIntent().getSerializableExtra("storeInfor");
        if(info!=null){
            tv_shop_name.setText(info.getMerchant_name());
            tv_shop_name.setVisibility(View.VISIBLE);
            tv_shop_name_right.setText("");
            merchantName=info.getMerchant_name();

            merchant_address = info.getMerchant_address();
            landmark = info.getLandmark();
            // The area id is kept as a string because the address screen returns it as one;
            // getParams_2 turns it back into a long.
            area_id = info.getArea_id()+"";
            mArea = info.getArea_name();
            tv_address.setText(merchant_address);
            mAddress = merchant_address;
            mLandmark = landmark;
            latitude = info.getLatitude();
            longitude = info.getLongitude();
            consumption = info.getConsumption();
            chinese_content = info.getContent();
            english_content = info.getEnglish_content();
            startTime = info.getOpen_time();
            endTime = info.getClose_time();
            tv_address.setVisibility(View.VISIBLE);
            tv_address_right.setText("");
            merchant_type = info.getMerchant_type();
            Merchant_sub_type = info.getMerchant_sub_type();
            // The label joins the second and third level names with "-", e.g. "Food" and "Noodles"
            // give "Food-Noodles"; the second level is kept as partentName.
            tv_business_category_name.setText(info.getSecondTypeName() + "-" + info.getThirdTypeName());
            partentName = info.getSecondTypeName();

            tv_tel.setText(info.getMobile());
            merchantTel = info.getMobile();
            tv_wx.setText(info.getWx_account());
            merchantWx = info.getWx_account();

            // The images string is comma separated with the storefront first and interior photos
            // after it: "a.jpg,b.jpg,c.jpg" gives path_door "a.jpg" and interior list [b.jpg,
            // c.jpg].
            path_door = picProgress(info.getImages(),0);
            njPhotoList(info.getImages());

            // Both photo rows show the uploaded label for any bean, whatever its images string
            // holds.
            tv_door_phone_ts.setText(getResources().getString(R.string.pic_upload));
            tv_nj_phone_ts.setText(getResources().getString(R.string.pic_upload));
            doingTime(info);
            // The video row is marked uploaded only when the bean has a video path; otherwise
            // path_video stays null.
            if(!TextUtils.isEmpty(info.getVideo())){
                tv_door_video.setText(getResources().getString(R.string.pic_upload));
                path_video=info.getVideo();
            }
            // Delivery 0 maps to "0"; any other value maps to "1".
            if(info.getDelivery()==0){
                tv_is_have_food.setText(getResources().getString(R.string.other_have_not_food));
                isFoods="0";
            }else {
                tv_is_have_food.setText(getResources().getString(R.string.other_have_food));
                isFoods="1";
            }

            // Copying only a value of 1 leaves each flag at 0 for any other value from the bean.
            if(info.getRoom()==1){
                room=info.getRoom();
            }
            if(info.getWifi()==1){
                wifi=info.getWifi();
            }
            if(info.getPark()==1){
                park=info.getPark();
            }
            if(info.getAppointment()==1){
                appointment=info.getAppointment();
            }

        }



    }

    /**
     * Shows "open-close" when both times exist, e.g. "09:00" and "22:00" give "09:00-22:00";
     * otherwise shows the label of the first amenity equal to 1, checked as room, wifi, park,
     * appointment, and leaves the text unchanged when none is.
     */
    private void doingTime(MerchantDetailsBean bean) {
        if(!TextUtils.isEmpty(bean.getOpen_time())&&!TextUtils.isEmpty(bean.getClose_time())){
            tv_other_time.setText(bean.getOpen_time()+"-"+bean.getClose_time());
        }else{
            if(bean.getRoom()==1){
                tv_other_time.setText(getResources().getString(R.string.have_room));
            }else if(bean.getWifi()==1){
                tv_other_time.setText(getResources().getString(R.string.have_wifi));
            }else if(bean.getPark()==1){
                tv_other_time.setText(getResources().getString(R.string.have_park));
            }else if(bean.getAppointment()==1){
                tv_other_time.setText(getResources().getString(R.string.have_time));
            }
        }
    }

    /**
     * One handler for every clickable row; rows that open child screens use the request codes
     * above, and the two selection rows open a popup whose choice comes back through callbackPop.
     */
    @OnClick({R.id.ly_shop_name, R.id.ly_door_tel, R.id.ly_door_wx, R.id.ly_door_address, R.id.ly_door_style, R.id.ly_door_phone, R.id.tv_merchant_clause, R.id.btn_commit, R.id.ly_interior_phone, R.id.ly_other_info, R.id.tv_gold_add, R.id.tv_gold_card, R.id.tv_gold_jian, R.id.tv_silver_add, R.id.tv_silver_card, R.id.tv_silver_jian, R.id.tv_address,R.id.ly_door_type,R.id.ly_door_video,R.id.ly_is_have_food})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_merchant_clause:
                Intent clause = new Intent(ShopOpeningEditActivity.this, WebViewActivity.class);
                clause.putExtra("title", getResources().getString(R.string.fl_shop_server));
                clause.putExtra("url", agreement_url);
                startActivity(clause);
                break;


            case R.id.btn_commit:
                // Submission needs the agreement box checked; otherwise only a toast is shown.
                if(cb_agress.isChecked()){
                    submit();
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.agress_tk));
                }
                break;

            case R.id.ly_shop_name:
                // The name editor gets the name and its second-language text; the "type" extra is
                // "1", "2" or "3" depending on which field is being edited.
                intentDate(getResources().getString(R.string.home_shop_opening_name), tv_shop_name.getText().toString(), tv_shop_name_lange.getText().toString(),"1", REQUESTCODE_SN);
                break;

            case R.id.ly_door_tel:
                // For phone and WeChat the second content extra carries the shop name text, not a
                // second-language value.
                intentDate(getResources().getString(R.string.home_shop_opening_tel), tv_tel.getText().toString(), tv_shop_name.getText().toString(),"2", REQUESTCODE_TEL);
                break;
            case R.id.ly_door_wx:
                intentDate(getResources().getString(R.string.home_shop_opening_wx), tv_wx.getText().toString(), tv_shop_name.getText().toString(),"3", REQUESTCODE_WX);
                break;
            // The row and the address text share one handler, so tapping either opens the address
            // screen with the current area, address, landmark and coordinates.
            case R.id.ly_door_address:
            case R.id.tv_address:
                Intent intentAdd = new Intent(ShopOpeningEditActivity.this, StoreAddressActivity.class);
                intentAdd.putExtra("area",mArea);
                intentAdd.putExtra("area_id",area_id);
                intentAdd.putExtra("address_name",mAddress);
                intentAdd.putExtra("landmark",mLandmark);
                intentAdd.putExtra("latitude",latitude);
                intentAdd.putExtra("longitude",longitude);
                startActivityForResult( intentAdd, REQUESTCODE_ADDRESS);
                break;
            case R.id.ly_door_style:
                Intent intentBusinessCategory = new Intent(ShopOpeningEditActivity.this, BusinessCategoryActivity.class);
                intentBusinessCategory.putExtra("merchant_type", merchant_type);
                intentBusinessCategory.putExtra("merchant_sub_type", Merchant_sub_type);
                intentBusinessCategory.putExtra("partentName", partentName);
                startActivityForResult( intentBusinessCategory, REQUESTCODE_BUSINESSCATEGORY);
                break;
            case R.id.ly_door_phone:
                Intent intentDoorPhoto = new Intent(ShopOpeningEditActivity.this, DoorPhotoActivity.class);
                intentDoorPhoto.putExtra("path_door", path_door);
                startActivityForResult( intentDoorPhoto, REQUESTCODE_PHONE_DOOR);
                break;
            case R.id.ly_door_video:
                Intent intentVideo = new Intent(ShopOpeningEditActivity.this, DoorVideoActivity.class);
                intentVideo.putExtra("path_video", path_video);
                startActivityForResult(intentVideo, REQUESTCODE_PHONE_VIDEO);
                break;
            case R.id.ly_interior_phone:
                Intent InteriorPhone = new Intent(ShopOpeningEditActivity.this, InteriorSceneryActivity.class);
                // The list goes out as a Serializable extra and comes back in onActivityResult as
                // a string ArrayList.
                InteriorPhone.putExtra("path_nj", (Serializable) mPicList);
                startActivityForResult(InteriorPhone, REQUESTCODE_PHONE_NJ);
                break;
            case R.id.ly_other_info:
                Intent Info = new Intent(ShopOpeningEditActivity.this, OtherBusinessInformationActivity.class);
                // Passes the current bean, which after an earlier visit to this screen is the bean
                // rebuilt in onActivityResult.
                Info.putExtra("storeInfor",info);
                startActivityForResult( Info, REQUESTCODE_OTHER_INFO);
                break;
            // The gold and silver steppers edit their EditText directly; only the add side takes a
            // limit.
            case R.id.tv_gold_add:
                progressAdd(et_content,numberGloub);
                break;
            case R.id.tv_gold_jian:
                progressReduce(et_content);
                break;
            case R.id.tv_gold_card:
                // The dialog text is introduce_glob here and introduce_silver for the silver card.
                PopupwindowUtil.showDialog("折扣说明",introduce_glob,this);
                break;
            case R.id.tv_silver_add:
                progressAdd(et_content_siliver,numberSliver);
                break;
            case R.id.tv_silver_jian:
                progressReduce(et_content_siliver);
                break;
            case R.id.tv_silver_card:
                PopupwindowUtil.showDialog("折扣说明",introduce_silver,this);
                break;
            case R.id.ly_door_type:
                // Builds the popup list from pay_type and the current label; pay_type is null
                // until getSLimit has run.
                PopupwindowUtil.showPopwindow(ShopOpeningEditActivity.this,this,tv_door_type,PopupwindowUtil.setSelect(pay_type,tv_door_type.getText().toString(),"0"));
                break;
            case R.id.ly_is_have_food:
                // Offers the two delivery choices from getIsRoom; the chosen id reaches isFoods
                // through callbackPop.
                PopupwindowUtil.showPopwindow(ShopOpeningEditActivity.this,this,tv_is_have_food,PopupwindowUtil.setSelect(getIsRoom(),tv_is_have_food.getText().toString(),"0"));
                break;
            default:
                break;

        }
    }

    /**
     * Reads the field as a double, so empty or non-numeric text throws NumberFormatException. A
     * value above zero is replaced by the result of BigDecimalUtil.sub with the 0.1 step, e.g.
     * "0.8" leads to sub(0.8, 0.1); zero or a negative value leaves the text as it is.
     */
    private void progressReduce(EditText et_content) {
        number=Double.parseDouble(et_content.getText().toString());
        BigDecimalUtil.sub(number,number_add);
        if (number > 0) {
            et_content.setText(String.valueOf(BigDecimalUtil.sub(number,number_add)));
        }
        if(number==0){
            return;
        }

    }

    /**
     * Same parsing rule as progressReduce. The text is replaced only when the value is above zero
     * and below limit: with limit 1.0, "0.5" is stepped while "1.0" and "0" are left alone, so a
     * field at 0 can't be raised here.
     */
    private void progressAdd(EditText et_content, double limit) {
        number=Double.parseDouble(et_content.getText().toString());
        BigDecimalUtil.add(number,number_add);
        if (number > 0&&number<limit) {
            et_content.setText(String.valueOf(BigDecimalUtil.add(number,number_add)));
        }
    }

    /**
     * Opens ShopOpeningNameActivity for one text field; the request code decides which branch of
     * onActivityResult handles the answer.
     */
    private void intentDate(String InforTitle, String Infor,String InferLange,String type, int requestTelType) {
        Intent intentTel = new Intent(ShopOpeningEditActivity.this, ShopOpeningNameActivity.class);
        intentTel.putExtra("title", InforTitle);
        intentTel.putExtra("content", Infor);
        intentTel.putExtra("content_lange", InferLange);
        intentTel.putExtra("type", type);
        startActivityForResult(intentTel, requestTelType);

    }

    /**
     * Each branch applies a child screen's answer only when it returned RESULT_OK; a cancel leaves
     * both fields and labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An empty name hides the name view and shows the
            // placeholder. merchantName still takes the empty value, so submit will ask for the
            // name again.
            case REQUESTCODE_SN:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if(!TextUtils.isEmpty(data.getStringExtra("content"))){
                            tv_shop_name.setText(data.getStringExtra("content"));
                            tv_shop_name.setVisibility(View.VISIBLE);
                            tv_shop_name_right.setText("");
                        }else {
                            tv_shop_name_right.setVisibility(View.VISIBLE);
                            tv_shop_name.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(data.getStringExtra("content_lange"))){
                            tv_shop_name_lange.setText(data.getStringExtra("content_lange"));
                            tv_shop_name_lange.setVisibility(View.VISIBLE);
                        }else {
                            tv_shop_name_lange.setVisibility(View.GONE);
                        }

                        merchantName=data.getStringExtra("content");
                        merchantNameEn=data.getStringExtra("content_lange");

                    }

                }
                break;
            case REQUESTCODE_TEL:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tv_tel.setText(data.getStringExtra("content"));
                        Log.e("czh", "==========" + data.getStringExtra("content"));
                    }

                    // data must be non-null on RESULT_OK, since this read sits outside the null
                    // check; a missing or empty result clears merchantTel, which submit then
                    // rejects.
                    merchantTel=data.getStringExtra("content");
                }
                break;

            case REQUESTCODE_WX:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        tv_wx.setText(data.getStringExtra("content"));
                        Log.e("czh", "==========" + data.getStringExtra("content"));
                    }
                    // Same rule as the phone branch for data; WeChat is not one of the fields
                    // submit requires.
                    merchantWx=data.getStringExtra("content");

                }
                break;

            case REQUESTCODE_ADDRESS:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Coordinates fall back to 0.0 when the extras are absent.
                        latitude = data.getDoubleExtra("latitude",0.0);
                        longitude = data.getDoubleExtra("longitude",0.0);
                        merchant_address = data.getStringExtra("merchant_address");
                        landmark = data.getStringExtra("landmark");
                        area_id = data.getStringExtra("area_id");
                        tv_address.setText(merchant_address);
                        mArea = data.getStringExtra("address_name");
                        mAddress = merchant_address;
                        mLandmark = landmark;
                        tv_address.setVisibility(View.VISIBLE);
                        tv_address_right.setText("");
                    } else {
                        // A RESULT_OK without data hides the address text and shows the
                        // placeholder but keeps the earlier address fields.
                        tv_address.setVisibility(View.GONE);
                        tv_address_right.setVisibility(View.VISIBLE);
                    }

                }
                break;

            case REQUESTCODE_BUSINESSCATEGORY:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Defaults of 1 apply when the category screen leaves a value out.
                        merchant_type = data.getIntExtra("merchant_type", 1);
                        Merchant_sub_type = data.getIntExtra("merchant_sub_type", 1);
                        partentName = data.getStringExtra("partentName");
                        tv_business_category_name.setText(partentName + "-" + data.getStringExtra("childName"));
                        Log.e("czh", "==========" + merchant_type + "=====" + Merchant_sub_type);

                    }


                }
                break;
            case REQUESTCODE_OTHER_INFO:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // These extras must be present, because otherBusinessDate and
                        // otherBusinessDateYY call equals on them directly.
                        room=otherBusinessDate(data,"room");
                        wifi=otherBusinessDate(data,"wifi");
                        park=otherBusinessDate(data,"park");
                        appointment=otherBusinessDateYY(data,"appointment");
                        chinese_content = data.getStringExtra("chinese_content");
                        english_content = data.getStringExtra("english_content");
                        consumption = data.getStringExtra("consumption");

                        startTime = data.getStringExtra("startTime");
                        endTime = data.getStringExtra("endTime");
                        nextDay = data.getStringExtra("nextDay");
                        Log.e("ddddddddd", "onClick: startTime ==" + startTime + "endTime ==" + endTime);
                        // Rebuilds info from this result alone, so name, address and images from
                        // the starting bean are no longer in it; submission reads the fields, not
                        // info.
                        info=new MerchantDetailsBean();
                        info.setRoom(room);
                        info.setWifi(wifi);
                        info.setPark(park);
                        // Consumption goes on the bean only when non-empty, while the field itself
                        // always takes the returned value.
                        if (!TextUtils.isEmpty(consumption)) {
                            info.setConsumption(consumption);
                        }
                        info.setAppointment(appointment);
                        info.setContent(chinese_content);
                        info.setEnglish_content(english_content);
                        info.setOpen_time(startTime);
                        info.setClose_time(endTime);

                    }

                    // Runs even with null data, reusing earlier values; e.g. startTime "09:00",
                    // nextDay "N" and endTime "02:00" show as "09:00 - N02:00".
                    tv_other_time.setText(startTime +" - "+ nextDay + endTime);
                }
                break;
            case REQUESTCODE_PHONE_DOOR:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        path_door=data.getStringExtra("path_door");
                        Log.e("dddddddd","callbackPop: =========="+path_door);
                        tv_door_phone_ts.setText(getResources().getString(R.string.pic_upload));
                    }
                }
                break;
            case REQUESTCODE_PHONE_NJ:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The returned list replaces mPicList, so picList no longer backs it.
                        mPicList=data.getStringArrayListExtra("path_nj");
                        Log.e("dddddddd","callbackPop: =========="+mPicList);
                        tv_nj_phone_ts.setText(getResources().getString(R.string.pic_upload));
                    }
                }
                break;
            case REQUESTCODE_PHONE_VIDEO:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        path_video=data.getStringExtra("path_video");
                        Log.e("dddddddd","callbackPop: =========="+path_video);
                        tv_door_video.setText(getResources().getString(R.string.pic_upload));
                    }
                }
                break;


            default:
                break;
        }
    }

    /**
     * Returns 1 only when the extra equals the "have" label, otherwise 0. The extra must be
     * present, because calling equals on a null extra throws NullPointerException.
     */
    private int otherBusinessDate(Intent data,String type){
           if(data.getStringExtra(type).equals(getString(R.string.other_business_have))){
               return 1;
           }else{
               return 0;
           }
    }

    /**
     * Same as otherBusinessDate but against the "yes" label; used for the appointment flag.
     */
    private int otherBusinessDateYY(Intent data,String type){
        if(data.getStringExtra(type).equals(getString(R.string.yes_s))){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * Checks required fields in this order and toasts the first empty one: name, area, address,
     * landmark, phone, delivery, store type. WeChat, photos, video and hours are not checked. Only
     * when all pass is the entity built and sent.
     */
    private void submit() {
        if(TextUtils.isEmpty(merchantName)){
            ToastUtils.showShort(getResources().getString(R.string.please_in_fill)+getResources().getString(R.string.home_shop_opening_name));
        }else if(TextUtils.isEmpty(area_id)){
            ToastUtils.showShort(getResources().getString(R.string.address_area_ts));
        }else if(TextUtils.isEmpty(merchant_address)){
            ToastUtils.showShort(getResources().getString(R.string.address_detail_ts));
        }else if(TextUtils.isEmpty(landmark)){
            ToastUtils.showShort(getResources().getString(R.string.address_landmark_ts));
        }else if(TextUtils.isEmpty(merchantTel)){
            ToastUtils.showShort(getResources().getString(R.string.please_in_fill)+getResources().getString(R.string.home_shop_opening_tel));
        }else if(TextUtils.isEmpty(isFoods)){
            ToastUtils.showShort(getResources().getString(R.string.title)+getResources().getString(R.string.home_shop_opening_wm));
        }else if(TextUtils.isEmpty(doorType)){
            ToastUtils.showShort(getResources().getString(R.string.title)+getResources().getString(R.string.home_shop_opening_door_type));
        }else {
            // A non-empty "phunited" extra means a new entry, sent with saveNote; otherwise
            // updateDoorInfo is used.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("phunited"))) {
                mPresenter.saveNote(getParams_2());
            }else {
                mPresenter.updateDoorInfo(getParams_2());
            }
            // Builds the entity a second time only to log it as JSON.
            Log.e("dddddddd","callbackPop: =========="+new Gson().toJson(getParams_2()));
        }

    }

    /**
     * Copies the form fields into a new AddMerchantEntity. Runs only after submit's checks, so
     * area_id, doorType and isFoods are non-empty; they must also be numeric, or parseLong or
     * parseInt throws NumberFormatException.
     */
    private AddMerchantEntity getParams_2() {
        AddMerchantEntity date = new AddMerchantEntity();
        date.setMerchant_chinese_name(merchantName);
        date.setMerchant_english_name(merchantNameEn);
        date.setArea_id(Long.parseLong(area_id));
        date.setLandmark(landmark);
        date.setLatitude(latitude);
        date.setLongitude(longitude);
        date.setMerchant_address(merchant_address);
        date.setMerchant_type(merchant_type);
        date.setMerchant_sub_type(Merchant_sub_type);
        date.setMobile(merchantTel);
        date.setWx_account(merchantWx);
        date.setStorefront_image(path_door);
        date.setInterior_images(mPicList);
        date.setVideo(path_video);
        date.setConsumption(consumption);
        date.setRoom(room);
        date.setWifi(wifi);
        date.setPark(park);
        date.setAppointment(appointment);
        date.setChinese_content(chinese_content);
        date.setEnglish_content(english_content);
        date.setStore_type(Integer.parseInt(doorType));
        date.setDelivery(Integer.parseInt(isFoods));
        date.setOpen_time(startTime);
        date.setClose_time(endTime);
        return date;
    }

    /**
     * Sends an intent with no extras whose action is this class's full name, so receivers
     * registered for that action learn the form was saved.
     */
    private void sendBroadcast() {
        Intent intent = new Intent();
        intent.setAction(ShopOpeningEditActivity.class.getName());
        sendBroadcast(intent);
    }
    /**图片拆分*/
    public String picProgress(String path, int i) {
        if (!TextUtils.isEmpty(path)) {
            String[] split = path.split(",");
            if(split.length>i) {
                return split[i];
            }
                return "";

        }
        return "";

    }
    /**拆分内景图*/
    private void njPhotoList(String images) {
        if(!TextUtils.isEmpty(images)){
        String[] split = images.split(",");
        for (int i = 1; i < split.length; i++) {
            picList.add(split[i]);
        }
        }
        mPicList = picList;
    }


    /**
     * Ignores a null bean. Otherwise stores the clause url, rebuilds the store-type choices and,
     * when editing, shows the label whose value equals the bean's store type as a string, e.g.
     * type 2 matches value "2"; with no match doorType stays null and submit asks for it.
     */
    @Override
    public void getSLimit(GlobBean bean) {
        if(bean!=null){
            agreement_url=bean.getAgreement_url();
          getPayType(bean.getStore_type());
            if(info!=null){
                for(int i=0;i<bean.getStore_type().size();i++){
                    if(bean.getStore_type().get(i).getValue().equals(info.getStore_type()+"")){
                        tv_door_type.setText(bean.getStore_type().get(i).getKey());
                        doorType=info.getStore_type()+"";
                    }
                }
            }
                }

    }

    /**
     * Each store type becomes a selection entry built from its value and key, value first;
     * callbackPop later reads getId of the chosen entry into doorType.
     */
    private void getPayType(List<GlobBean.StoreTypeBean> store_type) {
        pay_type=new ArrayList<>();
        for(int i =0;i<store_type.size();i++){
            pay_type.add(new SelectEntity(store_type.get(i).getValue(),store_type.get(i).getKey(),0));
        }
    }

    /**
     * Two fixed delivery choices, "1" for delivery and "0" for none, each with its label.
     */
    public List<SelectEntity> getIsRoom() {
        List<SelectEntity> typeList = new ArrayList<>();
        typeList.add(new SelectEntity("1", getResources().getString(R.string.other_have_food), 0));
        typeList.add(new SelectEntity("0", getResources().getString(R.string.other_have_not_food), 0));
        return typeList;
    }

    /**
     * The TextView the popup was opened for decides the target: the chosen entry's id goes to
     * doorType for the door-type popup and to isFoods for the delivery popup; other views are
     * ignored.
     */
    @Override
    public void callbackPop(TextView tv, List<SelectEntity> mSelectEntity, int postion) {
        switch (tv.getId()){
            case R.id.tv_door_type:
                doorType=mSelectEntity.get(postion).getId();
                Log.e("dddddddd","payType: =========="+doorType);
                break;
            case R.id.tv_is_have_food:
                isFoods=mSelectEntity.get(postion).getId();
                Log.e("dddddddd","payType: =========="+doorType);
                break;
            default:
                break;
        }

    }
}
