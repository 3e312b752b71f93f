/*
 * Lets a merchant pick a store's area, type a detailed address and landmark, and place a marker on
 * a Google map, then returns those values with latitude, longitude, area_id and address_name as
 * the activity result. initView reads starting values from intent extras, asks the presenter for
 * areas, starts GPS when no address was passed, and loads the map asynchronously. The
 * mlatitude/mlongitude pair is shared state: GPS fixes, map taps and the geocoding web request
 * each overwrite it, and addMark always draws at whatever pair is current. Text lookups start when
 * the map is ready, when the keyboard hides or on the Done key, and their results reach the map
 * through handler.
 */
package com.belnero.merchant.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AddressBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.StoreAddressPresenter;
import com.belnero.merchant.ui.home.view.StoreAddressView;
import com.belnero.merchant.utils.GpsUtils;
import com.belnero.merchant.utils.OkHttpUtils;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;
import com.belnero.merchant.view.SoftKeyBoardListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

public class StoreAddressActivity extends BaseActivity<StoreAddressPresenter> implements StoreAddressView,
        PopupwindowUtil.BackUpCallBack {

    @BindView(R.id.name_address_tv)
    TextView nameAddressTv;
    @BindView(R.id.tv_name_arrow)
    ImageView tvNameArrow;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.ly_shop_name)
    RelativeLayout lyShopName;
    @BindView(R.id.address_shop_details_tv)
    TextView addressShopDetailsTv;
    @BindView(R.id.address_shop_details_rl)
    RelativeLayout addressShopDetailsRl;
    @BindView(R.id.stoe_address_details_et)
    EditText stoeAddressDetailsEt;
    @BindView(R.id.address_dibiao_tv)
    TextView addressDibiaoTv;
    @BindView(R.id.address_dibiao_rl)
    LinearLayout addressDibiaoRl;
    @BindView(R.id.address_dibiao_et)
    EditText addressDibiaoEt;
    @BindView(R.id.xing)
    TextView xing;

    /**
     * merchant_address and landmark are read from the two edit texts only when save is pressed;
     * area_id starts from the "area_id" extra and is replaced by callbackPop.
     */
    private String merchant_address, landmark, area_id;
    String address_name;
    /**
     * aeraList keeps the raw area list and list_area the copy built from it that feeds the picker;
     * list_area stays null until getAreaList runs, and the picker will not open before then.
     */
    private List<SelectEntity> list_area, aeraList;

    /**
     * 地图标记
     **/
    private LatLng latLng;
    private SupportMapFragment fmGoogleMap;
    /**
     * mGoogleMap stays null until onMapReady runs, so GPS fixes and text lookups that arrive
     * earlier are ignored.
     */
    private GoogleMap mGoogleMap;
    private CameraPosition cameraPosition;

    private GpsUtils mGpsUtils;
    /**
     * Current store coordinates; 0.0 means no position to the GPS and geocoding checks, and is
     * also what missing extras give.
     */
    private double mlatitude, mlongitude;
    private boolean isClear = false;

    /**
     * Created without a looper argument while the activity is being built, so handleMessage runs
     * on the main thread, where the map must be changed; geocodeAddressNet's network callback
     * posts here for that reason.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The marker title is the text geocodeAddressNet reverse-geocoded on its own thread.
            addMark((String) msg.obj);
        }
    };


    /**
     * Starts the screen with no extras, so initView sees coordinates 0, no area and no address,
     * and turns on GPS.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StoreAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * The map fragment receives the activity's lifecycle events; each of these calls needs
     * fmGoogleMap, which initView assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fmGoogleMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fmGoogleMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fmGoogleMap.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fmGoogleMap.onDestroy();
    }

    @Override
    protected StoreAddressPresenter getmPresenter() {
        return new StoreAddressPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_store_address;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_shop_opening_address);
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.baocun);
    }

    @Override
    public void initView() {
        softKeyBord();
        // Missing extras give 0.0, which the later non-zero checks read as no position.
        mlatitude = getIntent().getDoubleExtra("latitude", 0);
        mlongitude = getIntent().getDoubleExtra("longitude", 0);
        area_id = getIntent().getStringExtra("area_id");
        address_name = getIntent().getStringExtra("area");
        // The area label is only set when the "area" extra is non-empty; otherwise it keeps its
        // layout text, and the save handler refuses to save while that label is empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("area"))) {
            tvStoreAddress.setText(getIntent().getStringExtra("area"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address_name"))) {
            stoeAddressDetailsEt.setText(getIntent().getStringExtra("address_name"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("landmark"))) {
            addressDibiaoEt.setText(getIntent().getStringExtra("landmark"));
        }
        Log.e("dddddd", "initView: " + getIntent().getStringExtra("address_name"));

        // GPS starts only when no usable address came in: a null, empty or one-character
        // "address_name" extra such as "A" triggers it, while "AB" does not.
        if (TextUtils.isEmpty(getIntent().getStringExtra("address_name")) || getIntent().getStringExtra("address_name").length() < 2) {
            initGPSLocation();
        }

        rTitle.setTextColor(getResources().getColor(R.color.performance_4));
        // Save handler: checks the area label, detailed address and landmark in that order, shows
        // a toast for the first empty one and stays on the screen; only when all three are filled
        // does it set the result and finish.
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merchant_address = stoeAddressDetailsEt.getText().toString().trim();
                landmark = addressDibiaoEt.getText().toString().trim();
                if (TextUtils.isEmpty(tvStoreAddress.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.address_area_ts));
                    return;
                }
                if (TextUtils.isEmpty(merchant_address)) {
                    ToastUtils.showShort(getResources().getString(R.string.address_detail_ts));
                    return;
                }
                if (TextUtils.isEmpty(landmark)) {
                    ToastUtils.showShort(getResources().getString(R.string.address_landmark_ts));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("merchant_address", merchant_address);
                intent.putExtra("landmark", landmark);
                // Coordinates are the ones passed in unless a GPS fix, a map tap or a geocode
                // result has replaced them.
                intent.putExtra("latitude", mlatitude);
                intent.putExtra("longitude", mlongitude);
                // area_id and address_name come from the "area_id" and "area" extras until
                // callbackPop replaces them.
                intent.putExtra("area_id", area_id);
                intent.putExtra("address_name", address_name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The fragment is found by id in the content layout; getMapAsync calls back on the main
        // thread once the map is usable.
        fmGoogleMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        //异步获取地图
        fmGoogleMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mGoogleMap = googleMap;
                // A passed-in address of any non-empty length is geocoded as soon as the map
                // loads, unlike the Done and keyboard paths, which need more than two characters.
                if (stoeAddressDetailsEt.getText().toString().trim().length() > 0) {
                    if (mGoogleMap != null) {
                        try {
                            geocodeAddressNet(stoeAddressDetailsEt.getText().toString().trim());
                        } catch (Exception e) {
                            Log.e("rrrrrrrr", "onMapReady: " + e.toString());
                        }
                    }
                }
                mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if (latLng != null) {
                            // The tapped point becomes the saved position at once, even if the
                            // reverse lookup below returns nothing and no marker is drawn.
                            mlatitude = latLng.latitude;
                            mlongitude = latLng.longitude;
                            // The lookup may go to the network, so it runs on its own thread and
                            // the marker is drawn on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final String address = getLocationAddress(latLng);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.isEmpty(address)) {
                                                if (mGoogleMap != null) {
                                                    addMark(address);
                                                }
                                            }
                                            Log.e("ddddddddddddddddd", "setOnMapClickListener ====" + address);
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                });
            }
        });
        // Requests the area list with an empty argument; getAreaList stores whatever list is
        // delivered.
        getmPresenter().getAereList("");
        stoeAddressDetailsEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("ddddddddddddddd", "onEditorAction: =========" + actionId);

                // Only the Done action is consumed, and for it a lookup runs when the trimmed text
                // has at least three characters ("abc" but not "ab"); any other action returns
                // false so default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (stoeAddressDetailsEt.getText().toString().trim().length() > 2) {
                        if (mGoogleMap != null) {
                            try {
                                geocodeAddressNet(stoeAddressDetailsEt.getText().toString().trim());
                            } catch (Exception e) {
                                Log.e("rrrrrrrr", "onMapReady: " + e.toString());
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initGPSLocation() {
        // The GpsUtils instance is built and configured only once, so repeat calls just recheck
        // permissions and replace the listener.
        if (mGpsUtils == null) {
            mGpsUtils = new GpsUtils(this);
            mGpsUtils.initGpsset();
        }
        mGpsUtils.checkPermissions();
        mGpsUtils.setOnLocationLitener(new GpsUtils.OnLocationLitener() {
            @Override
            public void onItemClick(String address, double longitude, double latitude) {
                // A fix counts only with a non-empty address, both coordinates non-zero and the
                // map loaded; an accepted fix overwrites the coordinates, stops GPS and draws the
                // marker, while a fix arriving before the map exists leaves GPS running.
                if (!TextUtils.isEmpty(address) && 0.0 != longitude && 0.0 != latitude) {
                    if (mGoogleMap != null) {
                        if (TextUtils.isEmpty(address)) {
                            return;
                        } else {
                            mlatitude = latitude;
                            mlongitude = longitude;
                            mGpsUtils.stopGps();
                            addMark(address);
                        }
                    }
                }
            }

            @Override
            public void onItemClick(String address) {
            }
        });
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void getAreaList(List<SelectEntity> list) {
        aeraList = list;
        list_area = getAllChoiceDate(aeraList, list_area);
    }

    @OnClick(R.id.ly_shop_name)
    public void onViewClicked() {
        // The picker opens only with a non-empty area list and hides the keyboard first; the
        // current label text and "0" are passed to setSelect to build its entries.
        if (null != list_area) {
            if (list_area.size() > 0) {
                Utils.hideInput(this);
                PopupwindowUtil.showPopwindow(this, this, tvStoreAddress,
                        PopupwindowUtil.setSelect(list_area, tvStoreAddress.getText().toString(), "0"));
            }
        }
    }

    @Override
    public void showError(String info) {

    }

    @Override
    public void showProgressDialog() {

    }


    //显示地址
    private void addMark(String addressName) {
        // Clearing first leaves at most one marker on the map; the new marker goes at
        // mlatitude/mlongitude, not at a passed point, so callers must store the new coordinates
        // before calling.
        mGoogleMap.clear();
        //在地图中用标记标识所选的位置
        LatLng latLng = new LatLng(Double.valueOf(mlatitude), Double.valueOf(mlongitude));
        mGoogleMap.addMarker(new MarkerOptions().position(latLng).title(addressName));
        // The camera then animates to the marker at zoom 15 with no tilt and north up.
        cameraPosition = new CameraPosition.Builder().target(latLng).zoom(15).tilt(0).bearing(0).build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Builds a new list with one SelectEntity per input item, copying id and area and passing 0 as
     * the third value; an empty input gives an empty list.
     */
    public List<SelectEntity> getAllChoiceDate(List<SelectEntity> list, List<SelectEntity> beanList) {
        List<SelectEntity> Alllist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int x = 0;
            Alllist.add(new SelectEntity(list.get(i).getId(), list.get(i).getArea(), x));
        }
        return Alllist;
    }

    @Override
    public void callbackPop(TextView village, List<SelectEntity> selectEntities, int pos) {
        Log.e("dddddddd", "tv_baby_num: ==========" + pos + "====" + selectEntities.get(pos).getValue() +
                "ddd" + selectEntities.get(pos).getId());
        area_id = selectEntities.get(pos).getId();
        address_name = selectEntities.get(pos).getValue();
    }

    /**
     * Reverse-geocodes with the platform Geocoder in the device locale, asking for at most one
     * result; the call can block, which is why the map-tap path runs it on its own thread.
     */
    private String getLocationAddress(LatLng latLng) {
        String address = "";
        Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    Address addre = addresses.get(0);
                    //拼接第二、三行地址
                    if (addre.getMaxAddressLineIndex() >= 2) {
                        address = addre.getAddressLine(1) + addre.getAddressLine(2);
                    } else {
                        address = addre.getAddressLine(0);
                    }
                }
            }
        } catch (IOException e) {
            address = "";
            e.printStackTrace();
        }
        return address;
    }


    public void geocodeAddressNet(String address) {
        String encodedAddress;
        try {
            // URL-encodes the text as UTF-8, so spaces become "+" and commas "%2C"; the raw text
            // is sent only if encoding throws.
            encodedAddress = URLEncoder.encode(address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedAddress = address;
        }
        // The response arrives in the OkHttp callback below on a background thread, so it only
        // updates the coordinates and hands the marker title to handler.
        OkHttpUtils.sendOkHttpRequest("https://maps.googleapis.com/maps/api/geocode/json?address="
                + encodedAddress + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; coordinates and marker stay as they were.
                Log.e("ddd", "onNext: corrention===== " + e.toString());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.body() != null) {
                    String responseText = response.body().string();
                    if (!TextUtils.isEmpty(responseText)) {
                        Log.e("dddddddd", "temJson : ==" + responseText);
                        Gson gson = new Gson();
                        AddressBean convertionBean = gson.fromJson(responseText, AddressBean.class);
                        // Only the first result's geometry location is taken; if there is none,
                        // the old coordinates remain and, when non-zero, the marker is redrawn
                        // there.
                        if (convertionBean != null && null != convertionBean.getResults()) {
                            if (convertionBean.getResults().size() > 0) {
                                if (convertionBean.getResults().get(0).getGeometry() != null
                                        && convertionBean.getResults().get(0).getGeometry().getLocation() != null) {
                                    mlatitude = convertionBean.getResults().get(0).getGeometry().getLocation().getLat();
                                    mlongitude = convertionBean.getResults().get(0).getGeometry().getLocation().getLng();
                                }
                            }
                        }
                        if (mlatitude != 0.0 && mlongitude != 0.0) {
                            // The reverse lookup runs here on the callback thread, and only the
                            // resulting text is passed to handler, whose handleMessage draws the
                            // marker on the main thread.
                            handler.obtainMessage(0, getLocationAddress(new LatLng(mlatitude, mlongitude))).sendToTarget();
                        }
                    }
                }
            }
        });
    }

    private void getAddressCode(String address) {
        // Forward-geocodes with an English/Philippines locale, asks for up to five matches and
        // uses only the first; the typed text becomes the marker title, and addMark runs on the
        // calling thread with the map required to be loaded.
        Geocoder geocoder = new Geocoder(this, new Locale("en", "PH"));
        try {
            List<Address> addressList = geocoder.getFromLocationName(address, 5);
            if (addressList != null && addressList.size() > 0) {
                //getLatLngByAddress
                mlatitude = addressList.get(0).getLatitude();
                mlongitude = addressList.get(0).getLongitude();
                if (mlatitude != 0.0 && mlongitude != 0.0) {
                    addMark(address);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void softKeyBord() {
        // Hiding the soft keyboard triggers the same three-character lookup as the Done key, so
        // the typed address is geocoded either way.
        SoftKeyBoardListener.setListener(StoreAddressActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

                if (stoeAddressDetailsEt.getText().toString().trim().length() > 2) {
                    if (mGoogleMap != null) {
                        try {
                            geocodeAddressNet(stoeAddressDetailsEt.getText().toString().trim());
                        } catch (Exception e) {
                            Log.e("rrrrrrrr", "onMapReady: " + e.toString());
                        }
                    }
                }

            }
        });
    }
}
