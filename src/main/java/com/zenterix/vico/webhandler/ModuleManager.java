/*
 * Registers the web view, app and SDK handler stores with ModuleHandlerStore in one call, so their
 * URI handlers become dispatchable for the given Application.
 */
package com.zenterix.vico.webhandler;

import android.app.Application;

import com.zenterix.app.kits.core.modules.ModuleHandlerStore;
import com.zenterix.sdk.urihandler.SDKWebViewHandlerStore;
import com.zenterix.wimiftwebview.urihandler.WimiftWebViewHandlerStore;

public class ModuleManager {

    public static void initModule(Application app){
        ModuleHandlerStore.addModule(app, WimiftWebViewHandlerStore.class,AppViewHandlerStore.class, SDKWebViewHandlerStore.class);
    }
}
