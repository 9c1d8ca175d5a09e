/*
 * Wraps a platform WebView with fixed settings and routes its callbacks to a few optional
 * listeners that the host screen sets. The constructor installs an inner WebViewClient, a
 * WebChromeClient and a download listener. Link taps go through shouldOverrideUrlLoading, which
 * either lets the WebView load http and file pages or consumes the URL: it dispatches tel links,
 * starts external apps for intent and payment schemes, and forwards callfunction URLs. Load errors
 * on the main frame replace the page with a bundled error page. Pause and resume are also
 * announced to the page through JavaScript calls.
 */
package com.zenterix.app.kits.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import kits.app.core.module.webview.FileChooserListener;
import app.util2.AppUtils;
import app.lib.media.kit.picker.NetworkUtils;
import app.lib.media.kit.picker.UrlUtils;

import app.util.log.LogUtils;

import com.zenterix.app.kits.R;
import com.zenterix.app.kits.core.modules.NotSupportedAuthorityException;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.app.kits.widget.Titlebar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WimiftSoftWebView extends WebView {
    public static final String TAG = WimiftSoftWebView.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; the two error callbacks set it and nothing in
     * this class clears it.
     */
    public static boolean errorOccurred = false;
    public PageLoadListener pageLoadListener;
    public CallFunctionListener callFunctionListener;
    public ProgressListener progressListener;
    /**
     * Static and shared by all instances; set on every link interception, even when the tap is
     * then swallowed as a repeat.
     */
    public static boolean userNavigated = false;
    public FileChooserListener fileChooserListener;

    public SslErrorListener sslErrorListener;
    public WimiftChromeClient chromeClient;
    /**
     * Kept from the constructor. The tel branch casts it to Activity, so the view must be created
     * with an Activity context for phone links to work.
     */
    public Context appContext;

    /**
     * Three states: null means the asset has not been checked yet; otherwise it caches the result
     * of checkErrorPageExists for all instances.
     */
    public static Boolean errorPageExists;

    public Titlebar titlebar;
    /**
     * Title pushed back onto the attached title bar after each normal page finishes.
     */
    public String attachedTitle;

    /**
     * Every setting is applied once, here. The cache mode is picked from network availability at
     * construction time and does not change if connectivity changes later.
     */
    @SuppressWarnings("deprecation")
    public WimiftSoftWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        chromeClient = new WimiftChromeClient();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is enabled only when the app is built debuggable, and only
            // on API 19 and above where the method exists.
            setWebContentsDebuggingEnabled(AppUtils.isDebuggable(context));
        }

        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setUseWideViewPort(true);//支持双击缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);

        //处理缓存问题
        if (NetworkUtils.isNetworkAvailable(context)) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        /**
         * 以下设置增加支持的内容
         */
        //support local ls
        webSettings.setDomStorageEnabled(true);
        //support plug-in(flash)
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //support auto load picture
        webSettings.setLoadsImagesAutomatically(true);
        //support user agent
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "wimift_android/1.2.0/wimift_android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDefaultTextEncodingName("utf-8");
        // Asks for focus on every touch but returns false, so the WebView still receives and
        // handles the event itself.
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                requestFocus();
                return false;
            }
        });

        this.setWebChromeClient(chromeClient);
        this.setWebViewClient(new WimiftWebViewClient());
        this.setDownloadListener(new ExternalDownloadListener());
    }

    /**
     * Tears down in two steps: it hides the view and drops the file chooser listener now, then
     * calls the real destroy later on the view's message queue.
     */
    @Override
    public void destroy() {
        this.fileChooserListener = null;
        this.getSettings().setBuiltInZoomControls(true);
        this.setVisibility(View.GONE);
        this.removeAllViews();

        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        LogUtils.info("timeout:" + zoomTimeout);

        // The delay is the zoom controls timeout, clamped: a timeout of 3000 ms waits 3000 ms,
        // while 0 or 15000 falls back to 1000 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                superDestroy();
            }
        }, zoomTimeout > 10000 || zoomTimeout <= 0 ? 1000 : zoomTimeout);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        Log.d(TAG, "ht-url::" + url);
    }

    /**
     * Lets the posted Runnable reach WebView.destroy, since a bare super call inside an anonymous
     * class would not refer to WebView.
     */
    private void superDestroy() {
        super.destroy();
    }

    public class WimiftWebViewClient extends WebViewClient {
        /**
         * Time of the last intercepted URL, from elapsedRealtime; it is used together with lastUrl
         * to drop repeated taps.
         */
        public long lastClickTime;
        public String lastUrl;

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.debug("===========:" + errorCode + "===" + description + "===" + failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            // When the asset page is missing, the raw error resource is read line by line and
            // loaded as inline HTML. The lines are joined without newlines.
            if (!checkErrorPageExists()) {
                LogUtils.info("url don't reload error url");
                InputStream inputStream = view.getContext().getResources().openRawResource(R.raw.error);
                StringBuffer buffer = new StringBuffer();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    while (reader.ready()) {
                        String str = reader.readLine();
                        if (str == null) {
                            break;
                        } else {
                            buffer.append(str);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String content = buffer.toString();
                view.loadData(content, "text/html; charset=UTF-8", null);
                // Each load is also reported to the analytics helper with the same arguments, so
                // the two calls stay paired.
                SensorsDataAutoTrackHelper.loadData2(view, content, "text/html; charset=UTF-8", null);
            } else {
                view.loadUrl("file:///android_asset/ErrorPage/net_error.html");
                SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/ErrorPage/net_error.html");
            }
            errorOccurred = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default WebViewClient implementation cancels the request before the listener is
            // told about the error.
            super.onReceivedSslError(view, handler, error);
            if (sslErrorListener != null) {
                sslErrorListener.onReceivedSslError2(view, handler, error);
            }
            LogUtils.debug("SSL error:" + error.toString());
        }



        /**
         * Checks once whether the bundled error page exists and caches the answer in the static
         * field. Any failure to open the asset, including an exception, is cached as false, so
         * later calls skip the check.
         */
        public final synchronized boolean checkErrorPageExists() {
            LogUtils.debug("checkErrorPageExists error");

            if (errorPageExists != null) {
                return errorPageExists;
            }
            // Removing the asset URL prefix leaves the relative path that AssetManager.open
            // expects.
            final String pathSegment = "file:///android_asset/ErrorPage/net_error.html".replace("file:///android_asset/", "");
            InputStream inputStream = null;
            try {
                inputStream = getResources().getAssets().open(pathSegment);
                if (inputStream == null) {
                    errorPageExists = false;
                    return errorPageExists;
                }
                inputStream.close();
                errorPageExists = true;
                return errorPageExists;
            } catch (Exception e) {
                errorPageExists = false;
                return errorPageExists;
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            LogUtils.debug(TAG, "onError" + error.getDescription() + "=" + error.getErrorCode());

            errorOccurred = true;
            view.stopLoading();
            //如果请求的主页面发生了错误
            if (request.isForMainFrame()) {
                if (!checkErrorPageExists()) {
                    LogUtils.info("url don't reload error url");
                    InputStream inputStream = view.getContext().getResources().openRawResource(R.raw.error);
                    StringBuffer buffer = new StringBuffer();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    try {
                        while (reader.ready()) {
                            String str = reader.readLine();
                            if (str == null) {
                                break;
                            } else {
                                buffer.append(str);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String content = buffer.toString();
                    view.loadData(content, "text/html; charset=UTF-8", null);
                    SensorsDataAutoTrackHelper.loadData2(view, content, "text/html; charset=UTF-8", null);
                } else {
                    view.loadUrl("file:///android_asset/ErrorPage/net_error.html");
                    SensorsDataAutoTrackHelper.loadUrl2(view, "file:///android_asset/ErrorPage/net_error.html");
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
            if (pageLoadListener != null) {
                pageLoadListener.onPageStarted2(url);
            }
        }

        /**
         * Titles are reset only for pages other than the error page; the attached title is applied
         * even if it is null.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            if (!url.contains("net_error.html") && null!=titlebar){
                titlebar.setTitle(attachedTitle);
            }
            if (pageLoadListener != null) {
                pageLoadListener.onPageFinished2(url);
            }

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A repeat of the same URL within 300 ms is swallowed. For example, taps at 1000 ms
            // and 1200 ms give a gap of 200 ms, so the second is dropped. The timestamp is updated
            // even then, so a steady run of taps 200 ms apart keeps being dropped.
            boolean isRapidFire = (SystemClock.elapsedRealtime() - lastClickTime) < 300;
            lastClickTime = SystemClock.elapsedRealtime();

            WimiftSoftWebView.userNavigated = true;
            if (TextUtils.equals(lastUrl, url) && isRapidFire) {
                return true;
            }
            lastUrl = url;

            // Phone links must not be web URLs, must start with lowercase "tel" and must be longer
            // than 10 characters; shorter ones fall through to the final catch-all and are
            // consumed.
            if (!UrlUtils.isWebUrl(url) && url.startsWith("tel") && url.length() > 10) {

                if (url.substring(0, 3).equalsIgnoreCase("tel")) {
                    // Handed to the app's URI dispatcher with the full link as the url parameter
                    // instead of starting a dial intent here.
                    UriWraper callPhoneUri = UriWraper.from("wimift://callPhone");
                    callPhoneUri.setSendSource((Activity) appContext);
                    callPhoneUri.addParameter("url", url);
                    UriDispatcher.dispatcher(callPhoneUri);
                    return true;
                }
            }

            if (url.startsWith("http") || url.startsWith("file")) {
                super.shouldOverrideUrlLoading(view, url);
                return false;
            } else if (url.startsWith("intent://")) {

                try {
                    // The parsed intent is restricted to browsable activities, and its explicit
                    // component and selector are cleared. Failures are only logged, and the URL is
                    // consumed either way.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);

                    if (Build.VERSION.SDK_INT >= 15) {
                        intent.setSelector(null);
                    }
                    Activity topActivity = (Activity) getContext();
                    // A request code of -1 asks for no result.
                    topActivity.startActivityIfNeeded(intent, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            } else if (url.startsWith("alipayqr://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // If no activity accepts the URL, a toast request is sent through the URI
                        // dispatcher instead.
                        UriWraper toastUri = UriWraper.from("wimift://UI.toast");
                        toastUri.addParameter("message", "请检查是否安装最新版本支付宝");
                        UriDispatcher.dispatcher(toastUri);
                    } catch (NotSupportedAuthorityException e1) {
                        e1.printStackTrace();
                    }

                }
                return true;
            } else if (url.startsWith("callfunction://")) {
                try {
                    // Any exception thrown while forwarding, including when no listener is set, is
                    // caught, and the URL is still consumed.
                    callFunctionListener.onCallfunction(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("weixin://wap/pay")) { // 微信支付
                LogUtils.debug("微信支付:" + url);
                // Payment schemes open an external app only after checking that it is installed;
                // otherwise a long toast is shown. The URL is consumed in both cases.
                if (AppUtils.isWeixinInstalled(getContext())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((Activity) getContext()).startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请先安装微信，再继续完成支付", Toast.LENGTH_LONG).show();
                }
                return true;
            } else if (url.startsWith("alipays://platformapi/startApp")) { // 支付宝支付

                LogUtils.debug("支付宝支付:" + url);
                if (AppUtils.isAlipayInstalled(getContext())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ((Activity) getContext()).startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "请先安装支付宝，再继续完成支付", Toast.LENGTH_LONG).show();
                }
                return true;
            } else {
                // Any other scheme is logged and consumed, so the WebView never tries to load it.
                LogUtils.debug("url not support,url:" + url);
                return true;
            }
        }

    }

    /**
     * Hands every download to an external viewer through ACTION_VIEW with the download URL. The
     * user agent, MIME type and length are ignored, and a missing handler is only logged.
     */
    public class ExternalDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri downloadUri = Uri.parse(url);
            intent.setData(downloadUri);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    public class WimiftChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);
            if (progressListener != null) {
                progressListener.onProgressChanged(view, newProgress);
            }
        }

        /**
         * Logs page console output, then returns the default result.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            LogUtils.info(consoleMessage.sourceId() + " Consele Message: " + consoleMessage.lineNumber() + ":"
                    + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);
            if (pageLoadListener != null) {
                pageLoadListener.onReceivedTitle2(title);
            }
        }

        /**
         * If a listener is set, its return value is passed back to the WebView; by the WebView
         * contract, returning true means it must later call filePathCallback. With no listener,
         * the default returns false and no chooser is shown.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            if (fileChooserListener != null) {
                return fileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

    }

    /**
     * Callbacks relayed from the client classes: page start, page finish and received title.
     */
    public interface PageLoadListener {


        void onPageStarted2(String url);

        void onPageFinished2(String url);



        void onReceivedTitle2(String title);
    }

    public interface SslErrorListener {

        void onReceivedSslError2(WebView view, SslErrorHandler handler, SslError error);
    }

    /**
     * Receives the whole callfunction URL, not only a function name.
     */
    public interface CallFunctionListener {

        void onCallfunction(String functionName);
    }

    public interface ProgressListener {

        void onProgressChanged(WebView view, int progress);
    }

    /**
     * Each setter keeps a single listener and replaces any earlier one; passing null turns that
     * relay off.
     */
    public void setUrlLoadingCallBack(CallFunctionListener callFunctionListener) {

        this.callFunctionListener = callFunctionListener;
    }

    public void setPageLoadStatus(PageLoadListener listener) {

        this.pageLoadListener = listener;
    }

    public void setHandleSslError(SslErrorListener listener) {

        this.sslErrorListener = listener;
    }

    public void setWebViewLoadProgress(ProgressListener listener) {

        this.progressListener = listener;
    }

    public void setFileChooserListener(FileChooserListener fileChooserListener) {

        this.fileChooserListener = fileChooserListener;
    }


    //当app被切换backgroup时调用
    @Override
    public void onPause() {
        // Calls the page's ResignActive function through a javascript URL; pages that do not
        // define it are unaffected, apart from a console error.
        super.onPause();
        String urlString = "javascript:ResignActive()";
        loadUrl(urlString);
        SensorsDataAutoTrackHelper.loadUrl2(this, urlString);

    }

    //当app返回forground的时候调用
    @Override
    public void onResume() {
        super.onResume();

        // Mirrors onPause by calling the page's BecomeActive function when the view resumes.
        String urlString = "javascript:BecomeActive()";
        loadUrl(urlString);
        SensorsDataAutoTrackHelper.loadUrl2(this, urlString);

    }

    public void setAttachedTitleBar(Titlebar titlebar){
        this.titlebar = titlebar;
    }

    public void setAttachedTitle(String title){
        this.attachedTitle = title;
    }


}
