/*
 * Supplies this app's URI handler classes to the shared handler store that ModuleManager
 * registers.
 */
package com.zenterix.vico.webhandler;

import android.app.Application;

import com.zenterix.app.kits.core.modules.ModuleHandlerStore;
import com.zenterix.app.kits.core.modules.UriDispatcherHandler;

public class AppViewHandlerStore extends ModuleHandlerStore {

    public AppViewHandlerStore(Application app) {
        super(app);
    }

    @Override
    public <T extends UriDispatcherHandler> Class<T>[] registHandlers() {
        // Lists the handlers answering the module names getRequestHeader and goMine.
        return new Class[]{RequestHeaderHandler.class,GoMineHandler.class};
    }
}
