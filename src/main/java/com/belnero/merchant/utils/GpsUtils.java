/*
 * Gets the device location and reports its city and coordinates to a listener. checkPermissions
 * asks for the location permission group when needed. initGpsset then either shows a dialog
 * leading to the system location settings, when the GPS provider is off, or calls getLocation.
 * getLocation registers locationListener with the GPS provider if that provider has a last fix,
 * and with the network provider otherwise. Each new fix is stored in mLocation, turned into a city
 * name by a Geocoder on a worker thread, and passed to OnLocationLitener on the UI thread. The
 * context, the LocationManager and the last fix are static, so all instances share them, and
 * stopGps ends the updates.
 */
package com.belnero.merchant.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belnero.merchant.R;

import java.util.List;
import java.util.Locale;

@SuppressLint("MissingPermission")
public class GpsUtils {
    /**
     * Static so that the static Geocoder helpers can use it. Every constructor call overwrites it,
     * and several methods cast it to Activity, so it must be one.
     */
    private static Context context;
    /**
     * The host Activity receives this code in onActivityResult when the user comes back from the
     * location settings; nothing in this class reacts to it.
     */
    private static final int PRIVATE_CODE = 31;// 开启GPS设置的请求码
    // 位置管理器
    private static LocationManager lm;
    /**
     * Latest fix. getLocation and the listener write it, and getLocalCity and getAddressStr read
     * it; it is null until a provider has reported.
     */
    private static Location mLocation;
    /**
     * Must be set through setOnLocationLitener before updates start, because the listener calls it
     * without a null check.
     */
    private OnLocationLitener onLocationLitener;
    /**
     * Built once by getGpsDialog and then reused, so repeated initGpsset calls show the same
     * dialog.
     */
    private AlertDialog dialog;

    public GpsUtils(Context context) {
        this.context = context;

    }

    public void checkPermissions() {
        // When the group is already held, the prompt is skipped. Otherwise initGpsset runs from
        // the grant callback, even when only part of the group was granted (isAll false).
        if (!XXPermissions.isHasPermission(context, Permission.Group.LOCATION)) {
            XXPermissions.with((Activity) context)
                    // 申请多个权限
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            initGpsset();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.showShort(context.getResources().getString(R.string.location_set));
                        }
                    });

        } else {
            initGpsset();
        }
    }

    public void initGpsset() {
        lm = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // Only the GPS provider decides whether the dialog appears. With GPS off, no location is
        // requested until initGpsset is called again.
        boolean isOPen = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断GPS模块是否开启，如果没有则开启
        if (!isOPen) {
            // 弹出对话框提醒用户打开gps
            getGpsDialog().show();
        } else {
            getLocation();
        }
    }

    private AlertDialog getGpsDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.location_set_content))
                    .setTitle(context.getResources().getString(R.string.tips))
                    .setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })

                    .setPositiveButton(context.getResources().getString(R.string.go_set), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 转到手机设置界面，用户设置GPS
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            ((Activity) context).startActivityForResult(intent, PRIVATE_CODE);
                        }
                    }).create();
        }
        return dialog;
    }

    /**
     * 监视地理位置变化
     */
    private LocationListener locationListener = new LocationListener() {

        public void onStatusChanged(String provider, int status, Bundle bundle) {
            switch (status) {
                case LocationProvider.OUT_OF_SERVICE://GPS服务区外状态
                    Log.i("gps", "当前GPS状态为服务区外状态");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE://GPS暂停服务状态
                    Log.i("gps", "当前GPS状态为暂停服务状态");
                    break;
                case LocationProvider.AVAILABLE://GPS可见状态
                    Log.i("gps", "当前GPS状态为可见状态");
                    break;
            }

        }

        /**
         * GPS开启时触发
         */
        public void onProviderEnabled(String provider) {
            // Takes the provider's cached fix, which may be null, and does not notify the
            // listener.
            mLocation = lm.getLastKnownLocation(provider);

        }

        /**
         * GPS禁用时触发
         */
        public void onProviderDisabled(String provider) {
            // Reports the localized error text and then clears the fix.
            onLocationLitener.onItemClick(context.getResources().getString(R.string.loctaion_error));
            mLocation = null;
        }

        /**
         * 定位信息发生改变时触发
         */
        public void onLocationChanged(final Location location) {
            // Stored first, because getLocalCity geocodes mLocation rather than the location
            // parameter.
            mLocation = location;
            Log.i("gps", "时间：" + location.getTime());
            Log.i("gps", "经度：" + location.getLongitude());
            Log.i("gps", "纬度：" + location.getLatitude());
            Log.i("gps", "海拔：" + location.getAltitude());
            // getLocalCity runs a Geocoder lookup, which may go to the network, so it runs on its
            // own thread and the listener is told on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String city = getLocalCity();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onLocationLitener.onItemClick(city, location.getLongitude(), location.getLatitude());
                        }
                    });
                }
            }).start();
        }
    };

    /**
     * 停止GPS定位
     */
    public void stopGps() {
        // lm is set only by initGpsset, so calling stopGps before any initGpsset call throws
        // NullPointerException.
        lm.removeUpdates(locationListener);
        mLocation = null;
    }

    /**
     * 获取gps信息
     */
    public void getLocation() {
        //查询条件
        lm.getBestProvider(getCriteria(), true);
        // A GPS last fix decides the provider. If GPS has none, the network provider's last fix
        // (possibly null) is kept and its updates are requested instead. Updates come at most
        // every 2000 ms and only after a move of at least 1 metre.
        if (lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) == null) {
            mLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 1,
                    locationListener);
        } else {
            mLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 1,
                    locationListener);
        }
    }


    //确定GPS服务最佳服务
    private static Criteria getCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置定位的精度
        criteria.setSpeedRequired(false);//设置是否需要获取速度
        criteria.setCostAllowed(false);//设置是否允许运营商定位付费
        criteria.setBearingRequired(false);//设置是否需要方向信息
        criteria.setAltitudeRequired(false);//设置是否需要海拔信息
        criteria.setPowerRequirement(Criteria.POWER_LOW);//设置定位要求的电量
        return criteria;
    }


    /**
     * 获取所在的城市名字
     *
     * @return
     */
    public static String getLocalCity() {
        // Called on the worker thread from onLocationChanged. An empty string means there is no
        // fix yet or no address was found.
        if (mLocation == null) {
            Log.e("GPSUtils", "getLocalCity: 获取城市信息为空");
            return "";
        }
        List<Address> addressList = getAddress(mLocation);
        // Only the first address is used, and getLocality itself may be null when the geocoder has
        // no city for it.
        return addressList != null && addressList.size() > 0 ? addressList.get(0).getLocality() : "";
    }

    /**
     * 获取详细的地址信息
     *
     * @return
     */
    public static String getAddressStr() {
        if (mLocation == null) {
            Log.e("GPSUtils", "getAddressStr: 获取详细地址信息为空");
            return "";
        }
        List<Address> addressList = getAddress(mLocation);
        // Uses the first address line of the first result, or "" when there is no result.
        return addressList != null && addressList.size() > 0 ? addressList.get(0).getAddressLine(0) : "";
    }

    /**
     * 根据location位置信息去获取具体的详细地址封装集合
     *
     * @param location
     * @return
     */
    private static List<Address> getAddress(Location location) {
        // Stays null for a null location or when the Geocoder throws, for example an IOException
        // when the lookup cannot reach its service. Callers check for both null and an empty list.
        List<Address> addList = null;
        if (location != null) {
            try {
                Geocoder ge = new Geocoder(context, Locale.getDefault());
                // Asks for at most one result; the call blocks while the lookup runs.
                addList = ge.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return addList;
    }

    public void setOnLocationLitener(OnLocationLitener onLocationLitener) {
        this.onLocationLitener = onLocationLitener;
    }

    public interface OnLocationLitener {
        /**
         * Receives the city, possibly empty, together with the fix's longitude and latitude, on
         * the UI thread.
         */
        void onItemClick(String city, double longitude, double latitude);

        /**
         * Receives the localized error text when the provider is disabled.
         */
        void onItemClick(String errorMsg);
    }
}
