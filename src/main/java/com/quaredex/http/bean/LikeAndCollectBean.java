/*
 * Describes one entry in a message list whose layout depends on its kind. getItemType returns
 * msgType, so a BaseRecyclerViewAdapterHelper multi-type adapter picks a view per entry by
 * comparing it with the constants declared here. The other fields hold the entry's text, time,
 * image, jump target and sender, with the sender kept in the nested UserInfo. An instance is
 * either filled field by field through setters or created with only a type through the
 * one-argument constructor.
 */
package com.quaredex.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LikeAndCollectBean implements MultiItemEntity {
    /**
     * Values compared against msgType through getItemType. They are not in numeric order and run
     * from 2 to 14 with no 1. Each must stay distinct, or two kinds would report the same item
     * type.
     */
    public static final int LIKE_DYNAMICS = 3;
    public static final int COLLECTION_DYNAMICS = 4;
    public static final int SHARE_DYNAMICS = 2;
    public static final int COLLECTION_COMPILATION = 6;
    public static final int SHARE_COMPILATION = 5;
    public static final int COMMENT_DYNAMICS = 7;
    public static final int COMMENT_COMPILATION = 8;
    public static final int LIKE_COMMENT = 10;
    public static final int ASK_COMMENT = 9;
    public static final int AT_SEND_DYNAMICS = 11;
    public static final int AT_DYNAMICS = 12;
    public static final int AT_COMPILATION = 13;
    public static final int AT_COMMENT = 14;



    public int attrType;
    /**
     * createTime is kept as a String, so any date parsing or formatting is left to the caller.
     */
    public String createTime;
    public int dataId;
    public String img;
    public String jumpUrl;
    public int jumpUrlType;
    public String msgAttr;
    public String msgCode;
    public String msgContent;
    public int msgContentType;
    public String msgTitle;
    public int msgType;
    public String msgTypeCode;
    public boolean parseAttr;
    public int resourcesTime;
    /**
     * Sender details. They are read through getUserInfo and written through setUserInfoRespDto, so
     * the two accessors use different names for the same field.
     */
    public UserInfo userInfoRespDto;

    /**
     * Returns msgType unchanged, with no mapping or default. A msgType left at 0 reports 0, which
     * matches none of the constants above.
     */
    @Override
    public int getItemType() {
        return msgType;
    }

    public int getAttrType() {
        return attrType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDataId() {
        return dataId;
    }

    public String getImg() {
        return img;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getJumpUrlType() {
        return jumpUrlType;
    }

    public String getMsgAttr() {
        return msgAttr;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgTypeCode() {
        return msgTypeCode;
    }

    public int getResourcesTime() {
        return resourcesTime;
    }

    /**
     * Named after the role rather than the field; returns userInfoRespDto, which is null until
     * set.
     */
    public UserInfo getUserInfo() {
        return userInfoRespDto;
    }

    public boolean isParseAttr() {
        return parseAttr;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setJumpUrlType(int jumpUrlType) {
        this.jumpUrlType = jumpUrlType;
    }

    public void setMsgAttr(String msgAttr) {
        this.msgAttr = msgAttr;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgTypeCode(String msgTypeCode) {
        this.msgTypeCode = msgTypeCode;
    }

    public void setParseAttr(boolean parseAttr) {
        this.parseAttr = parseAttr;
    }

    public void setResourcesTime(int resourcesTime) {
        this.resourcesTime = resourcesTime;
    }

    public void setUserInfoRespDto(UserInfo userInfoRespDto) {
        this.userInfoRespDto = userInfoRespDto;
    }

    /**
     * The no-argument constructor leaves msgType at 0 and every reference field null.
     */
    public LikeAndCollectBean() {
    }

    /**
     * Sets only msgType, so getItemType reports the given type while every other field keeps its
     * default. For example, new LikeAndCollectBean(LIKE_DYNAMICS) reports 3.
     */
    public LikeAndCollectBean(int itemType) {
        this.msgType = itemType;
    }

    /**
     * Static nested holder for the sender's profile; because it is static, it can be created
     * without an enclosing LikeAndCollectBean.
     */
    public static class UserInfo {

        public String constellation;
        public String headUrl;
        public String idNo;
        public int job;
        public String nickname;
        public List<String> labels;

        public String getConstellation() {
            return constellation;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getIdNo() {
            return idNo;
        }

        public int getJob() {
            return job;
        }

        public List<String> getLabels() {
            return labels;
        }

        public String getNickname() {
            return nickname;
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

        public void setJob(int job) {
            this.job = job;
        }

        /**
         * Stores the list reference as given, so later changes to the caller's list show through
         * getLabels.
         */
        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
