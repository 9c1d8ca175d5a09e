// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.AbortableFuture (pending SDK request).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    /** The result is answered through the callback; a result already known is answered at once. */
    void setCallback(RequestCallback<T> callback);
}
