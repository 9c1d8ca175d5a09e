// Stand-in for JPush's cn.jpush.android.api.CustomMessage (a pass-through push message).
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
