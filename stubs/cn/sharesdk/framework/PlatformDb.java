// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (the stored sign-in of a platform). Nothing is ever
// signed in through this stand-in, so token and user id are null.
package cn.sharesdk.framework;

public class PlatformDb {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
