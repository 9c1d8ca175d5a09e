/*
 * Carries three public String fields with plain getters and setters; each reads null until set,
 * and no method checks or trims the stored text.
 */
package com.quaredex.http.bean;

public class BlackBean {
    public String headUrl;
    public String idNo;
    public String nickname;

    public String getHeadUrl() {
        return this.headUrl;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
