/*
 * Wraps one string, smsUniqueCode, as a public field with a getter and setter.
 */
package com.quaredex.http.bean;

public class SmsCode {
    public String smsUniqueCode;

    public String getSmsUniqueCode() {
        return smsUniqueCode;
    }

    public void setSmsUniqueCode(String smsUniqueCode) {
        this.smsUniqueCode = smsUniqueCode;
    }
}
