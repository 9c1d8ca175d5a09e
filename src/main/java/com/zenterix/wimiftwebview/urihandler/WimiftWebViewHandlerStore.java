package com.zenterix.wimiftwebview.urihandler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenterix.app.kits.core.modules.ModuleHandlerStore;
import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.wimiftwebview.IboxpayWebViewActivity;

/**
 * The web view module's handlers: "createWebView" (sent for agreement/privacy pages and for every
 * http(s) uri, see UriDispatcher) opens IboxpayWebViewActivity.
 */
public class WimiftWebViewHandlerStore extends ModuleHandlerStore {

    public WimiftWebViewHandlerStore(Application application) {
        super(application);
    }

    @Override
    public <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{CreateWebViewHandler.class};
    }

    /**
     * Parameters: url, title (the page is shown under a title bar when a title is given). The
     * response callback is handed to the web view screen, which answers when it closes.
     */
    public static class CreateWebViewHandler extends UriDispatcherHandler {

        public CreateWebViewHandler(Application application) {
            super(application);
        }

        @Override
        public String initModuleName() {
            return "createWebView";
        }

        @Override
        public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
            String url = wraper.getQueryParameter("url");
            String title = wraper.getQueryParameter("title");
            Activity source = wraper.getSendSource();
            Context context = source != null ? source : mApplication;
            IboxpayWebViewActivity.setUriResoponseCallback(response);
            if (source == null) {
                // Started from outside an activity: needs its own task.
                Intent intent = new Intent(context, IboxpayWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(IboxpayWebViewActivity.TITLE, title);
                intent.putExtra(IboxpayWebViewActivity.URL, url);
                intent.putExtra(IboxpayWebViewActivity.HAS_TITLE_BAR, !TextUtils.isEmpty(title));
                intent.putExtra(IboxpayWebViewActivity.SAVE_PASSWORD, false);
                intent.putExtra(IboxpayWebViewActivity.SYNC_COOKIE, true);
                context.startActivity(intent);
            } else {
                IboxpayWebViewActivity.loadWeb(context, url, null, title, !TextUtils.isEmpty(title));
            }
        }

        @Override
        public void onResponsed() {
        }
    }
}
