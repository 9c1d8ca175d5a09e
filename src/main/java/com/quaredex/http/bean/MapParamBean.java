package com.quaredex.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The pay request parameters of an order (OrderBean.mapParam): the WeChat pay fields, and for
 * Alipay the signed order string (orderInfo).
 */
public class MapParamBean {

    public String appid;
    public String noncestr;
    @SerializedName("package")
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String orderInfo;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
