// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.model.RecentContact (conversation entry; type only).
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
}
