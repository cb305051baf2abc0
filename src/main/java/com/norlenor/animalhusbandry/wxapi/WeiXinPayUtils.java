package com.norlenor.animalhusbandry.wxapi;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：通过微信 SDK 调起微信客户端付款。未安装微信或调起失败时回调 onFailed；
 * 是否已付款以服务端查询结果为准
 */
public class WeiXinPayUtils {

    /**
     * 是否安装了微信
     */
    public static boolean isExist(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        return api.isWXAppInstalled();
    }

    public static void useWeChatPay(Activity activity, PayReq payReq, OnWxPayResultListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, payReq.appId);
        if (!api.isWXAppInstalled() || !api.registerApp(payReq.appId) || !api.sendReq(payReq)) {
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    public interface OnWxPayResultListener {
        void onSuccess();

        void onFailed();

        void onCancel();
    }
}
