// Stand-in for Alipay's com.alipay.sdk.app.PayTask (payment through the Alipay app, which does not exist here).
// Every payment answers resultStatus "6001": the user cancelled, nothing was paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Payment cancelled: no payment app on this device.");
        return result;
    }
}
