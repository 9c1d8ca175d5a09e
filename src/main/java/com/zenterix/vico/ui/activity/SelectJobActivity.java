/*
 * Lets the user pick one entry from a dictionary list and saves it as a profile edit. The "type"
 * extra selects the list: 1 is job, 2 is feeling status, and any other value is the user_sex list.
 * initView copies the chosen list from JobFormatter's MapBean into labelConfigs and pre-marks the
 * user's current value. A click handler keeps exactly one entry selected and records
 * selectedValue. The save button calls submitEdit, which posts a one-key map and, on success,
 * broadcasts an "edit_success" ItemData on EventBus before finishing.
 */
package com.zenterix.vico.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.log.LogUtils;
import app.core.base.helper.ItemData;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenterix.vico.adapter.UserJobAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.EditUserBean;
import com.quaredex.http.bean.LabelConfig;
import com.quaredex.http.bean.MapBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectJobActivity extends BaseActivity {
    public UserJobAdapter adapter;
    /**
     * Both the adapter and the click handler use this list, so an adapter position indexes it
     * directly.
     */
    public List<LabelConfig> labelConfigs = new ArrayList<>();
    /**
     * Stays null until the user taps a row, because pre-marking from the profile does not set it.
     */
    public String selectedValue; //选中的
    /**
     * 1 and 2 pick job and feeling. Any other value, including the default 0 when the extra is
     * missing, takes the third branch in both initView and submitEdit.
     */
    public int type;
    public String userValue;
    public EditUserBean userInfo; //用户信息


    @BindView(com.zenterix.wimiftwebview.R.id.tv_title)
    public TextView mTxtTitle;
    @BindView(com.zenterix.wimiftwebview.R.id.tv_save)
    public TextView mTvSave;

    @BindView(com.zenterix.wimiftwebview.R.id.recycle_view)
    public RecyclerView mRecyclerView;


    @Override
    public void initView() {
        compatStatusBar(false, 2131100033);
        mTvSave.setVisibility(View.VISIBLE);
        // Save only becomes enabled from the item click handler, so reopening the screen without
        // tapping cannot submit a null value.
        mTvSave.setEnabled(false);


        type = getIntent().getIntExtra("type",0);
        userInfo = (EditUserBean) getIntent().getSerializableExtra("user_info");
        LogUtils.info(userValue+"");
        // There is no default case, so for other types the title keeps whatever text the layout
        // gives it.
        switch (type) {
            case 1:
                mTxtTitle.setText(2131820642);
                break;
            case 2:
                mTxtTitle.setText(2131820826);
                break;
            case 3:
                mTxtTitle.setText(2131820647);
                break;
        }

        adapter = new UserJobAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        //设置选中的值
        MapBean mapBean = JobFormatter.getMapBean();
        // Each branch marks only the entries whose dictValue equals String.valueOf of the profile
        // field. For example, job 3 becomes "3" and selects the entry with dictValue "3". A null
        // userInfo leaves every entry unselected, and a null mapBean leaves the list empty.
        if (type == 1) {
            if (mapBean != null) {
                List<LabelConfig> user_job = mapBean.getUser_job();
                for (LabelConfig it : user_job) {
                    if (userInfo != null && String.valueOf(userInfo.getJob()).equals(it.getDictValue())){
                        it.setSelect(true);
                    }else {
                        it.setSelect(false);
                    }
                }
                labelConfigs.addAll(user_job);
            }

        } else if (type == 2) {
            if (mapBean != null) {
                List<LabelConfig> feeling_status = mapBean.getFeeling_status();
                for (LabelConfig it : feeling_status) {
                    if (userInfo != null && String.valueOf(userInfo.getFeeling()).equals(it.getDictValue())){
                        it.setSelect(true);
                    }else {
                        it.setSelect(false);
                    }
                }
                labelConfigs.addAll(feeling_status);
            }

        } else {
            if (mapBean != null) {
                List<LabelConfig> user_sex = mapBean.getUser_sex();
                for (LabelConfig it : user_sex) {
                    if (userInfo!= null && String.valueOf(userInfo.getSex()).equals(it.getDictValue())){
                        it.setSelect(true);
                    }else {
                        it.setSelect(false);
                    }
                }
                labelConfigs.addAll(user_sex);
            }

        }
        adapter.setNewData(labelConfigs);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This reads from labelConfigs rather than the adapter, which works because the
                // same list was handed to setNewData.
                LabelConfig labelConfig = labelConfigs.get(position);
                // Every entry equal to the tapped one is selected and all others are cleared,
                // giving single selection; selectedValue ends as the dictValue of the last match.
                for (LabelConfig it : labelConfigs){
                    if (labelConfig.equals(it)){
                        it.setSelect(true);
                        selectedValue = it.getDictValue();
                    }else {
                        it.setSelect(false);
                    }
                }
                // An entry with an empty dictValue keeps save disabled even though it shows as
                // selected.
                mTvSave.setEnabled(!TextUtils.isEmpty(selectedValue));
                // A full refresh is used because any row's selection flag may have changed.
                SelectJobActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the request from type and selectedValue, which initView and the click handler must
     * already have set.
     */
    public final void submitEdit() {
        showLoading();
        Map<String, String> map = new HashMap<>();

        // The key follows the same type branches as initView, so the value is saved under the
        // field it was chosen for.
        if (type == 1) {
            map.put("job", selectedValue);
        } else if (type == 2) {
            map.put("feeling", selectedValue);
        } else {
            map.put("", selectedValue);
        }

        // Both callbacks dismiss the loading dialog and close the screen; only success posts
        // "edit_success" for listeners to refresh.
        ApiClient.getInstance().postStringMapEdit(this, map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                dismissLoading();
                EventBus.getDefault().post(new ItemData("edit_success"));
                finish();
            }

            @Override
            public void onFail(String code, String reason) {
                dismissLoading();
                finish();
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return 2131492938;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The back button closes the screen and save submits; both clicks are then reported to the
     * analytics tracker.
     */
    @OnClick({com.zenterix.wimiftwebview.R.id.img_back, com.zenterix.wimiftwebview.R.id.tv_save})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case com.zenterix.wimiftwebview.R.id.img_back:
                finish();
                break;

            case com.zenterix.wimiftwebview.R.id.tv_save:
                submitEdit();
                break;
        }
        // Placed after the switch so clicks on both buttons are tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
