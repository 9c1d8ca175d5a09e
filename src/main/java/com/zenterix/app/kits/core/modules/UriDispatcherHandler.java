package com.zenterix.app.kits.core.modules;

import android.app.Application;

import lib.kits.app.base.module.error.ModuleException;

/**
 * One module of the uri dispatch: answers the uris whose module name is initModuleName().
 * Subclasses need a public constructor taking the Application (ModuleHandlerStore creates them).
 */
public abstract class UriDispatcherHandler {
    public Application mApplication;

    public UriDispatcherHandler(Application application) {
        mApplication = application;
    }

    public abstract String initModuleName();

    public abstract void onReceiveUri(UriWraper wraper, UriResponseCallback response);

    /**
     * Called after the handler's response has been passed to the caller.
     */
    public abstract void onResponsed();

    /**
     * Handlers that work on the sending activity need one.
     */
    public void checkContext(UriWraper wraper) {
        if (wraper == null || wraper.getSendSource() == null) {
            throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "0", initModuleName() + ": no activity sent this uri");
        }
    }
}
