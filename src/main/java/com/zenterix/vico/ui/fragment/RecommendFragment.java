package com.zenterix.vico.ui.fragment;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.DynamicBean;

import java.util.List;

/**
 * Find tab, second page: recommended posts, a batch per request. Pull-to-refresh reloads, the
 * list's load-more fetches the next batch; a row opens the post.
 */
public class RecommendFragment extends FocusOnFragment {

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void requestDynamics() {
        // The server picks the recommended posts; each request brings a new batch.
        ApiClient.getInstance().postSavedParamsList(this, new ApiCallback<List<DynamicBean>>() {
            @Override
            public void onSuccess(BaseEntity<List<DynamicBean>> entity) {
                showPage(entity == null ? null : entity.getData());
            }

            @Override
            public void onFail(String code, String msg) {
                onRequestFailed();
            }
        });
    }

    /**
     * Any non-empty batch means more may follow.
     */
    @Override
    public boolean isFullPage(List<DynamicBean> data) {
        return data != null && data.size() >= 1;
    }
}
