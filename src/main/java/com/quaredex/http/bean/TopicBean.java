/*
 * Holds one topic: its id, name, type id and type name, a details text, a headUrl, idNo and
 * nickname, counters for dynamics, participants and views, and three booleans. It implements
 * Serializable, so a whole instance can go through Java object serialization; that carries every
 * non-transient field, including isSelect and isDel. All fields are public and are also exposed
 * through getters and setters.
 */
package com.quaredex.http.bean;

import java.io.Serializable;

public class TopicBean implements Serializable {

    public String details;
    /**
     * The count fields are ints stored as given; no setter checks them.
     */
    public int dynamicCnt;
    public String headUrl;
    public String idNo;
    public String nickname;
    public int partakeCnt;
    public int topicId;
    public String topicName;
    /**
     * topicType and topicTypeId are separate ints; neither is derived from the other or from
     * topicTypeName.
     */
    public int topicType;
    public int topicTypeId;
    public String topicTypeName;
    public int viewCnt;
    /**
     * followStatus is read through isFollowStatus and defaults to false.
     */
    public boolean followStatus;
    /**
     * isSelect and isDel default to false. Their setters, setSelect and setDel, drop the is
     * prefix, while the getters isSelect() and isDel() keep it.
     */
    public boolean isSelect;
    public boolean isDel;

    public String getDetails() {
        return details;
    }

    public int getDynamicCnt() {
        return dynamicCnt;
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

    public int getPartakeCnt() {
        return partakeCnt;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getTopicType() {
        return topicType;
    }

    public int getTopicTypeId() {
        return topicTypeId;
    }

    public String getTopicTypeName() {
        return topicTypeName;
    }

    public int getViewCnt() {
        return viewCnt;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDynamicCnt(int dynamicCnt) {
        this.dynamicCnt = dynamicCnt;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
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

    public void setPartakeCnt(int partakeCnt) {
        this.partakeCnt = partakeCnt;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setTopicTypeId(int topicTypeId) {
        this.topicTypeId = topicTypeId;
    }

    public void setTopicTypeName(String topicTypeName) {
        this.topicTypeName = topicTypeName;
    }

    public void setViewCnt(int viewCnt) {
        this.viewCnt = viewCnt;
    }

    public void setDel(boolean del) {
        isDel = del;
    }
}
