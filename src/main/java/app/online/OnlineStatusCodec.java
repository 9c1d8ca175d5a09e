/*
 * Converts between a network-state and online-state pair and JSON text with the keys net_state and
 * online_state.
 */
package app.online;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineStatusCodec {

    public static String toJson(int netState, int onlineState) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("net_state", netState);
            jsonObject.put("online_state", onlineState);
        } catch (JSONException e) {
            // The exception is only logged, so the JSON text is still returned even if a put
            // fails.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static UserOnlineStatus parseStatus(String extension, int clientType) {
        // Returns null for null or empty text. It also returns null for malformed JSON or when
        // either key is missing, because the caught exception leaves the result null.
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        UserOnlineStatus userOnlineStatus = null;
        try {
            JSONObject json = new JSONObject(extension);
            int netState = json.getInt("net_state");
            int onlineState = json.getInt("online_state");
            userOnlineStatus = new UserOnlineStatus(clientType, netState, onlineState);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return userOnlineStatus;
    }
}
