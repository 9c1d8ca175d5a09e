// Stand-in for JPush's cn.jpush.android.api.CmdMessage (result of a push command; type only).
package cn.jpush.android.api;

public class CmdMessage {
}
