package com.belnero.merchant.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.belnero.merchant.impl.PayResultLisetener;

import java.util.Map;

/**
 * Pays a server-signed order string with Alipay on a worker thread and reports on the main
 * thread: 0 for a paid order ("9000"), otherwise Alipay's resultStatus as a number (-1 if it has
 * none).
 */
public class Alipay {
    private static final String PAID = "9000";
    private Activity activity;
    private PayResultLisetener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public Alipay(Context context, PayResultLisetener listener) {
        this.activity = (Activity) context;
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final int code = toCode(result.get("resultStatus"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onClicked(code);
                    }
                });
            }
        }).start();
    }

    private static int toCode(String resultStatus) {
        if (PAID.equals(resultStatus)) {
            return 0;
        }
        try {
            return Integer.parseInt(resultStatus);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
