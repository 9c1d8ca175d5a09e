package lib.common.web.bridge.js;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.util.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5与原生的桥：H5 调用 window.wimift.dispatcher(方法名, json字符串) 交给 JsDispatcher，
 * 原生通过 sendResult(回调名, json) 调用 H5 的回调函数
 */
public class JsBridge {

    public static final String JS_NAME = "wimift";

    public WebView webView;
    public JsDispatcher jsDispatcher;

    public JsBridge(WebView webView, JsDispatcher jsDispatcher) {
        this.webView = webView;
        this.jsDispatcher = jsDispatcher;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, JS_NAME);
    }

    @JavascriptInterface
    public void dispatcher(String methodName, String params) {
        JSONObject json;
        try {
            json = params == null || params.length() == 0 ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            LogUtils.warn("JsBridge", "bad params of " + methodName + ": " + params);
            json = new JSONObject();
        }
        jsDispatcher.dispatcher(methodName, json);
    }

    /**
     * 调用H5的回调函数 callbackName(result)
     */
    public void sendResult(String callbackName, JSONObject result) {
        final String script = "javascript:" + callbackName + "(" + result + ")";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }
}
