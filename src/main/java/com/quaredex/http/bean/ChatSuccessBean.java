/*
 * Holds ten public fields, mostly Strings plus an int and a list of Strings, with plain accessors,
 * and is Serializable so an instance can pass through Java serialization.
 */
package com.quaredex.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field can stop older serialized instances from reading back.
 */
public class ChatSuccessBean implements Serializable {
    public String chatRemind;
    public String chatTip;
    public String cityCode;
    public String constellation;
    public String headUrl;
    public String idNo;
    public String introduce;
    /**
     * Serializing succeeds only when the List stored here is itself serializable, as ArrayList is;
     * the getter hands out this same reference, so changes through it reach the bean.
     */
    public List<String> lableList;
    public String nickname;
    /**
     * Reads 0 until set; no method limits it to particular values.
     */
    public int sex;

    public String getChatRemind() {
        return this.chatRemind;
    }

    public String getChatTip() {
        return this.chatTip;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public List<String> getLableList() {
        return this.lableList;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getSex() {
        return this.sex;
    }

    public void setChatRemind(String chatRemind) {
        this.chatRemind = chatRemind;
    }

    public void setChatTip(String chatTip) {
        this.chatTip = chatTip;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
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

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
