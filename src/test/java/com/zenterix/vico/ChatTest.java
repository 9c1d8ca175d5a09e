package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.attachment.SnapChatAttachment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quaredex.http.bean.UserBean;
import com.zenterix.vico.ui.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.client.ApiClient2;
import app.core.main.module.ModuleInitializer;
import app.settings.AppConstants;
import app.settings.PositionHolder;
import app.user.UserSession;
import server.BackendStore.User;

public class ChatTest extends AppTest {

    User me;
    User other;

    @Before
    public void logIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            other = server.store.newUser();
        }
        UserSession.instance = null;
        UserBean bean = new UserBean();
        bean.setIdNo(me.idNo);
        UserSession.getInstance().saveUser(bean);
        UserSession.getInstance().setToken(server.store.login(me));
        ApiClient2.channel = AppConstants.appChannel;
        PositionHolder.getInstance().setPosition(1);
        // done by AppInitializer once the agreement is accepted
        ModuleInitializer.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void burnAfterReadPictureLandsInTheSession() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("user_id", other.idNo);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> profile.user != null);
        profile.mTvChat.performClick();
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        P2PMessageActivity session = Robolectric.buildActivity(P2PMessageActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        clickAction(session, "Burn after reading");
        ShadowActivity.IntentForResult pick = shadowOf(session).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("snap", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(session).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        List<IMMessage> messages = LocalImService.get().getMessages("im" + other.idNo);
        SnapChatAttachment snap = (SnapChatAttachment) messages.get(messages.size() - 1).getAttachment();
        JSONObject data = JSON.parseObject(snap.toJson(false)).getJSONObject("data");
        assertEquals(picture.getPath(), data.getString("path"));
        assertEquals(3L, (long) data.getLong("size"));
        TextView shown = (TextView) session.messageList.getChildAt(session.messageList.getChildCount() - 1);
        assertEquals("阅后即焚消息", shown.getText().toString());
    }

    void clickAction(P2PMessageActivity session, String title) {
        for (int i = 0; i < session.actionBar.getChildCount(); i++) {
            View button = session.actionBar.getChildAt(i);
            if (title.contentEquals(((TextView) button).getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
