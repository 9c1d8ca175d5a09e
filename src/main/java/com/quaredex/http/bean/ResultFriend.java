/*
 * Holds one user entry: an addressListName string, age, fan count, head image string, id string,
 * online code, nickname, sex code and a follow flag, each a public field with a getter and setter.
 */
package com.quaredex.http.bean;

public class ResultFriend{

    public String addressListName;
    public int age;
    public int fansCount;
    public String headUrl;
    public String idNo;
    /**
     * isOnline is an int, not a boolean, and defaults to 0; getIsOnline returns it unchanged.
     */
    public int isOnline;
    public String nickname;
    /**
     * sex is an int code stored as given and defaults to 0.
     */
    public int sex;
    /**
     * userFollowStatus is a boolean, unlike isOnline, so its getter takes the is prefix:
     * isUserFollowStatus.
     */
    public boolean userFollowStatus;

    public String getAddressListName() {
        return addressListName;
    }

    public int getAge() {
        return age;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIdNo() {
        return idNo;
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

    public boolean isUserFollowStatus() {
        return userFollowStatus;
    }

    public void setAddressListName(String addressListName) {
        this.addressListName = addressListName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserFollowStatus(boolean userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }
}
