// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.model.MessageReceipt (read receipt; type only).
package com.netease.nimlib.sdk.msg.model;

public class MessageReceipt {
}
