/*
 * Handles the "setClientInfo" module call. It reads title, backEnable, hasBackBtn and hasTitleBar
 * from the URI into static fields, applies them to a WimiftWebViewActivity's title bar, installs a
 * back listener and reports success. Because the fields are static, a parameter left out of a call
 * keeps the value from an earlier call. The callback is kept in knife so that backPressedListener
 * can later send an onBack request through it.
 */
package com.zenterix.sdk.urihandler;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import lib.kits.app.base.module.error.ModuleException;
import app.util.StringUtil;

import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.sdk.WimiftWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SetClientInfoHandler extends UriDispatcherHandler {
    public static final String TITLE_KEY = "title";
    public static final String BACK_ENABLE_KEY = "backEnable";
    public static final String HAS_BACK_KEY = "hasBackBtn";
    public static final String HAS_TITLEBAR_KEY = "hasTitleBar";
    public static final String FROM_SDK_KEY = "fromSDK";

    public SetClientInfoHandler(Application application) {
        super(application);
    }

    @Override
    public String initModuleName() {
        return "setClientInfo";
    }

    /**
     * These are shared by all instances: backEnable and hasBackBtn start true, hasTitleBar false,
     * and title stays null until a non-blank title arrives.
     */
    public static String title;
    public static boolean backEnable = true;
    public static boolean hasBackBtn = true;
    public static boolean hasTitleBar;
    public Knife knife;

    @Override
    public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
        checkContext(wraper);
        // A new Knife is built on each call, before the finishing check, so a listener installed
        // by an earlier call on this instance replies through the newest callback.
        knife = new Knife();
        knife.mContext = wraper.getSendSource();
        knife.mResult = response;

        if (wraper.getSendSource().isFinishing()) {
            throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "fromSDK", "activity is finished");
        }
        // Blank parameters are skipped. parseBoolean is true only for "true" in any case, so "1"
        // or "yes" sets the flag to false.
        if(!StringUtil.isBlank(wraper.getQueryParameter(TITLE_KEY))){
            title = wraper.getQueryParameter(TITLE_KEY);
        }
        if(!StringUtil.isBlank(wraper.getQueryParameter(BACK_ENABLE_KEY))){
            backEnable = Boolean.parseBoolean(wraper.getQueryParameter(BACK_ENABLE_KEY));
        }
        if(!StringUtil.isBlank(wraper.getQueryParameter(HAS_BACK_KEY))){
            hasBackBtn = Boolean.parseBoolean(wraper.getQueryParameter(HAS_BACK_KEY));
        }
        if(!StringUtil.isBlank(wraper.getQueryParameter(HAS_TITLEBAR_KEY))){
            hasTitleBar = Boolean.parseBoolean(wraper.getQueryParameter(HAS_TITLEBAR_KEY));
        }
        Activity sendSource = wraper.getSendSource();
        if(sendSource instanceof WimiftWebViewActivity){
            // An empty title, here meaning no title has ever been set, falls back to the default
            // and is then kept in the static field.
            if(TextUtils.isEmpty(title)){
                title = "帮你还";
            }
            ((WimiftWebViewActivity)sendSource).setupTitleBar(title,hasTitleBar
                    ,hasBackBtn,backEnable
            );

            ((WimiftWebViewActivity)sendSource).setBackPressedListener(backPressedListener);
        }
        // 回调结果
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("fromSDK",1);
            resultObj.put("success",1);
            resultObj.put("ret","执行返回成功");
            knife.mResult.onSuccess(resultObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs the sending activity with the response callback of the latest onReceiveUri call.
     */
    public static class Knife {
        public Activity mContext;
        public UriResponseCallback mResult;
    }

    public interface BackPressedListener{
        void onBackPressed();
    }

    /**
     * Reads knife when back is pressed, not when the listener is installed. It sends fromSDK as
     * the string "1" together with requireJs "1" and requireJsName "onBack" through the stored
     * callback.
     */
    public BackPressedListener backPressedListener = new BackPressedListener() {
        @Override
        public void onBackPressed() {
            try {
                JSONObject resultObj = new JSONObject();
                resultObj.put(FROM_SDK_KEY,"1");
                resultObj.put("requireJs","1");
                resultObj.put("requireJsName","onBack");
                knife.mResult.onSuccess(resultObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResponsed() {

    }
}
