package com.zenterix.app.kits.core.modules;

import lib.kits.app.base.module.error.ModuleException;

import org.json.JSONObject;

/**
 * What a handler answers through: passes the result on to the caller's UriCallback, then tells
 * the handler that its response went out.
 */
public class UriResponseCallback {
    public UriCallback callback;
    public UriDispatcherHandler handler;

    public UriResponseCallback(UriCallback callback, UriDispatcherHandler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void onSuccess(JSONObject result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
        if (handler != null) {
            handler.onResponsed();
        }
    }

    public void onFailed(ModuleException e) {
        if (callback != null) {
            callback.onFailed(e);
        }
        if (handler != null) {
            handler.onResponsed();
        }
    }
}
