package com.zenterix.app.kits.core.modules;

import android.app.Application;

import app.util.log.LogUtils;

import lib.kits.app.base.module.error.ModuleException;

import java.util.HashMap;
import java.util.Map;

/**
 * A group of uri handlers. addModule creates each store and each handler its registHandlers
 * names; dispatch2Module hands a uri to the handler registered under its module name.
 */
public abstract class ModuleHandlerStore {
    public static final Map<String, UriDispatcherHandler> handlers = new HashMap<>();

    public Application mApplication;

    public ModuleHandlerStore(Application application) {
        mApplication = application;
    }

    public abstract <T extends UriDispatcherHandler> Class<T>[] registHandlers();

    @SafeVarargs
    public static void addModule(Application application, Class<? extends ModuleHandlerStore>... stores) {
        for (Class<? extends ModuleHandlerStore> storeClass : stores) {
            try {
                ModuleHandlerStore store = storeClass.getConstructor(Application.class).newInstance(application);
                store.registerAll();
            } catch (ReflectiveOperationException e) {
                LogUtils.warn("ModuleHandlerStore", "cannot create " + storeClass.getName() + ": " + e);
            }
        }
    }

    public final void registerAll() throws ReflectiveOperationException {
        Class<? extends UriDispatcherHandler>[] classes = registHandlers();
        if (classes == null) {
            return;
        }
        for (Class<? extends UriDispatcherHandler> handlerClass : classes) {
            UriDispatcherHandler handler = handlerClass.getConstructor(Application.class).newInstance(mApplication);
            synchronized (handlers) {
                handlers.put(handler.initModuleName(), handler);
            }
        }
    }

    /**
     * The module name is the uri's authority; "UI.toast" also finds the handler named "toast".
     */
    public static UriDispatcherHandler findHandler(String moduleName) {
        if (moduleName == null) {
            return null;
        }
        synchronized (handlers) {
            UriDispatcherHandler handler = handlers.get(moduleName);
            if (handler == null && moduleName.lastIndexOf('.') >= 0) {
                handler = handlers.get(moduleName.substring(moduleName.lastIndexOf('.') + 1));
            }
            return handler;
        }
    }

    public static void dispatch2Module(UriWraper wraper, UriCallback callback) throws NotSupportedAuthorityException {
        String moduleName = wraper.getModuleName();
        UriDispatcherHandler handler = findHandler(moduleName);
        if (handler == null) {
            throw new NotSupportedAuthorityException(String.valueOf(moduleName), String.valueOf(wraper.getUri()));
        }
        try {
            handler.onReceiveUri(wraper, new UriResponseCallback(callback, handler));
        } catch (ModuleException e) {
            if (callback != null) {
                callback.onFailed(e);
            } else {
                throw e;
            }
        }
    }
}
