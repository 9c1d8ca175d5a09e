/*
 * Holds a user profile summary: a download URL, fan and follow counts, a head image, an
 * introduction, a nickname and a registration day count, each a public field with a getter and
 * setter.
 */
package com.quaredex.http.bean;

public class ShareInfo {

    public String downLoadUrl;
    /**
     * The counts are ints stored as given; nothing here keeps them non-negative.
     */
    public int fansCount;
    public int followCount;
    public String headUrl;
    public String introduce;
    public String nickname;
    /**
     * registerDay is a plain int; no conversion to or from a date happens here.
     */
    public int registerDay;

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRegisterDay() {
        return registerDay;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegisterDay(int registerDay) {
        this.registerDay = registerDay;
    }
}
