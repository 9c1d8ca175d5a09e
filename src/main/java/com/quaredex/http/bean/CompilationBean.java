/*
 * Holds a set of counters, ids and texts in public fields and smooths over missing numbers: six
 * Integer counters have getters that turn null into 0, while albumId, the Strings and the list
 * come back as stored. The fallback lives only in the getters, so reading a field directly still
 * yields null.
 */
package com.quaredex.http.bean;

import java.util.List;

public class CompilationBean {
    /**
     * Wrapper types let a missing value stay null; the getters below report it as 0.
     */
    public Integer albumDynamicCount;
    /**
     * Unlike the other Integer fields, this one has no null fallback, so unboxing its getter
     * result into an int throws NullPointerException when it was never set.
     */
    public Integer albumId;
    public Integer collectCnt;
    public Integer commentCnt;
    public String coverPicture;
    public List<String> followUserHead;
    public Integer followUserPlatCnt;
    public String idNo;
    /**
     * The accessors isDel and setDel make the bean property name del, not isDel, for tools that go
     * by accessor names.
     */
    public boolean isDel;
    public Integer isPrivate;
    public int reviewStatus;
    public Integer shareCnt;
    public String title;
    public String userName;

    public Integer getAlbumDynamicCount() {
        // Example: with the field null this returns 0, and with it set to 7 it returns 7; the
        // field itself is not changed, so every later call repeats the check.
        if (this.albumDynamicCount == null) {
            return 0;
        }
        return this.albumDynamicCount;
    }

    public Integer getAlbumId() {
        return this.albumId;
    }

    public Integer getCollectCnt() {
        if (this.collectCnt == null) {
            return 0;
        }
        return this.collectCnt;
    }

    public Integer getCommentCnt() {
        if (this.commentCnt == null) {
            return 0;
        }
        return this.commentCnt;
    }

    public String getCoverPicture() {
        return this.coverPicture;
    }

    public List<String> getFollowUserHead() {
        return this.followUserHead;
    }

    public Integer getFollowUserPlatCnt() {
        if (this.followUserPlatCnt == null) {
            return 0;
        }
        return this.followUserPlatCnt;
    }

    public String getIdNo() {
        return this.idNo;
    }

    /**
     * Like the counters, an unset value reads 0 here, which a caller cannot tell apart from an
     * explicit 0.
     */
    public Integer getIsPrivate() {
        if (this.isPrivate == null) {
            return 0;
        }
        return this.isPrivate;
    }

    public int getReviewStatus() {
        return this.reviewStatus;
    }

    public Integer getShareCnt() {
        if (this.shareCnt == null) {
            return 0;
        }
        return this.shareCnt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isDel() {
        return this.isDel;
    }

    public void setAlbumDynamicCount(Integer albumDynamicCount) {
        this.albumDynamicCount = albumDynamicCount;
    }

    public void setAlbumId(Integer albumId) {
        this.albumId = albumId;
    }

    public void setCollectCnt(Integer collectCnt) {
        this.collectCnt = collectCnt;
    }

    public void setCommentCnt(Integer commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDel(boolean isDel) {
        this.isDel = isDel;
    }

    public void setFollowUserHead(List<String> followUserHead) {
        this.followUserHead = followUserHead;
    }

    public void setFollowUserPlatCnt(Integer followUserPlatCnt) {
        this.followUserPlatCnt = followUserPlatCnt;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setIsPrivate(Integer isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setShareCnt(Integer shareCnt) {
        this.shareCnt = shareCnt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
