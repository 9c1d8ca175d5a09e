/*
 * Holds one bill record in seven public fields, each with a plain getter and setter; no method
 * checks or converts a value, so whatever is stored comes back unchanged.
 */
package com.quaredex.http.bean;

public class BillBean {
    /**
     * The amount and coin fields are Strings, so this class never parses them; a caller doing
     * arithmetic has to parse them and deal with null or non-numeric text itself.
     */
    public String accountAmount;
    /**
     * An int, so it reads 0 when never set, while every String field reads null.
     */
    public int businessType;
    public String dcFlag;
    public String orderTime;
    public String relaUserIdNo;
    public String relaUserNickname;
    public String transCoins;

    public String getAccountAmount() {
        return accountAmount;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getDcFlag() {
        return dcFlag;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRelaUserIdNo() {
        return relaUserIdNo;
    }

    public String getRelaUserNickname() {
        return relaUserNickname;
    }

    public String getTransCoins() {
        return transCoins;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setDcFlag(String dcFlag) {
        this.dcFlag = dcFlag;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setRelaUserIdNo(String relaUserIdNo) {
        this.relaUserIdNo = relaUserIdNo;
    }

    public void setRelaUserNickname(String relaUserNickname) {
        this.relaUserNickname = relaUserNickname;
    }

    public void setTransCoins(String transCoins) {
        this.transCoins = transCoins;
    }
}
