/*
 * Carries one message record: a user's idNo, head image and nickname, a second idNo and nickname
 * prefixed with content, a title, content text, a creation time, and the int fields sex, eachType
 * and count. Each value is a public field with a getter and setter that only read or write it, so
 * nothing is checked or converted here.
 */
package com.quaredex.http.bean;

public class AttentionMessage {

    /**
     * "idNo":"string",
     *             "contentUserIdNo":"string",
     *             "headUrl":"string",
     *             "nickname":"string",
     *             "contentNickName":"string",
     *             "eachType":0,
     *             "sex":0,
     *             "title":"string",
     *             "content":"string",
     *             "createTime":"string"
     *             count
     */
    public String idNo;
    /**
     * The content-prefixed id and nickname are stored apart from idNo and nickname, so one message
     * can name two different users.
     */
    public String contentUserIdNo;
    public String headUrl;
    public String nickname;
    public String contentNickName;
    public String title;
    public String content;
    public String createTime;
    /**
     * These int fields start at 0 and the String fields at null until set, so a message whose
     * count was never set reports 0.
     */
    public int sex;
    public int eachType;
    public int count;


    /**
     * count appears in the sample key list as a bare name without a sample value.
     */
    public int getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }

    public String getContentNickName() {
        return contentNickName;
    }

    public String getContentUserIdNo() {
        return contentUserIdNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEachType() {
        return eachType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentNickName(String contentNickName) {
        this.contentNickName = contentNickName;
    }

    public void setContentUserIdNo(String contentUserIdNo) {
        this.contentUserIdNo = contentUserIdNo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEachType(int eachType) {
        this.eachType = eachType;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
