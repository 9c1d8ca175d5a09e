/*
 * Replaces each response body with a ProgressResponseBody, so the given DownloadListener hears
 * about progress while the caller reads the body.
 */
package api.client;

import okhttp3.Interceptor;
import okhttp3.Response;

import api.client.listener.DownloadListener;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {
    public DownloadListener listener;

    public ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    // 对请求得到的资源进行拦截，将得到的进度封装返回
    @Override
    public Response intercept(Chain chain) throws IOException {
        // proceed returns once the response headers arrive, and progress is reported later, as the
        // wrapped body is read.
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(new ProgressResponseBody(originalResponse.body(), listener));
        return builder.build();
    }

}
