// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.business.session.actions.BaseAction (a button of the
// chat input panel). The stand-in has no chat screen to attach actions to, so activity, account and session type
// stay null; sendMessage hands the message to the in-process IM service.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;

import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class BaseAction {
    private final int iconResId;
    private final int titleId;
    private Activity activity;
    private String account;
    private SessionTypeEnum sessionType;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public abstract void onClick();

    public Activity getActivity() {
        return activity;
    }

    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void sendMessage(IMMessage message) {
        LocalImService.get().sendMessage(message);
    }
}
