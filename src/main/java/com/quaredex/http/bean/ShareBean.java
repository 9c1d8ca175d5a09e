/*
 * Holds four share strings (title, content, cover picture and link URL), each a public field with
 * a getter and setter, all null until set.
 */
package com.quaredex.http.bean;

public class ShareBean {

    public String content;
    public String coverPicture;
    public String linkUrl;
    public String title;

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
