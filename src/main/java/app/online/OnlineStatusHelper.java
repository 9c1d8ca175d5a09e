package app.online;

import android.content.Context;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.Collections;
import java.util.List;

public class OnlineStatusHelper {

    /**
     * Registered with the IM SDK at start: the presence events of other accounts, each publisher's
     * newest only, become their cached status (null when the event's config can't be read).
     */
    public static final Observer<List<Event>> eventObserver = events -> {
        List<Event> latest = EventDeduplicator.getInstance().filterLatest(events);
        if (latest == null) {
            return;
        }
        for (Event event : latest) {
            OnlineStatusCache.putStatus(event.getPublisherAccount(),
                    OnlineStatusCodec.parseStatus(event.getConfig(), event.getPublisherClientType()));
        }
    };

    /**
     * Records that the account's status is wanted, once; its reported statuses are kept in
     * OnlineStatusCache.
     */
    public static void checkSubscription(String account) {
        if (account != null && !OnlineStatusCache.subscribedAccounts.contains(account)) {
            OnlineStatusCache.addSubscriptions(Collections.singletonList(account));
        }
    }

    /**
     * "离线" without a known status; "忙碌" or "离开" for those states; otherwise online, with the
     * network type unless simple.
     */
    public static String getDisplayText(Context context, UserOnlineStatus status, boolean simple) {
        if (status == null || status.getNetState() == null || status.getOnlineState() == null) {
            return "离线";
        }
        switch (status.getOnlineState()) {
            case BUSY:
                return "忙碌";
            case LEAVE:
                return "离开";
            default:
                break;
        }
        if (simple) {
            return "在线";
        }
        switch (status.getNetState()) {
            case WIFI:
                return "WiFi在线";
            case MOBILE_2G:
                return "2G在线";
            case MOBILE_3G:
                return "3G在线";
            case MOBILE_4G:
                return "4G在线";
            default:
                return "在线";
        }
    }
}
