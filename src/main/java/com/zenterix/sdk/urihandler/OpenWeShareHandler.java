/*
 * Handles the "openWeshare" module call: it takes the "uri" query parameter and passes it back to
 * UriDispatcher as a new UriWraper with the same sending activity, so one URI call can trigger
 * another. This only happens when the sender is a WimiftWebViewActivity. The response callback of
 * this call is not invoked on either path. connectType reads the network type through NetworkUtils
 * using the application held by the base class.
 */
package com.zenterix.sdk.urihandler;

import android.app.Activity;
import android.app.Application;

import lib.kits.app.base.module.error.ModuleException;
import app.lib.media.kit.picker.NetworkUtils;
import app.util.Logger;

import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.sdk.WimiftWebViewActivity;

public class OpenWeShareHandler extends UriDispatcherHandler {

    public static final String URI_KEY = "uri";

    public OpenWeShareHandler(Application application) {
        super(application);
    }

    @Override
    public String initModuleName() {
        return "openWeshare";
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
        checkContext(wraper);
        if(wraper.getSendSource().isFinishing()){
            throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "fromSDK", "activity is finished");
        }
        Activity sendSource = wraper.getSendSource();
        if (sendSource instanceof WimiftWebViewActivity) {
            String uri = wraper.getQueryParameter(URI_KEY);
            Logger.logError("url="+uri);
            // The nested dispatch reuses the original sending activity as its source.
            UriDispatcher.dispatcher(UriWraper.from(uri,wraper.getSendSource()));
        }
    }

    // 2g/3g/wap 统一归为 WWAN
    private String connectType(){
        String type = NetworkUtils.getNetworkType(mApplication);

        // Other types come back unchanged, for example "4g" stays "4g".
        if("2g".equalsIgnoreCase(type)
                || "3g".equalsIgnoreCase(type)
                || "wap".equalsIgnoreCase(type))
            type="WWAN";

        return type;
    }
}
