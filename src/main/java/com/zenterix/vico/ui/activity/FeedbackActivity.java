package com.zenterix.vico.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.gyf.immersionbar.ToastMaker;
import com.quaredex.http.bean.BaseEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user's opinion (建议反馈); the screen closes once the server has it.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    public EditText mEtContent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
    }

    public final void submit() {
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastMaker.show(context, "请输入反馈内容");
            return;
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        ApiClient.getInstance().postRiskObjectMap(this, params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                dismissLoading();
                ToastMaker.show(context, "提交成功");
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
                ToastMaker.show(context, msg);
            }
        });
    }

    @SensorsDataInstrumented
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
