// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.Observer (event listener).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
