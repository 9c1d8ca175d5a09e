/*
 * Shows the labels of category 1 for multiple selection, submits the chosen ids, then opens
 * HotLabelActivity; the skip button opens it without submitting. initView installs the adapter and
 * starts loadLabels. The adapter's listener keeps selectedLabelIds and the ok button's enabled
 * state in step. The activity is on EventBus from onCreate to onDestroy and finishes when a
 * "login_success" event arrives.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import api.client.ApiClient;
import app.api.client.callback.ApiListCallback;
import app.api.client.callback.ApiCallback;

import com.google.gson.Gson;
import com.zenterix.vico.adapter.SelectLabelAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标签选择页面
 */
public class SelectLabelActivity extends BaseActivity {

    @BindView(com.zenterix.wimiftwebview.R.id.tv_pass)
    public TextView mTvPass;
    @BindView(com.zenterix.wimiftwebview.R.id.tv_ok)
    public TextView mTvOk;
    @BindView(com.zenterix.wimiftwebview.R.id.recycleView)
    public RecyclerView mRecycleView;
    /**
     * Replaced by whatever list the adapter reports, so it reflects the adapter's latest selection
     * rather than being built up here.
     */
    public List<String> selectedLabelIds = new ArrayList<>();
    public SelectLabelAdapter adapter;

    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        // Change animations are turned off, so rows re-bound after a selection change update
        // without the default crossfade.
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectLabelAdapter(context);

        mRecycleView.setAdapter(adapter);
        // The ok button stays disabled until the listener reports a non-empty selection.
        mTvOk.setEnabled(false);
        adapter.setListener(new SelectLabelAdapter.OnLabelSelectedListener() {
            @Override
            public void onLabelsChanged(List<String> selectedLabels) {
                //选中标签发生变化回调
                LogUtils.info(new Gson().toJson(selectedLabels) + "");
                mTvOk.setEnabled(!CollectionUtils.isEmpty(selectedLabels));

                selectedLabelIds = selectedLabels;
            }
        });

        // The loading dialog shown here is dismissed by either loadLabels callback.
        showLoading();
        loadLabels();
    }

    public void loadLabels(){
        Map<String, String> labelParam = new HashMap<>();
        // The category is sent as the string "1" here, while submitLabels sends the integer 1.
        labelParam.put("category", "1");//标签分类id
        ApiClient.getInstance().postStringMapQueryList(this, labelParam, new ApiListCallback() {
            @Override
            public void onSuccess(BaseListEntity labelListEntity) {
                LogUtils.info(new Gson().toJson(labelListEntity) + "");
                // The response data is cast to a raw List and given to the adapter as is.
                List data = (List) labelListEntity.getData();
                adapter.setNewData(data);
                dismissLoading();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoading();

            }
        });
    }

    /**
     * Sends the ids last reported by the adapter. On success it opens HotLabelActivity and this
     * screen stays underneath; on failure it only hides the loading dialog.
     */
    public void submitLabels(){
        showLoading();
        Map<String, Object> labelParam = new HashMap<>();
        labelParam.put("labelIdList", selectedLabelIds);//选中的标签id
        labelParam.put("category", 1);//标签分类id
        ApiClient.getInstance().postObjectMapCheck(this, labelParam, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                Intent intent = new Intent(context, HotLabelActivity.class);
                startActivity(intent);
                dismissLoading();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                dismissLoading();

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return 2131492939;
    }

    /**
     * Ok submits and then navigates, while pass navigates at once; both clicks are then tracked.
     */
    @OnClick({com.zenterix.wimiftwebview.R.id.tv_ok, R.id.tv_pass})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case com.zenterix.wimiftwebview.R.id.tv_ok:
                submitLabels();
                break;
            case R.id.tv_pass:
                startActivity(new Intent(context, HotLabelActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Staying registered until onDestroy lets a login_success posted while HotLabelActivity is
        // on top still close this screen.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Events are delivered on the main thread because finish acts on the UI. Events with other
     * names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemData event) {
        switch (event.getName()) {
            case "login_success": //登录成功
                finish();
                break;
        }
    }
}
