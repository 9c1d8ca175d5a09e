/*
 * Holds the details of an available version update: text and title, a level type code, an address
 * string, a version label and an integer version value. Each field has a plain getter and setter,
 * and the class adds no logic. The three int and String fields declared at the bottom behave the
 * same as those at the top, because field order has no effect in Java.
 */
package com.quaredex.http.bean;

public class UpdateVersion {
    /**
     * updateContent : 版本内容
     * updateTitle : 版本标题
     * uplevelType : 0
     * versionNo : v1.0.0
     * versionValue : 1
     */

    public String updateContent;
    public String updateTitle;
    /**
     * A primitive int, so an unset value reads as 0, the same as the sample in the comment above,
     * and the two cannot be told apart.
     */
    public int uplevelType;

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public int getUplevelType() {
        return uplevelType;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public int getVersionValue() {
        return versionValue;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setUplevelType(int uplevelType) {
        this.uplevelType = uplevelType;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public void setVersionValue(int versionValue) {
        this.versionValue = versionValue;
    }

    public String uploadAddress;
    public String versionNo;
    /**
     * Also a primitive, so a missing value reads as 0 and not null.
     */
    public int versionValue;
}
