package app.api.client.observer;

import app.api.client.callback.ApiListCallback;

import com.quaredex.http.bean.BaseListEntity;

import com.gyf.immersionbar.ToastMaker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a response to its callback: onSuccess when the envelope reports success, otherwise onFail
 * with the backend's error code and message, which is also shown as a toast. A failed request reports code "-1".
 */
public class ApiListObserver<T> implements Observer<BaseListEntity<T>> {

    private final ApiListCallback<T> callback;

    public ApiListObserver(ApiListCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseListEntity<T> entity) {
        if (entity != null && entity.isSuccess()) {
            callback.onSuccess(entity);
        } else {
            // The backend's message is what the user sees of a refused request.
            ToastMaker.show(entity == null ? "" : entity.getMessage());
            callback.onFail(entity == null ? "" : entity.getErrorCode(), entity == null ? "" : entity.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onFail("-1", String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
