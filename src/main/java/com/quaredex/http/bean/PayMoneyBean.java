/*
 * Describes one recharge option: an id, coin and amount values held as BigDecimal for exact
 * decimal arithmetic, type and platform codes, a sort key, and an isSelect flag.
 */
package com.quaredex.http.bean;

import java.math.BigDecimal;

public class PayMoneyBean {

    public int id;
    /**
     * These BigDecimal references stay null until set, so arithmetic on them needs a null check
     * first.
     */
    public BigDecimal receiveCoins;
    public BigDecimal rechargeAmount;
    public int rechargeType;
    public int rechargePlatform;
    public int sort;
    /**
     * isSelect defaults to false. The setter drops the is prefix and is named setSelect, while the
     * getter keeps the name isSelect.
     */
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public BigDecimal getReceiveCoins() {
        return receiveCoins;
    }

    public BigDecimal getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getRechargePlatform() {
        return rechargePlatform;
    }

    public int getSort() {
        return sort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceiveCoins(BigDecimal receiveCoins) {
        this.receiveCoins = receiveCoins;
    }

    public void setRechargeAmount(BigDecimal rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRechargePlatform(int rechargePlatform) {
        this.rechargePlatform = rechargePlatform;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
