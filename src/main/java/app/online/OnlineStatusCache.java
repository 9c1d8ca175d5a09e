/*
 * Holds process-wide static presence state: a status per account and the set of accounts marked as
 * subscribed. Every caller shares these through static fields, and clearAll empties both together.
 */
package app.online;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnlineStatusCache {

    public static Map<String, UserOnlineStatus> statusMap = new HashMap<>();

    public static Set<String> subscribedAccounts = new HashSet<>();

    public static UserOnlineStatus getStatus(String account) {
        return statusMap.get(account);
    }

    /**
     * Overwrites any earlier status for the account.
     */
    public static void putStatus(String account, UserOnlineStatus status) {
        statusMap.put(account, status);
    }

    public static void removeStatuses(List<String> accounts) {
        // Null or empty lists are ignored here. In the subscription methods, a null list instead
        // makes addAll or removeAll throw.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        for (String account : accounts) {
            statusMap.remove(account);
        }
    }

    public static void addSubscriptions(List<String> accounts) {
        subscribedAccounts.addAll(accounts);
    }

    public static void removeSubscriptions(List<String> accounts) {
        subscribedAccounts.removeAll(accounts);
    }

    public static void clearAll() {
        statusMap.clear();
        subscribedAccounts.clear();
    }

    public static boolean isSubscribed(String account) {
        return subscribedAccounts.contains(account);
    }
}
