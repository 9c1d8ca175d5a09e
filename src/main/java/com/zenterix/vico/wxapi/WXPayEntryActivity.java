/*
 * Receives WeChat SDK callbacks after a payment. Each intent that starts or is re-delivered to
 * this activity goes to the IWXAPI, which calls back into onResp. For pay responses, onResp shows
 * a toast and, on success or cancellation, also posts an ItemData event before the activity
 * closes.
 */
package com.zenterix.vico.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.DeviceUtils;
import app.util.log.LogUtils;
import app.settings.AppConstants;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;

import com.gyf.immersionbar.ToastMaker;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
	public IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.info("", "");
		DeviceUtils.getDeviceId2(this);
		wxApi = WXAPIFactory.createWXAPI(this, AppConstants.defaultUrl);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtils.info("", "");
		// setIntent keeps getIntent in step with the newest delivery before that intent is
		// handled.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
//		被微信调用
	}

	@Override
	public void onResp(BaseResp baseResp) {
		LogUtils.info("", "");
		LogUtils.info(baseResp.errCode + "");
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
//            跳到该页，证明是通过微信支付流程结束后跳回的
			if (baseResp.errCode == 0) {
				ToastMaker.show("");
				EventBusHelper.post(new ItemData(""));
			} else if (baseResp.errCode == -2) {
				ToastMaker.show("");
				EventBusHelper.post(new ItemData(""));
			} else {
				ToastMaker.show("");
			}
		}
		// finish runs for every response, including responses that are not payments.
		finish();
	}
}
