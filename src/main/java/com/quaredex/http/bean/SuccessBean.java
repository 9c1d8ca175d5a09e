/*
 * Holds two booleans, result and stillStar, both false until set, so a value never assigned reads
 * the same as an explicit false.
 */
package com.quaredex.http.bean;

public class SuccessBean {
    public boolean result;
    public boolean stillStar;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isStillStar() {
        return stillStar;
    }

    public void setStillStar(boolean stillStar) {
        this.stillStar = stillStar;
    }
}
