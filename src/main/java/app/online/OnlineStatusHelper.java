package app.online;

import android.content.Context;

import java.util.Collections;

public class OnlineStatusHelper {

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
