package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;

import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.LabelResult;
import com.quaredex.http.bean.UserLabelBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenterix.vico.adapter.SelectChannelAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the channel of a post (PublishVicoActivity, request 2000): the channels in their groups;
 * a tap returns "channel_id" and "channel_name". The channel passed in as "channel_id" shows as
 * picked.
 */
public class SelectChannelActivity extends BaseActivity {
    /** The label category of channels (user labels are category 1). */
    public static final String CHANNEL_CATEGORY = "3";

    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;

    public SelectChannelAdapter adapter;
    public int channelId;

    @Override
    public int getLayoutResId() {
        return com.zenterix.vico.R.layout.activity_select_channel;
    }

    @Override
    public void initView() {
        channelId = getIntent().getIntExtra("channel_id", 0);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectChannelAdapter(context);
        mRecycleView.setAdapter(adapter);
        adapter.setListener((labelId, labelName) -> {
            Intent data = new Intent();
            data.putExtra("channel_id", labelId);
            data.putExtra("channel_name", labelName);
            setResult(RESULT_OK, data);
            finish();
        });
        showLoading();
        loadChannels();
    }

    public final void loadChannels() {
        Map<String, String> params = new HashMap<>();
        params.put("category", CHANNEL_CATEGORY);
        ApiClient.getInstance().postStringMapQueryList(this, params, new ApiListCallback<List<LabelResult>>() {
            @Override
            public void onSuccess(BaseListEntity<List<LabelResult>> entity) {
                List<LabelResult> groups = entity == null ? null : entity.getData();
                if (groups != null) {
                    for (LabelResult group : groups) {
                        if (group.getRespDtoList() == null) {
                            continue;
                        }
                        for (UserLabelBean channel : group.getRespDtoList()) {
                            channel.setSelect(channel.getLabelId() == channelId);
                        }
                    }
                }
                adapter.setNewData(groups);
                dismissLoading();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }
        });
    }

    @SensorsDataInstrumented
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
