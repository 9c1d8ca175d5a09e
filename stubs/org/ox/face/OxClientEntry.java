// Stand-in for the carrier one-key login SDK's org.ox.face.OxClientEntry. One-key login needs the carrier's
// network and SDK, which do not exist here: init and every requested action answer the notifier at once with
// code CODE_UNAVAILABLE (not the success code "00000"), so the app falls back to its other login ways.
package org.ox.face;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.base.OxLoginThemeConfig;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;

public class OxClientEntry {
    public static final String CODE_UNAVAILABLE = "-1";
    /** Returned by requestAction: the action was not started. */
    public static final int REQUEST_REFUSED = -1;

    private static OxNotifier notifier;
    private static OxAuthLoginActivityCallbacks authCallbacks;
    private static OxLoginThemeConfig themeConfig;
    private static boolean debugMode;
    private static int defaultTimeout;

    public static void init(Context context, OxRequestParam param, OxNotifier notifier) {
        OxClientEntry.notifier = notifier;
        answerUnavailable(param);
    }

    public static int requestAction(OxRequestParam param) {
        answerUnavailable(param);
        return REQUEST_REFUSED;
    }

    public static void setAuthLoginActivityCallback(OxAuthLoginActivityCallbacks callbacks) {
        authCallbacks = callbacks;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setDefaultTimeout(int timeoutMillis) {
        defaultTimeout = timeoutMillis;
    }

    public static void setLoginThemeConfig(OxLoginThemeConfig config) {
        themeConfig = config;
    }

    /** No authorization page is ever open in this stand-in. */
    public static void finishAuthActivity() {
    }

    private static void answerUnavailable(OxRequestParam param) {
        if (notifier == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("code", CODE_UNAVAILABLE);
            data.put("msg", "One-key login is unavailable on this device");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        notifier.onActionResult(new OxRequestResult(param == null ? null : param.getActionType(), data.toString()));
    }
}
