package com.zenterix.vico;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.zenterix.app.kits.core.modules.TransferOriActivity;
import com.zenterix.component.base.NetErrorActivity;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.sdk.WimiftWebViewActivity;
import com.zenterix.sdk.megvii.LivenessLoadingActivity;
import com.zenterix.vico.ui.activity.GuideActivity;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.RechargeActivity;
import com.zenterix.wimiftwebview.IboxpayWebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.media.common.ChoiceDialog;
import app.ui.state.ViewState;
import app.user.UserSession;
import lib.common.web.bridge.js.JsBridge;
import server.BackendStore;

public class WebPageTest extends AppTest {

    String token;

    @Before
    public void logIn() {
        signIn(server.store.newUser());
        token = UserSession.getInstance().token;
    }

    /** The web page that from started, created (its url loaded) and, if shown, started and resumed. */
    static IboxpayWebViewActivity openPage(Activity from, boolean shown) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(IboxpayWebViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<IboxpayWebViewActivity> page = Robolectric.buildActivity(IboxpayWebViewActivity.class, intent).create();
        return shown ? page.start().resume().visible().get() : page.get();
    }

    static WebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    @Test
    public void rechargeTermsAndAnyWebAddressOpenInTheWebPage() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> recharge.protocolUrl != null && recharge.layoutPolicy.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        recharge.layoutPolicy.performClick();
        ShadowLooper.idleMainLooper();
        IboxpayWebViewActivity terms = openPage(recharge, false);
        assertEquals("用户充值协议", terms.mTitle);
        assertEquals(server.url() + "agreement/recharge.html", shadowOf(webView(terms)).getLastLoadedUrl());

        UriDispatcher.dispatcher(UriWraper.from("https://example.org/help?a=1", recharge));
        IboxpayWebViewActivity page = openPage(recharge, false);
        assertEquals("https://example.org/help?a=1", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void aPageCallsTheAppThroughItsBridgeAndGetsTheAnswer() {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/", from));
        IboxpayWebViewActivity page = openPage(from, true);
        WebView web = webView(page);
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface(JsBridge.JS_NAME);

        bridge.dispatcher("getRequestHeader", "{\"callbackName\":\"onHeader\"}");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onHeader("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(token));

        bridge.dispatcher("UI.toast", "{\"content\":\"saved\",\"callbackName\":\"onToast\"}");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onToast("));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        bridge.dispatcher("goMine", "{}");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent mine = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(MainActivity.END_INDEX, mine.getStringExtra(MainActivity.EXTRA_INDEX));

        // A tel: link opens the dialer through callPhone.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01012345678"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void anUnknownBridgeCommandAnswersNotSupported() {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/", from));
        WebView web = webView(openPage(from, true));
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface(JsBridge.JS_NAME);

        bridge.dispatcher("noSuchCommand", "{\"callbackName\":\"onResult\"}");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onResult("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"status\":-1"));
    }

    @Test
    public void withTwoPagesOpenTheFirstPageGetsItsOwnAnswers() {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/a", from));
        WebView first = webView(openPage(from, true));
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/b", from));
        openPage(from, true);

        JsBridge bridge = (JsBridge) shadowOf(first).getJavascriptInterface(JsBridge.JS_NAME);
        bridge.dispatcher("getRequestHeader", "{\"callbackName\":\"onHeader\"}");
        waitFor(() -> shadowOf(first).getLastLoadedUrl().startsWith("javascript:onHeader("));
        shadowOf(first).getWebViewClient().shouldOverrideUrlLoading(first,
                "callfunction://getRequestHeader?params=%7B%22callbackName%22%3A%22onCall%22%7D");
        waitFor(() -> shadowOf(first).getLastLoadedUrl().startsWith("javascript:onCall("));
    }

    @Test
    public void onlyPagesOfTheOpenedSiteCallTheAppThroughCommandLinks() {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/start", from));
        WebView web = webView(openPage(from, true));
        String call = "callfunction://getRequestHeader?params=%7B%22callbackName%22%3A%22onCall%22%7D";

        // A link on the opened site leads to another site, whose page tries the command.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/page", null);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(shadowOf(web).getLastLoadedUrl().startsWith("javascript:onCall("));

        // Back on the opened site the same command is answered.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.org/next", null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call);
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onCall("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(token));
    }

    @Test
    public void theSdkPageShowsItsTitleBarUnlessAskedToHideIt() {
        Activity from = Robolectric.setupActivity(Activity.class);
        WimiftWebViewActivity.start(from, "https://example.org/", token, "Pay", true, new JSONObject());
        WimiftWebViewActivity hidden = Robolectric.buildActivity(WimiftWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, hidden.titleBar.getVisibility());

        WimiftWebViewActivity.start(from, "https://example.org/", token, "Pay", false, new JSONObject());
        WimiftWebViewActivity shown = Robolectric.buildActivity(WimiftWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, shown.titleBar.getVisibility());
    }

    @Test
    public void theBackKeyOnTheSdkPagesFirstPageLeavesIt() {
        Activity from = Robolectric.setupActivity(Activity.class);
        WimiftWebViewActivity.start(from, "https://example.org/", token, "Pay", false, new JSONObject());
        WimiftWebViewActivity page = Robolectric.buildActivity(WimiftWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageFileInputGetsAGalleryPhotoThroughThePermissionAndResultProxies() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/form", from));
        IboxpayWebViewActivity page = openPage(from, true);
        WebView web = webView(page);
        Uri[][] chosen = new Uri[1][];
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, new ImageInput());

        // Sys.choiceImage offers camera or gallery; the gallery needs the storage permission.
        ChoiceDialog menu = (ChoiceDialog) ShadowDialog.getLatestDialog();
        menu.itemsLayout.getChildAt(2).performClick();
        TransferOriActivity asking = Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        asking.onRequestPermissionsResult(103, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The gallery is started from a second proxy screen, which hands its result back.
        TransferOriActivity picking = Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Intent gallery = shadowOf(picking).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = new File(page.getExternalCacheDir(), "photo.jpg");
        assertTrue(photo.createNewFile());
        shadowOf(picking).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertEquals(Uri.fromFile(photo), chosen[0][0]);
        assertTrue(picking.isFinishing());
    }

    @Test
    public void aPageFileInputIsAnsweredWhenNoGalleryAppCanOpen() {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/form", from));
        IboxpayWebViewActivity page = openPage(from, true);
        WebView web = webView(page);
        Uri[][] chosen = new Uri[1][];
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, new ImageInput());
        ((ChoiceDialog) ShadowDialog.getLatestDialog()).itemsLayout.getChildAt(2).performClick();
        Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup();

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TransferOriActivity picking = Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertArrayEquals(new Uri[]{Uri.EMPTY}, chosen[0]);
        assertTrue(picking.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)    // the platform's decoder, which finds no photo in a video
    public void aVideoPickedForTheSdkPagesFileInputAnswersTheInputWithNothing() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        WimiftWebViewActivity.start(from, "https://example.org/form", token, "Pay", false, new JSONObject());
        WimiftWebViewActivity page = Robolectric.buildActivity(WimiftWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        boolean[] answered = new boolean[1];
        Uri[][] chosen = new Uri[1][];
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, value -> {
            answered[0] = true;
            chosen[0] = value;
        }, new ImageInput());
        ((ChoiceDialog) ShadowDialog.getLatestDialog()).itemsLayout.getChildAt(2).performClick();
        Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup();

        // The gallery hands back a video, which cannot be compressed as a photo.
        TransferOriActivity picking = Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Intent gallery = shadowOf(picking).getNextStartedActivityForResult().intent;
        File clip = new File(page.getExternalCacheDir(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        shadowOf(picking).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        assertTrue(answered[0]);
        assertNull(chosen[0]);
    }

    @Test
    public void aPageVideoInputPicksAVideoFromTheGallery() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/form", from));
        IboxpayWebViewActivity page = openPage(from, true);
        WebView web = webView(page);
        Uri[][] chosen = new Uri[1][];
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, new VideoInput());
        Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup();

        TransferOriActivity picking = Robolectric.buildActivity(TransferOriActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Intent gallery = shadowOf(picking).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("video/*", gallery.getType());
        File clip = new File(page.getExternalCacheDir(), "clip.mp4");
        assertTrue(clip.createNewFile());
        shadowOf(picking).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        assertEquals(Uri.fromFile(clip), chosen[0][0]);
    }

    @Test
    public void aDownloadThatNoAppCanOpenLeavesThePageUp() {
        Activity from = Robolectric.setupActivity(Activity.class);
        UriDispatcher.dispatcher(UriWraper.from("https://example.org/", from));
        IboxpayWebViewActivity page = openPage(from, true);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(webView(page)).getDownloadListener().onDownloadStart("https://example.org/a.apk", "", "", "application/vnd.android.package-archive", 1);
        assertFalse(page.isFinishing());
    }

    static class ImageInput extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }

    static class VideoInput extends ImageInput {
        @Override
        public String[] getAcceptTypes() {
            return new String[]{"video/*"};
        }
    }

    @Test
    public void faceLivenessLicenceIsRefused() {
        LivenessLoadingActivity loading = Robolectric.buildActivity(LivenessLoadingActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning == LivenessLoadingActivity.errorDialog);
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void guideNetErrorAndCameraFileEntryPoints() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(2131297489).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A screen's no-network state opens NetErrorActivity; its back button closes it.
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        screen.stateView.state = ViewState.NONETWORK;
        screen.stateView.performClick();
        Intent netError = shadowOf(screen).getNextStartedActivity();
        assertEquals(NetErrorActivity.class.getName(), netError.getComponent().getClassName());
        NetErrorActivity error = Robolectric.buildActivity(NetErrorActivity.class, netError).setup().get();
        error.findViewById(R.id.image_back).performClick();
        assertTrue(error.isFinishing());

        File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "1.jpg");
        assertEquals("content", FileProvider.getUriForFile(guide, guide.getPackageName() + ".provider", photo).getScheme());
    }
}
