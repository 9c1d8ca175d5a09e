package api.client.listener;

/**
 * Progress of a file download: onStart before the request, onProgress with the percentage read
 * (0 to 100, or -1 when the download fails), onFinish once the body has been read.
 */
public interface DownloadListener {

    void onStart();

    void onProgress(int progress);

    void onFinish();
}
