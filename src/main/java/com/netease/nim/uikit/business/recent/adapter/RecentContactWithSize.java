package com.netease.nim.uikit.business.recent.adapter;

import java.io.Serializable;

/**
 * Pairs a NIM RecentContact with a width and height for the recent-contacts adapter; the fields
 * are public and are also exposed through plain getters and setters.
 */
public class RecentContactWithSize implements Serializable {
    public com.netease.nimlib.sdk.msg.model.RecentContact recentContact;
    public int width;
    public int height;

    /**
     * Width and height stay 0 until they are set through setWidth and setHeight or the
     * three-argument constructor.
     */
    public RecentContactWithSize(com.netease.nimlib.sdk.msg.model.RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public RecentContactWithSize(com.netease.nimlib.sdk.msg.model.RecentContact recentContact, int width, int height) {
        this.recentContact = recentContact;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public com.netease.nimlib.sdk.msg.model.RecentContact getRecentContact() {
        return recentContact;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRecentContact(com.netease.nimlib.sdk.msg.model.RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
