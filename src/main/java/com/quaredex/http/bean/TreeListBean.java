/*
 * Carries one comment entry: its author and target user, content and type, counters, and a nested
 * list of DynamicCommentBean children. Four Integer getters replace null with a default (0 for
 * childrenCommentCnt, star and starState, 2 for contentType), so callers can unbox them into int
 * without a null check. The other Integer getters return the raw value, which may be null. The
 * fields are public, so reading them directly skips those defaults. Because the class is
 * Serializable, Java serialization of an instance succeeds only if the child list's elements are
 * serializable too.
 */
package com.quaredex.http.bean;

import java.io.Serializable;
import java.util.List;

public class TreeListBean implements Serializable {
    //    userIdNo	string	否	用户编号
//    targetUserName	string	否	对方用户名称
//    targetUserIdNo	string	否	对方用户编号
    public String userName;
    public String userIdNo;

    /**
     * Stays null until set, but getStarState reports that as 0.
     */
    public Integer starState;
    public Integer whetherReply;
    public Integer whetherStar;

    /**
     * A primitive int, so it is 0 rather than null when never set, and getPosition cannot fail on
     * unboxing.
     */
    public int position;   //点赞跳转

    public String targetUserName;
    public String targetUserIdNo;

    public Integer id;
    public Integer parentId;
    public Integer dataId;      //动态
    public Integer dataCategoryId;
    public String content;
    public Integer contentType;
    public Integer star;
    public String createTime;
    public String headUrl;
    public String publishIdNo;
    public String fileDesc;
    public String adviceUser;
    /**
     * Read through getChildrenCommentCnt, null becomes 0.
     */
    public Integer childrenCommentCnt;
    /**
     * No default is applied here, so getCommentRespDtoChildrenList can return null and callers
     * must check before iterating.
     */
    public List<DynamicCommentBean> commentRespDtoChildrenList;

    public String getAdviceUser() {
        return adviceUser;
    }

    /**
     * Returns 0 when the count was never set, so an expression like getChildrenCommentCnt() + 1
     * gives 1 instead of throwing NullPointerException on unboxing.
     */
    public Integer getChildrenCommentCnt() {
        if (childrenCommentCnt==null){
            return 0;
        }
        return childrenCommentCnt;
    }

    public List<DynamicCommentBean> getCommentRespDtoChildrenList() {
        return commentRespDtoChildrenList;
    }

    public String getContent() {
        return content;
    }

    /**
     * Falls back to 2 when contentType is null, so an entry without a type reads the same as one
     * explicitly set to 2.
     */
    public Integer getContentType() {
        if (contentType == null) {
            return 2;
        }
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDataCategoryId() {
        return dataCategoryId;
    }

    public Integer getDataId() {
        return dataId;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getPublishIdNo() {
        return publishIdNo;
    }

    /**
     * Maps a missing star value to 0; for example, with star null and one more added by a caller,
     * the result is 1 rather than an exception.
     */
    public Integer getStar() {
        if (star == null) {
            return 0;
        }
        return star;
    }

    /**
     * Unlike the star getters, this returns the field as is, so assigning a null result to an int
     * throws NullPointerException.
     */
    public Integer getWhetherReply() {
        return whetherReply;
    }

    /**
     * Returns the raw Integer with no default, so callers must handle null.
     */
    public Integer getWhetherStar() {
        return whetherStar;
    }

    public void setAdviceUser(String adviceUser) {
        this.adviceUser = adviceUser;
    }

    public void setChildrenCommentCnt(Integer childrenCommentCnt) {
        this.childrenCommentCnt = childrenCommentCnt;
    }

    public void setCommentRespDtoChildrenList(List<DynamicCommentBean> commentRespDtoChildrenList) {
        this.commentRespDtoChildrenList = commentRespDtoChildrenList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataCategoryId(Integer dataCategoryId) {
        this.dataCategoryId = dataCategoryId;
    }

    public void setDataId(Integer dataId) {
        this.dataId = dataId;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPublishIdNo(String publishIdNo) {
        this.publishIdNo = publishIdNo;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public void setWhetherReply(Integer whetherReply) {
        this.whetherReply = whetherReply;
    }

    public void setWhetherStar(Integer whetherStar) {
        this.whetherStar = whetherStar;
    }

    /**
     * Null becomes 0, so code reading only this getter never sees a missing state.
     */
    public Integer getStarState() {
        if (starState == null) {
            return 0;
        }
        return starState;
    }

    public void setStarState(Integer starState) {
        this.starState = starState;
    }

    public String getUserIdNo() {
        return userIdNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserIdNo(String userIdNo) {
        this.userIdNo = userIdNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTargetUserIdNo() {
        return targetUserIdNo;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserIdNo(String targetUserIdNo) {
        this.targetUserIdNo = targetUserIdNo;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }
}
