// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.api.model.main.OnlineStateContentProvider (online
// state text shown for an account).
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
    String getSimpleDisplay(String account);

    String getDetailDisplay(String account);
}
