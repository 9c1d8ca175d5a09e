/*
 * Routes a wrapped URI to a module handler. A non-null URI passes the scheme check, and http or
 * https links are rewritten into a createWebView URI that carries the original link as the "url"
 * parameter. The wrapper and callback then go to ModuleHandlerStore.dispatch2Module; a null URI is
 * only logged.
 */
package com.zenterix.app.kits.core.modules;

import android.net.Uri;

import app.util.log.LogUtils;

import lib.kits.app.base.module.error.ModuleException;

import org.json.JSONObject;

public class UriDispatcher {



    public static void dispatcher(UriWraper uriWraper, UriCallback callback) throws NotSupportedAuthorityException {

        if (checkSupportdScheme(uriWraper.getUri())) {
            Uri rawUri = uriWraper.getUri();
            if (rawUri==null){
                throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED,"0","uri content is null");
            }
            String schemeName=rawUri.getScheme();
            if ("http".equalsIgnoreCase(schemeName) || "https".equalsIgnoreCase(schemeName)) {
                // The new wrapper keeps the original send source, and the full original URI string
                // becomes its url parameter.
                uriWraper = UriWraper.from("iboxpay://createWebView",uriWraper.getSendSource());
                uriWraper.addParameter("url", rawUri.toString());
            }
            ModuleHandlerStore.dispatch2Module(uriWraper, callback);
        } else {
            LogUtils.debug("not supported scheme");
        }
    }


    /**
     * The default callback logs and drops success results and prints failure stack traces.
     */
    public static void dispatcher(UriWraper uriWraper) throws NotSupportedAuthorityException {
        dispatcher(uriWraper, new UriCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtils.warn("receive result,but not process it");
            }

            @Override
            public void onFailed(ModuleException e) {
                e.printStackTrace();
            }
        });
    }



    /**
     * Accepts any non-null URI, whatever its scheme.
     */
    public static boolean checkSupportdScheme(Uri uri) {

        return uri != null;
    }
}
