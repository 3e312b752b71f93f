/*
 * Shows a Google map centred on the latitude and longitude passed in the intent, with a marker
 * titled by a reverse-geocoded address. The right title button opens a bottom popup that either
 * starts navigation through MapUtils or closes. The map fragment is found in onCreate, and the
 * activity forwards onResume, onPause and onDestroy to it. No presenter is used.
 */
package com.belnero.merchant.ui.home;

import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.belnero.merchant.R;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.StoreAddressPresenter;
import com.belnero.merchant.utils.MapUtils;
import com.belnero.merchant.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class NavigationActivity extends BaseActivity<StoreAddressPresenter> {
    /**
     * Found by id in onCreate; the lifecycle overrides call it, so they rely on that lookup having
     * succeeded.
     */
    SupportMapFragment fmGoogleMap;
    /**
     * Set only in onMapReady; addMark is reached only from there, so it is never null when used.
     */
    private GoogleMap mGoogleMap;
    private double longitude;
    private double latitude;
    /**
     * Rebuilt on every addMark call from the current coordinates.
     */
    private CameraPosition cameraPosition;
    private LatLng latLng;
    /**
     * A new popup and content view are created each time showPopwindow runs.
     */
    private PopupWindow popupWindow;
    private View contentView;

    @Override
    protected StoreAddressPresenter getmPresenter() {
        // No presenter; this screen makes no server calls.
        return null;
    }



    @Override
    public String setTitle() {
        // Empty main title; the right title carries the navigation label.
        return "";
    }


    @Override
    public void initView() {
        // The right title view becomes visible and opens the navigation popup when tapped.
        rTitle.setVisibility(View.VISIBLE);

        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map fragment follows the activity's resume, pause and destroy steps.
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
    public String setRightTitle() {
        return getResources().getString(R.string.daohang);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No fields here carry bindings; the map fragment is looked up by hand below.
        ButterKnife.bind(this);

        //获取fragment对象
        fmGoogleMap = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map);
        // Passes the saved state on to the fragment.
        fmGoogleMap.onCreate(savedInstanceState);
        // A missing extra gives 0.0, because the long literal 0l is widened to double.
        latitude = this.getIntent().getDoubleExtra("latitude", 0l);
        longitude = this.getIntent().getDoubleExtra("longitude", 0l);
        Log.e("ddddddd", "onCreate: latitude==" + latitude + " longitude==" + longitude);
        //初始化地图
        fmGoogleMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mGoogleMap = googleMap;
                // Both coordinates must be non-zero. A missing extra, or a point exactly on the
                // equator or the prime meridian, gets no marker and no camera move.
                if (latitude != 0l && longitude != 0) {
                    // getLocationAddress gives an empty string when geocoding fails or finds
                    // nothing, so the marker title can be empty. The lookup may go to the network,
                    // so it runs on its own thread and the marker is drawn on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String address = getLocationAddress(new LatLng(latitude, longitude));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the main thread, since the map may be changed only
                                    // there.
                                    addMark(address);
                                }
                            });
                        }
                    }).start();
                }
            }
        });

    }

    private void addMark(String address) {

        // This local shadows the latLng field, which stays unset.
        LatLng latLng = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        mGoogleMap.addMarker(new MarkerOptions().position(latLng).title(address));
        // Centres on the point at zoom 15, flat and facing north.
        cameraPosition = new CameraPosition.Builder().target(latLng) // Sets the center of the map
                .zoom(15) // Sets the zoom
                .tilt(0) // Sets the tilt of the camera to 0 degrees
                .bearing(0) // Sets the orientation of the camera to north
                .build(); // Creates a CameraPosition from the builder
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    @Override
    public int setmContentView() {
        return R.layout.activity_navigation_address;
    }


    private void showPopwindow() {
        // Inflated with no parent, so the popup's own size settings apply.
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_daohang_select, null);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView text_daohang = (TextView) contentView.findViewById(R.id.text_daohang);
        TextView text_cancal = (TextView) contentView.findViewById(R.id.text_cancal);
        popupWindow.setFocusable(true);
        // Dims the activity to 50%; cancel, navigate and dismiss each set the alpha back to 1.
        Utils.setBackgroundAlpha(0.5f, this);
        // A background drawable lets outside touches close the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        text_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Utils.setBackgroundAlpha(1f, NavigationActivity.this);
            }
        });
        text_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Utils.setBackgroundAlpha(1f, NavigationActivity.this);
                // The coordinates are passed as strings; for example 22.5 becomes "22.5".
                MapUtils.startGuide(NavigationActivity.this, latitude + "", longitude + "");

            }
        });

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // The dismiss listener also covers outside taps and the back key, which restore the full
        // brightness too.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(1f, NavigationActivity.this);
            }
        });
    }


    /**
     * Reverse-geocodes one point. A failure or an empty result gives an empty string.
     */
    private String getLocationAddress(LatLng latLng) {
        Geocoder geocoder;
        String address = "";
        geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
        try {
            // Asks for one result at most.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address locations = addresses.get(0);
                if (locations.getMaxAddressLineIndex() >= 2) {
                    address = locations.getAddressLine(1) + locations.getAddressLine(2);
                } else {
                    address = locations.getAddressLine(0);
                }
            }
        } catch (IOException e) {
            // An IOException, such as an unreachable geocoding service, is printed, and the empty
            // default is returned.
            e.printStackTrace();
        }

        return address;
    }
}
