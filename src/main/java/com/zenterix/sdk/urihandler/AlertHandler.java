/*
 * Handles the "toast" module call: it shows the URI's content query parameter as a long toast on
 * the sending activity, then reports success through the callback. Before anything is shown,
 * checkContext runs, and a sending activity that is already finishing is rejected with a
 * ModuleException.
 */
package com.zenterix.sdk.urihandler;

import android.app.Application;
import android.widget.Toast;

import lib.kits.app.base.module.error.ModuleException;

import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertHandler extends UriDispatcherHandler {
    public AlertHandler(Application application) {
        super(application);
    }

    @Override
    public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
        checkContext(wraper);
        if (wraper.getSendSource().isFinishing()) {
            throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "fromSDK", "activity is finished");
        }
        // 提取参数中content
        String content = wraper.getQueryParameter("content");
        // 显示content
        Toast toast = Toast.makeText(wraper.getSendSource(), "", Toast.LENGTH_LONG);
        toast.setText(content);
        toast.show();
        // 回调结果
        JSONObject resultObj = new JSONObject();
        try {
            // The reply carries fromSDK 1, success 1 and a message; a JSONException skips
            // onSuccess and is only printed.
            resultObj.put("fromSDK",1);
            resultObj.put("success",1);
            resultObj.put("ret","执行显示成功");
            response.onSuccess(resultObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String initModuleName() {
        return "toast";
    }

    @Override
    public void onResponsed() {

    }
}
