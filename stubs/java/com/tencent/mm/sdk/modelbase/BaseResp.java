// Stand-in for the WeChat SDK (com.tencent.mm.sdk): WeChat's answer and its error codes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_SENT_FAILED = -3;
        int ERR_UNSUPPORT = -5;
    }
}
