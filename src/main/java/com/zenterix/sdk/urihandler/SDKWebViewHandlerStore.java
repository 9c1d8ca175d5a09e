/*
 * Supplies the URI dispatch framework with the handler classes for the SDK web view through
 * registHandlers; ModuleHandlerStore decides how they are built and used.
 */
package com.zenterix.sdk.urihandler;

import android.app.Application;

import com.zenterix.app.kits.core.modules.ModuleHandlerStore;
import com.zenterix.app.kits.core.modules.UriDispatcherHandler;

/**
 * Uri仓库，主要包括的是需要执行的
 *
 */
public class SDKWebViewHandlerStore extends ModuleHandlerStore {

    public SDKWebViewHandlerStore(Application application) {
        super(application);
    }

    @Override
    public <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        // A raw Class array is returned because Java cannot create a generic Class<T>[] array
        // directly.
        return new Class[]{
                ToHomeHandler.class,
                OpenWeShareHandler.class,
                ExitWebViewHandler.class,
                FreshHandler.class,
                AlertHandler.class,
                BackHandler.class,
                FreshHandler.class,
                SetClientInfoHandler.class};
    }
}
