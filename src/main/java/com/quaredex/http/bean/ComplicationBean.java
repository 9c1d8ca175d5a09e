/*
 * Holds a set of public counters, flags, ids and texts with plain accessors; the counters are
 * primitive ints, so a missing value reads 0 rather than null and needs no fallback. One field
 * starts from a non-zero default, and a few boolean accessors break the usual naming, which
 * changes the property names seen by tools that go by accessor names.
 */
package com.quaredex.http.bean;

import java.util.List;

public class ComplicationBean {
    public int albumDynamicCount;
    public int collectCnt;
    public boolean collectStatus;
    public int commentCnt;
    public String coverPicture;
    public int dynamicCnt;
    /**
     * The getter returns this same list reference, so a caller's changes to it reach the bean, and
     * it reads null when never set.
     */
    public List<String> followUserHead;
    public int followUserPlatCnt;
    public int forwardCnt;
    public String headUrl;
    /**
     * The id is a String here, whereas CompilationBean keeps albumId as an Integer.
     */
    public String id;
    public String introduce;
    /**
     * Exposed through isDel and setDel, so accessor-based tools see the property as del.
     */
    public boolean isDel;
    /**
     * Starts at 1, so a new instance, or one built through the no-arg constructor and given no
     * value for this field, reports 1 rather than 0.
     */
    public int isPrivate = 1;
    public String nickname;
    public int reviewStatus;
    public int shareCnt;
    public String title;
    public boolean userFollowStatus;
    public String userIdNo;

    public int getAlbumDynamicCount() {
        return this.albumDynamicCount;
    }

    public int getCollectCnt() {
        return this.collectCnt;
    }

    /**
     * A get-prefixed boolean getter; with its setter it still forms the property collectStatus,
     * since JavaBeans also accepts get for booleans.
     */
    public boolean getCollectStatus() {
        return this.collectStatus;
    }

    public int getCommentCnt() {
        return this.commentCnt;
    }

    public String getCoverPicture() {
        return this.coverPicture;
    }

    public int getDynamicCnt() {
        return this.dynamicCnt;
    }

    public List<String> getFollowUserHead() {
        return this.followUserHead;
    }

    public int getFollowUserPlatCnt() {
        return this.followUserPlatCnt;
    }

    public int getForwardCnt() {
        return this.forwardCnt;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public int getIsPrivate() {
        return this.isPrivate;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getReviewStatus() {
        return this.reviewStatus;
    }

    public int getShareCnt() {
        return this.shareCnt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserIdNo() {
        return this.userIdNo;
    }

    public boolean isDel() {
        return this.isDel;
    }

    /**
     * Is-prefixed, so accessor-based tools see the property userFollowStatus.
     */
    public boolean isUserFollowStatus() {
        return this.userFollowStatus;
    }

    public void setAlbumDynamicCount(int albumDynamicCount) {
        this.albumDynamicCount = albumDynamicCount;
    }

    public void setCollectCnt(int collectCnt) {
        this.collectCnt = collectCnt;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDel(boolean isDel) {
        this.isDel = isDel;
    }

    public void setDynamicCnt(int dynamicCnt) {
        this.dynamicCnt = dynamicCnt;
    }

    public void setFollowUserHead(List<String> followUserHead) {
        this.followUserHead = followUserHead;
    }

    public void setFollowUserPlatCnt(int followUserPlatCnt) {
        this.followUserPlatCnt = followUserPlatCnt;
    }

    public void setForwardCnt(int forwardCnt) {
        this.forwardCnt = forwardCnt;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserFollowStatus(boolean userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }

    public void setUserIdNo(String userIdNo) {
        this.userIdNo = userIdNo;
    }
}
