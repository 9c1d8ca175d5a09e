/*
 * Holds four strings for a followed user (head image, nickname, id and introduction), each a
 * public field with a getter and setter. The getters return the stored reference, so any field
 * left unset reads as null.
 */
package com.quaredex.http.bean;

public class SimpleFollowUserBean {
    public String headUrl;
    public String nickname;
    public String idNo;
    public String introduce;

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

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
