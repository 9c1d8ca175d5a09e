/*
 * Uploads a local file to object storage in two steps. First it asks the backend, through
 * ApiClient.postSavedParamsBody, for an OssConfig holding a target path and a security token. Then
 * it hands the file to an UploadManager, using that path plus the local file's extension as the
 * key. The UploadManager is built before the config request, but the upload starts only inside
 * onSuccess, so nothing is sent if the response carries no data. Results return to a
 * JsBridgeHandler: onRequest for a usable URL and onNotify for a failure, with the two entry
 * points differing in when onRequest fires.
 */
package app.media;

import app.ui.text.JsBridgeHandler;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.OssConfig;

public class OssUploader {

    /**
     * bReplaceFile selects the private path from the config instead of the normal one. onRequest
     * fires only after the upload succeeds, with the final key, and a failed upload goes to
     * onNotify. A failed config request or an exception thrown before it is not reported to the
     * listener.
     */
    public static void uploadFile(boolean bReplaceFile,  String localFile, JsBridgeHandler listener) {
        try {
            String suffix = getFileExtension(localFile);
            Configuration.Builder builder = new Configuration.Builder();
            builder.connectTimeout(90);
            builder.useHttps(true);
            // Resumable upload with up to three concurrent tasks, whereas uploadWithCallback turns
            // concurrent upload off.
            builder.useConcurrentResumeUpload(true);
            builder.concurrentTaskCount(3);
            builder.responseTimeout(90);
            final UploadManager uploader = new UploadManager(builder.build());
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.postSavedParamsBody(new ApiCallback() {
                @Override
                public void onSuccess(BaseEntity response) {
                    OssConfig data = (OssConfig) response.getData();
                    LogUtils.info("初始化阿里云 ----- ");
                    if (data == null)
                        return;

                    // Example: with a config path of a/b/123 and localFile photo.jpg, the key
                    // becomes a/b/123.jpg.
                    String baseUrl=bReplaceFile?data.getPrivateFilePathWithoutExt():data.getFilePathWithoutExt();
                    final String fileUrl =baseUrl + suffix;
                    uploader.put(localFile, fileUrl, data.getSecurityToken(),
                            (key, info, res) -> {
                                if (info.isOK()) {
                                    LogUtils.warn("qiniu", "Upload Success");
                                    listener.onRequest(fileUrl, info, res);
                                } else {
                                    LogUtils.warn("qiniu", "Upload Fail");

                                    listener.onNotify(fileUrl, info, res);
                                }
                                LogUtils.warn("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }, null);
                }

                @Override
                public void onFail(String msg, String errCode) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the URL through onRequest as soon as the config arrives, before the upload runs, so
     * the caller can use the address at once. onNotify then signals a failed upload, a failed
     * config request or an exception, the last two with an empty URL.
     */
    public static void uploadWithCallback(final String localFile, final JsBridgeHandler listener) {
        try {
            String suffix = getFileExtension(localFile);
            Configuration.Builder builder = new Configuration.Builder();
            builder.connectTimeout(90);
            builder.useHttps(true);
            builder.useConcurrentResumeUpload(false);
            builder.concurrentTaskCount(10);
            builder.responseTimeout(90);
            final UploadManager uploader = new UploadManager(builder.build());
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.postSavedParamsBody(new ApiCallback() {
                @Override
                public void onSuccess(BaseEntity response) {
                    OssConfig data = (OssConfig) response.getData();
                    LogUtils.info("初始化阿里云 ----- ");
                    if (data == null)
                        return;
                    final String fileUrl = data.getFilePathWithoutExt() + suffix;
                    listener.onRequest(fileUrl, null, null);
                    uploader.put(localFile, fileUrl, data.getSecurityToken(),
                            (key, info, res) -> {
                                if (info.isOK()) {
                                    LogUtils.warn("qiniu", "Upload Success");
                                } else {
                                    LogUtils.warn("qiniu", "Upload Fail");
                                    listener.onNotify(fileUrl, info, res);
                                }
                                LogUtils.warn("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }, null);
                }

                @Override
                public void onFail(String msg, String errCode) {
                    // An empty URL and null info mark that no upload was attempted.
                    listener.onNotify("", null, null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onNotify("", null, null);
        }

    }

    /**
     * Returns the text from the last dot onward, dot included, so photo.tar.gz gives .gz and a
     * name with no dot gives an empty string. A dot in a directory counts too: /a.b/file gives
     * .b/file.
     */
    public static String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex == -1) {
            return "";
        }
        return fileName.substring(dotIndex);
    }
}
