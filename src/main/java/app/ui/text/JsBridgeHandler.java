package app.ui.text;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Both methods receive the uploaded file's url, the upload's ResponseInfo and the store's JSON answer.
 */
public interface JsBridgeHandler {
    void onRequest(String url, ResponseInfo info, JSONObject data);

    void onNotify(String url, ResponseInfo info, JSONObject data);
}
