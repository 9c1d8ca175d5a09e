// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadManager), an upload service this project cannot
// reach. put() "uploads" into a local store instead: the file is copied to <store>/<key>, where <store> is the
// directory named by the system property "qiniu.store.dir" (default: <java.io.tmpdir>/qiniu-store). The copy runs on
// the calling thread and the handler is answered before put returns: an OK ResponseInfo with {"key": key}, or a
// failed ResponseInfo and no JSON when the file is missing or cannot be copied. The token is not checked.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class UploadManager {

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /** The directory the local store keeps uploaded files in. */
    public static File storeDir() {
        String dir = System.getProperty("qiniu.store.dir");
        if (dir == null || dir.isEmpty()) {
            dir = new File(System.getProperty("java.io.tmpdir"), "qiniu-store").getPath();
        }
        return new File(dir);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        File source = filePath == null ? null : new File(filePath);
        if (source == null || !source.isFile()) {
            handler.complete(key, ResponseInfo.fileError("file not found: " + filePath), null);
            return;
        }
        String name = key == null ? source.getName() : key;
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        File target = new File(storeDir(), name);
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            handler.complete(key, ResponseInfo.fileError(e.toString()), null);
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("key", key);
        } catch (JSONException ignored) {
        }
        handler.complete(key, ResponseInfo.ok(), response);
    }
}
