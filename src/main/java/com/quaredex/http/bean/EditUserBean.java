package com.quaredex.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's editable profile (passed between the edit screens as the "user_info" extra). userStatus 1 is a normal account.
 */
public class EditUserBean implements Serializable {

    public String address;
    public int age;
    public String birthday;
    public String constellation;
    public int feeling;
    public String headUrl;
    public String idNo;
    public String introduce;
    public int job;
    public List<UserLabelBean> labels;
    public String nickname;
    public int sex;
    public int userStatus;

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public int getFeeling() {
        return feeling;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getJob() {
        return job;
    }

    public List<UserLabelBean> getLabels() {
        return labels;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
