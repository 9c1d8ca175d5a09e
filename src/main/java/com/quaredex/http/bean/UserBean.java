/*
 * Holds a user's profile and statistics: identity, personal details, social counters, follow and
 * block flags, a chat number and a draft count. It adds no logic beyond plain accessors. Primitive
 * fields read as 0 or false when never set, while String and List fields stay null. Every field is
 * public, and userType has no accessor at all, so some values can only be reached through the
 * field.
 */
package com.quaredex.http.bean;

import java.util.List;

/**
 * 用户基础信息
 */
public class UserBean {

    /**
     * Sits apart from the profile fields and is read and written only through its own accessor
     * pair.
     */
    public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * age : 0
     * birthday :
     * cityName :
     * collectCnt : 5
     * comeToVicoDays : 5
     * constellation : 天蝎座
     * feeling : null
     * followName : null
     * followUserId : 0
     * follower : 5
     * isOnline : 0
     * label : []
     * playCnt : 3
     * shareCnt : 7
     * starCnt : 6
     */

    public int age;//发表年龄
    public String birthday;
    public String cityName;//城市
    public int collectCnt; // 收藏数量
    /**
     * Stored as a String although the sample value is a number, so arithmetic needs parsing, and
     * parsing null or an empty value throws NumberFormatException.
     */
    public String comeToVicoDays;
    public String constellation;
    public String feeling;
    public String followName;
    public int followUserId;
    public int follower; // 粉丝数
    public int followee; // 关注数
    /**
     * Defaults to false when never set; its getter is isHasFollowed.
     */
    public boolean hasFollowed; // 是否关注该人
    public String headUrl;
    public String idNo; // id
    public String introduce;
    public int isOnline;
    public int job; // 职业
    /**
     * Null unless set, so callers should check before iterating; the sample above shows an empty
     * array for this field.
     */
    public List<String> label; // 标签
    public String mobile;
    public String nickname;
    public int playCnt;
    public int shareCnt; // 分享数量
    public int starCnt; // 点赞数量
    public String yxImToken;
    public int sex; // 1 男 2 女
    /**
     * Has no getter or setter, so it is read and written only as a public field.
     */
    public int userType; // 用户类型

    /**
     * Returns the draft count as a String, like comeToVicoDays, so any numeric use requires
     * parsing.
     */
    public String getDynamicDraftCount() {
        return dynamicDraftCount;
    }

    public void setDynamicDraftCount(String dynamicDraftCount) {
        this.dynamicDraftCount = dynamicDraftCount;
    }

    public String dynamicDraftCount;

    /**
     * An int flag with 0 as its default when never set.
     */
    public int isBlack;

    /**
     * Shares its name with the field, which Java allows. Bean introspection treats an is-prefixed
     * accessor as a getter only when it returns boolean, so tools that look for getters will not
     * find this int.
     */
    public int isBlack() {
        return isBlack;
    }

    /**
     * The only writer besides direct field access; it takes the int as given with no range check.
     */
    public void setBlack(int black) {
        isBlack = black;
    }

    /**
     * 单聊编号
     */
    public String singleChatNo;

    public String getSingleChatNo() {
        return singleChatNo;
    }

    public void setSingleChatNo(String singleChatNo) {
        this.singleChatNo = singleChatNo;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCollectCnt() {
        return collectCnt;
    }

    public String getComeToVicoDays() {
        return comeToVicoDays;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getFeeling() {
        return feeling;
    }

    public String getFollowName() {
        return followName;
    }

    public int getFollowUserId() {
        return followUserId;
    }

    public int getFollower() {
        return follower;
    }

    public int getFollowee() {
        return followee;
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

    public int getJob() {
        return job;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlayCnt() {
        return playCnt;
    }

    public int getShareCnt() {
        return shareCnt;
    }

    public int getStarCnt() {
        return starCnt;
    }

    public String getYxImToken() {
        return yxImToken;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Because it returns boolean, bean introspection exposes it as the property hasFollowed.
     */
    public boolean isHasFollowed() {
        return hasFollowed;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCollectCnt(int collectCnt) {
        this.collectCnt = collectCnt;
    }

    public void setComeToVicoDays(String comeToVicoDays) {
        this.comeToVicoDays = comeToVicoDays;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public void setFollowUserId(int followUserId) {
        this.followUserId = followUserId;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public void setFollowee(int followee) {
        this.followee = followee;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
    }

    public void setStarCnt(int starCnt) {
        this.starCnt = starCnt;
    }

    public void setYxImToken(String yxImToken) {
        this.yxImToken = yxImToken;
    }

    public void setHasFollowed(boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
