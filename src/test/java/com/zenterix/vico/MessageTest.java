package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.LocalImService;
import com.netease.nimlib.sdk.event.model.Event;

import com.zenterix.vico.ui.activity.AddFriendActivity;
import com.zenterix.vico.ui.activity.AtMeActivity;
import com.zenterix.vico.ui.activity.AttentionMessageActivity;

import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.ui.activity.LikeAndCollectActivity;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.SplashActivity;
import com.zenterix.vico.ui.activity.UserInfoActivity;
import com.zenterix.vico.ui.fragment.ConversationFragment;
import com.zenterix.vico.view.UserCommentTextView;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.regex.Matcher;

import api.client.ApiConfig;

import app.core.main.module.ModuleInitializer;
import cn.jpush.android.api.JPushInterface;
import server.BackendStore.Post;
import server.BackendStore.User;

public class MessageTest extends AppTest {

    User me;
    User other;

    @Before
    public void logIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "小明";
            other = server.store.newUser();
            other.nickname = "小红";
        }
        signIn(me);
        // done by AppInitializer once the agreement is accepted
        ModuleInitializer.init(RuntimeEnvironment.getApplication());
    }

    Post likedPost() {
        synchronized (server.store) {
            Post p = new Post();
            p.id = server.store.newId();
            p.userIdNo = me.idNo;
            p.details = "周末去爬山";
            server.store.posts.put(p.id, p);
            server.store.notice(me.idNo, other.idNo, "MTC_0000000001", "赞了你的动态", p.details, p.id, null);
            return p;
        }
    }

    static View rowWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void followBackFromTheFollowNotices() {
        synchronized (server.store) {
            server.store.follows.computeIfAbsent(other.idNo, k -> new java.util.HashMap<>()).put(me.idNo, new java.util.Date());
            server.store.notice(me.idNo, other.idNo, "MTC_0000000005", "关注了你", "小红 关注了你", 0, null);
        }
        AttentionMessageActivity page = Robolectric.buildActivity(AttentionMessageActivity.class).setup().get();
        await(() -> rowWithText(page.mRecyclerView, "回关") != null);
        rowWithText(page.mRecyclerView, "回关").findViewById(R.id.atn_each).performClick();
        await(() -> {
            synchronized (server.store) {
                return server.store.isFollowing(me.idNo, other.idNo);
            }
        });
        await(() -> rowWithText(page.mRecyclerView, "互相关注") != null);
    }

    @Test
    public void messagesTabShowsNoticeCountsAndOpensThem() {
        likedPost();
        synchronized (server.store) {
            server.store.notice(me.idNo, other.idNo, "MTC_0000000005", "关注了你", "小红 关注了你", 0, null);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_second_tab).performClick();
        ConversationFragment conversation = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment) {
                conversation = (ConversationFragment) f;
            }
        }
        RecyclerView list = conversation.mRecycleView;
        await(() -> rowWithText(list, "赞和收藏") != null);
        View likes = rowWithText(list, "赞和收藏");
        assertEquals("1", ((TextView) likes.findViewById(R.id.tv_unread)).getText().toString());

        likes.performClick();
        assertEquals(LikeAndCollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View follows = rowWithText(list, "新增关注");
        assertEquals("1", ((TextView) follows.findViewById(R.id.tv_unread)).getText().toString());
        follows.performClick();
        assertEquals(AttentionMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        conversation.tv_add_friend.performClick();
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentChatsShowTheNewestOnlineStateAndOpenTheSession() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ("im" + me.idNo).equals(LocalImService.get().getAccount()));
        String contact = "im" + other.idNo;
        assertTrue(LocalImService.get().receiveMessage("im" + me.idNo, contact, "你好", null));
        // a busy state published at time 2 arrives before an older online one
        LocalImService.get().receiveEvents(Arrays.asList(
                new Event(1, contact, 2, "{\"net_state\":1,\"online_state\":1}", 1),
                new Event(1, contact, 1, "{\"net_state\":1,\"online_state\":0}", 1)));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_second_tab).performClick();
        RecentContactsFragment recent = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment) {
                recent = (RecentContactsFragment) f.getChildFragmentManager().findFragmentById(R.id.recent_contacts);
            }
        }
        RecentContactsFragment list = recent;
        await(() -> list.list != null && list.list.getChildCount() == 1);
        TextView row = (TextView) list.list.getChildAt(0);
        assertEquals(contact + " [忙碌]  你好", row.getText().toString());
        assertEquals(contact, list.items.get(0).getRecentContact().getContactId());

        row.performClick();
        Intent chat = nextStarted();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(contact, chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void likeNoticeOpensTheLikedPost() {
        Post p = likedPost();
        LikeAndCollectActivity likes = Robolectric.buildActivity(LikeAndCollectActivity.class).setup().get();
        await(() -> rowWithText(likes.mRecyclerView, "小红") != null);

        rowWithText(likes.mRecyclerView, "小红").performClick();
        Intent post = shadowOf(likes).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(p.id, post.getIntExtra("dynamic_id", 0));
    }

    @Test
    public void aLikeNoticeWithoutItsPostShowsOnlyTheDeletedNotice() {
        synchronized (server.store) {
            server.store.notice(me.idNo, other.idNo, "MTC_0000000001", "赞了你的动态", "动态", 0, null);
        }
        LikeAndCollectActivity likes = Robolectric.buildActivity(LikeAndCollectActivity.class).setup().get();
        await(() -> likes.adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, row(likes.mRecyclerView, 0, 2131296475).getVisibility());
        assertEquals(View.GONE, row(likes.mRecyclerView, 0, 2131297328).getVisibility());
    }

    @Test
    public void aCommentLikeOnALivePostInARowThatShowedADeletedOneHidesTheDeletedNotice() {
        synchronized (server.store) {
            server.store.notice(me.idNo, other.idNo, "MTC_0000000001", "赞了你的评论", "旧评论", 0, null).msgType = 10;
        }
        LikeAndCollectActivity likes = Robolectric.buildActivity(LikeAndCollectActivity.class).setup().get();
        await(() -> likes.adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, row(likes.mRecyclerView, 0, 2131296475).getVisibility());

        Post p = likedPost();
        synchronized (server.store) {
            server.store.notice(me.idNo, other.idNo, "MTC_0000000001", "赞了你的评论", "新评论", p.id, null).msgType = 10;
        }
        likes.onRefresh();                                                    // the new notice comes first
        await(() -> likes.adapter.getData().size() == 3);
        assertEquals(View.GONE, row(likes.mRecyclerView, 0, 2131296475).getVisibility());
    }

    @Test
    public void likeNoticesLoadTheNextPage() {
        LikeAndCollectActivity likes = likeNoticesFirstPage();
        rowWithText(likes.mRecyclerView, "小红");
        likes.mRecyclerView.scrollToPosition(10);
        rowWithText(likes.mRecyclerView, "小红");
        await(() -> likes.adapter.getData().size() == 12);
    }

    @Test
    public void aNextPageLostToTheNetworkCanBeAskedForAgain() {
        LikeAndCollectActivity likes = likeNoticesFirstPage();
        server.stop();
        rowWithText(likes.mRecyclerView, "小红");
        likes.mRecyclerView.scrollToPosition(10);
        await(() -> rowWithText(likes.mRecyclerView, "加载失败，点击重试") != null);
        assertEquals(0, likes.page);
    }

    /** Twelve like notices, and their screen once it shows the first page of ten. */
    private LikeAndCollectActivity likeNoticesFirstPage() {
        synchronized (server.store) {
            for (int i = 0; i < 12; i++) {
                server.store.notice(me.idNo, other.idNo, "MTC_0000000001", "赞了你的动态", "动态" + i, 0, null);
            }
        }
        LikeAndCollectActivity likes = Robolectric.buildActivity(LikeAndCollectActivity.class).setup().get();
        await(() -> likes.adapter.getData().size() == 10);
        return likes;
    }

    @Test
    public void theAuthorsNameInThePostOfAnAtMeNoticeOpensTheAuthorsProfile() {
        synchronized (server.store) {
            Post p = new Post();
            p.id = server.store.newId();
            p.userIdNo = other.idNo;
            p.details = "一起去爬山 @小明";
            server.store.posts.put(p.id, p);
            server.store.notice(me.idNo, other.idNo, "MTC_0000000002", "在动态中@了你", p.details, p.id, null);
        }
        AtMeActivity atMe = Robolectric.buildActivity(AtMeActivity.class).setup().get();
        await(() -> atMe.adapter.getData().size() == 1);
        ExpandableTextView detail = ((UserCommentTextView) row(atMe.mRecyclerView, 0, R.id.item_comment_detail)).getCommentUserView();
        Matcher name = ExpandableTextView.SELF_PATTERN.matcher(detail.content);
        assertTrue(detail.content, name.find());
        detail.linkClickListener.onLinkClickListener(LinkType.SELF, name.group(1), name.group(2));   // as a tap on the name reports it
        assertEquals(other.idNo, nextStarted().getStringExtra("user_id"));
    }

    @Test
    public void openedPushNotificationOpensItsScreenOrSplash() {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.notificationOpened(app, "新消息", "有人@了你", "{\"extras\":\"goAtMine\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AtMeActivity.class.getName(), nextStarted().getComponent().getClassName());

        JPushInterface.notificationOpened(app, "新消息", "有人赞了你", "not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashKeepsThePushPayloadOfItsLaunchIntent() {
        String payload = "{\"msg_id\":\"1\",\"n_title\":\"新消息\",\"n_extras\":{\"extras\":\"goLikeAndCollect\"}}";
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        launch.putExtra("JMessageExtra", payload);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(payload, ApiConfig.shareUrl);
    }

    @Test
    public void chatButtonOpensTheSessionWithThatUser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("user_id", other.idNo);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> profile.user != null);

        profile.mTvChat.performClick();
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        P2PMessageActivity session = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        assertEquals("im" + other.idNo, session.title.getText().toString());
    }

    @Test
    public void chatWithUserWhoBlockedMeStaysClosed() {
        synchronized (server.store) {
            other.blocked.add(me.idNo);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("user_id", other.idNo);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> profile.user != null);
        shadowOf(profile).getNextStartedActivity();

        profile.mTvChat.performClick();
        await(() -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void followNoticesEndAfterTheLastPage() {
        synchronized (server.store) {
            for (int i = 0; i < 12; i++) {
                server.store.notice(me.idNo, other.idNo, "MTC_0000000005", "关注了你", "小红 关注了你", 0, null);
            }
        }
        AttentionMessageActivity page = Robolectric.buildActivity(AttentionMessageActivity.class).setup().get();
        await(() -> page.adapter.getData().size() == 10);
        PostTest.scrollToEnd(page.mRecyclerView);
        await(() -> page.adapter.getData().size() == 12);
        await(() -> withText(row(page.mRecyclerView, 12, 0), "没有更多了") != null);
    }
}
