package com.netease.nim.uikit.impl.provider;

import android.app.Activity;

import com.netease.nim.uikit.bean.GiftSendData;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Supplies gifts for the chat's gift button: requestGift lets the user choose a gift for the account, and the
 * choice comes back through the Callback.
 */
public interface GiftProvider {

    void requestGift(Activity activity, String account, Callback callback);

    interface Callback {
        void sendGift(GiftSendData giftSendData, String msg, IMMessage message);

        void checkGiftModel(String youhuiCode, String sessionId, int cardId);
    }
}
