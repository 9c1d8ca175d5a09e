package app.api.client.callback;

import com.quaredex.http.bean.BaseEntity;

/**
 * 接口回调：ApiClient 把请求结果交给它，成功时回调 onSuccess(BaseEntity)，失败时回调 onFail(错误码, 错误描述)
 */
public abstract class ApiCallback<T> {

    public abstract void onSuccess(BaseEntity<T> entity);

    public abstract void onFail(String code, String message);
}
