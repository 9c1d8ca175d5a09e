package com.quaredex.http.bean;

import java.io.Serializable;

/**
 * A recommended user of the first tab. isOnline: 0 no, 1 yes.
 */
public class IndexUser implements Serializable {

    public int age;
    public String cityCode;
    public String constellation;
    public String headUrl;
    public String idNo;
    public String introduce;
    public int isOnline;
    public String nickname;
    public int sex;

    public int getAge() {
        return age;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getConstellation() {
        return constellation;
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

    public int getIsOnline() {
        return isOnline;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }
}
