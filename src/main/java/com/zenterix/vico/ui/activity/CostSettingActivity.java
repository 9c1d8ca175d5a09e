/*
 * Screen where the user picks a fee level from configured options. initView builds the option
 * labels and a parallel index-to-value map from the fee configuration in JobFormatter's MapBean,
 * then loadGold fetches the current setting into mTvGold. Tapping confirm opens a picker over the
 * labels, and choosing one calls submitGold, which posts the mapped value and shows the chosen
 * label on success. Both network calls show a loading indicator and dismiss it on success and on
 * failure.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import com.example.liangmutian.mypicker.DataPickerDialog;

import com.zenterix.vico.base.BaseActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.LabelConfig;
import com.quaredex.http.bean.MapBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_gold)
    public TextView mTvGold;
    public MapBean mapBean;

    /**
     * labels and feeValues share indices: picker position i shows labels.get(i) and submits
     * feeValues.get(i).
     */
    public List<String> labels = new ArrayList<>();
    public Map<Integer, Integer> feeValues = new HashMap<>();
    public int selectedIndex;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cost_setting;
    }

    @Override
    public void initView() {
        mTvTitle.setText("");
        compatStatusBar(false, R.color.bg_main_page);

        mapBean = JobFormatter.getMapBean();
        if (mapBean != null) {
            List<LabelConfig> fee_config = mapBean.getFee_config();
            if (CollectionUtils.isNotEmpty(fee_config)) {
                // Example: config entries ("L0","5") and ("L1","10") give labels [L0, L1] and
                // feeValues {0=5, 1=10}. parseInt throws NumberFormatException if a dictValue is
                // not a decimal integer, which aborts initView.
                for (int i=0; i<fee_config.size(); i++) {
                    LabelConfig config = fee_config.get(i);
                    labels.add(config.getDictLabel());
                    feeValues.put(i, Integer.parseInt(config.getDictValue()));
                }
            }
        }

        // Runs even when no config was found, so the current value still appears while the picker
        // stays unavailable.
        loadGold();
    }

    public final void showFeePicker() {
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        builder.setData(labels);
        builder.setTitle("");
        // selectedIndex starts at 0 by field default, so the first option is preselected.
        builder.setSelection(selectedIndex);
        builder.setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String s, int i) {
                submitGold(s, i);
            }

            @Override
            public void onCancel() {

            }
        });
        DataPickerDialog picker = builder.create();
        picker.show();
    }

    public final void loadGold() {
        showLoading();
        ApiClient.getInstance().postSavedParamsCheck(this, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // The response data is cast to Integer. Null data leaves the text empty instead of
                // showing "null".
                Integer data = (Integer) entity.getData();
                if (data != null) {
                    mTvGold.setText(data+"");
                } else {
                    mTvGold.setText("");
                }
                dismissLoading();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // With no labels loaded, a confirm tap does nothing, because the picker would have
                // no options.
                if (CollectionUtils.isEmpty(labels)) {
                    return;
                }
                showFeePicker();
                break;
        }
    }

    public final void submitGold(String value, int index) {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        // Posts the numeric value for the chosen index, not the label text. In the example above,
        // index 1 sends 10.
        params.put("", feeValues.get(index));
        ApiClient.getInstance().postObjectMapSend(this, params, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info("");
                // The display changes only after the server accepts the value; on failure mTvGold
                // keeps its previous text.
                if (index == 0) {
                    mTvGold.setText(value);
                } else {
                    mTvGold.setText(value + "");
                }

                dismissLoading();
            }
        });
    }
}
