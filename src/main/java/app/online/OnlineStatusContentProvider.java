/*
 * Builds the short presence label for a contact. It is empty for a null account or the current
 * account, a fixed online text when OnlineStateChecker reports online, and otherwise text built
 * from the cached status.
 */
package app.online;

import android.text.TextUtils;

import app.CurrentAccount;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

public class OnlineStatusContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        String status = getOnlineStatus(account, true);
        if (!TextUtils.isEmpty(status)) {
            // For example, the online text becomes "[在线]", while an empty status gives an empty
            // string with no brackets.
            return "[" + status + "]";
        }
        return "";
    }

    @Override
    public String getDetailDisplay(String account) {

        return "";
    }

    public final String getOnlineStatus(String account, boolean online) {

        if (account == null || account.equals(CurrentAccount.getAccount())) {
            return "";
        }
        boolean isOnline = OnlineStateChecker.isOnline(account);
        if (isOnline) {
            return "在线";
        }
        // The cached status may be null and is passed unchanged to getDisplayText.
        OnlineStatusHelper.checkSubscription(account);
        UserOnlineStatus status = OnlineStatusCache.getStatus(account);
        return OnlineStatusHelper.getDisplayText(CurrentAccount.getContext(), status, online);
    }
}
