/*
 * Shows a web page in a WebView inside an activity that is started through the static loadWeb
 * helpers, which pass the URL, title, token and flags as intent extras. onCreate wires the title
 * bar, progress bar and WebView listeners, then initView reads the extras and loadWebView loads
 * the URL, or treats it as raw HTML when it is not a valid URL. URLs that the WebView hands back
 * go through dispatcherUrl, which forwards a command and its JSON params to the URI dispatcher
 * only while the current page has the same scheme, host and port as the start URL. Pages can
 * change the title, back behaviour and extra menu items through titleBarSet, and menu clicks and
 * blocked back presses are reported to the callback stored there. A static callback set before
 * launch is taken once in initView and answered when the page asks to close.
 */
package com.zenterix.wimiftwebview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import lib.kits.app.base.module.error.ModuleException;
import kits.app.core.module.webview.FileChooserListener;

import app.util.log.LogUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.zenterix.app.kits.core.modules.UriCallback;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.app.kits.core.modules.WebViewUriDispatcher;
import com.zenterix.app.kits.webview.WimiftSoftWebView;
import com.zenterix.app.kits.widget.Titlebar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IboxpayWebViewActivity extends AppCompatActivity implements ICloseWebViewAble,
        IWebViewBackAble, ITitleBarSet, UriCallback, FileChooserListener {
    public static final String TOKEN = "token_key";
    public static final String URL = "url_key";
    public static final String TITLE = "title_key";
    /**
     * Despite the key text, the stored boolean is true to show the title bar and false to hide it.
     */
    public static final String HAS_TITLE_BAR = "hide_title_bar_key";
    public static final String SAVE_PASSWORD = "save_password";
    public static final String SYNC_COOKIE = "sync_cookie";

    /**
     *  menu菜单home的id
     */
    public static final int ITEM_ID_CLOSE = -999;
    /**
     * Group id for built-in items such as refresh and close; onOptionsItemSelected handles these
     * itself instead of reporting them to the page.
     */
    public static final int MENU_GROUP_ID_SYSTEM = -1;
    /**
     * Group of items added from mAttachMenu; onPrepareOptionsMenu removes and re-adds this whole
     * group on each rebuild.
     */
    public static final int MENU_GROUP_ID_ATTACH = 1;
    public String mToken;
    public String mUrl;
    @SuppressWarnings("FieldCanBeLocal")
    public int mHideTabBar = 0;
    public String mTitle;
    public boolean mSyncCookie = true;
    public boolean mHasSavePwd;
    /**
     * Holds the callback passed to setUriResoponseCallback until the next instance's initView
     * takes it and clears it, so it must be set before the activity is launched.
     */
    public static UriResponseCallback sTempCallback;
    public Titlebar mTitlebar;
    public ProgressBar mProgressBar;
    public WimiftSoftWebView mMainWebview;
    public WebViewUriDispatcher mUriDispatcher;
    public String mPageUrl;//当前页面的URL，只有与起始URL同源的页面才能调用原生命令
    public UriResponseCallback mUriResponseCallback;
    public boolean mHasTitleBar;
    public boolean mIsBackEnable = true;
    /**
     * Id sent to the page when back is pressed while back is disabled; it stays -1 until a
     * titleBarSet call supplies one.
     */
    public int mBackClickId = -1;
    /**
     * Extra menu items from the page, id to title; insertion order sets menu order, and a repeated
     * id replaces the title but keeps its first position.
     */
    public final LinkedHashMap<Integer, String> mAttachMenu = new LinkedHashMap<>();
    /**
     * Receives both attached menu clicks and blocked back presses; it is replaced by each
     * titleBarSet call.
     */
    public UriResponseCallback mMenuClickResponseCallbak;
    public ImmersionBar bar;
    public boolean isCompatShow = true;//判断设备是否兼容沉浸式状态栏
    /**
     * 状态栏字体颜色模式
     * true:暗模式，状态栏字体颜色是黑色
     * false:亮模式，状态栏字体颜色是白色
     */
    public boolean mIsDarkFont =true;
    public String mCompatColor = "#00ffffff";

    /**
     * Defaults syncCookie to true and hands everything to the eight-argument form.
     */
    public static void loadWeb(Context context, String url, String token,
                                               String title, boolean hasTitleBar, boolean hasSavePwd,
                                               ConcurrentHashMap headers){
        loadWeb(context, url, token, title, hasTitleBar,hasSavePwd,headers,true);
    }
    /**
     * Every shorter overload ends here; the values become intent extras read back in initView. The
     * context passed in is used to start the activity.
     */
    public static synchronized void loadWeb(Context context, String url, String token,
                                               String title, boolean hasTitleBar, boolean hasSavePwd,
                                               ConcurrentHashMap headers,boolean syncCookie){
        Intent intent = new Intent(context, IboxpayWebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(TOKEN, token);
        intent.putExtra(HAS_TITLE_BAR, hasTitleBar);
        intent.putExtra(SAVE_PASSWORD, hasSavePwd);
        intent.putExtra(SYNC_COOKIE, syncCookie);
        context.startActivity(intent);
    }

    public static void loadWeb(Context context, String url, String token, String title, boolean hasTitleBar, boolean hasSavePwd) {
        loadWeb(context, url, token, title, hasTitleBar, hasSavePwd ,null);
    }

    public static void loadWeb(Context context, String url, String token, String title, boolean hasTitleBar){
        loadWeb(context, url, token, title, hasTitleBar, false);
    }

    /**
     * Shortest overloads fill defaults as they chain: title null, hasTitleBar false, hasSavePwd
     * false, headers null.
     */
    public static void loadWeb(Context context, String url, String token, boolean hasTitleBar){
        loadWeb(context, url, token, null, hasTitleBar, false);
    }

    public static void loadWeb(Context context, String url, String token, String title) {
        loadWeb(context, url, token, title, false);
    }

    public static void loadWeb(Context context, String url, String token) {
        loadWeb(context, url, token, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview_activity_iboxpay_web_view);
        mMainWebview = findViewById(R.id.webview);
        mTitlebar = findViewById(R.id.titlebar);
        mTitlebar.setCloseListener(new Titlebar.CloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });

        mProgressBar = findViewById(R.id.progressbar);
        mMainWebview.setAttachedTitleBar(mTitlebar);
        mMainWebview.setFileChooserListener(this);

        // The WebView passes intercepted command URLs here; they are only acted on after the
        // origin check in dispatcherUrl.
        mMainWebview.setUrlLoadingCallBack(new WimiftSoftWebView.CallFunctionListener() {
            @Override
            public void onCallfunction(String url) {
                dispatcherUrl(url);
            }
        });
        mMainWebview.setPageLoadStatus(new WimiftSoftWebView.PageLoadListener() {
            @Override
            public void onPageStarted2(String url) {
                // Tracks the page now loading so that the origin check compares against it rather
                // than the start URL.
                mPageUrl = url;
            }

            @Override
            public void onPageFinished2(String url) {
            }

            @Override
            public void onReceivedTitle2(String title) {
            }
        });
        // initView reads the extras and starts loading, so the WebView listeners above must be in
        // place first.
        initView();
        LogUtils.info("------onCreate");
        compatStatusBar(true,R.color.bar_color);
    }

    /**
     * 匹配URL调用JAVASCRIPT方法
     * 操作结果回调到JAVASCRIPT中
     *
     * @param url
     */
    private void dispatcherUrl(final String url) {
        // String.valueOf keeps a null page URL from reaching Uri.parse; such a page fails the
        // compare below and the command is dropped.
        Uri page = Uri.parse(String.valueOf(mPageUrl));
        Uri start = Uri.parse(mUrl);
        if (!TextUtils.equals(page.getScheme(), start.getScheme()) || !TextUtils.equals(page.getHost(), start.getHost())
                || page.getPort() != start.getPort()) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String cmds = uri.getHost();
            String params = getOneParameter(url,"params");
            Log.d("ht-url-require","::cmd::"+cmds+"::params::"+params);
            // A missing params value gives an empty string, which JSONObject rejects, so nothing
            // is dispatched and the exception is only printed.
            JSONObject jsObject = new JSONObject(params);
            mUriDispatcher.dispatcher(cmds, jsObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取形如http://***?token=XXX&other=XXXX这类的url的值
     * 即获取token或other对应的值
     *
     * @param url
     * @param name
     * @return
     */
    public static String getOneParameter(String url, String name) {
        // Starts empty and is returned as is when there is no '?' or no matching key.
        String paramter = "";
        try {
            int beginIndex = url.indexOf('?') + 1;
            // indexOf returns -1 when there is no '?', so the +1 above turns that case into 0.
            if (beginIndex == 0) {
                return paramter;
            }
            String param = url.substring(beginIndex);
            String[] params = param.split("&");

            for (int i = 0; i < params.length; i++) {
                // A pair with no "=" makes substring throw; the catch below then returns whatever
                // was found before that pair.
                String key = params[i].substring(0, params[i].indexOf("="));
                String v = params[i].substring(params[i].indexOf("=") + 1);
                // 拆分后再解码, 以免出现中文乱码
                if (v.contains("%")) {
                    v = URLDecoder.decode(v, "utf-8");
                }
                // When a key appears more than once, the last one wins because the loop keeps
                // overwriting.
                if (key.equals(name)) {
                    if (v != null || !"".equals(v.trim())) {
                        paramter = v;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramter;
    }

    /**
     * 隐藏状态栏
     */
    private void hideStatusBar() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private synchronized void initView() {
        // Takes the pending static callback and clears the static slot so a later instance does
        // not answer the same caller.
        mUriResponseCallback = sTempCallback;
        sTempCallback = null;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            //title
            mTitle = intent.getStringExtra(TITLE);
            // token
            mToken = intent.getStringExtra(TOKEN);
            // url
            mUrl = intent.getStringExtra(URL);
            // An empty URL closes the activity at once; the progress listener and context menu
            // below are then never set up.
            if (TextUtils.isEmpty(mUrl)) {
                finish();
                return;
            }
            // 是否显示标题栏
            mHasTitleBar = intent.getBooleanExtra(HAS_TITLE_BAR, true);
            //是否保持密码
            mHasSavePwd = intent.getBooleanExtra(SAVE_PASSWORD,true);

            //设置是否保持密码
            mMainWebview.getSettings().setSavePassword(mHasSavePwd);

            LogUtils.info(mUrl);

            mTitlebar.setVisibility(mHasTitleBar?View.VISIBLE:View.GONE);
        }

        // Loading starts before the title and progress listener are set, so the first progress
        // updates may come before the listener is attached.
        loadWebView();

        mTitlebar.setTitle(mTitle);
        if (mMainWebview != null) {
            mMainWebview.setAttachedTitle(mTitle);
        }
        mMainWebview.setWebViewLoadProgress(new WimiftSoftWebView.ProgressListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //操作ProgressBar
                if(newProgress == 100){
                    mProgressBar.setVisibility(View.INVISIBLE);
                }else {
                    if (mProgressBar.getVisibility() != View.VISIBLE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        // Lets long presses on the WebView reach onCreateContextMenu for the image-saving item.
        registerForContextMenu(mMainWebview);
    }


    private void loadWebView(){
        // Resets the tracked page to the start URL so commands pass the origin check before the
        // first onPageStarted arrives.
        mPageUrl = mUrl;
        try {
            // Used only to test whether mUrl parses as a URL; a MalformedURLException sends it to
            // the HTML branch below.
            new URL(mUrl);

            if (mMainWebview != null) {
                // URLs with this payment host prefix are loaded with a fixed Referer header; all
                // others load with none.
                if(mUrl.startsWith("https://wx.tenpay.com")){
                    //解决微信H5支付跳转所需referer
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://www.baidu.com");
                    WimiftSoftWebView loadWb = mMainWebview;
                    loadWb.loadUrl(mUrl, extraHeaders);
                    //添加TGA后的WEBVIEW loadUrl方法
                    SensorsDataAutoTrackHelper.loadUrl2(loadWb, mUrl, extraHeaders);
                } else {
                    WimiftSoftWebView loadWb = mMainWebview;
                    loadWb.loadUrl(mUrl);
                    //添加TGA后的WEBVIEW loadUrl方法
                    SensorsDataAutoTrackHelper.loadUrl2(loadWb, mUrl);
                }
            } else {
                LogUtils.debug("mMainWebView is null");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (mMainWebview != null) {
                WimiftSoftWebView tagWebview = mMainWebview;
                // Text with no valid protocol, such as "<p>hi</p>", is shown as an HTML document
                // rather than fetched.
                tagWebview.loadData(mUrl, "text/html; charset=UTF-8", null);
                //添加TGA后的loadData方法
                SensorsDataAutoTrackHelper.loadData2(tagWebview, mUrl, "text/html; charset=UTF-8", null);
            } else {
                LogUtils.debug("mMainWebView is null!");
            }
        }
    }

    public static synchronized void setUriResoponseCallback(UriResponseCallback audio) {
        if (sTempCallback != null) {
            sTempCallback = null;
        }
        // A later call replaces any callback not yet taken by initView.
        sTempCallback = audio;
    }

    /**
     * 通过配置一个工具类兼容emui设备沉浸式状态栏
     */
    public void compatStatusBar() {
        // Subclasses or callers can turn this off by clearing isCompatShow before calling.
        if(!isCompatShow){
            return;
        }
        bar = ImmersionBar.with(this);
        // Uses the configured color and font mode where dark status bar text is supported; 0.2f is
        // the alpha ImmersionBar applies when it is not.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            //设置状态栏颜色
            bar.statusBarColor(mCompatColor);
            //状态栏字体是深色，不写默认为亮色
            bar.statusBarDarkFont(mIsDarkFont, 0.2f);
        } else {
            // Where dark text is not supported, a fixed half-transparent black bar is used instead
            // of mCompatColor.
            bar.statusBarColor("#80000000");
            bar.statusBarDarkFont(mIsDarkFont);
        }
        //底部导航栏颜色
        bar.navigationBarColor("#ffffff");
        // getKeyBoardMode returns -1 here, so the keyboard settings are only applied if a subclass
        // overrides it with 0 or more.
        if(getKeyBoardMode()>=0){
            bar.keyboardEnable(true);
            bar.keyboardMode(getKeyBoardMode());
        }
        bar.init();
    }

    /**
     * 兼容emui状态栏
     *
     * @param isDarkFont 状态栏字体颜色模式
     *                   true:暗模式，状态栏字体颜色是黑色
     *                   false:亮模式，状态栏字体颜色是白色
     * @param bgResId    需要设置的状态栏颜色，设置资源id
     */
    public  void compatStatusBar(boolean isDarkFont, int bgResId) {
        // Same setup as the no-argument form but with a color resource and explicit font mode, and
        // it ignores isCompatShow; onCreate calls this one.
        bar = ImmersionBar.with(this);
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            //设置状态栏颜色
            bar.statusBarColor(bgResId);
            //状态栏字体是深色，不写默认为亮色
            bar.statusBarDarkFont(isDarkFont, 0.2f);
        } else {
            bar.statusBarColor("#80000000");
            bar.statusBarDarkFont(isDarkFont);
        }
        //底部导航栏颜色
        bar.navigationBarColor(R.color.white_high);
        bar.init();
    }

    public int getKeyBoardMode(){
        return -1;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCloseWebView(JSONObject response) {
        // The response is delivered at most once: the callback is cleared before finish so a
        // repeat call only closes the activity.
        if (mUriResponseCallback != null) {
            mUriResponseCallback.onSuccess(response);
            mUriResponseCallback = null;
        }
        finish();
    }

    @Override
    public void onGoBack() {
        // A static flag shared with the WebView class; when an error has been recorded, back
        // leaves the activity instead of stepping through history.
        boolean isError = WimiftSoftWebView.errorOccurred;
        if (!isError && mMainWebview.canGoBack()) {
            mMainWebview.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();// 交给系统默认的返回处理
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and then dropped, along with both
        // callbacks, so no page event reaches a finished activity.
        mMainWebview.destroy();
        mUriResponseCallback = null;
        mMenuClickResponseCallbak = null;
        mMainWebview = null;
        // Clears the close listener before the title bar reference is dropped.
        mTitlebar.setCloseListener(null);
        mTitlebar = null;
        LogUtils.info("------destroy");
        if (bar != null) {
            bar.destroy();
        }
    }

    @Override
    public void onFailed(ModuleException error) {
        LogUtils.debug(error.getMessage());
    }

    @Override
    public void titleBarSet(UriResponseCallback callback, JSONObject params) {
        // Each call starts from an empty menu and a new callback; keys absent from params leave
        // the other settings unchanged.
        mAttachMenu.clear();
        mMenuClickResponseCallbak = callback;
        if (params.has("title")) {
            String title = params.optString("title");
            mTitlebar.setTitle(title);
            if (mMainWebview != null) {
                mMainWebview.setAttachedTitle(title);
            }
        }

        if (params.has("backEnable")) {
            // Disabling back takes backID as the id to report, keeping the previous id when backID
            // is missing.
            mIsBackEnable = params.optBoolean("backEnable", true);
            if (!mIsBackEnable) {
                mBackClickId = params.optInt("backID", mBackClickId);
            }
            // Also writes the static navigation flag read by onBackPressed.
            WimiftSoftWebView.userNavigated = mIsBackEnable;
        }

        if(params.has("hasTitleBar")){
            mHasTitleBar = params.optBoolean("hasTitleBar", true);
            if(mHasTitleBar){
                mTitlebar.setVisibility(View.VISIBLE);
            }else {
                mTitlebar.setVisibility(View.GONE);
            }
        }
        if(params.has("hideTabBar")){
            mHideTabBar = params.optInt("hideTabBar", 0);
        }

        JSONArray buttons = null;
        try {
            if (params.has("menu")) {
                // The menu arrives as a JSON string; if it does not parse, the method returns
                // without rebuilding the options menu.
                buttons = new JSONArray(params.optString("menu"));
            }
        } catch (JSONException e) {
            LogUtils.info("no menu setting");
        }
        if (buttons == null) {
            return;
        }

        for (int i = 0; i < buttons.length(); i++) {
            JSONObject button = buttons.optJSONObject(i);
            // Stops at the first entry that is not an object, so later entries are skipped.
            if (button == null) {
                break;
            }
            // An entry without an id gets 0. Example: [{"id":3,"title":"A"},{"id":5,"title":"B"}]
            // adds 3 then 5.
            int id = button.optInt("id");
            String title = button.optString("title");
            mAttachMenu.put(id, title);
        }
        supportInvalidateOptionsMenu();
    }

    @Override
    public void titleBarSet(UriResponseCallback callback, String title, boolean backEnable,
                            int backID, JSONArray menu,boolean hasTitleBar) {
        // A true flag shows the title bar, but false does not hide it here.
        if(hasTitleBar){
            mTitlebar.setVisibility(View.VISIBLE);
        }

        mAttachMenu.clear();
        mMenuClickResponseCallbak = callback;
        // With no title given and the bar shown, the page's own title is used.
        if (TextUtils.isEmpty(title)) {
            if(hasTitleBar){
                mTitlebar.setTitle(mMainWebview.getTitle());
                if(mMainWebview!=null){
                    mMainWebview.setAttachedTitle(mMainWebview.getTitle());
                }
            }
        } else {
            mTitlebar.setTitle(title);
            if (mMainWebview != null) {
                mMainWebview.setAttachedTitle(title);
            }
        }
        mIsBackEnable = backEnable;
        if (!backEnable) {
            mBackClickId = backID;
        }

        // An empty or missing menu still rebuilds the options menu so the items just cleared
        // disappear.
        if (menu == null || menu.length() == 0) {
            supportInvalidateOptionsMenu();
            return;
        }
        for (int i = 0; i < menu.length(); i++) {
            JSONObject button = menu.optJSONObject(i);
            if (button == null) {
                break;
            }
            int id = button.optInt("id");
            String title1 = button.optString("title");
            mAttachMenu.put(id, title1);
        }
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated here; onPrepareOptionsMenu adds the page's items.
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Built-in items are handled here and never reported to the page.
        if (item.getGroupId() == MENU_GROUP_ID_SYSTEM ) {
            if(id == R.id.webview_refresh) {
                mMainWebview.clearCache(true);
                mMainWebview.reload();
            } else if (id == ITEM_ID_CLOSE) {
                finish();
            }
        } else {
            if (mMenuClickResponseCallbak != null) {
                JSONObject response = new JSONObject();
                try {
                    // Other items report their id as "menuClicked" to the callback set by
                    // titleBarSet.
                    response.put("menuClicked", item.getItemId());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mMenuClickResponseCallbak.onSuccess(response);
            }
        }

        // The framework result is still returned, and the selection is passed to the analytics
        // helper.
        boolean result = super.onOptionsItemSelected(item);
        //添加TGA后的OptionsItemSelected方法
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on each supportInvalidateOptionsMenu call; removing the attached group first keeps
        // items from being added twice.
        if (mAttachMenu.size() > 0) {
            menu.removeGroup(MENU_GROUP_ID_ATTACH);
            MenuItem close = menu.findItem(ITEM_ID_CLOSE);
            if (close != null) {
                close.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            }
            int i = 0;
            for (Map.Entry<Integer, String> entry : mAttachMenu.entrySet()) {
                MenuItem menuItem = menu.add(MENU_GROUP_ID_ATTACH, entry.getKey(), 1, entry.getValue());
                // Only the first page item is shown in the bar; the rest go to the overflow. In
                // the example above, id 3 is shown and id 5 is collapsed.
                if (i == 0) {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
                else {
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }
                i++;

            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Either flag allows normal back handling; otherwise the press is reported to the page.
        if (mIsBackEnable || WimiftSoftWebView.userNavigated) {
            onGoBack();
        } else {
            JSONObject response = new JSONObject();
            try {
                // Sends the id chosen through titleBarSet, -1 if none was given.
                response.put("id", mBackClickId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mMenuClickResponseCallbak != null) {
                mMenuClickResponseCallbak.onSuccess(response);
                // When there is no history left, onGoBack falls through to the system back, so the
                // activity can still close.
                if(!mMainWebview.canGoBack()){
                    onGoBack();
                }
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Asks the native picker for a video when the first accepted type contains "video",
        // otherwise an image; the WebView is always given an answer through filePathCallback.
        UriDispatcher.dispatcher(UriWraper.from("wimift://Sys.choiceImage?video="+fileChooserParams.getAcceptTypes()[0].contains("video"), this), new UriCallback() {
            @Override
            public void onFailed(ModuleException error) {
                // A failed pick still answers the WebView, with one empty Uri.
                filePathCallback.onReceiveValue(new Uri[]{Uri.EMPTY});
            }
            @Override
            public void onSuccess(JSONObject response) {
                String path = response.optString("path");
                LogUtils.debug("==============path" + path);
                // The returned path is wrapped as a file Uri.
                Uri fileUri = Uri.fromFile(new File(path));
                if(filePathCallback != null){
                    filePathCallback.onReceiveValue(new Uri[] {fileUri});
                }else {
                    LogUtils.debug("valueCallback is null");
                }
            }
        });
        // Returning true tells the WebView that this activity will answer filePathCallback.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed with the activity.
        mMainWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMainWebview.onResume();
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        WebView.HitTestResult result = mMainWebview.getHitTestResult();
        // Only long presses on images, plain or inside a link, get the save item; getExtra holds
        // the image URL.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String url = result.getExtra();
            // Menu options to add
            int parent = Menu.NONE;
            int menuItemOrder = 0;
            int menuItemIdImage = 1001;
            // 保存到本地
            MenuItem MenuOne = contextMenu.add(parent, menuItemIdImage, menuItemOrder, getString(R.string.webview_save_to_gallery));
            // The application context is passed to the download listener instead of the activity.
            MenuOne.setOnMenuItemClickListener(new WebViewImageDownloadListener(menuItemIdImage, url, getApplicationContext()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dispatcher is fetched and the WebView attached on each start; dispatcherUrl relies
        // on this field being set here.
        mUriDispatcher = WebViewUriDispatcher.getInstance(this);
        mUriDispatcher.addJsListener(mMainWebview);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // When a "cookie" array is present, each string is set against the "ip" value as the
        // cookie URL before the page is reloaded.
        JSONArray cookie_arr = response.optJSONArray("cookie");
        if(cookie_arr!=null){
            String cookies[] = new String[cookie_arr.length()];
            for(int i=0;i<cookie_arr.length();i++){
                cookies[i] = cookie_arr.optString(i);
            }
            String ip = response.optString("ip");
            // cookie同步到WebKit
            CookieManager manager = CookieManager.getInstance();
            for(int i=0;i<cookies.length;i++){
                manager.setCookie(ip, cookies[i]);
            }
            // flush writes the cookies to storage at once, and is only called on API levels that
            // have it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                manager.flush();
            }
        }

        // The start URL is loaded again whether or not cookies were given.
        loadWebView();
    }
}
