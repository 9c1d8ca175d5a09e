/*
 * Holds nine editable profile values as public Strings, each with a plain getter and setter. It
 * does no validation, and no field is derived from another. It is Serializable, so the whole
 * record can be passed on as one object.
 */
package com.zenterix.vico.bean;

import java.io.Serializable;

/**
 * Describe 编辑客户基本信息
 */
public class EditBaseInfo implements Serializable {

    /**
     * age and wechatModifyCount are Strings. Comparing them or doing arithmetic needs parsing
     * first, and a non-numeric value is stored without complaint.
     */
    public String age;
    /**
     * birthday and age are independent. Setting one never updates the other, so they can disagree.
     */
    public String birthday;
    /**
     * bucketName, headPic and headPicCode are separate fields. Nothing here keeps them consistent
     * with each other.
     */
    public String bucketName;
    public String headPic;
    public String headPicCode;
    public String introduce;
    public String nickName;
    public String wechatId;
    public String wechatModifyCount;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getHeadPicCode() {
        return headPicCode;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getNickName() {
        return nickName;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatModifyCount() {
        return wechatModifyCount;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHeadPicCode(String headPicCode) {
        this.headPicCode = headPicCode;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatModifyCount(String wechatModifyCount) {
        this.wechatModifyCount = wechatModifyCount;
    }
}
