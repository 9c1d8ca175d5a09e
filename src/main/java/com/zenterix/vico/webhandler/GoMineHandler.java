/*
 * Handles the goMine URI module by opening MainActivity from the request's sending source with the
 * endIndex argument, without replying to the caller.
 */
package com.zenterix.vico.webhandler;

import android.app.Application;

import com.zenterix.app.kits.core.modules.UriDispatcherHandler;
import com.zenterix.app.kits.core.modules.UriResponseCallback;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.vico.ui.activity.MainActivity;

public class GoMineHandler extends UriDispatcherHandler{

    public GoMineHandler(Application app) {
        super(app);
    }

    @Override
    public void onReceiveUri(UriWraper uriWraper, UriResponseCallback callback) {
        // The callback is left unused, so the requesting side receives no response.
        MainActivity.start(uriWraper.getSendSource(),"endIndex");
    }

    @Override
    public void onResponsed() {
    }

    @Override
    public String initModuleName() {
        return "goMine";
    }
}
