package com.belnero.merchant.ui.mine.view;

import com.belnero.merchant.view.BaseView;

/**
 * Callbacks for image upload and update, logout, password change and code.
 */
public interface SettingView extends BaseView {
    void uploadImageSuccess(String mData);
    void updataImageSuccess(String mUploadingImageUrl);
    void  logOutOk();
    void  passwordOk();
    void  updataCode(String code);
}
