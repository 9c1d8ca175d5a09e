/*
 * Passes the length and type through from the wrapped body and counts bytes as its source is read.
 * It turns the running total into a percentage for the DownloadListener, or reports only the
 * finish when the length is not positive.
 */
package api.client;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import api.client.listener.DownloadListener;

import java.io.IOException;

//实现ResponseBody，给ProgressInterceptor使用，负责传递下载进度
public class ProgressResponseBody extends ResponseBody {
    public ResponseBody responseBody;
    public DownloadListener listener;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is cached, so repeated source() calls share one byte counter;
        // wrapping again would restart the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            public long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // End of stream returns -1, which adds nothing to totalRead and sends no callback
                // when the content length is known.
                long read = super.read(sink, byteCount);
                totalRead += read != -1 ? read : 0;
                // The length is fetched on every read, and OkHttp returns -1 when it is unknown,
                // which takes the branch below.
                long length = responseBody.contentLength();
                if (length <= 0) {
                    // Length is unknown or zero, so only the end of stream is reported.
                    if (listener != null && read == -1) {
                        listener.onFinish();
                    }
                    return read;
                }
                // Logs the percentage at error level on each read. Example: 500 of 2000 bytes
                // gives 500*100/2000 = 25.
                Log.e("download", "read: "+(int)(totalRead * 100 / responseBody.contentLength()));
                if (listener != null && read != -1) {
                    // The integer division truncates, so 1999 of 2000 bytes reports 99, and only
                    // the read that brings the total to the full length calls onFinish instead of
                    // onProgress.
                    if ( (int)(totalRead * 100 / responseBody.contentLength()) < 100) {
                        listener.onProgress((int)(totalRead * 100 / responseBody.contentLength()));
                    } else {
                        listener.onFinish();
                    }
                }
                return read;
            }
        };
    }
}
