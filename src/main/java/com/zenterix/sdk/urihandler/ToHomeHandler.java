/*
 * Handles the "toHome" module call by finishing the sending activity after checkContext and the
 * check for a finishing sender. The response callback is not called.
 */
package com.zenterix.sdk.urihandler;

import android.app.Application;

import lib.kits.app.base.module.error.ModuleException;

import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;

public class ToHomeHandler extends UriDispatcherHandler {

    public ToHomeHandler(Application application) {
        super(application);
    }

    @Override
    public String initModuleName() {
        return "toHome";
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public void onReceiveUri(UriWraper wraper, UriResponseCallback response) {
        checkContext(wraper);
        if(wraper.getSendSource().isFinishing()){
            throw new ModuleException(ModuleException.ErrorCode.UNEXPECTED, "fromSDK", "activity is finished");
        }
        wraper.getSendSource().finish();
    }
}
