// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.event.model.Event (a published presence event:
// type, publisher account, publish time, the publisher's config string and client type).
package com.netease.nimlib.sdk.event.model;

import java.io.Serializable;

public class Event implements Serializable {
    private final int eventType;
    private final String publisherAccount;
    private final long publishTime;
    private final String config;
    private final int publisherClientType;

    public Event(int eventType, String publisherAccount, long publishTime, String config, int publisherClientType) {
        this.eventType = eventType;
        this.publisherAccount = publisherAccount;
        this.publishTime = publishTime;
        this.config = config;
        this.publisherClientType = publisherClientType;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getConfig() {
        return config;
    }

    public int getPublisherClientType() {
        return publisherClientType;
    }
}
