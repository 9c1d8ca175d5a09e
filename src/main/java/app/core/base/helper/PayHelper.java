/*
 * Starts payments three ways: a server request that creates a recharge order, a WeChat pay request
 * built from server-issued parameters, and an Alipay payment run on a dispatcher thread whose
 * result comes back through a Handler. The methods share no state, except that payWeChat writes
 * the app id into a global constant.
 */
package app.core.base.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.settings.AppConstants;
import app.util.log.LogUtils;
import api.client.ApiClient;
import com.trello.rxlifecycle3.LifecycleProvider;
import app.api.client.callback.ApiCallback;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ToastMaker;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quaredex.http.bean.MapParamBean;
import com.xiaoma.thread.ThreadDispatcher;

import java.util.HashMap;
import java.util.Map;

public class PayHelper {
    /**
     * 充值
     *
     * @param rechargeInfoId    选择金额id
     */
    public static void recharge(LifecycleProvider lifecycleProvider, int rechargeInfoId, String payChannel, ApiCallback callback) {
        // The server gets the chosen channel and amount id; the response goes to the callback,
        // bound to the given lifecycle provider.
        Map<String, Object> paramters = new HashMap<>();
        paramters.put("payChannel", payChannel);
        paramters.put("rechargeInfoId", rechargeInfoId);
        ApiClient.getInstance().postObjectMapSubmit(lifecycleProvider, paramters, callback);
    }

    public static void payWeChat(Context context, MapParamBean mapParamBean) {
        try {
            // Without parameters or an app id, nothing happens and no message is shown.
            if (mapParamBean == null || TextUtils.isEmpty(mapParamBean.getAppid())) {
                return;
            } else {
                // The app id is stored in the shared AppConstants.defaultUrl field before the API
                // is created from it, so other code that reads that field sees this id.
                AppConstants.defaultUrl = mapParamBean.getAppid();
                IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.defaultUrl);

                if (!api.isWXAppInstalled()) {
                    //提醒用户没有按照微信
                    ToastMaker.show("未检测到微信，请查看是否安装微信");
                    return;
                }

                // The installed WeChat must report an API level of at least this constant; a lower
                // level gets a toast and the request is not sent.
                boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                if (!isPaySupported) {
                    ToastMaker.show("当前微信版本不支持支付,请先升级.");
                    return;
                }
                PayReq request = new PayReq();
                request.appId = mapParamBean.getAppid();
                request.partnerId = mapParamBean.getPartnerid();
                request.prepayId = mapParamBean.getPrepayid();
                request.nonceStr = mapParamBean.getNoncestr();
                request.timeStamp = mapParamBean.getTimestamp();
                request.packageValue = mapParamBean.getPackageX();
                request.sign = mapParamBean.getSign();
                // The app id is registered with the SDK just before the request is sent.
                api.registerApp(request.appId);
                api.sendReq(request);
                LogUtils.info("" + request.appId);
            }
        } catch (Exception e) {
            // Any exception in the steps above shows a toast instead of propagating.
            ToastMaker.show("");
        }
    }

    public static void payAlipay(Activity context, Handler handler, String orderInfo) {
        // Alipay's payV2 waits for the whole payment flow, so it runs inside a Runnable posted to
        // the dispatcher rather than on the caller's thread.
        Runnable payRunnable = () -> {
            try {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // The result map goes out as message what=1; the handler has to check that code
                // and cast obj to Map<String, String>.
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            } catch (Exception ex) {
                // Failures are only logged, so the handler gets no message at all.
                Log.d("TAG", "run: " + ex.getMessage());
            }
        };

        ThreadDispatcher.getDispatcher().post(payRunnable);
    }
}
