package com.zenterix.vico.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.fragment.TopicResultFragment;
import com.zenterix.vico.ui.fragment.TopicTabFragment;

import java.util.ArrayList;

/**
 * Topics by category: the categories (TopicTabFragment) beside the topics of the picked one
 * (TopicResultFragment, which reads topicType and selectedTopicIds from here). With "type" 100 a
 * tap on a topic returns it as "result_topic"; the topics in "topic_id" show as already picked.
 */
public class SelectTopicActivity extends BaseActivity {
    public int topicType;
    public ArrayList<Integer> selectedTopicIds;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_topic;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        topicType = getIntent().getIntExtra("type", 0);
        Object ids = getIntent().getSerializableExtra("topic_id");
        selectedTopicIds = ids instanceof ArrayList ? (ArrayList<Integer>) ids : new ArrayList<>();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_topic_tab, new TopicTabFragment())
                .replace(R.id.fl_topic_result, new TopicResultFragment())
                .commit();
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
