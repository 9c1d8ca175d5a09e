package app.api.client.callback;

import com.quaredex.http.bean.BaseListEntity;

/**
 * 列表接口回调：ApiClient 把列表请求结果交给它，成功时回调 onSuccess(BaseListEntity)，失败时回调 onFail(错误码, 错误描述)
 */
public abstract class ApiListCallback<T> {

    public abstract void onSuccess(BaseListEntity<T> entity);

    public abstract void onFail(String code, String message);
}
