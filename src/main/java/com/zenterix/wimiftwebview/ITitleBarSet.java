/*
 * Sets a title bar from separate title, back-button, state, array and animation arguments, or from
 * one JSON object, and replies through the callback.
 */
package com.zenterix.wimiftwebview;

import com.zenterix.app.kits.core.modules.UriResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ITitleBarSet {
    void titleBarSet(UriResponseCallback callback, String title, boolean showBack, int state, JSONArray jsonArray, boolean animation);

    void titleBarSet(UriResponseCallback callback, JSONObject jsonObject);
}
