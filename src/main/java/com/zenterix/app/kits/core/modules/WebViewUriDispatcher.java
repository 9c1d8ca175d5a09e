package com.zenterix.app.kits.core.modules;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.util.log.LogUtils;
import app.util.DeviceUtils;
import lib.common.web.bridge.js.JsBridge;
import lib.common.web.bridge.js.JsDispatcher;
import lib.kits.app.base.module.error.ModuleException;

import com.zenterix.app.kits.webview.WimiftSoftWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUriDispatcher implements JsDispatcher {

    public static String SDK_PROTOCOL = "sdk_protocol";
    /**
     * Bridge most recently created by addJsListener; the one-argument WebUriCallback constructor
     * reads it.
     */
    public static JsBridge mJsb;
    /**
     * Overwritten by every constructor call, so the most recently constructed dispatcher's
     * activity is the one static code sees.
     */
    public static Activity mContext;
    public static String TAG = "WebViewUriDispatcher";
    public static String clientSource;
    /**
     * Stays -1 when the preference has never been stored.
     */
    public static int isNotch;
    public static String IMEI = "";
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    private Activity activity;
    private JsBridge jsBridge;

    public WebViewUriDispatcher(Activity context) {
        mContext = context;
        activity = context;
    }

    /**
     * Builds a new dispatcher on every call rather than caching one; missing preference keys give
     * "" and -1.
     */
    public static WebViewUriDispatcher getInstance(Activity context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        clientSource = defaultSharedPreferences.getString("clientSource", "");
        isNotch = defaultSharedPreferences.getInt("isNotch", -1);
        IMEI = DeviceUtils.getImei(context);
        return new WebViewUriDispatcher(context);
    }

    public static JsBridge getJsb(){
        return mJsb;
    }

    /**
     * Binds the bridge to this dispatcher so page calls reach dispatcher, and publishes it
     * statically; calling again replaces both references.
     */
    public void addJsListener(WimiftSoftWebView webView) {
        jsBridge = new JsBridge(webView, this);
        mJsb = jsBridge;
    }

    @Override
    public void dispatcher(String methodName, JSONObject json) {
        Log.e(TAG, "dispatcher method >>>> " + methodName + "  json >>>>" + json.toString());
        if (jsBridge != null) {
            final UriWraper uriWraper = UriWraper.from("wimift://" + methodName, activity);
            // Replies go to the page function named here, or to "callback" when the page sent no
            // callbackName.
            final String callbackName = json.optString("callbackName", "callback");
            uriWraper.addParameter(json);
            if (activity != null) {
                // Dispatch runs on the UI thread; an unsupported authority is answered through
                // notSupport with status -1, so the page still gets a reply.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebUriCallback webUriCallback = new WebUriCallback(callbackName, jsBridge, activity);
                        try {
                            UriDispatcher.dispatcher(uriWraper, webUriCallback);
                        } catch (NotSupportedAuthorityException e) {
                            e.printStackTrace();
                            webUriCallback.notSupport();
                        }
                    }
                });
            } else {
                LogUtils.debug("context is null");
                // Without an activity the call runs on the current thread and no
                // NotSupportedAuthorityException handler applies.
                UriDispatcher.dispatcher(uriWraper, new WebUriCallback(callbackName, jsBridge, activity));
            }
        }

        // Logged whether or not a bridge was attached.
        LogUtils.info("h5 called:", methodName + "," + json.toString());
    }

    /**
     * Turns a module's success or failure into a JSON reply for the page function it was created
     * with.
     */
    public static class WebUriCallback implements UriCallback {
        public String mmCallbackName;
        private final JsBridge mJsb;
        private final Activity mContext;

        /**
         * Uses the static bridge and activity as they are at construction time, so addJsListener
         * must already have run.
         */
        public WebUriCallback(String callbackName) {
            this(callbackName, WebViewUriDispatcher.mJsb, WebViewUriDispatcher.mContext);
        }

        public WebUriCallback(String callbackName, JsBridge jsb, Activity context) {
            mmCallbackName = callbackName;
            mJsb = jsb;
            mContext = context;
        }

        /**
         * Reply carries status -1 and no error details; nothing is sent when there is no activity.
         */
        public void notSupport(){
            final JSONObject rsJson = new JSONObject();
            try {
                rsJson.put("isNotch", isNotch);
                rsJson.put("clientSource", clientSource);
                rsJson.put("imei", IMEI);
                rsJson.put("status", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mContext != null) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mJsb.sendResult(mmCallbackName, rsJson);
                    }
                });
            }
        }

        @Override
        public void onFailed(ModuleException error) {

            try {

                // Error codes containing "fromSDK" use a separate reply format from ordinary
                // module failures.
                if(error.getCode().contains("fromSDK")){
                    //如果FromSDK 则需要不同的回调模式

                    if ("sdkWebviewExit".equals(error.getMessage())) {
                            final JSONObject rsJson = new JSONObject();

                        rsJson.put("isNotch", isNotch);
                        rsJson.put("clientSource", clientSource);
                        rsJson.put("imei", IMEI);

                            rsJson.put("errorDesc", error.getMessage());
                            rsJson.put("errorCode", error.getCode());
                            rsJson.put("status", 0);
                                if (mContext != null) {

                                    mContext.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mJsb.sendResult("sdkWebviewExit", rsJson);
                                        }
                                    });
                                }

                    } else {

                    // Other SDK failures report success 0 and an empty imageData, without
                    // errorDesc or errorCode.
                    if (mContext != null) {

                        final JSONObject resultJson = new JSONObject();
                        resultJson.put("isNotch", isNotch);
                        resultJson.put("clientSource", clientSource);
                        resultJson.put("imei", IMEI);
                        resultJson.put("success", 0);
                            resultJson.put("imageData", "");

                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mJsb.sendResult(mmCallbackName, resultJson);
                            }
                        });
                    }
                }
                }else{
                    // Ordinary failures pass the module's message and code through, with status 0,
                    // and are logged before sending.
                    final JSONObject rsJson = new JSONObject();

                        rsJson.put("isNotch", isNotch);
                        rsJson.put("clientSource", clientSource);
                        rsJson.put("imei", IMEI);
                        rsJson.put("errorDesc", error.getMessage());
                        rsJson.put("errorCode", error.getCode());
                        rsJson.put("status", 0);

                    LogUtils.warn("handleResult", rsJson.toString());
                    if (mContext != null) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mJsb.sendResult(mmCallbackName, rsJson);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onSuccess(final JSONObject result) {
            try {
                // A "fromSDK" key makes the result go out in its own format rather than wrapped
                // under "data".
                if(result!=null&&result.has("fromSDK")) {
                    // "requireJs" asks for a page function named by "requireJsName", called with
                    // "param" parsed from a JSON string, or null when absent; a missing name
                    // throws and no reply is sent.
                    if (result.has("requireJs")) {
                        if (mContext != null) {
                            final String requireJsName =  result.getString("requireJsName");
                            final JSONObject mparam = result.has("param")?new JSONObject(result.getString("param")):null;

                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mJsb.sendResult(requireJsName, mparam);
                                }
                            });
                        }
                    } else {

                        // Adds the shared fields to the caller's own result object before sending
                        // it as is.
                        result.put("isNotch",isNotch);
                        result.put("clientSource",clientSource);
                        result.put("imei",IMEI);

                        if (mContext != null) {
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mJsb.sendResult(mmCallbackName, result);
                                }
                            });
                        }
                    }
                }else {

                    // Ordinary success wraps the module result under "data" with status 1.
                    final JSONObject rsJson = new JSONObject();
                    rsJson.put("isNotch", isNotch);
                    rsJson.put("clientSource", clientSource);
                    rsJson.put("status", 1);
                    rsJson.put("data", result);
                    rsJson.put("imei", IMEI);

                    if (mContext != null) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mJsb.sendResult(mmCallbackName, rsJson);
                            }
                        });
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
