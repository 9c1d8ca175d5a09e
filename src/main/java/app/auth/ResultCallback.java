/*
 * Generic callback that delivers a non-null result and a separate completion signal.
 */
package app.auth;

import androidx.annotation.NonNull;

/**
 * 通用回调接口
 *
 */
public interface ResultCallback<T> {
    void onResult(@NonNull T result);

    void onComplete();
}
