/*
 * Runs the top-up screen: it loads the purchasable packages, the wallet balance and an agreement
 * setting, lets the user pick a package and a pay channel, then creates an order and hands it to
 * the chosen payment path. An Alipay result comes back through the static PayResultHandler, which
 * turns it into a success_pay or cancel_pay event on the event bus; onEventMainThread reacts by
 * polling the order status or cancelling the order. Shared state is the selected package id, the
 * channel string and the last created order.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.core.base.helper.PayHelper;
import app.user.UserSession;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.wimiftwebview.R;
import com.zenterix.vico.adapter.PayMoneyListAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.OrderBean;
import com.quaredex.http.bean.OrderStatusBean;
import com.quaredex.http.bean.PayMoneyBean;
import com.quaredex.http.bean.PayResult;
import com.quaredex.http.bean.SystemBean;
import com.quaredex.http.bean.WalletBean;
import com.xiaoma.thread.ThreadDispatcher;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.layout_weChat)
    public RelativeLayout mLayoutWeChat;
    @BindView(R.id.layout_ALi)
    public RelativeLayout mLayoutALi;
    @BindView(R.id.tvGold)
    public TextView mTvGold;
    @BindView(R.id.rvGold)
    public RecyclerView mRvGold;
    @BindView(R.id.tv_weChat)
    public TextView mTvWeChat;
    @BindView(R.id.iv_weChat)
    public ImageView mIvWeChat;
    @BindView(R.id.tv_aLi)
    public TextView mTvAliPay;
    @BindView(R.id.iv_ali)
    public ImageView mIvALi;
    public PayMoneyListAdapter payMoneyAdapter;
    /**
     * Last order returned by createOrder; checkOrderStatus and cancelOrder read its platOrderNo,
     * and cancel_pay is ignored while it is null.
     */
    public OrderBean order;
    /**
     * Set only by selectPayChannel; sent with the order and with each status query, and compared
     * in createOrder to choose the payment path.
     */
    public String payChannel;
    /**
     * Starts empty and is replaced by the server list; the item click handler indexes it by
     * adapter position, so it must be the same list passed to setNewData.
     */
    public List<PayMoneyBean> payMoneyList;

    /**
     * Holds the id of the selected package (getId), not a sum of money; createOrder passes it to
     * PayHelper.recharge.
     */
    public int rechargeAmount;
    /**
     * Static so it can be handed out through getPayResultHandler; each initView replaces it with a
     * handler for the newest activity.
     */
    public static PayResultHandler payResultHandler;
    @BindView(R.id.layout_policy)
    public LinearLayout layoutPolicy;
    /**
     * Agreement address from the server config; while it is null or empty, tapping layout_policy
     * does nothing.
     */
    public String protocolUrl;

    @Override
    public int getLayoutResId() {
        return 2131492932;
    }

    /**
     * The no-argument Handler constructor binds it to the looper of the thread running initView.
     * The activity is held weakly so the static instance does not keep a finished screen alive.
     */
    public static class PayResultHandler extends Handler {
        private final WeakReference<RechargeActivity> mActivity;

        public PayResultHandler(RechargeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a Map<String, String> of result fields; any other object fails this
            // cast.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            @SuppressWarnings("unused")
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Status 9000 is treated as paid and 6001 as cancelled, each posting an event that
            // onEventMainThread handles; 8000 only says the result is being confirmed, and any
            // other status shows a toast and posts nothing.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastMaker.show("");
                EventBusHelper.post(new ItemData("success_pay"));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                ToastMaker.show("支付结果确认中");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastMaker.show("");
                EventBusHelper.post(new ItemData("cancel_pay"));
            } else {
                ToastMaker.show("");
            }
        }
    }

    @Override
    public void initView() {
        EventBusHelper.register(this);
        ARouter.getInstance().inject(this);
        // Assigned before any order can be created, so getPayResultHandler returns it by the time
        // the Alipay path needs it.
        payResultHandler = new PayResultHandler(RechargeActivity.this);
        compatStatusBar(false, 2131100033);
        // Must run before loadPayMoneyList, since it creates the adapter that the list callback
        // fills and sets the default channel.
        initPayMoneyList();
        loadPayMoneyList();
        loadWalletBalance();
        loadRechargeProtocol();
    }


    public final void loadRechargeProtocol() {
        Map<String, Object> params = new HashMap<>();
        params.put("configKey", "user.recharge.protocol");
        ApiClient.getInstance().postObjectMapNoLifecycle(params, new ApiCallback() {
            @Override
            public void onFail(String errCode, String message) {
                LogUtils.info("" + message);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info("" + new Gson().toJson(entity));
                SystemBean systemBean = (SystemBean) entity.getData();
                if (systemBean != null) {
                    // Status 1 shows the agreement row and any other value hides it; the URL is
                    // stored either way, and a null response leaves both untouched.
                    if (systemBean.getStatus() == 1) {
                        layoutPolicy.setVisibility(View.VISIBLE);
                    } else {
                        layoutPolicy.setVisibility(View.GONE);
                    }
                    protocolUrl = systemBean.getConfigValue();
                }
            }
        });
    }

    public final void checkOrderStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("payChannel", payChannel);
        params.put("platOrderNo", order.getPlatOrderNo());
        ApiClient.getInstance().postObjectMapQuery(RechargeActivity.this, params, new ApiCallback() {
            @Override
            public void onFail(String errCode, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                OrderStatusBean data = (OrderStatusBean) entity.getData();
                // Trade status 3 schedules queryOrderRunnable to repeat this query after 3000 ms;
                // any other status removes the pending run and reloads the balance, whose callback
                // calls dismissLoading. A failed request also ends the loop, since nothing is
                // rescheduled.
                if (data.getTradeStatus() == 3) {
                    ThreadDispatcher.getDispatcher().postDelayed(queryOrderRunnable, 3000);
                } else {
                    loadWalletBalance();
                    ThreadDispatcher.getDispatcher().remove(queryOrderRunnable);
                }
            }
        });
    }

    /**
     * gold orderNo
     */
    public final void createOrder() {
        showLoading();
        // PayHelper.recharge sends the selected package id and channel; the returned order is kept
        // in the field for later status checks and cancelling.
        PayHelper.recharge(RechargeActivity.this, rechargeAmount, payChannel, new ApiCallback() {
            @Override
            public void onFail(String errCode, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                LogUtils.info("" + new Gson().toJson(entity));
                order = (OrderBean) entity.getData();
                if (order != null && order.getMapParam() != null) {
                    // selectPayChannel(100) sets payChannel to exactly the value compared here, so
                    // channel 100 goes to payWeChat and channel 200 (ALIPAY) to payAlipay, the
                    // only path given the result handler.
                    if ("".equals(payChannel)) {
                        PayHelper.payWeChat(RechargeActivity.this.context, order.getMapParam());
                    } else {
                        PayHelper.payAlipay(RechargeActivity.this, getPayResultHandler(), order.getMapParam().getOrderInfo());
                    }
                }
                // Runs whether or not a payment was launched, so a response without an order or
                // map param just closes the loading.
                dismissLoading();
            }
        });
    }
    //  查询订单状态
    public Runnable queryOrderRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run makes one request; checkOrderStatus schedules this runnable again while the
            // trade status is 3.
            checkOrderStatus();
        }
    };

    public final void loadWalletBalance() {
        showLoading();
        ApiClient.getInstance().postSavedParamsRefresh(this, new ApiCallback() {
            @Override
            public void onFail(String errCode, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                WalletBean walletBean = (WalletBean) entity.getData();
                if (walletBean != null) {
                    // The balance is saved to UserSession and then read back from it, so the label
                    // shows the stored value; a null wallet leaves the label unchanged.
                    UserSession.getInstance().saveRechargeAmount(walletBean.getRechargeAmount());
                    mTvGold.setText(UserSession.getInstance().getRechargeAmount());
                }
                dismissLoading();
            }
        });
    }

    public final void loadPayMoneyList() {
        showLoading();
        ApiClient.getInstance().postSavedParamsCache(this, new ApiCallback() {
            @Override
            public void onFail(String errCode, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                payMoneyList = (List) entity.getData();
                if (CollectionUtils.isNotEmpty(payMoneyList)) {
                    // The first package is preselected and its id becomes rechargeAmount, matching
                    // what a tap on it would set.
                    payMoneyList.get(0).setSelect(true);
                    rechargeAmount = payMoneyList.get(0).getId();
                    // Recharge type 4 shows both channel rows, 2 only the WeChat row and 3 only
                    // the Ali row; other types keep the current visibility. Unlike the item click
                    // handler, this does not change the selected channel.
                    if (payMoneyList.get(0).getRechargeType() == 4) {
                        mLayoutWeChat.setVisibility(View.VISIBLE);
                        mLayoutALi.setVisibility(View.VISIBLE);
                    } else if (payMoneyList.get(0).getRechargeType() == 2) {
                        mLayoutWeChat.setVisibility(View.VISIBLE);
                        mLayoutALi.setVisibility(View.GONE);
                    } else if (payMoneyList.get(0).getRechargeType() == 3) {
                        mLayoutWeChat.setVisibility(View.GONE);
                        mLayoutALi.setVisibility(View.VISIBLE);
                    }
                }
                payMoneyAdapter.setNewData(payMoneyList);
                dismissLoading();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.layout_weChat, R.id.layout_ALi, R.id.tvRecharge, R.id.tv_order,R.id.layout_policy})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A click that ClickThrottle reports as rapid within 800 ms is dropped; trackViewOnClick
        // still runs on every exit, including this early return.
        if (ClickThrottle.isRapidClickWithin(800L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                RechargeActivity.this.finish();
                break;
            case R.id.layout_weChat:
                selectPayChannel(100);
                break;
            case R.id.layout_ALi:
                selectPayChannel(200);
                break;
            case R.id.tvRecharge:
                createOrder();
                break;
            case R.id.tv_order:
                startActivity(new Intent(context, OrderListActivity.class));
                break;
            case R.id.layout_policy:
                if (TextUtils.isEmpty(protocolUrl)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    // Encoding keeps the characters of protocolUrl from splitting the query of the
                    // outer createWebView URI; the page title reads user recharge agreement.
                    String url = URLEncoder.encode(protocolUrl);
                   UriDispatcher.dispatcher(UriWraper.from("wimift://createWebView?type=&title=用户充值协议&url="+url,this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Removing the runnable stops status polling once the screen is gone.
        ThreadDispatcher.getDispatcher().remove(queryOrderRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData event) {
        // Runs on the main thread per ThreadMode.MAIN; event names other than success_pay and
        // cancel_pay are ignored.
        switch (event.getName()) {
            case "success_pay":
                showLoading();
                checkOrderStatus();
                break;
            case "cancel_pay":
                // Without a created order there is nothing to cancel, so the event is ignored.
                if (order == null) return;
                showLoading();
                cancelOrder();
                break;
        }
    }

    public final void initPayMoneyList() {
        payMoneyAdapter = new PayMoneyListAdapter(context);
        // The packages show three to a row; the layout names no layout manager.
        mRvGold.setLayoutManager(new GridLayoutManager(context, 3));
        mRvGold.setAdapter(payMoneyAdapter);
        payMoneyList = new ArrayList<>();
        payMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection goes by equals, so duplicate entries would all be marked and
                // rechargeAmount would take the last match's id; tapping position 1 of three
                // distinct packages selects only that one.
                PayMoneyBean moneyBean = payMoneyList.get(position);
                for (PayMoneyBean bean : payMoneyList) {
                    if (moneyBean.equals(bean)) {
                        bean.setSelect(true);
                        rechargeAmount = bean.getId();
                    } else {
                        bean.setSelect(false);
                    }
                }
                payMoneyAdapter.notifyDataSetChanged();
                // A tap also switches the channel to one that stays visible: types 4 and 2 pick
                // 100, type 3 picks 200, and other types keep the current channel.
                if (moneyBean.getRechargeType() == 4) {
                    mLayoutWeChat.setVisibility(View.VISIBLE);
                    mLayoutALi.setVisibility(View.VISIBLE);
                    selectPayChannel(100);
                } else if (moneyBean.getRechargeType() == 2) {
                    mLayoutWeChat.setVisibility(View.VISIBLE);
                    mLayoutALi.setVisibility(View.GONE);
                    selectPayChannel(100);
                } else if (moneyBean.getRechargeType() == 3) {
                    mLayoutWeChat.setVisibility(View.GONE);
                    mLayoutALi.setVisibility(View.VISIBLE);
                    selectPayChannel(200);
                }
            }
        });
        selectPayChannel(100);
    }

    public final void cancelOrder() {
        // Needs order to be set, which onEventMainThread checks before calling; both outcomes only
        // close the loading.
        ApiClient.getInstance().postPlatOrderNo(RechargeActivity.this, order.getPlatOrderNo(), new ApiCallback() {
            @Override
            public void onFail(String errCode, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                dismissLoading();
            }
        });
    }

    public static PayResultHandler getPayResultHandler() {
        return payResultHandler;
    }

    /**
     * Any type other than 100 or 200 changes nothing. The chosen row and label are marked selected
     * and its icon shown, while the other row is cleared.
     */
    public void selectPayChannel(int type) {
        if (type == 100) {
            // selected
            mLayoutWeChat.setSelected(true);
            mTvWeChat.setSelected(true);
            mIvWeChat.setVisibility(View.VISIBLE);
            mLayoutALi.setSelected(false);
            mTvAliPay.setSelected(false);
            mIvALi.setVisibility(View.GONE);
            payChannel = "";
        } else if (type == 200) {
            mLayoutWeChat.setSelected(false);
            mTvWeChat.setSelected(false);
            mIvWeChat.setVisibility(View.GONE);
            mLayoutALi.setSelected(true);
            mTvAliPay.setSelected(true);
            mIvALi.setVisibility(View.VISIBLE);
            payChannel = "ALIPAY";
        }
    }
}
