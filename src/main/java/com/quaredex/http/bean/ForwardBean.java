package com.quaredex.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The post or album a feed entry forwards or collects (the entry's extendContent, as JSON).
 */
public class ForwardBean implements Serializable {

    public String audioCoverUrl;
    public long audioTime;
    public String audioTitle;
    public String audioUrl;
    public Integer collectCnt;
    public Integer commentCnt;
    public List<String> concernedHeadUrl;
    public String details;
    public int dynamicId;
    public String headUrl;
    public Integer heardCnt;
    public Integer isDel;
    public String nickname;
    public Integer playCnt;
    public Integer shareCnt;
    public Integer starCnt;
    public String userIdNo;

    public String getAudioCoverUrl() {
        return audioCoverUrl;
    }

    public long getAudioTime() {
        return audioTime;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public Integer getCollectCnt() {
        return collectCnt;
    }

    public Integer getCommentCnt() {
        return commentCnt;
    }

    public List<String> getConcernedHeadUrl() {
        return concernedHeadUrl;
    }

    public String getDetails() {
        return details;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getHeardCnt() {
        return heardCnt;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getPlayCnt() {
        return playCnt;
    }

    public Integer getShareCnt() {
        return shareCnt;
    }

    public Integer getStarCnt() {
        return starCnt;
    }

    public String getUserIdNo() {
        return userIdNo;
    }
}
