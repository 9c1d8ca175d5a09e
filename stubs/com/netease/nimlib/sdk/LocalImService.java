// Part of the stand-in for the NetEase NIM SDK (no counterpart in the real SDK): the in-process IM core behind
// NIMClient.getService. It accepts a login with a non-empty account and token, keeps the logged-in account,
// keeps the message observers, and keeps the messages sent in this process. No server is reached.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalImService implements AuthService, MsgServiceObserve {

    /** Failure code answered for a login with an empty account or token. */
    public static final int CODE_EMPTY_ACCOUNT_OR_TOKEN = 400;

    private static final LocalImService INSTANCE = new LocalImService();

    public static LocalImService get() {
        return INSTANCE;
    }

    private volatile String account;
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<IMMessage> sentMessages = new ArrayList<>();

    /** The logged-in account, or null before login and after logout. */
    public String getAccount() {
        return account;
    }

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final boolean accepted = info != null && !isEmpty(info.getAccount()) && !isEmpty(info.getToken());
        if (accepted) {
            account = info.getAccount();
        }
        return new AbortableFuture<LoginInfo>() {
            @Override
            public void setCallback(RequestCallback<LoginInfo> callback) {
                if (callback == null) {
                    return;
                }
                if (accepted) {
                    callback.onSuccess(info);
                } else {
                    callback.onFailed(CODE_EMPTY_ACCOUNT_OR_TOKEN);
                }
            }
        };
    }

    @Override
    public void logout() {
        account = null;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            if (!receiveObservers.contains(observer)) {
                receiveObservers.add(observer);
            }
        } else {
            receiveObservers.remove(observer);
        }
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        if (register) {
            if (!receiptObservers.contains(observer)) {
                receiptObservers.add(observer);
            }
        } else {
            receiptObservers.remove(observer);
        }
    }

    /** Keeps a message sent from this process; there is no server to carry it further. */
    public void sendMessage(IMMessage message) {
        synchronized (sentMessages) {
            sentMessages.add(message);
        }
    }

    /** The messages sent from this process in one session, oldest first. */
    public List<IMMessage> getMessages(String sessionId) {
        List<IMMessage> list = new ArrayList<>();
        synchronized (sentMessages) {
            for (IMMessage message : sentMessages) {
                if (sessionId != null && sessionId.equals(message.getSessionId())) {
                    list.add(message);
                }
            }
        }
        return list;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
