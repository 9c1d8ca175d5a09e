package com.zenterix.vico.receiver;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import app.util2.SharedDataUtils;
import app.util2.SharedPrefsUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import api.client.ApiConfig;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.MapBean;
import com.quaredex.http.bean.SwitchBean;
import com.quaredex.http.bean.SystemBean;
import com.quaredex.http.bean.SystemConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 后台加载基础数据：区域、字典、图片地址、协议和屏蔽开关。
 */
public class LoadDataService extends Service {

    /**
     * Set to the service itself in scheduleLoads; the load callbacks pass it to SharedPrefsUtils.
     */
    public Context context;

    /**
     * Number of onTaskFinished calls needed before the service stops. It is one per load message
     * that scheduleLoads queues (1002 and 1004 to 1008), so adding or removing a load means
     * changing this too.
     */
    public int taskCount = 6;

    /**
     * Set in onDestroy so that any message still queued returns early instead of starting a load.
     */
    public boolean destroyed = false;

    /**
     * Counts loads that have reported, whether they succeeded or failed.
     */
    public int finishedCount = 0;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1001:
                    // Reaching 1001 before every load has reported does nothing; the service stops
                    // only once the count reaches taskCount.
                    boolean manyWhat = finishedCount >= taskCount;
                    if (!manyWhat) {
                        return;
                    }
                    stopSelf();
                    break;
                case 1002:
                    // 下载地域数据
                    loadAreas();
                    break;
                case 1004:
                    // 加载字典
                    loadDictionary();
                    break;
                case 1005:
                    // 获取图片地址
                    loadImageUrl();
                    break;
                case 1006:
                    // 获取用户协议地址
                    loadProtocol("user.service.protocol");
                    break;
                case 1007:
                    // 获取隐私协议地址
                    loadProtocol("user.privacy.protocol");
                    break;
                case 1008:
                    // 获取屏蔽开关
                    loadSwitch();
                    break;
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // START_STICKY asks the system to recreate the service if its process is killed, and
        // onCreate then queues every load again.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scheduleLoads();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtils.info("onDestroy");
        // Set before the handler is dropped so that a message already being dispatched still
        // returns early.
        destroyed = true;
        clearHandler();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Drops the handler reference; onTaskFinished skips posting 1001 once it is null.
        clearHandler();
        return super.onUnbind(intent);
    }

    /**
     * Queues all six loads 200 ms out. Removing each code first stops a repeated call from queuing
     * the same load twice. It also resets destroyed.
     */
    public final void scheduleLoads() {
        context = LoadDataService.this;
        destroyed = false;

        // 获取所有区域信息
        handler.removeMessages(1002);
        handler.sendEmptyMessageDelayed(1002, 200);

        // 加载字典数据
        handler.removeMessages(1004);
        handler.sendEmptyMessageDelayed(1004, 200);

        // 加载图片地址
        handler.removeMessages(1005);
        handler.sendEmptyMessageDelayed(1005, 200);

        // 获取用户协议地址
        handler.removeMessages(1006);
        handler.sendEmptyMessageDelayed(1006, 200);

        // 获取隐私协议地址
        handler.removeMessages(1007);
        handler.sendEmptyMessageDelayed(1007, 200);

        // 获取屏蔽开关
        handler.removeMessages(1008);
        handler.sendEmptyMessageDelayed(1008, 200);
    }

    /**
     * The check is exact equality, so only the sixth call stops the service and posts 1001; a
     * seventh call does nothing more.
     */
    public final void onTaskFinished() {
        finishedCount++;

        if (finishedCount == taskCount) {
            stopSelf();
            if (null != handler) {
                handler.removeMessages(1001);
                handler.sendEmptyMessage(1001);
            }
        }
    }

    /**
     * 获取区域信息。
     */
    public final void loadAreas() {
        ApiClient.getInstance().postSavedParamsLookup(new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                try {
                    LogUtils.info("加载地址 ---- " + new Gson().toJson(data));
                    List areas = (List) data.getData();
                    // The whole response entity is cached under "area", not just the list.
                    SharedPrefsUtils.putString(context, "area", new Gson().toJson(data));
                    // 保存地址信息
                    JobFormatter.saveAreas(areas);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even when the cast or save throws, so a bad response still counts as
                    // finished.
                    onTaskFinished();
                }
            }

            @Override
            public void onFail(String errno, String error) {
                onTaskFinished();
            }
        });
    }

    public void loadImageUrl() {
        ApiClient.getInstance().postCachedParams(new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                try {
                    LogUtils.info("加载图片地址 ---- " + new Gson().toJson(data));
                    SystemConfig systemConfig = (SystemConfig) data.getData();
                    // The cache and ApiConfig.ossImageUrl change only when both the config and its
                    // OSS entry are present; otherwise the previous values stay.
                    if (systemConfig != null && systemConfig.getOssBean() != null) {
                        SharedDataUtils.put("img_url", new Gson().toJson(data));
                        ApiConfig.ossImageUrl = systemConfig.getOssBean().getConfigValue();
                        LogUtils.info("加载图片地址 ---- " + ApiConfig.ossImageUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    onTaskFinished();
                }
            }

            @Override
            public void onFail(String errno, String error) {
                onTaskFinished();
            }
        });
    }

    /**
     * 屏蔽开关。
     */
    public final void loadSwitch() {
        ApiClient.getInstance().postSavedParamsNoAuth(new ApiCallback() {
            @Override
            public void onFail(String errno, String error) {
            }

            @Override
            public void onSuccess(BaseEntity data) {
                SwitchBean bean = (SwitchBean) data.getData();
                if (bean != null) {
                    // Only a response with a body changes the flag; a failure or an empty body
                    // leaves ApiConfig.configLoaded as it was.
                    ApiConfig.configLoaded = bean.isShield();
                }
            }
        });
        // Counted as soon as the request is issued, not when the response arrives.
        onTaskFinished();
    }

    /**
     * 公共字典。
     */
    public final void loadDictionary() {
        ApiClient.getInstance().postSavedParamsQuick(new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                // Only the payload is serialized here, unlike the area cache, which stores the
                // whole entity.
                String json = new Gson().toJson(data.getData());
                LogUtils.info("获取公共字典 ---- " + json);
                try {
                    SharedPrefsUtils.putString(context, "map_key", json);
                    JobFormatter.saveDictionary((MapBean) data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.info("获取公共字典 ---- " + e.getMessage());
                }
            }

            @Override
            public void onFail(String errno, String error) {
            }
        });
        // Counted when the request is issued, independent of the callback.
        onTaskFinished();
    }

    /**
     * 用户协议、隐私协议
     *
     * @param configKey 配置键
     */
    public final void loadProtocol(String configKey) {
        // Any configKey other than "user.service.protocol" writes the privacy-policy fields.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("configKey", configKey);
        ApiClient.getInstance().postObjectMapNoLifecycle(paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                LogUtils.info("获取隐私协议 ----  " + new Gson().toJson(data));
                SystemBean systemBean = (SystemBean) data.getData();
                if (systemBean != null) {
                    if ("user.service.protocol".equals(configKey)) {
                        ApiConfig.userAgreementUrl = systemBean.getConfigValue();
                        ApiConfig.userAgreementUrlOverride = systemBean.getConfigName();
                    } else {
                        ApiConfig.privacyPolicyUrl = systemBean.getConfigValue();
                        ApiConfig.privacyPolicyUrlOverride = systemBean.getConfigName();
                    }
                }
            }

            @Override
            public void onFail(String errno, String error) {
                LogUtils.info("获取隐私协议 ----  " + error);
            }
        });
        // Counted when the request is issued, for both agreement keys.
        onTaskFinished();
    }


    public final void clearHandler() {
        handler = null;
    }

}
