package com.quaredex.http.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A post of the feed, as the dynamic list and detail requests return it.
 */
public class DynamicBean implements MultiItemEntity, Serializable {

    public int age;
    public String audioUrl;
    public long audioTime;
    public int collectAlbumId;
    public String collectAlbumName;
    public Integer collectCnt;
    public Integer commentCnt;
    public List<DynamicCommentBean> commentRespDtos;
    public String constellation;
    public List<String> coverImg;
    public String createDate;
    public String createTime;
    public String details;
    public int dynamicId;
    public int dynamicType;
    public String dynamicTypeName;
    public String extendContent;
    public Integer extendDynamicType;
    public String headUrl;
    public int job;
    public List<String> label;
    public int myIsTopping;
    public String nickname;
    public int playCnt;
    public String publishLocation;
    public int sex;
    public int shareCnt;
    public Integer starCnt;
    public String title;
    public List<TopicBean> topic;
    public List<String> topicNameList;
    public boolean userCollectStatus;
    public Boolean userFollowStatus;
    public String userIdNo;
    public boolean userLikeStatus;

    public int getAge() {
        return age;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public long getAudioTime() {
        return audioTime;
    }

    public int getCollectAlbumId() {
        return collectAlbumId;
    }

    public String getCollectAlbumName() {
        return collectAlbumName;
    }

    public Integer getCollectCnt() {
        return collectCnt;
    }

    public void setCollectCnt(Integer collectCnt) {
        this.collectCnt = collectCnt;
    }

    public Integer getCommentCnt() {
        return commentCnt;
    }

    public List<DynamicCommentBean> getCommentRespDtos() {
        return commentRespDtos;
    }

    public String getConstellation() {
        return constellation;
    }

    public List<String> getCoverImg() {
        return coverImg;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetails() {
        return details;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public String getDynamicTypeName() {
        return dynamicTypeName;
    }

    public String getExtendContent() {
        return extendContent;
    }

    public Integer getExtendDynamicType() {
        return extendDynamicType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getJob() {
        return job;
    }

    public List<String> getLabel() {
        return label;
    }

    public int getMyIsTopping() {
        return myIsTopping;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPlayCnt() {
        return playCnt;
    }

    public String getPublishLocation() {
        return publishLocation;
    }

    public int getSex() {
        return sex;
    }

    public int getShareCnt() {
        return shareCnt;
    }

    public Integer getStarCnt() {
        return starCnt;
    }

    public void setStarCnt(Integer starCnt) {
        this.starCnt = starCnt;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public List<String> getTopicNameList() {
        return topicNameList;
    }

    public boolean getUserCollectStatus() {
        return userCollectStatus;
    }

    public void setUserCollectStatus(boolean userCollectStatus) {
        this.userCollectStatus = userCollectStatus;
    }

    public Boolean getUserFollowStatus() {
        return userFollowStatus;
    }

    public void setUserFollowStatus(Boolean userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }

    public String getUserIdNo() {
        return userIdNo;
    }

    public boolean getUserLikeStatus() {
        return userLikeStatus;
    }

    public void setUserLikeStatus(boolean userLikeStatus) {
        this.userLikeStatus = userLikeStatus;
    }

    /**
     * The row type of the feed (RecommendListAdapter): the kind of content the post carries
     * (extendDynamicType), 1 for a plain post.
     */
    @Override
    public int getItemType() {
        return extendDynamicType == null || extendDynamicType == 0 ? 1 : extendDynamicType;
    }
}
