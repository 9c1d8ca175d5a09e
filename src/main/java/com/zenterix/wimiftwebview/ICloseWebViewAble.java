/*
 * Callback for closing a web view, carrying a JSON payload.
 */
package com.zenterix.wimiftwebview;

import org.json.JSONObject;

public interface ICloseWebViewAble {
    void onCloseWebView(JSONObject object);
}
