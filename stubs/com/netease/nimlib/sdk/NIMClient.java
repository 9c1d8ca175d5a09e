// Stand-in for the NetEase NIM SDK entry point (com.netease.nimlib.sdk.NIMClient). The real SDK talks to the
// NIM cloud through native code; this one hands out the in-process LocalImService for every service it has.
package com.netease.nimlib.sdk;

public class NIMClient {

    /**
     * Returns the in-process service for AuthService, MsgService, MsgServiceObserve or
     * EventSubscribeServiceObserver. Other service types do not exist in
     * this stand-in.
     */
    public static <T> T getService(Class<T> clazz) {
        LocalImService service = LocalImService.get();
        if (clazz.isInstance(service)) {
            return clazz.cast(service);
        }
        throw new IllegalArgumentException("No such NIM service in the stand-in: " + clazz.getName());
    }
}
