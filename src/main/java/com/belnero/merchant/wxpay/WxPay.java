package com.belnero.merchant.wxpay;

import android.app.Activity;

import com.belnero.merchant.impl.PayResultLisetener;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands a server-signed PayReq to WeChat. When WeChat is missing or refuses the request, the
 * listener gets a BaseResp.ErrCode at once; otherwise WeChat answers through its entry activity.
 * The key is the merchant key the request was signed with; the signature comes ready from the
 * server.
 */
public class WxPay {
    private Activity activity;
    private PayResultLisetener listener;
    private PayReq request;

    public WxPay(Activity activity, PayResultLisetener listener, PayReq request, String key) {
        this.activity = activity;
        this.listener = listener;
        this.request = request;
    }

    public void init() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, request.appId);
        api.registerApp(request.appId);
        if (!api.isWXAppInstalled()) {
            listener.onClicked(BaseResp.ErrCode.ERR_UNSUPPORT);
        } else if (!api.sendReq(request)) {
            listener.onClicked(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }
}
