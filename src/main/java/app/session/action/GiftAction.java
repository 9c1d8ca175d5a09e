/*
 * Input-panel action that asks the registered gift provider to handle a gift for the session
 * account. It then sends the returned gift message and any accompanying text. Clicks within
 * CLICK_THRESHOLD milliseconds of the last accepted click are ignored.
 */
package app.session.action;

import app.util.StringUtil;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.bean.GiftSendData;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.provider.GiftProvider;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 发送自定义礼物
 */
public class GiftAction extends BaseAction {
    public long lastTime = 0;
    public int CLICK_THRESHOLD = 2000;

    public GiftAction() {
        super(R.drawable.liaotian_icon_liwu, R.string.input_panel_gift);
    }


    public boolean isClickTooFast() {
        long dur;
        boolean isTooFast;
        long curTime;
        curTime = System.currentTimeMillis();
        dur = curTime - lastTime;
        // lastTime moves only on an accepted click. If a click is accepted at 10000, a click at
        // 11500 is dropped (1500 < 2000), and one at 12000 is accepted. The first click is
        // compared against 0 and passes.
        isTooFast = (dur < CLICK_THRESHOLD);
        if (!isTooFast) //如果不是过快点击
        {
            lastTime = curTime;
        }

        return isTooFast;
    }

    @Override
    public void onClick() {
        requestGift();
    }

    public void requestGift() {

        if (isClickTooFast()) {
            return;
        }

        // With no gift provider registered, the click does nothing.
        if (NimUIKitImpl.getGiftProvider() != null) {
            NimUIKitImpl.getGiftProvider().requestGift(getActivity(), this.getAccount(), new GiftProvider.Callback() {

                @Override
                public void sendGift(GiftSendData giftSendData, String msg, IMMessage message) {
                    // The gift and the text are sent independently, so both can go out, with the
                    // gift first.
                    if (giftSendData != null) {
                        sendMessage(message);
                    }
                    if (StringUtil.isNotEmpty(msg)) {
                        IMMessage message1 = MessageBuilder.createTextMessage(getAccount(), getSessionType(), msg);
                        sendMessage(message1);
                    }
                }

                @Override
                public void checkGiftModel(String youhuiCode, String sessionId, int cardId) {

                }
            });
        }


    }

}
