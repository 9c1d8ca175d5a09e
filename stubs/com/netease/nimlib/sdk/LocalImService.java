// Part of the stand-in for the NetEase NIM SDK (no counterpart in the real SDK): the in-process IM core behind
// NIMClient.getService. It accepts a login with a non-empty account and token, keeps the logged-in account,
// keeps the message observers, and keeps the messages sent from this process and the ones delivered to it.
// No IM server is reached: a server-side push (the backend stand-in's) calls receiveMessage in process.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.LocalMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalImService implements AuthService, MsgService, MsgServiceObserve, EventSubscribeServiceObserver {

    /** Failure code answered for a login with an empty account or token. */
    public static final int CODE_EMPTY_ACCOUNT_OR_TOKEN = 400;

    private static final LocalImService INSTANCE = new LocalImService();

    public static LocalImService get() {
        return INSTANCE;
    }

    private volatile String account;
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<Event>>> eventObservers = new CopyOnWriteArrayList<>();
    private final List<IMMessage> messages = new ArrayList<>();
    private volatile MsgAttachmentParser attachmentParser;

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

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        synchronized (messages) {
            messages.remove(message);
        }
    }

    /**
     * Delivers a P2P message from another account to the logged-in one, as the IM server would: a custom
     * message's attachment string goes through the registered parser, the message joins the session named by
     * the sender, and the receive observers get it on the main thread. False, and nothing kept, when no account
     * is logged in or the message is for another account.
     */
    public boolean receiveMessage(String toAccount, String fromAccount, String content, String attachment) {
        if (account == null || !account.equals(toAccount)) {
            return false;
        }
        MsgAttachmentParser parser = attachmentParser;
        MsgAttachment parsed = attachment == null || parser == null ? null : parser.parse(attachment);
        final IMMessage message = new LocalMessage(fromAccount, SessionTypeEnum.P2P, fromAccount, content, parsed, null);
        synchronized (messages) {
            messages.add(message);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<List<IMMessage>> observer : receiveObservers) {
                observer.onEvent(Collections.singletonList(message));
            }
        });
        return true;
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        Map<String, RecentContact> newest = new LinkedHashMap<>();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                IMMessage message = messages.get(i);
                if (!newest.containsKey(message.getSessionId()) && message instanceof RecentContact) {
                    newest.put(message.getSessionId(), (RecentContact) message);
                }
            }
        }
        return new ArrayList<>(newest.values());
    }

    @Override
    public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        if (register) {
            if (!eventObservers.contains(observer)) {
                eventObservers.add(observer);
            }
        } else {
            eventObservers.remove(observer);
        }
    }

    /** Hands presence events to the event observers on the main thread, as the IM server's push would. */
    public void receiveEvents(final List<Event> events) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<List<Event>> observer : eventObservers) {
                observer.onEvent(events);
            }
        });
    }

    /** Keeps a message sent from this process; there is no server to carry it further. */
    public void sendMessage(IMMessage message) {
        synchronized (messages) {
            messages.add(message);
        }
    }

    /** The messages of one session, sent and received, oldest first. */
    public List<IMMessage> getMessages(String sessionId) {
        List<IMMessage> list = new ArrayList<>();
        synchronized (messages) {
            for (IMMessage message : messages) {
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
