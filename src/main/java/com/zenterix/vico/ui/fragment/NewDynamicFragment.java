package com.zenterix.vico.ui.fragment;

import android.os.Bundle;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;
import app.core.base.helper.ItemData;

import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.DynamicBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Find tab, third page: the newest posts, 10 per page; reloads after the user publishes.
 * Pull-to-refresh reloads, the list's load-more fetches the next page; a row opens the post.
 */
public class NewDynamicFragment extends FocusOnFragment {

    public static NewDynamicFragment newInstance() {
        return new NewDynamicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData data) {
        if ("publish_success".equals(data.getName()) && recommendAdapter != null) {
            onRefresh();
        }
    }

    @Override
    public void requestDynamics() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(PAGE_SIZE));
        ApiClient.getInstance().postStringMapSubmit(this, params, new ApiListCallback<List<DynamicBean>>() {
            @Override
            public void onSuccess(BaseListEntity<List<DynamicBean>> entity) {
                showPage(entity == null ? null : entity.getData());
            }

            @Override
            public void onFail(String code, String msg) {
                onRequestFailed();
            }
        });
    }
}
