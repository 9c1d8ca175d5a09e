/*
 * Wraps one int trade status, exposed as a public field and through a getter and setter.
 */
package com.quaredex.http.bean;

public class OrderStatusBean {

    public int tradeStatus;

    public int getTradeStatus() {
        return tradeStatus;
    }


    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
