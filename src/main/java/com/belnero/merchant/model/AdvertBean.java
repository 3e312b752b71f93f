package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * A home-screen advert: the picture shown in the banner (an absolute URL or a path on the image
 * host) and the link it leads to.
 */
public class AdvertBean implements Serializable {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
