package app.ui.text;

import bridge.callback.BridgeCallback;

import org.json.JSONObject;

/**
 * Both methods receive the target url, a callback for replying, and the JSON payload.
 */
public interface JsBridgeHandler {
    void onRequest(String url, BridgeCallback callback, JSONObject data);

    void onNotify(String url, BridgeCallback callback, JSONObject data);
}
