package com.zenterix.wimiftwebview.urihandler;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.media.picker.PhotoPicker;
import lib.kits.app.base.module.error.ModuleException;

import android.net.Uri;

import com.zenterix.app.kits.core.modules.ModuleHandlerStore;
import com.zenterix.app.kits.core.modules.TransferOriActivity;
import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.wimiftwebview.IboxpayWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web view module's handlers: "createWebView" (sent for agreement/privacy pages and for every
 * http(s) uri, see UriDispatcher) opens IboxpayWebViewActivity; "callPhone" (a tel: link in a page)
 * opens the dialer; "Sys.choiceImage" (a page's file input) picks a photo or video.
 */
public class WimiftWebViewHandlerStore extends ModuleHandlerStore {

    public WimiftWebViewHandlerStore(Application application) {
        super(application);
    }

    @Override
    public <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        return new Class[]{CreateWebViewHandler.class, CallPhoneHandler.class, ChoiceImageHandler.class};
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

    /**
     * Parameter url: the page's "tel:..." link. The dialer opens with the number filled in.
     */
    public static class CallPhoneHandler extends UriDispatcherHandler {

        public CallPhoneHandler(Application application) {
            super(application);
        }

        @Override
        public String initModuleName() {
            return "callPhone";
        }

        @Override
        public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
            checkContext(wraper);
            String url = wraper.getQueryParameter("url");
            if (TextUtils.isEmpty(url)) {
                throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "0", "callPhone: no url");
            }
            wraper.getSendSource().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            response.onSuccess(new JSONObject());
        }

        @Override
        public void onResponsed() {
        }
    }

    /**
     * Parameter video ("true" for a video). A photo is taken or chosen from the gallery (a video is
     * recorded) through PhotoPicker, its results passing through TransferOriActivity; the answer
     * carries the file's path, or fails when the user cancels.
     */
    public static class ChoiceImageHandler extends UriDispatcherHandler {

        public ChoiceImageHandler(Application application) {
            super(application);
        }

        @Override
        public String initModuleName() {
            return "Sys.choiceImage";
        }

        @Override
        public void onReceiveUri(UriWraper wraper, final UriResponseCallback response) {
            checkContext(wraper);
            final Activity activity = wraper.getSendSource();
            boolean video = "true".equals(wraper.getQueryParameter("video"));
            final PhotoPicker picker = new PhotoPicker(activity, null);
            picker.launcher = (intent, requestCode) -> TransferOriActivity.startActivityForResult(activity, intent, requestCode, picker);
            picker.launch(false, video ? PhotoPicker.PickMode.PICK_VIDEO : PhotoPicker.PickMode.CHOICE_MENU, new PhotoPicker.ResultCallback() {
                @Override
                public void onSuccess(String filePath) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("path", filePath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    response.onSuccess(result);
                }

                @Override
                public void onFaild() {
                    response.onFailed(new ModuleException(ModuleException.ErrorCode.BUSINESS, "0", "choiceImage: no file"));
                }

                @Override
                public void onCancel() {
                    response.onFailed(new ModuleException(ModuleException.ErrorCode.BUSINESS, "0", "choiceImage: cancelled"));
                }
            });
        }

        @Override
        public void onResponsed() {
        }
    }
}
