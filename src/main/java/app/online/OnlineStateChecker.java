package app.online;

public class OnlineStateChecker {

    /**
     * True when the account's last reported status is online.
     */
    public static boolean isOnline(String account) {
        UserOnlineStatus status = OnlineStatusCache.getStatus(account);
        return status != null && status.getNetState() != null && status.getOnlineState() == OnlineState.ONLINE;
    }
}
