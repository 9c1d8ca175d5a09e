package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.service.ServiceManager;
import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenterix.vico.ui.activity.BindPhoneActivity;
import com.zenterix.vico.ui.activity.CilpImageActivity;
import com.zenterix.vico.ui.activity.CompleteRegisterActivity;
import com.zenterix.vico.ui.activity.GuideLoginActivity;
import com.zenterix.vico.ui.activity.HotLabelActivity;
import com.zenterix.vico.ui.activity.InputPhoneActivity;
import com.zenterix.vico.ui.activity.LoginActivity;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.SelectLabelActivity;
import com.zenterix.vico.ui.activity.SettingActivity;
import com.zenterix.vico.ui.activity.VerCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.auth.LoginService;
import app.auth.LoginServiceImpl;
import app.core.base.image.bean.Image;
import app.login.OneKeyLoginManager;
import app.media.FileUtils;
import app.user.UserSession;
import app.util2.SharedDataUtils;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.wechat.friends.Wechat;
import server.BackendStore;

public class AccountTest extends AppTest {

    static final String MOBILE = "13800000001";

    /** No one signed in (AppTest sets what SplashActivity sets). */
    @Before
    public void startedFromSplash() {
        UserSession.getInstance().clearUser();
    }

    /** Lets the views take taps again (the click debounce re-arms on the main looper). */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** The time a user takes between two taps (the app drops taps closer than 500 ms). */
    static void pause() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    static Intent awaitStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** GuideLoginActivity with the agreement ticked. */
    GuideLoginActivity guide() {
        GuideLoginActivity guide = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
        guide.findViewById(R.id.agree_type).performClick();
        ShadowLooper.idleMainLooper();
        return guide;
    }

    /** Agreement ticked, phone number typed on LoginActivity and Next pressed: the SMS screen it opens. */
    VerCodeActivity requestCode(LoginActivity login, String mobile) throws InterruptedException {
        login.findViewById(R.id.agree_type).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        assertTrue(login.findViewById(R.id.tv_next).isEnabled());
        login.findViewById(R.id.tv_next).performClick();
        Intent next = awaitStarted(login);
        assertEquals(VerCodeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VerCodeActivity.class, next).setup().get();
    }

    static void typeCode(VerCodeActivity ver, String code) {
        ver.mVerificationCodeView.getEditText().setText(code);
    }

    @Test
    public void phoneLoginSavesTheTokenAndOpensRegistrationForANewUser() throws InterruptedException {
        // As AppInitializer starts it; the carrier SDK stand-in answers that one-key login is unavailable.
        OneKeyLoginManager.getInstance().initSdk(RuntimeEnvironment.getApplication(), "", "");
        GuideLoginActivity guide = guide();
        guide.findViewById(R.id.tv_login_phone).performClick();
        // So the code falls back to the phone screen.
        LoginActivity login = next(guide, LoginActivity.class);
        VerCodeActivity ver = requestCode(login, MOBILE);
        assertEquals("138****0001", ver.phoneTextView.getText().toString());

        typeCode(ver, server.store.lastSmsCode(MOBILE));
        Intent next = awaitStarted(ver);
        assertEquals(CompleteRegisterActivity.class.getName(), next.getComponent().getClassName());
        String token = UserSession.getInstance().token;
        assertEquals(server.store.userByMobile(MOBILE).idNo, server.store.tokens.get(token));
        assertEquals(token, SharedDataUtils.get("token", ""));
    }

    @Test
    public void phoneLoginOfAKnownUserOpensMain() throws InterruptedException {
        BackendStore.User known = server.store.newUser();
        known.mobile = MOBILE;
        known.nickname = "老朋友";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        VerCodeActivity ver = requestCode(login, MOBILE);

        typeCode(ver, server.store.lastSmsCode(MOBILE));
        assertEquals(MainActivity.class.getName(), awaitStarted(ver).getComponent().getClassName());
        assertEquals(known.idNo, server.store.tokens.get(UserSession.getInstance().token));
    }

    @Test
    public void wrongSmsCodeShowsTheBackendMessageAndStays() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        VerCodeActivity ver = requestCode(login, MOBILE);
        String right = server.store.lastSmsCode(MOBILE);

        typeCode(ver, right.equals("000000") ? "111111" : "000000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ver).getNextStartedActivity());
        assertFalse(ver.isFinishing());
        assertEquals("", UserSession.getInstance().token);
    }

    @Test
    public void loginWaysWaitForTheAgreement() {
        GuideLoginActivity guide = Robolectric.buildActivity(GuideLoginActivity.class).setup().get();
        guide.findViewById(R.id.tv_login_phone).performClick();
        assertEquals(guide.getString(R.string.login_policy_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void nextWithoutTheAgreementTickedRequestsNoCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(MOBILE);
        login.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.login_policy_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.store.lastSmsCode(MOBILE));
    }

    @Test
    public void nextStaysDisabledUntilElevenDigitsStartingWithOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        phone.setText("1380000000");
        assertFalse(login.findViewById(R.id.tv_next).isEnabled());
        phone.setText("23800000001");
        assertEquals("", phone.getText().toString());
        assertFalse(login.findViewById(R.id.tv_next).isEnabled());
    }

    /** WeChat as its SDK answers once the user has signed in there. */
    static Wechat wechatAnswering(String openId) {
        return new Wechat() {
            @Override
            public PlatformDb getDb() {
                return new PlatformDb() {
                    @Override
                    public String getToken() {
                        return "token-of-" + openId;
                    }

                    @Override
                    public String getUserId() {
                        return openId;
                    }
                };
            }
        };
    }

    @Test
    public void thirdPartyLoginShowsTheCancelAndLogsInWhenThePlatformAnswers() throws InterruptedException {
        GuideLoginActivity guide = guide();
        guide.findViewById(R.id.iv_wechat).performClick();
        assertTrue(guide.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper();
        // The stand-in platform answers cancelled: the loading goes and the screen stays.
        assertFalse(guide.loadingDialog.isShowing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        guide.onComplete(wechatAnswering("wx-openid"), 8, new HashMap<>());
        Intent next = awaitStarted(guide);
        assertEquals(CompleteRegisterActivity.class.getName(), next.getComponent().getClassName());
        BackendStore.User user = server.store.userByThird(2, "wx-openid");
        assertEquals(user.idNo, server.store.tokens.get(UserSession.getInstance().token));
    }

    /** A registered user with a phone, logged in (token kept as the login screens keep it, profile as MyFragment saves it). */
    BackendStore.User loggedIn() {
        BackendStore.User me = server.store.newUser();
        me.mobile = MOBILE;
        me.nickname = "我自己";
        signIn(me);
        UserSession.getInstance().setPhone(MOBILE);
        return me;
    }

    static void confirmLatestDialog() {
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginChoice() throws InterruptedException {
        loggedIn();
        String token = UserSession.getInstance().token;
        LocalImService.get().login(new LoginInfo("im-account", "im-token"));
        ServiceManager.register(LoginService.class, new LoginServiceImpl());
        SettingActivity settings = settings();

        settings.findViewById(R.id.layout_logout).performClick();
        confirmLatestDialog();
        assertEquals(GuideLoginActivity.class.getName(), awaitStarted(settings).getComponent().getClassName());
        assertFalse(server.store.tokens.containsKey(token));
        assertEquals("", UserSession.getInstance().token);
        assertNull(LocalImService.get().getAccount());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deletingTheAccountCancelsItAndLogsOut() throws InterruptedException {
        BackendStore.User me = loggedIn();
        SettingActivity settings = settings();

        settings.findViewById(R.id.layout_cancel_account).performClick();
        confirmLatestDialog();
        assertEquals(GuideLoginActivity.class.getName(), awaitStarted(settings).getComponent().getClassName());
        assertTrue(me.cancelled);
        assertEquals("", UserSession.getInstance().token);
    }

    @Test
    public void changingThePhoneSendsACodeToTheNewNumberAndBindsIt() throws InterruptedException {
        BackendStore.User me = loggedIn();
        SettingActivity settings = settings();
        settings.findViewById(R.id.layout_band_phone).performClick();
        BindPhoneActivity bind = next(settings, BindPhoneActivity.class);
        assertEquals("+86 ********0001", bind.mTvPhone.getText().toString());

        bind.findViewById(R.id.rl_bind_phone).performClick();
        confirmLatestDialog();
        InputPhoneActivity input = next(bind, InputPhoneActivity.class);
        ((EditText) input.findViewById(R.id.et_phone)).setText("13900000002");
        input.findViewById(R.id.tv_next).performClick();
        Intent next = awaitStarted(input);
        assertEquals(200, next.getIntExtra("type", 0));
        VerCodeActivity ver = Robolectric.buildActivity(VerCodeActivity.class, next).setup().get();

        typeCode(ver, server.store.lastSmsCode("13900000002"));
        await(ver::isFinishing);
        assertEquals("手机绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", me.mobile);
        assertEquals("13900000002", UserSession.getInstance().getPhone());
        assertTrue(bind.isFinishing());
        assertTrue(input.isFinishing());
    }

    @Test
    public void thirdAccountsAreListedBoundAndUnbound() throws InterruptedException {
        BackendStore.User me = loggedIn();
        me.thirds.put(3, new String[]{"qq-openid", "QQ的我"});
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        await(() -> bind.qqBound);
        assertEquals("QQ的我", ((TextView) bind.findViewById(R.id.tv_bind_qq)).getText().toString());

        // QQ can go: the phone still signs in.
        bind.findViewById(R.id.rl_bind_qq).performClick();
        confirmLatestDialog();
        await(() -> !bind.qqBound);
        assertFalse(me.thirds.containsKey(3));
        assertFalse(bind.findViewById(R.id.image_bind_qq).isSelected());

        ShadowLooper.idleMainLooper();
        bind.findViewById(R.id.rl_bind_weChat).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(bind.loadingDialog.isShowing());
        bind.onComplete(wechatAnswering("wx-openid"), 1, new HashMap<>());
        await(() -> bind.weChatBound);
        assertEquals("wx-openid", me.thirds.get(2)[0]);
        assertTrue(bind.findViewById(R.id.image_bind_weChat).isSelected());
    }

    @Test
    public void updateIsOfferedDownloadedAndCanBeSilenced() throws InterruptedException {
        loggedIn();
        byte[] apk = new byte[300 * 1024];
        new Random(1).nextBytes(apk);
        server.publishVersion(RuntimeEnvironment.getApplication().getPackageName(), 99, "9.9.9", apk);
        SettingActivity settings = settings();
        assertEquals("Vico V1.0.0", ((TextView) settings.findViewById(R.id.tv_version_info)).getText().toString());
        await(() -> settings.latestVersion != null);
        assertEquals("发现新版本：V9.9.9", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        settings.findViewById(R.id.layout_update).performClick();
        pause();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_update).performClick();
        Intent install = awaitStarted(settings);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(FileUtils.getDownloadPath(settings));
        await(() -> file.length() == apk.length);

        pause();
        dialog.findViewById(R.id.tv_cancel).performClick();
        await(() -> server.store.users.values().iterator().next().noWarn.containsKey(settings.getPackageName()));
    }

    @Test
    public void aFailedUpdateDownloadOffersTheUpdateAndCancelAgain() throws InterruptedException {
        loggedIn();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Nothing listens there, so the download fails without an answer.
        server.publishVersion(packageName, 99, "9.9.9", new byte[1024]).uploadAddress = "http://localhost:1/vico.apk";
        SettingActivity settings = settings();
        await(() -> settings.latestVersion != null);
        settings.findViewById(R.id.layout_update).performClick();
        pause();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_update).performClick();
        await(() -> dialog.findViewById(R.id.layout_update).getVisibility() == View.VISIBLE);

        pause();
        dialog.findViewById(R.id.tv_cancel).performClick();
        await(() -> server.store.users.values().iterator().next().noWarn.containsKey(packageName));
    }

    @Test
    public void backLeavesTheRegistrationScreen() {
        BackendStore.User me = server.store.newUser();
        me.mobile = MOBILE;
        UserSession.getInstance().setToken(server.store.login(me));
        CompleteRegisterActivity register = Robolectric.buildActivity(CompleteRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteRegisterActivity.class)).setup().get();
        click(register.findViewById(R.id.iv_back));
        assertTrue(register.isFinishing());
    }

    @Test
    public void registrationCompletesProfileAndLabelsThenOpensMain() throws Exception {
        BackendStore.User me = server.store.newUser();
        me.mobile = MOBILE;
        UserSession.getInstance().setToken(server.store.login(me));
        // As VerCodeActivity opens it for a new user.
        CompleteRegisterActivity register = Robolectric.buildActivity(CompleteRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompleteRegisterActivity.class)).setup().get();
        EditText nick = register.findViewById(R.id.et_nick_name);
        await(() -> nick.getText().length() > 0);

        // Avatar: picked from the album, then cropped.
        register.findViewById(R.id.iv_login_head).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent picker = shadowOf(register).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(photo.getPath()));
        shadowOf(register).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_result", picked));
        Intent crop = shadowOf(register).getNextStartedActivityForResult().intent;
        CilpImageActivity clip = Robolectric.buildActivity(CilpImageActivity.class, crop).setup().get();
        clip.findViewById(R.id.cilp_image_activity_click_0645).performClick();
        shadowOf(register).receiveResult(crop, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        assertEquals(View.VISIBLE, register.findViewById(R.id.iv_sel_head).getVisibility());
        shadowOf(register).clearNextStartedActivities();
        ShadowLooper.idleMainLooper();

        nick.setText("新来的");
        register.findViewById(R.id.complete_register_activity_click_026a).performClick();
        ShadowLooper.idleMainLooper();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        ShadowLooper.idleMainLooper();
        register.findViewById(R.id.layout_woman).performClick();
        confirmLatestDialog();
        ShadowLooper.idleMainLooper();
        register.findViewById(R.id.tv_finish).performClick();

        Intent next = awaitStarted(register);
        assertEquals(SelectLabelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("新来的", me.nickname);
        assertEquals(2, me.sex);
        assertEquals("1989-01-01", me.birthday);
        assertTrue(server.store.files.keySet().stream().anyMatch(k -> k.startsWith("files/public/" + me.idNo + "/")));

        SelectLabelActivity select = Robolectric.buildActivity(SelectLabelActivity.class, next).setup().get();
        RecyclerView groups = select.findViewById(R.id.recycleView);
        await(() -> groups.getChildCount() > 0);
        RecyclerView first = (RecyclerView) ((ViewGroup) groups.getChildAt(0)).findViewById(R.id.recycler_view_2);
        first.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        select.findViewById(R.id.tv_ok).performClick();
        next = awaitStarted(select);
        assertEquals(HotLabelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, me.labels.get(1).size());

        HotLabelActivity hot = Robolectric.buildActivity(HotLabelActivity.class, next).setup().get();
        await(() -> hot.labelFragment != null && hot.labelFragment.adapter != null);
        ShadowLooper.idleMainLooper();
        RecyclerView hotLabels = hot.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle_view);
        hotLabels.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        hot.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted(hot).getComponent().getClassName());
        assertEquals(1, me.labels.get(2).size());
    }

    @Test
    public void aLabelGroupRowReusedWhileScrollingShowsAndTogglesItsOwnLabel() {
        java.util.Map<String, Integer> ids = new HashMap<>();
        synchronized (server.store) {
            for (int t = 0; t < 9 * 6; t++) {
                BackendStore.Label l = new BackendStore.Label();
                l.id = server.store.newId();
                l.category = 1;
                l.typeId = 100 + t / 6;
                l.typeName = "组" + t / 6;
                l.title = "标签" + t / 6 + "-" + t % 6;
                server.store.labels.put(l.id, l);
                ids.put(l.title, l.id);
            }
        }
        SelectLabelActivity select = Robolectric.buildActivity(SelectLabelActivity.class).setup().visible().get();
        await(() -> select.adapter.getData().size() == 10);    // the first page of groups
        for (int i = 0; i < 20; i++) {
            select.mRecycleView.scrollBy(0, 300);
            ShadowLooper.idleMainLooper();
        }
        ViewGroup shown = (ViewGroup) select.mRecycleView.getChildAt(select.mRecycleView.getChildCount() - 1);
        String group = ((TextView) shown.findViewById(R.id.tv_title_4)).getText().toString();
        View label = ((RecyclerView) shown.findViewById(R.id.recycler_view_2)).getChildAt(0);
        String title = "标签" + group.substring(1) + "-0";
        assertEquals(title, ((TextView) label.findViewById(R.id.tv_content)).getText().toString());
        click(label);
        assertEquals(java.util.Collections.singletonList(String.valueOf(ids.get(title))), select.selectedLabelIds);
    }
}
