package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.receiver.LoadDataService;
import com.zenterix.vico.ui.activity.GuideActivity;
import com.zenterix.vico.ui.activity.GuideLoginActivity;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import api.client.ApiConfig;
import api.client.common.JobFormatter;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.login.PlayMusicManager;
import app.settings.PositionHolder;
import app.user.UserSession;
import app.util2.SharedDataUtils;
import server.BackendStore;

public class AppStartTest extends AppTest {

    @After
    public void forgetSession() {
        UserSession.instance = null;
        PlayMusicManager.instance = null;
    }

    @Test
    public void firstStartAsksForTheAgreementThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.confirm_button).performClick();
        assertEquals(true, SharedDataUtils.get("policy_dialog", false));

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertEquals(false, SharedDataUtils.get("policy_dialog", false));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingLoadsConfigDictionaryAndAreasFromTheBackend() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

        Intent load = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoadDataService.class.getName(), load.getComponent().getClassName());
        Robolectric.buildService(LoadDataService.class, load).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        await(() -> JobFormatter.getAreaList() != null && JobFormatter.getMapBean() != null
                && (server.url() + "agreement/privacy.html").equals(ApiConfig.privacyPolicyUrl)
                && (server.url() + "agreement/user.html").equals(ApiConfig.userAgreementUrl) && !ApiConfig.ossImageUrl.isEmpty());

        assertEquals(server.store.areas.size(), JobFormatter.getAreaList().size());
        assertEquals("学生", JobFormatter.getMapBean().getUser_job().get(0).getDictLabel());
        assertEquals(server.url() + "agreement/user.html", ApiConfig.userAgreementUrl);
        // the pages the agreement dialog links to
        assertTrue(new String(new java.net.URL(ApiConfig.userAgreementUrl).openStream().readAllBytes(), "UTF-8").contains("用户协议"));
        assertTrue(new String(new java.net.URL(ApiConfig.privacyPolicyUrl).openStream().readAllBytes(), "UTF-8").contains("隐私政策"));
        assertEquals(server.url() + "files/", ApiConfig.ossImageUrl);
    }

    @Test
    public void savedTokenOpensTheMainScreenWithItsTabs() throws InterruptedException {
        BackendStore.User me = server.store.newUser();
        savedLogin(me);
        BackendStore.Notice notice = new BackendStore.Notice();
        notice.toIdNo = me.idNo;
        notice.msgTypeCode = BackendStore.MSG_TYPES[1];
        server.store.notices.add(notice);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Home", text(main, R.id.tv_first_tab));
        assertEquals("Discover", text(main, R.id.tv_found_tab));
        assertEquals("Messages", text(main, R.id.tv_message));
        assertEquals("Me", text(main, R.id.tv_third_tab));
        await(() -> main.findViewById(R.id.tv_msg_message).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_msg_message));

        main.findViewById(R.id.rl_second_tab).performClick();
        assertEquals(2, main.mViewPager.getCurrentItem());
        assertEquals(ContextCompat.getColor(main, R.color.main_color_600),
                ((TextView) main.findViewById(R.id.tv_message)).getCurrentTextColor());
    }

    @Test
    public void goMineOpensTheLastTab() {
        savedLogin(server.store.newUser());
        PositionHolder.getInstance().setPosition(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(0, main.mViewPager.getCurrentItem());

        UriDispatcher.dispatcher(UriWraper.from("wimift://goMine", main));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller.newIntent(intent);

        assertEquals(3, main.mViewPager.getCurrentItem());
        assertEquals(ContextCompat.getColor(main, R.color.main_color_600),
                ((TextView) main.findViewById(R.id.tv_third_tab)).getCurrentTextColor());
    }

    @Test
    public void playerBarShowsTheLoadedTrackAndHidesAfterThreeSeconds() {
        savedLogin(server.store.newUser());
        PositionHolder.getInstance().setPosition(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.layoutPlayer.getVisibility());
        AudioInfo track = new AudioInfo();
        track.setMusicId(7);
        track.setMusicName("Evening song");
        track.setMusicTime(95);
        PlayMusicManager.getInstance().saveAudioInfo(track);

        EventBusHelper.post(new ItemData("show_player"));
        assertEquals(View.VISIBLE, main.layoutPlayer.getVisibility());
        assertEquals("Evening song", text(main, R.id.tv_play_title_2));
        assertEquals("01:35", text(main, R.id.tv_all_time_2));

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, main.layoutPlayer.getVisibility());
    }

    @Test
    public void guidePagesEndWithTheButtonThatEntersTheApp() {
        PositionHolder.getInstance().setPosition(1);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.GONE, guide.mButton.getVisibility());

        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, guide.mButton.getVisibility());
        assertEquals(View.GONE, guide.skip.getVisibility());

        guide.mButton.performClick();
        assertEquals(false, SharedDataUtils.get("key_is_guide", true));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(GuideLoginActivity.class.getName(), next.getComponent().getClassName());
    }

}
