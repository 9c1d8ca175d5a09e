/*
 * Receives a dispatched module's result, either JSON on success or a ModuleException.
 */
package com.zenterix.app.kits.core.modules;

import lib.kits.app.base.module.error.ModuleException;

import java.io.Serializable;

import org.json.JSONObject;

public interface UriCallback extends Serializable {
    void onSuccess(JSONObject jsonObject);

    void onFailed(ModuleException e);

}
