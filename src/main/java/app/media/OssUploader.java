package app.media;

import app.ui.text.JsBridgeHandler;
import app.util.log.LogUtils;
import api.client.ApiClient;
import com.api.client.callback.ApiCallback;
import c.r.a.e.c_2;
import c.r.a.e.y;

import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.OssConfig;

public class OssUploader {

    /**
     * Fetches upload config, then uploads localFile to the returned path plus the local extension;
     * bReplaceFile picks the private path. A null config or failed config request produces no
     * callback.
     */
    public static void uploadFile(boolean bReplaceFile,  String localFile, JsBridgeHandler listener) {
        try {
            String suffix = getFileExtension(localFile);
            c_2.b_2 builder = new c_2.b_2();
            builder.b(90);
            builder.b(true);
            builder.a(true);
            builder.a(3);
            builder.c(90);
            final y uploader = new y(builder.a());
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.postSavedParamsBody(new ApiCallback() {
                @Override
                public void onSuccess(BaseEntity response) {
                    OssConfig data = (OssConfig) response.getData();
                    LogUtils.info("初始化阿里云 ----- ");
                    if (data == null)
                        return;

                    String baseUrl=bReplaceFile?data.getPrivateFilePathWithoutExt():data.getFilePathWithoutExt();
                    // The path has no extension of its own, so the local one is appended, e.g.
                    // "photo.jpg" adds ".jpg".
                    final String fileUrl =baseUrl + suffix;
                    uploader.a(localFile, fileUrl, data.getSecurityToken(),
                            (key, info, res) -> {
                                // The branch logged as success reports through onRequest; every
                                // other outcome goes to onNotify.
                                if (info.i()) {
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
     * Unlike uploadFile, the URL is reported through onRequest before the upload starts, and
     * afterwards only a failure is reported through onNotify.
     */
    public static void uploadWithCallback(final String localFile, final JsBridgeHandler listener) {
        try {
            String suffix = getFileExtension(localFile);
            c_2.b_2 builder = new c_2.b_2();
            builder.b(90);
            builder.b(true);
            builder.a(false);
            builder.a(10);
            builder.c(90);
            final y uploader = new y(builder.a());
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
                    uploader.a(localFile, fileUrl, data.getSecurityToken(),
                            (key, info, res) -> {
                                if (info.i()) {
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
                    // A failed config request, like a thrown exception below, reports onNotify
                    // with an empty URL and null details.
                    listener.onNotify("", null, null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            listener.onNotify("", null, null);
        }

    }

    /**
     * Returns the extension with its dot, taken from the last dot: "a.tar.gz" gives ".gz", "file"
     * gives "". A null name throws, which both upload methods catch.
     */
    public static String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex == -1) {
            return "";
        }
        return fileName.substring(dotIndex);
    }
}
