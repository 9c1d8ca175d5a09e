/*
 * Runs the app's start-up work for an Application: channel id, strict-mode policy, crash
 * reporting, push, statistics, modules, routing, the Mob SDK, one-key login and the nine-grid
 * image loader. getInstance returns one shared instance, and init calls the steps in a fixed
 * order. initChannel runs first because appCode is read from AppConstants.appId right after it.
 */
package app.init;

import android.app.Application;
import android.os.StrictMode;

import app.util2.SharedDataUtils;
import app.util.log.LogUtils;
import app.settings.AppConstants;
import app.core.main.module.ModuleInitializer;
import app.core.main.image.loader.NineGridImageLoader;
import app.login.OneKeyLoginManager;
import com.alibaba.android.arouter.launcher.ARouter;
import app.channel.source.reader.ChannelReader;
import app.statistics.client.core.StatisticsManager;

import cn.jpush.android.api.JPushInterface;

import com.zenterix.vico.base.VicoApplication;
import com.zenterix.vico.image.ninegrid.NineGridView;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class AppInitializer {
    public static AppInitializer instance;
    public Application application;
    public String appCode;


    public AppInitializer(Application application) {
        this.application = application;
    }

    /**
     * Synchronized on the class so concurrent first calls create only one instance. Later calls
     * ignore their argument and return the instance built with the first Application.
     */
    public static AppInitializer getInstance(Application application) {
        synchronized (AppInitializer.class) {
            if (instance == null) {
                instance = new AppInitializer(application);
            }
            return instance;
        }
    }

    /**
     * Beta.autoInit is switched off before Bugly.init runs. The app id comes from a string
     * resource, and the debug flag passed is false.
     */
    public void initBugly() {
        BuglyStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppVersion("");
        Beta.autoInit = false;
        Bugly.init(application, application.getResources().getString(2131820626), false, strategy);
    }



    public final void initChannel() {
        // 渠道代码
        String channelCode = ChannelReader.getChannel(application);
        // With no channel code the default appId stays in place. Otherwise the channel code
        // replaces it and is also saved through SharedDataUtils.
        if (channelCode != null) {
            AppConstants.appId = ChannelReader.getChannel(application);
            SharedDataUtils.put("", AppConstants.appId);
        }
    }

    public final void initStrictMode() {
        // An empty VM policy is installed so file:// URIs are not reported
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    public final void initJPush() {
        // Debug mode is set before init, and the registration id read right after init is stored
        // in VicoApplication.appTag.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(application);
        VicoApplication.appTag = JPushInterface.getRegistrationID(application);
        LogUtils.info(VicoApplication.appTag + "");
    }


    public void init() {
        initChannel();

        appCode = AppConstants.appId;

        initStrictMode();

        LogUtils.info(System.currentTimeMillis() + "");

        initBugly();

        initJPush();

        StatisticsManager.getInstance().init(application, false);

        ModuleInitializer.init(application);

        ARouter.init(application);

        MobSDK.init(application, AppConstants.appKey, AppConstants.appSecret);
        MobSDK.submitPolicyGrantResult(true, null);
        OneKeyLoginManager.getInstance().initSdk(application, "", "");
        NineGridView.setImageLoader(new NineGridImageLoader());
    }
}
