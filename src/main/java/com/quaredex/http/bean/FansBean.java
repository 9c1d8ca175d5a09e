package com.quaredex.http.bean;

import java.io.Serializable;

/**
 * A user in a follow/fan list; eachType 1 means the two follow each other.
 */
public class FansBean implements Serializable {

    public int eachType;
    public String headUrl;
    public String idNo;
    public String introduce;
    public String nickname;

    public int getEachType() {
        return eachType;
    }

    public void setEachType(int eachType) {
        this.eachType = eachType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNickname() {
        return nickname;
    }
}
