// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UpCompletionHandler): told the key, the outcome and,
// on success, the store's JSON answer ({"key": key}) when UploadManager.put ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
