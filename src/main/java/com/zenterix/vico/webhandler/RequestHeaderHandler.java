/*
 * Answers the getRequestHeader module by building a JSON object of header values (platform,
 * package name, channel, token and version code) and returning it through the callback's success
 * path.
 */
package com.zenterix.vico.webhandler;

import android.app.Application;
import android.text.TextUtils;

import api.client.ApiFactory;
import app.util2.AppUtils;
import app.settings.AppConstants;

import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;

import org.json.JSONObject;

public class RequestHeaderHandler extends UriDispatcherHandler {
    public RequestHeaderHandler(Application app) {
        super(app);
    }

    @Override
    public void onReceiveUri(UriWraper uriWraper, UriResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("vico-os", "android");
            object.put("bundle-id", AppUtils.getPackageName(ApiFactory.getAppContext()));
            object.put("vico-channel", ApiFactory.getInstance().getChannel());
            // TextUtils.isEmpty also covers null, and storing an empty string keeps the vico-token
            // key present, since putting a null value into a JSONObject removes the key.
            if (TextUtils.isEmpty(ApiFactory.getInstance().getToken())) {
                object.put("vico-token", "");
            } else {
                object.put("vico-token", ApiFactory.getInstance().getToken());
            }
            object.put("", String.valueOf(AppUtils.getVersionCode(ApiFactory.getAppContext())));
            boolean enabled = AppConstants.enabled;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so even when a put throws, the caller still receives the
        // fields added before the failure.
        callback.onSuccess(object);
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public String initModuleName() {
        return "getRequestHeader";
    }
}
