package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.view.BaseView;

/**
 * Picture callbacks: a URL with an int id, or the id alone.
 */
public interface DoorPhotoView extends BaseView {
    void sendPic(String url, int id);
    void senPicError(int id);
}
