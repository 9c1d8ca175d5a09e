/*
 * Downloads a file from the API server to a local path with Retrofit and RxJava2, reporting to a
 * DownloadListener. Each call builds its own OkHttp client carrying a ProgressInterceptor given
 * that listener. It then fetches the response stream on the io scheduler, copies it to disk on the
 * computation scheduler and delivers the result to an observer on the Android main thread. The
 * listener gets onStart before the request runs; errors are logged and reported as onProgress(-1),
 * while success produces no further callback from this class.
 */
package app.media;

import app.util2.FileCopier;
import app.util.log.LogUtils;
import api.client.ApiConfig;
import api.client.ApiService;
import api.client.ProgressInterceptor;
import api.client.listener.DownloadListener;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class FileDownloader {
    /**
     * Shared instance, created lazily on the first getInstance call.
     */
    public static FileDownloader instance;

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * filePath is handed unchanged to ApiService.downloadStream and saveFilePath names the target
     * file. The method returns at once and the copy finishes asynchronously; the subscription is
     * not kept, so the caller has no handle to cancel it.
     */
    public void downloadFile(String filePath, DownloadListener listener,String saveFilePath) {
        // A new interceptor per call ties progress to this listener alone, which is why the client
        // and Retrofit instance are built on every download rather than shared.
        ProgressInterceptor downloadProgressListener = new ProgressInterceptor(listener);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(downloadProgressListener);
        builder.retryOnConnectionFailure(true);
        // Only the connect timeout is raised to 30 seconds; read and write timeouts keep the
        // OkHttp defaults.
        builder.connectTimeout(30L, TimeUnit.SECONDS);     //设置超时
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Called on the caller's thread before the request is subscribed; a failed download is
        // reported from here as onProgress(-1).
        listener.onStart();
        // The InputStream is pulled from the body in map and read in doOnNext, so the file is
        // fully written on the computation scheduler before anything reaches the main thread.
        retrofit.create(ApiService.class).downloadStream(filePath)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> responseBody.byteStream())
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws Exception { //写入本地文件
                        // An exception while copying, such as an unwritable saveFilePath, ends the
                        // stream and arrives in onError below.
                        FileCopier.copyToFile(inputStream,new File(saveFilePath));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<InputStream>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {  //doOnError或onError()中加入需要处理的操作
                        LogUtils.info("upload error: " + e.getMessage());
                        String errorMsg = "";
                        // Only timeouts and HTTP status errors get a specific message; any other
                        // error leaves errorMsg empty, and the message is only logged, not passed
                        // to the listener.
                        if (e instanceof SocketTimeoutException) {//请求超时
                            errorMsg = "请求超时";
                        } else if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            // Codes not listed, such as 502, fall to the default network error
                            // message.
                            switch (httpException.code()) {
                                case 401:
                                    errorMsg = "操作未授权";
                                    break;
                                case 403:
                                    errorMsg = "请求被拒绝";
                                    break;
                                case 404:
                                    errorMsg = "资源不存在";
                                    break;
                                case 408:
                                    errorMsg = "服务器执行超时";
                                    break;
                                case 500:
                                    errorMsg = "服务器内部错误";
                                    break;
                                case 503:
                                    errorMsg = "服务器不可用";
                                    break;
                                default:
                                    errorMsg = "网络错误";
                                    break;
                            }
                        }
                        LogUtils.info("errorMsg: " + errorMsg);
                        listener.onProgress(-1);

                    }

                    @Override
                    public void onNext(InputStream inputStream) {

                    }
                });

    }
    /**
     * Forwards to the shared instance rather than to this object.
     */
    public void download(String filePath, DownloadListener listener,String saveFilePath) {
         FileDownloader.getInstance().downloadFile(filePath,listener, saveFilePath);
    }
}
