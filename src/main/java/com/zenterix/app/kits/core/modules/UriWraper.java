package com.zenterix.app.kits.core.modules;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A module uri ("wimift://createWebView?title=..&url=..") together with the activity that sent it
 * and the parameters added after parsing. The authority names the module that handles it.
 */
public class UriWraper {
    public Uri uri;
    public Activity sendSource;
    public final Map<String, String> parameters = new LinkedHashMap<>();

    public UriWraper(String uri, Activity sendSource) {
        this.uri = uri == null ? null : Uri.parse(uri);
        this.sendSource = sendSource;
    }

    public static UriWraper from(String uri) {
        return new UriWraper(uri, null);
    }

    public static UriWraper from(String uri, Activity sendSource) {
        return new UriWraper(uri, sendSource);
    }

    public Uri getUri() {
        return uri;
    }

    public Activity getSendSource() {
        return sendSource;
    }

    public void setSendSource(Activity sendSource) {
        this.sendSource = sendSource;
    }

    /**
     * Added parameters win over the ones in the uri's query.
     */
    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    /**
     * Every key of the object becomes a parameter, its value as text.
     */
    public void addParameter(JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            parameters.put(key, json.optString(key));
        }
    }

    public String getQueryParameter(String key) {
        if (parameters.containsKey(key)) {
            return parameters.get(key);
        }
        if (uri == null || uri.isOpaque()) {
            return null;
        }
        return uri.getQueryParameter(key);
    }

    /**
     * The module name: the uri's authority ("createWebView", "UI.toast").
     */
    public String getModuleName() {
        return uri == null ? null : uri.getAuthority();
    }
}
