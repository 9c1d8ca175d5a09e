package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.attachment.SnapChatAttachment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenterix.vico.im.WatchSnapChatPictureActivity;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.RechargeActivity;
import com.zenterix.vico.ui.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.main.module.ModuleInitializer;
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
        signIn(me);
        // done by AppInitializer once the agreement is accepted
        ModuleInitializer.init(RuntimeEnvironment.getApplication());
        // the main screen logs the user into IM with the chat account of their profile
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ("im" + me.idNo).equals(LocalImService.get().getAccount()));
        assertEquals("im" + me.idNo, LocalImService.get().getAccount());
    }

    P2PMessageActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("user_id", other.idNo);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> profile.user != null);
        shadowOf(profile).getNextStartedActivity();
        profile.mTvChat.performClick();
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void firstChatShowsTheCardWithTheTargetsProfileOnce() {
        synchronized (server.store) {
            other.nickname = "Lin";
        }
        P2PMessageActivity session = openChat();
        await(() -> session.messageList.getChildCount() == 1
                && "Lin".contentEquals(((TextView) session.findViewById(R.id.tv_nick_name)).getText()));
        assertEquals("Lin", ((TextView) session.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("你们开始聊天了，请文明交流",
                ((TextView) session.findViewById(R.id.tv_system_tips)).getText().toString());

        P2PMessageActivity again = openChat();
        assertEquals(1, again.messageList.getChildCount());
    }

    @Test
    public void paidMessageIsChargedThenAnEmptyBalanceOffersARecharge() {
        synchronized (server.store) {
            other.chatFee = 10;
            me.coins = BigDecimal.valueOf(15);
        }
        P2PMessageActivity session = openChat();
        await(() -> session.messageList.getChildCount() == 1);
        session.input.setText("hi");
        session.send.performClick();
        await(() -> session.messageList.getChildCount() == 2);
        assertEquals("hi", ((TextView) session.messageList.getChildAt(1)).getText().toString());
        assertEquals(0, BigDecimal.valueOf(5).compareTo(me.coins));
        assertEquals(0, BigDecimal.valueOf(10).compareTo(other.income));

        session.input.setText("again");
        session.send.performClick();
        await(() -> session.rechargeDialog != null);
        assertEquals(2, session.messageList.getChildCount());
        session.rechargeDialog.mTvOk.performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(session).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receivedBurnAfterReadPictureIsShownOnceThenGone() {
        P2PMessageActivity session = openChat();
        String snap = "{\"type\":2,\"data\":{\"url\":\"" + server.url() + "files/snap.jpg\",\"size\":3}}";
        assertTrue(LocalImService.get().receiveMessage("im" + me.idNo, "im" + other.idNo, "阅后即焚消息", snap));
        await(() -> session.messageList.getChildCount() == 2);

        session.messageList.getChildAt(1).performClick();
        Intent watch = shadowOf(session).getNextStartedActivity();
        WatchSnapChatPictureActivity viewer = Robolectric.buildActivity(WatchSnapChatPictureActivity.class, watch)
                .setup().get();
        viewer.findViewById(R.id.longBtn).performLongClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.countdown).getVisibility());
        assertEquals(1, LocalImService.get().getMessages("im" + other.idNo).size());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void burnAfterReadPictureWithoutUrlShowsTheFailureAndCloses() {
        P2PMessageActivity session = openChat();
        String snap = "{\"type\":2,\"data\":{\"url\":\"\",\"size\":3}}";
        assertTrue(LocalImService.get().receiveMessage("im" + me.idNo, "im" + other.idNo, "阅后即焚消息", snap));
        await(() -> session.messageList.getChildCount() == 2);

        session.messageList.getChildAt(1).performClick();
        WatchSnapChatPictureActivity viewer = Robolectric.buildActivity(WatchSnapChatPictureActivity.class,
                shadowOf(session).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.longBtn).performLongClick();
        await(() -> viewer.isFinishing() && viewer.findViewById(R.id.loadingFl).getVisibility() == View.GONE);
    }

    @Test
    public void burnAfterReadPictureLandsInTheSession() throws Exception {
        P2PMessageActivity session = openChat();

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
        View shown = session.messageList.getChildAt(session.messageList.getChildCount() - 1);
        assertEquals("阅后即焚消息", ((TextView) shown.findViewById(R.id.tv_snap)).getText().toString());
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

}
