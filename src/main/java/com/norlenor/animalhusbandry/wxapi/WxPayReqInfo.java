package com.norlenor.animalhusbandry.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单参数（创建订单返回），ifPay 为查询订单时的支付结果
 */
public class WxPayReqInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private boolean ifPay;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public boolean isIfPay() {
        return ifPay;
    }
}
