// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage.UploadManager), an upload service this project cannot
// reach. put() uploads to the app's backend stand-in instead of the Qiniu cloud: the file goes by HTTP PUT to
// <upload host><key>, where the upload host is the system property "qiniu.upload.url" (default: the backend
// stand-in's image host, http://127.0.0.1:8050/files/). That host then serves the file under the same key. The upload
// runs on the calling thread and the handler is answered before put returns: an OK ResponseInfo with {"key": key},
// or a failed ResponseInfo and no JSON when the file is missing or the host refuses it.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public final class UploadManager {

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    /** Where uploads go: the backend stand-in's image host. */
    public static String uploadUrl() {
        return System.getProperty("qiniu.upload.url", "http://127.0.0.1:8050/files/");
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
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl() + name).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "UpToken " + token);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(Files.readAllBytes(source.toPath()));
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status != 200) {
                throw new IOException("upload refused: " + status);
            }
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
