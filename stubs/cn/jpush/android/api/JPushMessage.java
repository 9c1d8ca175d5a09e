// Stand-in for JPush's cn.jpush.android.api.JPushMessage (result of a tag/alias/mobile operation; type only).
package cn.jpush.android.api;

public class JPushMessage {
}
