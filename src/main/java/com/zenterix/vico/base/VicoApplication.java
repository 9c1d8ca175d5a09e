/*
 * Process entry point. `onCreate` stores itself in a static field, initializes networking, SDKs,
 * modules and formatters in sequence, and runs `AppInitializer` and analytics only once the stored
 * "policy_dialog" flag is true. It then resets resource configuration to defaults and registers
 * lifecycle callbacks. These callbacks keep a weak reference to the resumed activity and count
 * started activities, posting FloatState events when the app comes to the front alone or drops to
 * the background.
 */
package com.zenterix.vico.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import app.util2.ActivityTracker;
import app.util2.SharedDataUtils;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.ui.floatwindow.FloatState;
import com.alibaba.android.arouter.launcher.ARouter;
import app.sdk.SdkManager;
import app.init.AppInitializer;
import api.client.ApiFactory;
import api.client.HttpDns;
import api.client.common.JobFormatter;

import com.gyf.immersionbar.ViewManager;
import com.zenterix.vico.webhandler.ModuleManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

public class VicoApplication extends Application {


    public static String appTag;

    /**
     * Set in `onCreate`, so it stays null until the application object has been created.
     */
    public static VicoApplication instance;
    /**
     * Weak so a finished activity is not retained by the application.
     */
    public WeakReference<Activity> currentActivity;
    public boolean isInBackground;
    /**
     * Started minus stopped activities; 0 means none is visible.
     */
    public int activeCount;
    public Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;
        instance = this;

        HttpDns.getInstance(this);
        ActivityTracker.getInstance().init(context);
        LogUtils.initLogger(false);
        SdkManager.getInstance().init(context);
        SdkManager.getInstance().start();
        ModuleManager.initModule(this);
        ApiFactory.setAppContext(context);
        JobFormatter.init(context);
        ViewManager.getInstance().setContext(context);
        // Until the stored flag is true, `AppInitializer` and analytics are not started in this
        // process; with true, `initSensors(true)` leaves data collection enabled.
        boolean policy = (boolean) SharedDataUtils.get("policy_dialog", false);
        if (policy) {
            AppInitializer.getInstance(instance).init();
            initSensors(policy);
        }


        // Starting from `setToDefaults()` replaces the current configuration with default values
        // before it is applied to the application resources.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();//设置默认为
        res.updateConfiguration(config, res.getDisplayMetrics());

        registerLifecycleCallbacks();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    public final void registerLifecycleCallbacks() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                LogUtils.info("onActivityCreated");

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.info("onActivityDestroyed");

            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils.info("onActivityPaused");

            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.info("onActivityResumed");
                currentActivity = new WeakReference<>(activity);
                // A count of 1 on resume means this is the only started activity. For example, on
                // return from background, start raises the count from 0 to 1 and resume posts 19.
                // When switching between activities, the old one is not yet stopped, so the count
                // is 2 and nothing is posted.
                if (activeCount == 1) {
                    EventBusHelper.post(new FloatState(19));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                LogUtils.info("onActivitySaveInstanceState");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.info("onActivityStarted");

                activeCount += 1;
                isInBackground = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.info("onActivityStopped");

                // When switching activities, the new one starts before the old one stops, so the
                // count passes 2 then 1 and reaches 0 only when no activity is visible.
                activeCount -= 1;
                if (activeCount == 0) {
                    isInBackground = true;
                    EventBusHelper.post(new FloatState(20));
                }
            }
        });
    }

    public static VicoApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Sends events to the fixed collector URL; `openDev` false disables collection, and `onCreate`
     * calls this only with true.
     */
    public final void initSensors(boolean openDev) {
        final String SA_SERVER_URL = "https://collect.vendor.example/sensorsdata/api/common/log.json";
        SAConfigOptions saConfigOptions = new SAConfigOptions(SA_SERVER_URL);
        //通过以下语句可打开自动采集
        saConfigOptions.setAutoTrackEventType(15);

        if(!openDev) {
            saConfigOptions.disableDataCollect();
        }

        // Starts the SDK only after all options, including the disable flag, are set.
        SensorsDataAPI.startWithConfigOptions(this, saConfigOptions);
    }

}
