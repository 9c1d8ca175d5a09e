/*
 * Holds wallet totals: income, income share and recharge amount, all as Strings with plain
 * accessors. Values stay in the form they were set, and arithmetic requires parsing them first.
 */
package com.quaredex.http.bean;

/***
 * 钱包model
 */
public class WalletBean {


    /**
     * incomeAmount : 总收益
     * proportion : 收益占比
     * rechargeAmount : 充值总额
     */

    public String incomeAmount;
    public String proportion;      //总收益占比
    /**
     * A String like the other amounts, so it stays null until set, and parsing it needs a null
     * check first.
     */
    public String rechargeAmount;

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public String getProportion() {
        return proportion;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
