/*
 * Builds the add-picture click handler for GridImageAdapter. Each click checks the storage
 * permission group first, then the camera permission, and only when both are held does it open the
 * Matisse picker. The picker's result comes back to the activity's onActivityResult under
 * REQUEST_CODE_CHOOSE.
 */
package com.belnero.merchant.utils;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belnero.merchant.R;
import com.belnero.merchant.ui.adapter.GridImageAdapter;
import com.belnero.merchant.utils.Helper.MyGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class ImageAuth {
    /**
     * Request code under which Matisse returns the chosen images; the activity's onActivityResult
     * must match it.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * mPicList is read at click time, so its current size limits how many more images can be
     * picked. For example, maxSel 9 with 3 images already listed allows 6 more.
     */
    public static GridImageAdapter.onAddPicClickListener auth(final Activity activity, int maxSel, List<String> mPicList){
        // When both permissions are held, the picker shows images only, counts selections, and
        // offers a camera entry whose photos are stored through the app's FileProvider authority.
        // MyGlideEngine loads the thumbnails.
        return new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // A grant does nothing by itself; the picker opens only on a later click. The
                // camera permission is requested on the click after storage is held.
                if (!XXPermissions.isHasPermission(activity, Permission.Group.STORAGE)) {
                    XXPermissions.with(activity)
                            // 申请多个权限
                            //申请读取内存卡内容权限
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {

                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // Denial of either request shows the same refusal toast.
                                    ToastUtils.showShort(activity.getResources().getString(R.string.app_jujue_quanxian));
                                }
                            });

                } else if (!XXPermissions.isHasPermission(activity, Permission.CAMERA)) {
                    XXPermissions.with(activity)
                            // 申请单个权限
                            .permission(Permission.CAMERA)

                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {

                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.showShort(activity.getResources().getString(R.string.app_jujue_quanxian));
                                }
                            });
                } else {
                    // 进入相册
                    Matisse.from(activity)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)
                            .countable(true)
                            .maxSelectable(maxSel - mPicList.size())
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, "com.belnero.merchant.fileprovider"))
                            .imageEngine(new MyGlideEngine())
                            .forResult(REQUEST_CODE_CHOOSE);
                }
            }
        };
    }
}
