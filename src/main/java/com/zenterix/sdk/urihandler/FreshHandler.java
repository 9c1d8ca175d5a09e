/*
 * Handles the "fresh" module call. After checkContext and the check for a finishing sender, it
 * calls loadUrl on the sender when that sender is a WimiftWebViewActivity. It then reports success
 * with fromSDK, success and a message. Other senders get the same reply and nothing else happens.
 */
package com.zenterix.sdk.urihandler;

import android.app.Activity;
import android.app.Application;

import lib.kits.app.base.module.error.ModuleException;

import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.sdk.WimiftWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FreshHandler extends UriDispatcherHandler {
    public FreshHandler(Application application) {
        super(application);
    }

    @Override
    public String initModuleName() {
        return "fresh";
    }

    @Override
    public void onResponsed() {

    }

    @Override
    public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
        checkContext(wraper);
        if (wraper.getSendSource().isFinishing()) {
            throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "fromSDK", "activity is finished");
        }
        Activity sendSource = wraper.getSendSource();
        // The guarded cast means loadUrl only runs for the web view activity.
        if(sendSource instanceof WimiftWebViewActivity){
            ((WimiftWebViewActivity)sendSource).loadUrl();
        }
        // 回调结果
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("fromSDK",1);
            resultObj.put("success",1);
            resultObj.put("ret","执行返回成功");
            response.onSuccess(resultObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
