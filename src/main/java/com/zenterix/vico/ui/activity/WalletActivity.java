package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.WalletBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseActivity;

/**
 * The user's account: amounts recharged and earned and the share of earnings, refreshed each
 * time the screen shows; recharge and the transaction records open from here.
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_recharge_amount)
    public TextView mTvRechargeAmount;
    @BindView(R.id.tv_income_amount)
    public TextView mTvIncomeAmount;
    @BindView(R.id.tv_proportion)
    public TextView mTvProportion;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAccount();
    }

    public final void loadAccount() {
        ApiClient.getInstance().postSavedParamsRefresh(this, new ApiCallback<WalletBean>() {
            @Override
            public void onSuccess(BaseEntity<WalletBean> entity) {
                WalletBean wallet = entity == null ? null : entity.getData();
                if (wallet == null) {
                    return;
                }
                mTvRechargeAmount.setText(wallet.getRechargeAmount());
                mTvIncomeAmount.setText(wallet.getIncomeAmount());
                mTvProportion.setText(wallet.getProportion());
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    @SensorsDataInstrumented
    @OnClick({R.id.iv_back, R.id.tv_recharge, R.id.tv_bill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(context, RechargeActivity.class));
                break;
            case R.id.tv_bill:
                startActivity(new Intent(context, OrderListActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
