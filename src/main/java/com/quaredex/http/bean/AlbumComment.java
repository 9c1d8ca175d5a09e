/*
 * Holds one published audio post with its author, counters, audio details, comments and topics.
 * Each value sits in a public field whose name matches a key in the sample block below, and a
 * plain getter and setter read or write that same field, so either path may be used. Only
 * getTopicNameList does real work: on every call it rebuilds the shared topicNameList from topic,
 * prefixing each topic name with a hash sign. Whatever topicNameList held before that call is
 * discarded.
 */
package com.quaredex.http.bean;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumComment {

    /**
     * age : 0
     * audioCoverUrl :
     * audioCoverUrls : ["string"]
     * audioTime : 0
     * audioTitle : string
     * audioUrl : string
     * collectCnt : 0
     * commentCnt : 0
     * commentRespDtoList : [...]
     * concernedHeadUrl : ["string"]
     * createTime :
     * details : string
     * dynamicId : 0
     * dynamicType : 0
     * dynamicTypeName : string
     * forwardCnt : 0
     * headUrl :
     * heardCnt : 0
     * isPlay : true
     * likeCnt : 0
     * nickname : string
     * playCnt : 0
     * publishLocation : string
     * sex : 0
     * topic : [{"topicName":"string"}]
     * userCollectStatus : true
     * userFollowStatus : true
     * userIdNo : string
     * userLikeStatus : true
     */

    //#话题标记
    public List<String> topicNameList = new ArrayList<>();

    /**
     * Numeric fields start at 0, booleans at false, and String and List fields at null until a
     * setter or direct assignment fills them; only topicNameList starts as an empty list.
     */
    public int age;
    public String audioCoverUrl;
    public int audioTime;
    public String audioTitle;
    public String audioUrl;
    public int collectCnt;
    public int commentCnt;
    public String createTime;
    public String details;
    public int dynamicId;
    public int dynamicType;
    public String dynamicTypeName;
    public int forwardCnt;
    public String headUrl;
    public int heardCnt;
    public int likeCnt;
    public String nickname;
    public int playCnt;
    public String publishLocation;
    public int sex;
    public boolean userCollectStatus;
    public boolean userFollowStatus;
    public String userIdNo;
    public boolean userLikeStatus;
    /**
     * The list setters store the caller's list instance rather than a copy, so later changes to
     * that list show through these getters.
     */
    public List<String> audioCoverUrls;
    public List<DynamicCommentBean> commentRespDtoList;
    public List<String> concernedHeadUrl;
    public List<TopicBean> topic;
    /**
     * This field is read through isPlay() and written through setPlay, whose names differ from the
     * field's.
     */
    public boolean isPlay;

    public int getAge() {
        return age;
    }

    public String getAudioCoverUrl() {
        return audioCoverUrl;
    }

    public List<String> getAudioCoverUrls() {
        return audioCoverUrls;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getCollectCnt() {
        return collectCnt;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public List<DynamicCommentBean> getCommentRespDtoList() {
        return commentRespDtoList;
    }

    public List<String> getConcernedHeadUrl() {
        return concernedHeadUrl;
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

    public int getForwardCnt() {
        return forwardCnt;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getHeardCnt() {
        return heardCnt;
    }

    public int getLikeCnt() {
        return likeCnt;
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

    public List<TopicBean> getTopic() {
        return topic;
    }

    /**
     * Rebuilds the display names from topic each time; two topics named music and travel give the
     * list ["# music", "# travel"].
     */
    public List<String> getTopicNameList() {
        // Clearing first keeps names from piling up across calls; without it, two calls on two
        // topics would return four entries.
        topicNameList.clear();
        // When CollectionUtils.isEmpty reports the topic list empty, the already cleared list is
        // returned, so callers get an empty list here rather than null.
        if (CollectionUtils.isEmpty(topic)) {
            return topicNameList;
        }
        for (TopicBean bean : topic) {
            // Each entry is "# " followed by the topic name; a topic whose name is null yields "#
            // null" through string concatenation.
            topicNameList.add("# "+bean.getTopicName());
        }
        // The same list instance is returned on every call, so a list kept from an earlier call
        // changes when this getter runs again.
        return topicNameList;
    }

    public String getUserIdNo() {
        return userIdNo;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isUserCollectStatus() {
        return userCollectStatus;
    }

    public boolean isUserFollowStatus() {
        return userFollowStatus;
    }

    public boolean isUserLikeStatus() {
        return userLikeStatus;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAudioCoverUrl(String audioCoverUrl) {
        this.audioCoverUrl = audioCoverUrl;
    }

    public void setAudioCoverUrls(List<String> audioCoverUrls) {
        this.audioCoverUrls = audioCoverUrls;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCollectCnt(int collectCnt) {
        this.collectCnt = collectCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCommentRespDtoList(List<DynamicCommentBean> commentRespDtoList) {
        this.commentRespDtoList = commentRespDtoList;
    }

    public void setConcernedHeadUrl(List<String> concernedHeadUrl) {
        this.concernedHeadUrl = concernedHeadUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setDynamicTypeName(String dynamicTypeName) {
        this.dynamicTypeName = dynamicTypeName;
    }

    public void setForwardCnt(int forwardCnt) {
        this.forwardCnt = forwardCnt;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHeardCnt(int heardCnt) {
        this.heardCnt = heardCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
    }

    public void setPublishLocation(String publishLocation) {
        this.publishLocation = publishLocation;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Replacing topic leaves topicNameList untouched; the new names appear only on the next
     * getTopicNameList call.
     */
    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    public void setUserCollectStatus(boolean userCollectStatus) {
        this.userCollectStatus = userCollectStatus;
    }

    public void setUserFollowStatus(boolean userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }

    public void setUserIdNo(String userIdNo) {
        this.userIdNo = userIdNo;
    }

    public void setUserLikeStatus(boolean userLikeStatus) {
        this.userLikeStatus = userLikeStatus;
    }

}
