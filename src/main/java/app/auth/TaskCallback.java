package app.auth;

/**
 * 任务回调接口
 *
 */
public interface TaskCallback {
    /**
     * 任务完成
     */
    void onDone();
}
