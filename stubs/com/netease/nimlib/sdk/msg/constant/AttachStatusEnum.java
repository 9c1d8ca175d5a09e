// Stand-in for the NetEase NIM SDK's com.netease.nimlib.sdk.msg.constant.AttachStatusEnum (attachment transfer state).
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    transferred
}
