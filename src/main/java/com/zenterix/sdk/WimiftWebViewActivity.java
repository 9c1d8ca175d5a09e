/*
 * Hosts a web page inside a WimiftSoftWebView under a TitleBar, and reports how the page was left
 * to a UriResponseCallback. A caller stores that callback with setUriResoponseCallback and then
 * calls start(), which passes the URL, title, token and JSON parameters as intent extras. onCreate
 * finds the views, and initView claims the pending callback, reads the extras, sets up the title
 * bar and loads the URL. Back presses, the back button and the close button walk the web history
 * or report closing to the callback, depending on webBackEnabled, backButtonVisible and an
 * optional BackPressedListener. File-chooser requests from the page are sent through UriDispatcher
 * to pick an image or video, which is compressed and handed back to the WebView.
 */
package com.zenterix.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.result.ActivityResultListener;
import app.util.BitmapUtils;
import app.util.DebugFlags;
import app.util.Logger;
import lib.kits.app.base.module.error.ModuleException;
import kits.app.core.module.webview.FileChooserListener;
import app.util.log.LogUtils;

import com.zenterix.app.kits.core.modules.UriCallback;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.app.kits.core.modules.WebViewUriDispatcher;
import com.zenterix.app.kits.webview.WimiftSoftWebView;
import com.zenterix.sdk.urihandler.SetClientInfoHandler;
import com.zenterix.sdk.view.ui.widget.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面加载页
 */
public class WimiftWebViewActivity extends AppCompatActivity implements FileChooserListener {

    // 运行日志TAG
    public static final String TAG = WimiftWebViewActivity.class.getSimpleName();

    // 页面标题/URL/是否隐藏导航等参数
    public String title, url, tpfToken, jsonParams;
    /**
     * savePassword is read from the "save_password" extra and defaults to true, because start()
     * never sets that extra.
     */
    public boolean hideTitleBar, savePassword;

    // webView container
    public WimiftSoftWebView webView;

    // TitleBar
    public TitleBar titleBar;

    // 是否支持系统上需点击
    public boolean webBackEnabled = true;

    // 是否显示模拟的返回键
    public boolean backButtonVisible = true;

    // 请求/回调结果处理器
    public final List<ActivityResultListener> activityResultListeners = new LinkedList<>();

    // back点击监听
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        // When webBackEnabled is true, the click goes through onBackPressed, so the web history is
        // walked first. Otherwise the click is handed to the listener stored by
        // setBackPressedListener.
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Log.d(TAG, "onClick:  "+isWebBackEnabled());
            Log.d(TAG, "onClick:  "+isWebBackEnabled());
            if (isWebBackEnabled()) {
                onBackPressed();
            } else {
                getBackPressedListener().onBackPressed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    // back事件监听
    public SetClientInfoHandler.BackPressedListener backPressedListener;

    /**
     * 设置tpfToken
     *
     * @param tpfToken
     */
    public void setTpfToken(String tpfToken) {
        this.tpfToken = tpfToken;
    }

    /**
     * 加载页面
     */
    public void loadUrl() {
        // Loads whatever the "url_key" extra held. The analytics helper is told about the same
        // URL.
        String loadUrl = url;
        webView.loadUrl(loadUrl);
        SensorsDataAutoTrackHelper.loadUrl2(webView, loadUrl);
    }

    @Override
    public void finish() {
        super.finish();
    }

    // 默认的UriResponseCallback
    public UriResponseCallback responseCallback;

    // 挂起的UriResponseCallback
    public static UriResponseCallback pendingResponseCallback;

    // 读取参数，初始化View等
    public final void initView() {
        // Takes the static pending callback and clears it, so each callback is claimed by only the
        // first page that starts after it was set.
        responseCallback = pendingResponseCallback;
        pendingResponseCallback = null;

        Intent intent = getIntent();

        // Extras are read only when the intent carries any; otherwise title and url stay null and
        // the password setting is left unchanged.
        if (intent != null && intent.getExtras() != null) {
            title = intent.getStringExtra("title_key");
            url = intent.getStringExtra("url_key");
            hideTitleBar = intent.getBooleanExtra("hide_title_bar_key", false);
            savePassword = intent.getBooleanExtra("save_password", true);
            String jsonParams = intent.getStringExtra("json_params");
            String tpfToken = intent.getStringExtra("tpfToken");
            setTpfToken(tpfToken);
            setJsonParams(jsonParams);
            webView.getSettings().setSavePassword(savePassword);
        }

        // The flags passed here are the current field values, true by default, so the back button
        // is shown and web back is on unless they are changed later through setupTitleBar.
        setupTitleBar(title, !hideTitleBar, backButtonVisible, webBackEnabled);
        titleBar.setBackBtnClickListener(backClickListener);

        // Closing with this button reports a BUSINESS ModuleException to the callback instead of
        // the "closeWebView" success sent on back. The callback is not cleared here; onDestroy
        // does that.
        titleBar.setRightButton(getResources().getString(R.string.wimift_close), new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (getResponseCallback() != null) {
                    getResponseCallback().onFailed(new ModuleException(ModuleException.ErrorCode.BUSINESS, "fromSDK", ""));
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        webView.setFileChooserListener(this); // 将webview文件选择监听设置为此页面

        // 加载页面
        loadUrl();
    }

    /**
     * Each listener is removed through the iterator before it is called, so a registered listener
     * receives exactly one result and is then dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 遍历处理所有的ActivityResultListener
        Iterator<ActivityResultListener> iterator = activityResultListeners.iterator();
        while (iterator.hasNext()) {
            ActivityResultListener listener = iterator.next();
            iterator.remove();
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onClick:  "+isWebBackEnabled());
        Log.d(TAG, "onClick:  "+webView.canGoBack());

        // Web history is consumed first. The close callback fires and the activity finishes only
        // when the page has nowhere to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else{
            invokeCloseCallback();
            super.onBackPressed();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 设置Activity透明
        setContentView(R.layout.wimift_activity_webview);

        titleBar = findViewById(R.id.web_view_title_bar);
        webView = findViewById(R.id.webview_main);

        DebugFlags.debug = true;

        // initView needs titleBar and webView already found, so it must stay after the
        // findViewById calls.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback here means nothing more is reported after the page is destroyed,
        // including by a late close.
        responseCallback = null;
    }


    /**
     * The hardware back key is consumed in every case. With history, a visible back button follows
     * webBackEnabled, then the listener, and otherwise only reports closing while staying on the
     * page. A hidden back button always walks history. Without history, the key reports closing
     * and finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 系统功能键
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // When webBackEnabled is false and no listener is set, the close callback fires but
            // the activity stays open and its history is untouched.
            if (backButtonVisible) {
                if (isWebBackEnabled()) {
                    webView.goBack();
                } else if (getBackPressedListener() != null) {
                    getBackPressedListener().onBackPressed();
                } else {
                    invokeCloseCallback();
                    return true;
                }
            } else {
                webView.goBack();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) { // 系统返回键
            // Finishes directly rather than through onBackPressed, so the callback is invoked once
            // here.
            invokeCloseCallback();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The WebView is paused and resumed together with the activity.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public boolean onShowFileChooser(WebView mWebView, final ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams params) {
        UriDispatcher.dispatcher(UriWraper.from("wimift://Sys.choiceImage?video=" + params.getAcceptTypes()[0].contains("video"), WimiftWebViewActivity.this), new UriCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    String filePath = data.optString("path");
                    // The picked file is re-encoded by compressFile with 480 and 640 as bounds,
                    // and the resulting file's Uri is what the page receives.
                    File compressedFile = BitmapUtils.compressFile(new File(filePath), 480, 640);
                    Uri uri = Uri.fromFile(compressedFile);

                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(new Uri[]{uri});
                    } else {
                        LogUtils.debug("valueCallback is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Passing null to the WebView callback ends the chooser with no selection.
                    valueCallback.onReceiveValue(null);
                }
            }

            @Override
            public void onFailed(ModuleException e) {
                // A failed pick returns a one-element array holding Uri.EMPTY rather than null.
                valueCallback.onReceiveValue(new Uri[]{Uri.EMPTY});
            }

        });

        // Returning true tells the WebView that this activity owns valueCallback and will answer
        // it.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the WebView with the dispatcher singleton on every start, so JS calls from the
        // page reach the URI handlers.
        WebViewUriDispatcher.getInstance(this).addJsListener(webView);
    }


    /**
     * 提供静态方法启动WebViewActivity
     *
     * @param context
     * @param url
     * @param title
     * @param hideTitleBar
     */
    public static void start(
            Context context,
            String url,
            String tpfToken,
            String title,
            boolean hideTitleBar,
            JSONObject jsonParams) {
        // jsonParams is serialized with toString() and must not be null.
        String jsonString = jsonParams.toString();
        context.startActivity(new Intent(context, WimiftWebViewActivity.class)
                .putExtra("title_key", title)
                .putExtra("url_key", url)
                .putExtra("tpfToken", tpfToken)
                .putExtra("hide_title_bar_key", hideTitleBar)
                .putExtra("json_params", jsonString));
    }

    /**
     * 同步静态UriResponseCallback
     *
     * @param uriResponseCallback
     */
    public synchronized static void setUriResoponseCallback(UriResponseCallback uriResponseCallback) {
        // Any callback still pending is replaced, and the older one is never called. The method is
        // synchronized on the class, so concurrent setters do not interleave.
        if (pendingResponseCallback != null) {
            pendingResponseCallback = null;
        }
        pendingResponseCallback = uriResponseCallback;
    }

    /**
     * 获取ResponseCallback
     *
     * @return
     */
    private UriResponseCallback getResponseCallback() {
        return responseCallback;
    }

    // 调用回调
    public final void invokeCloseCallback() {
        // Reports success at most once: the callback is cleared after onSuccess. If building the
        // JSON fails, the error is only logged and the callback is kept.
        if (getResponseCallback() != null) {
            try {
                JSONObject result = new JSONObject();
                result.put("action", "closeWebView");
                getResponseCallback().onSuccess(result);
                responseCallback = null;
            } catch (JSONException e) {
                Logger.logError(e.getMessage());
            }
        }
    }

    /**
     * 设置js调用参数
     *
     * @param jsonParams
     */
    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }

    /**
     * 获取webView是否开启返回
     *
     * @return
     */
    private boolean isWebBackEnabled() {
        return webBackEnabled;
    }

    /**
     * 获取websetClientInfo是否监听back事件
     *
     * @return
     */
    private SetClientInfoHandler.BackPressedListener getBackPressedListener() {
        return backPressedListener;
    }

    /**
     * 设置titlebar属性
     *
     * @param title
     * @param visible
     * @param backBtnVisible
     * @param webBackEnabled
     */
    public void setupTitleBar(String title, boolean visible, boolean backBtnVisible, boolean webBackEnabled) {
        // Besides updating the bar, this method stores backBtnVisible and webBackEnabled, which
        // the back click and key handling read later.
        titleBar.setTitle(title);
        titleBar.setVisible(visible);
        titleBar.setBackBtnVisibility(backBtnVisible ? View.VISIBLE : View.INVISIBLE);
        this.backButtonVisible = backBtnVisible;
        this.webBackEnabled = webBackEnabled;
    }

    /**
     * 设置本页面back事件监听
     *
     * @param backPressedListener
     */
    public void setBackPressedListener(SetClientInfoHandler.BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }
}
