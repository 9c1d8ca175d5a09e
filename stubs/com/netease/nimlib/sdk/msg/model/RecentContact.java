// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.model.RecentContact (a conversation entry: the
// other account, the text of its latest message and that message's time).
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    String getContactId();

    String getContent();

    long getTime();
}
