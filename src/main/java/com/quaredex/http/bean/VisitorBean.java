/*
 * Describes one recent visitor: that user's id and profile details, labels, the latest visit date
 * as a String, a visit count and an online flag. Each field has a plain getter and setter with no
 * checks. Unset ints read as 0, while Strings and the label list stay null.
 */
package com.quaredex.http.bean;

import java.util.List;

/**
 * 最近访问
 */
public class VisitorBean {

    public String otherUserIdNo;
    public String nickname;
    public String headUrl;
    public int age;
    public int sex;
    public String constellation;
    /**
     * Holds a code, unlike UserBean, which stores cityName, so showing a name requires a separate
     * lookup.
     */
    public String cityCode;
    public List<String> label;
    /**
     * Kept as a String and never parsed here, so sorting or comparing dates is left to callers.
     */
    public String recentVisitDate;
    /**
     * A primitive int, so a missing count reads as 0.
     */
    public int visits;
    /**
     * An int flag like UserBean.isOnline; it defaults to 0 when never set.
     */
    public int isOnline;

    public String getOtherUserIdNo() {
        return otherUserIdNo;
    }

    public void setOtherUserIdNo(String otherUserIdNo) {
        this.otherUserIdNo = otherUserIdNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getRecentVisitDate() {
        return recentVisitDate;
    }

    public void setRecentVisitDate(String recentVisitDate) {
        this.recentVisitDate = recentVisitDate;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

}
