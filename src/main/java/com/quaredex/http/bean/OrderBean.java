/*
 * Holds a MapParamBean, a platform order number and a channel trade code. channelTradeCode has no
 * accessors, so code reaches it only through the public field.
 */
package com.quaredex.http.bean;

public class OrderBean {
    public MapParamBean mapParam;
    public String platOrderNo;
    public String channelTradeCode;

    public MapParamBean getMapParam() {
        return mapParam;
    }

    public String getPlatOrderNo() {
        return platOrderNo;
    }

    public void setMapParam(MapParamBean mapParam) {
        this.mapParam = mapParam;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }
}
