package com.quaredex.http.bean;

import java.io.Serializable;

/**
 * A comment (or reply) of a post; contentType 1 is a voice comment whose content is the audio path and fileDesc its length in seconds.
 */
public class DynamicCommentBean implements Serializable {

    public String content;
    public int contentType;
    public String createTime;
    public int dataId;
    public String fileDesc;
    public String headUrl;
    public int id;
    public int isDel;
    public int parentId;
    public String publishIdNo;
    public int star;
    public int starState;
    public String targetUserIdNo;
    public String targetUserName;
    public String userId;
    public String userIdNo;
    public String userName;

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataId() {
        return dataId;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPublishIdNo() {
        return publishIdNo;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getStarState() {
        return starState;
    }

    public void setStarState(int starState) {
        this.starState = starState;
    }

    public String getTargetUserIdNo() {
        return targetUserIdNo;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdNo() {
        return userIdNo;
    }

    public String getUserName() {
        return userName;
    }
}
