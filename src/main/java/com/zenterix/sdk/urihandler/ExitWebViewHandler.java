/*
 * Handles the "exit" module call: after checkContext and the check for a finishing sender, it
 * sends a success reply and then finishes the sending activity. The reply holds only fromSDK and
 * success, with no "ret" message.
 */
package com.zenterix.sdk.urihandler;

import android.app.Application;

import lib.kits.app.base.module.error.ModuleException;

import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitWebViewHandler extends UriDispatcherHandler {

    public ExitWebViewHandler(Application application) {
        super(application);
    }

    @Override
    public String initModuleName() {
        return "exit";
    }

    @Override
    public void onResponsed() {

    }

    @Override
    public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
        // Only JSONException is caught here; the ModuleException below still propagates to the
        // caller.
        try {
            checkContext(wraper);
            if (wraper.getSendSource().isFinishing()) {
                throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "fromSDK", "activity is finished");
            }
            // 回调结果
            JSONObject resultObj = new JSONObject();
            resultObj.put("fromSDK",1);
            resultObj.put("success",1);

            // The callback runs before finish(), while the sending activity is not yet finishing;
            // if onSuccess throws, the activity is not finished.
            response.onSuccess(resultObj);
            wraper.getSendSource().finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
