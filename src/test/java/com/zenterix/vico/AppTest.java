package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.quaredex.http.bean.UserBean;
import com.zenterix.vico.image.MultiImageSelectorActivity;
import com.zenterix.vico.ui.activity.CilpImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.client.ApiFactory;
import api.client.ApiConfig;
import app.core.base.image.bean.Image;
import app.settings.AppConstants;
import app.settings.PositionHolder;
import app.user.UserSession;
import app.util2.ClickThrottle;
import app.util2.SharedDataUtils;
import server.BackendServer;
import server.BackendStore.User;

/**
 * Runs a test against the backend stand-in on the port that baseUrl names (or on -Dbackend.port, so
 * that two test runs can share a machine), with the media permissions that the app asks for at
 * start granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        int port = Integer.getInteger("backend.port", 8050);
        server = BackendServer.start(port);
        if (port != 8050) {
            ApiConfig.setBaseUrl(server.url());
        }
        System.setProperty("qiniu.upload.url", server.url() + "files/");
        // What SplashActivity sets before any other screen opens.
        PositionHolder.getInstance().setPosition(1);
        ApiFactory.channel = AppConstants.appChannel;
        // Robolectric's AudioRecord hands out silence as fast as it is read; a device's gives 16 kHz 16-bit mono in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInBytes / 32L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
        // the tap guards (the app's and ButterKnife's) are static; a tap at the end of an earlier test may have left them shut
        ClickThrottle.lastClickTime = 0;
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // each test's backend numbers its users afresh, so the IM history an earlier test left goes
        for (RecentContact contact : LocalImService.get().queryRecentContactsBlock()) {
            for (IMMessage message : LocalImService.get().getMessages(contact.getContactId())) {
                LocalImService.get().deleteChattingHistory(message);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Signs the user in as a login leaves the app: the session holds the user's id and a token. */
    protected void signIn(User user) {
        UserSession.instance = null;
        UserBean bean = new UserBean();
        bean.setIdNo(user.idNo);
        UserSession.getInstance().saveUser(bean);
        UserSession.getInstance().setToken(server.store.login(user));
    }

    /** A user who logged in before this start: the agreement accepted and the token stored, as the login screens leave them. */
    protected void savedLogin(User user) {
        SharedDataUtils.put("policy_dialog", true);
        SharedDataUtils.put("token", server.store.login(user));
    }

    /** A tap once the app's tap guards (500 ms) have passed; then the main looper runs what the tap posted. */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity that from started, which must be of the given type, set up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The list's row at position (id 0) or its view of that id, the list laid out tall enough to hold its rows. */
    protected static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The first text view under root, on screen, whose text holds this text; null if none. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the picker that host started, picks a small JPEG there, then clips it on the clip screen host starts next. */
    protected static void pickAndClip(Activity host) throws IOException {
        File picture = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(MultiImageSelectorActivity.class, picker).setup();
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(picture.getPath()));
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_result", picked));

        Intent clipIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        CilpImageActivity clip = Robolectric.buildActivity(CilpImageActivity.class, clipIntent).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        clip.findViewById(2131297861).performClick();
        shadowOf(host).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
    }

    /** Runs what the main looper has due until done holds, for 5 s at most; the looper's clock stands. */
    protected static void await(BooleanSupplier done) {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 100 && !held; i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** As await, but the looper's clock moves 50 ms a round, so delayed work comes due; done must hold. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
