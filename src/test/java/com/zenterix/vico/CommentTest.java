package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.vico.ui.activity.AtUserActivity;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.ui.activity.MoreCommentActivity;
import com.zenterix.vico.ui.activity.ShareAndCommentActivity;
import com.zenterix.vico.ui.fragment.CommentListFragment;
import com.zenterix.vico.view.InputTextView;
import com.zenterix.vico.view.UserCommentTextView;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;
import com.quaredex.http.bean.UserBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import app.audio.player.AudioPlayer;
import app.comment.holder.CollectNoticeHolder;
import app.dialog.RecordDialog;
import app.audio.player.VoicePlayButton;
import audio.recorder.AudioRecorder;
import audio.recorder.recording.RecordingHelper;
import app.user.UserSession;
import server.BackendStore;

public class CommentTest extends AppTest {

    BackendStore.User me;
    BackendStore.User author;
    BackendStore.Post post;

    @Before
    public void signIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "Me";
            author = server.store.newUser();
            author.nickname = "Author";
            post = new BackendStore.Post();
            post.id = server.store.newId();
            post.userIdNo = author.idNo;
            post.details = "hello";
            server.store.posts.put(post.id, post);
        }
        UserSession.instance = null;
        UserSession.getInstance().setToken(server.store.login(me));
        UserBean bean = new UserBean();
        bean.setIdNo(me.idNo);
        bean.setNickname(me.nickname);
        UserSession.getInstance().saveUser(bean);
    }

    BackendStore.Comment comment(BackendStore.User from, String text, int parentId) {
        synchronized (server.store) {
            BackendStore.Comment c = new BackendStore.Comment();
            c.id = server.store.newId();
            c.category = 1;
            c.dataId = post.id;
            c.userIdNo = from.idNo;
            c.content = text;
            c.contentType = 2;
            c.parentId = parentId;
            server.store.comments.put(c.id, c);
            return c;
        }
    }

    CommentListActivity openCommentList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("dynamic_id", post.id);
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup().visible().get();
    }

    static RecyclerView list(CommentListActivity activity) {
        return ((CommentListFragment) activity.fragments.get(0)).mRecycleView;
    }

    @Test
    public void textCommentOnPostShowsInTheListAndTheCountRises() {
        CommentListActivity activity = openCommentList();
        activity.layout_input.getEtText().setText("nice post");
        activity.findViewById(R.id.tv_send_msg).performClick();

        waitFor(() -> !server.store.comments.isEmpty());
        BackendStore.Comment stored = server.store.comments.values().iterator().next();
        assertEquals("nice post", stored.content);
        assertEquals(me.idNo, stored.userIdNo);
        waitFor(() -> list(activity).getAdapter().getItemCount() > 0
                && ((CommentListFragment) activity.fragments.get(0)).treeList.size() == 1);
        assertTrue(activity.mTvTitle.getText().toString().startsWith("1"));

        // the post's author gets the notice, shown as a text comment
        signIn(author);
        ShareAndCommentActivity notices = Robolectric.buildActivity(ShareAndCommentActivity.class).setup().get();
        waitFor(() -> notices.dataList != null && notices.dataList.size() == 1);
        UserCommentTextView shown = (UserCommentTextView) row(notices.mRecyclerView, 0, R.id.voice_comment_view);
        assertEquals(View.GONE, shown.voiceCommentLayout.getVisibility());
        assertEquals(View.VISIBLE, shown.mCommentUser.getVisibility());
    }

    @Test
    public void aReplyNoticeOnALivePostInARowThatShowedADeletedOneHidesTheDeletedNotice() {
        synchronized (server.store) {
            BackendStore.Post gone = new BackendStore.Post();
            gone.id = server.store.newId();
            gone.userIdNo = me.idNo;
            gone.deleted = true;
            server.store.posts.put(gone.id, gone);
            server.store.notice(me.idNo, author.idNo, "MTC_0000000003", "回复了你的评论", "old", gone.id, null);
        }
        ShareAndCommentActivity notices = Robolectric.buildActivity(ShareAndCommentActivity.class).setup().get();
        waitFor(() -> notices.dataList != null && notices.dataList.size() == 1);
        assertEquals(View.VISIBLE, row(notices.mRecyclerView, 0, R.id.tv_item_msg).getVisibility());

        synchronized (server.store) {
            server.store.notice(me.idNo, author.idNo, "MTC_0000000003", "回复了你的评论", "new", post.id, null);
        }
        notices.onRefresh();                                                  // the new notice comes first
        waitFor(() -> notices.dataList.size() == 2);
        assertEquals(View.GONE, row(notices.mRecyclerView, 0, R.id.tv_item_msg).getVisibility());
        assertEquals(View.VISIBLE, row(notices.mRecyclerView, 0, R.id.item_mail_list).getVisibility());
    }

    @Test
    public void aCommentNoticeWithoutItsPostShowsOnlyTheDeletedNotice() {
        synchronized (server.store) {
            server.store.notice(me.idNo, author.idNo, "MTC_0000000003", "评论了你的动态", "gone", 0, null);
        }
        ShareAndCommentActivity notices = Robolectric.buildActivity(ShareAndCommentActivity.class).setup().get();
        waitFor(() -> notices.dataList != null && notices.dataList.size() == 1);
        assertEquals(View.VISIBLE, row(notices.mRecyclerView, 0, R.id.layout_content_delete).getVisibility());
        assertEquals(View.GONE, row(notices.mRecyclerView, 0, R.id.layout_content).getVisibility());
    }

    ShareAndCommentActivity openForwardNotice() {
        synchronized (server.store) {
            BackendStore.Post forward = new BackendStore.Post();
            forward.id = server.store.newId();
            forward.userIdNo = author.idNo;
            forward.details = "worth a look";
            server.store.posts.put(forward.id, forward);
            server.store.notice(me.idNo, author.idNo, "MTC_0000000003", "转发了你的动态", forward.details, forward.id, null);
        }
        ShareAndCommentActivity notices = Robolectric.buildActivity(ShareAndCommentActivity.class).setup().get();
        waitFor(() -> notices.dataList != null && notices.dataList.size() == 1);
        return notices;
    }

    @Test
    public void theForwardersNameInAForwardNoticeOpensTheForwardersProfile() {
        ShareAndCommentActivity notices = openForwardNotice();
        ExpandableTextView text = ((UserCommentTextView) row(notices.mRecyclerView, 0, R.id.tcv_comment)).getCommentUserView();
        Matcher name = ExpandableTextView.SELF_PATTERN.matcher(text.content);
        assertTrue(text.content, name.find());
        text.linkClickListener.onLinkClickListener(LinkType.SELF, name.group(1), name.group(2));   // as a tap on the name reports it
        assertEquals(author.idNo, shadowOf(notices).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void theForwardersNameInAForwardNoticeLinksToTheForwarder() {
        ShareAndCommentActivity notices = openForwardNotice();
        ExpandableTextView text = ((UserCommentTextView) row(notices.mRecyclerView, 0, R.id.tcv_comment)).getCommentUserView();
        Matcher name = ExpandableTextView.SELF_PATTERN.matcher(text.content);
        assertTrue(text.content, name.find());
        assertEquals(author.idNo, name.group(2));
    }

    @Test
    public void aCollectionNoticeRowListensToThePlayerOnceAndLeavesItWithTheScreen() {
        synchronized (server.store) {
            server.store.notice(me.idNo, author.idNo, "MTC_0000000003", "转发了你的搭配", "look", 0, null);
        }
        ActivityController<ShareAndCommentActivity> screen = Robolectric.buildActivity(ShareAndCommentActivity.class).setup();
        ShareAndCommentActivity notices = screen.get();
        waitFor(() -> notices.dataList != null && notices.dataList.size() == 1);
        row(notices.mRecyclerView, 0, 0);
        int listening = AudioPlayer.getInstance().listeners.size();
        java.util.List<?> shown = notices.dataList;
        notices.onRefresh();                                                  // the row is bound again
        waitFor(() -> notices.dataList != shown);
        row(notices.mRecyclerView, 0, 0);
        assertEquals(listening, AudioPlayer.getInstance().listeners.size());

        screen.pause().stop().destroy();
        for (Object listener : AudioPlayer.getInstance().listeners) {
            assertTrue(!(listener instanceof CollectNoticeHolder) || ((CollectNoticeHolder) listener).activityRef.get() != notices);
        }
    }

    @Test
    public void aCollectionNoticeOnALiveCollectionInARowThatShowedADeletedOneShowsTheCollection() {
        BackendStore.Album gone = new BackendStore.Album();
        BackendStore.Album live = new BackendStore.Album();
        synchronized (server.store) {
            gone.id = server.store.newId();
            gone.owner = me.idNo;
            gone.deleted = true;
            server.store.albums.put(gone.id, gone);
            live.id = server.store.newId();
            live.owner = me.idNo;
            live.title = "looks";
            live.isPrivate = 1;                                               // what the app sends for an open collection
            server.store.albums.put(live.id, live);
            server.store.notice(me.idNo, author.idNo, "MTC_0000000003", "转发了你的搭配", "old", gone.id, null);
        }
        ShareAndCommentActivity notices = Robolectric.buildActivity(ShareAndCommentActivity.class).setup().get();
        waitFor(() -> notices.dataList != null && notices.dataList.size() == 1);
        assertEquals(View.VISIBLE, row(notices.mRecyclerView, 0, R.id.llContentView).getVisibility());

        synchronized (server.store) {
            server.store.notice(me.idNo, author.idNo, "MTC_0000000003", "转发了你的搭配", "new", live.id, null);
        }
        notices.onRefresh();                                                  // the new notice comes first
        waitFor(() -> notices.dataList.size() == 2);
        assertEquals(View.GONE, row(notices.mRecyclerView, 0, R.id.llContentView).getVisibility());
        assertEquals(View.VISIBLE, row(notices.mRecyclerView, 0, R.id.ll_del).getVisibility());
    }

    @Test
    public void replyFromTheTreeLandsOnThePostForThatCommentsAuthor() {
        BackendStore.Comment first = comment(author, "first!", 0);
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 1);

        row(tab.mRecycleView, 0, 0).performClick();
        activity.layout_input.getEtText().setText("thanks");
        activity.findViewById(R.id.tv_send_msg).performClick();

        waitFor(() -> server.store.comments.size() == 2);
        BackendStore.Comment reply = server.store.comments.get(first.id + 1);
        assertEquals(post.id, reply.dataId);
        assertEquals(author.idNo, reply.targetUserIdNo);
        waitFor(() -> tab.treeList.size() == 2);
    }

    @Test
    public void commentOnAlbumIsStoredOnTheAlbum() {
        BackendStore.Album album = new BackendStore.Album();
        synchronized (server.store) {
            album.id = server.store.newId();
            album.owner = author.idNo;
            album.title = "looks";
            server.store.albums.put(album.id, album);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        intent.putExtra("type", 100);
        intent.putExtra("dynamic_id", album.id);
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().visible().get();
        activity.layout_input.getEtText().setText("great album");
        activity.findViewById(R.id.tv_send_msg).performClick();

        waitFor(() -> !server.store.comments.isEmpty());
        BackendStore.Comment stored = server.store.comments.values().iterator().next();
        assertEquals(2, stored.category);
        assertEquals(album.id, stored.dataId);
        waitFor(() -> ((CommentListFragment) activity.fragments.get(0)).treeList.size() == 1);
    }

    @Test
    public void likeThenDeleteMyCommentFromTheList() {
        BackendStore.Comment mine = comment(me, "mine", 0);
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 1);

        row(tab.mRecycleView, 0, R.id.iv_like).performClick();
        waitFor(() -> mine.likes.contains(me.idNo));
        waitFor(() -> "1".equals(((TextView) row(tab.mRecycleView, 0, R.id.tv_like_count)).getText().toString()));

        row(tab.mRecycleView, 0, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> mine.deleted);
        waitFor(() -> tab.treeList.isEmpty());
    }

    @Test
    public void repliesOpenInMoreCommentsWhereOneCanReplyLikeAndDelete() {
        BackendStore.Comment first = comment(author, "first!", 0);
        BackendStore.Comment answer = comment(me, "my answer", first.id);
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 1);

        row(tab.mRecycleView, 0, R.id.tv_replys).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        MoreCommentActivity more = Robolectric.buildActivity(MoreCommentActivity.class, next).setup().visible().get();
        waitFor(() -> more.dataList != null && more.dataList.size() == 1);
        assertEquals("my answer", more.dataList.get(0).getContent());

        more.mLayoutInput.getEtText().setText("and more");
        more.findViewById(R.id.tv_send_msg).performClick();
        waitFor(() -> server.store.comments.size() == 3);
        BackendStore.Comment reply = server.store.comments.get(answer.id + 1);
        assertEquals(post.id, reply.dataId);
        assertEquals(author.idNo, reply.targetUserIdNo);

        row(more.mRecycleView, 1, R.id.iv_like).performClick();   // after the header of the root comment
        waitFor(() -> answer.likes.contains(me.idNo));

        row(more.mRecycleView, 1, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> answer.deleted && more.dataList.isEmpty());
    }

    @Test
    public void leavingTheCommentsWhileRecordingStopsTheRecorder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("dynamic_id", post.id);
        ActivityController<CommentListActivity> screen = Robolectric.buildActivity(CommentListActivity.class, intent).setup().visible();
        AudioRecorder.getInstance().getConfig().setEncoding(AudioFormat.ENCODING_PCM_16BIT);
        screen.get().findViewById(R.id.iv_mic).performClick();
        screen.get().findViewById(R.id.tv_mic).performClick();
        assertEquals(RecordingHelper.State.RECORDING, AudioRecorder.getInstance().getState());

        screen.pause().stop().destroy();
        waitFor(() -> AudioRecorder.getInstance().getState() == RecordingHelper.State.IDLE);
    }

    @Test
    public void backLeavesTheReplies() {
        BackendStore.Comment first = comment(author, "first!", 0);
        comment(me, "my answer", first.id);
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 1);
        row(tab.mRecycleView, 0, R.id.tv_replys).performClick();
        MoreCommentActivity more = Robolectric.buildActivity(MoreCommentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        click(more.findViewById(R.id.iv_back));
        assertTrue(more.isFinishing());
    }

    @Test
    public void leavingTheRepliesWhileRecordingStopsTheRecordingClock() {
        BackendStore.Comment first = comment(author, "first!", 0);
        comment(me, "my answer", first.id);
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 1);
        row(tab.mRecycleView, 0, R.id.tv_replys).performClick();
        ActivityController<MoreCommentActivity> screen = Robolectric.buildActivity(MoreCommentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible();
        MoreCommentActivity more = screen.get();
        AudioRecorder.getInstance().getConfig().setEncoding(AudioFormat.ENCODING_PCM_16BIT);
        more.findViewById(R.id.iv_mic).performClick();
        more.findViewById(R.id.tv_mic).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecordDialog recording = more.moreDialog;
        assertTrue(recording.recordSeconds > 0);

        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, recording.recordSeconds);
        waitFor(() -> AudioRecorder.getInstance().getState() == RecordingHelper.State.IDLE);
    }

    @Test
    public void closingTheCommentsStopsTheirInputBoxListeningToThePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("dynamic_id", post.id);
        ActivityController<CommentListActivity> screen = Robolectric.buildActivity(CommentListActivity.class, intent).setup().visible();
        InputTextView input = screen.get().layout_input;
        assertTrue(AudioPlayer.getInstance().listeners.contains(input));

        screen.pause().stop().destroy();
        assertTrue(!AudioPlayer.getInstance().listeners.contains(input));
    }

    @Test
    public void voiceModeWithoutARecordingSendsNothing() {
        CommentListActivity activity = openCommentList();
        activity.findViewById(R.id.iv_mic).performClick();
        activity.layout_input.getEtText().setText("");
        activity.findViewById(R.id.tv_send_msg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("语音文件不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.comments.isEmpty());
    }

    @Test
    public void commentAndForwardFromThePostDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", post.id);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> detail.dynamicBean != null);

        detail.layout_input.getEtText().setText("forwarding this");
        detail.findViewById(R.id.iv_close_voice).performClick();
        detail.findViewById(R.id.tv_send_msg).performClick();

        waitFor(() -> server.store.posts.size() == 2);
        assertEquals(1, server.store.comments.size());
        assertEquals("forwarding this", server.store.comments.values().iterator().next().content);
        BackendStore.Post forward = server.store.posts.get(server.store.posts.keySet().stream().max(Integer::compare).get());
        assertEquals(post.id, forward.extendDataId);
        assertEquals("1", detail.mMessageNumber.mTextView.getText().toString());
    }

    @Test
    public void aUserMentionedInACommentSharedFromThePostDetailIsToldOfTheSharedPost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", post.id);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> detail.dynamicBean != null);
        mentionTheAuthor(detail);

        detail.layout_input.getEtText().append("look");
        detail.findViewById(R.id.iv_close_voice).performClick();
        detail.findViewById(R.id.tv_send_msg).performClick();

        waitFor(() -> server.store.posts.size() == 2);
        assertTrue(server.store.notices.stream().anyMatch(n -> n.toIdNo.equals(author.idNo) && "在动态中@了你".equals(n.title)));
    }

    @Test
    public void aUserMentionedInAReplySharedFromTheRepliesIsToldOfTheSharedPost() {
        BackendStore.Comment first = comment(author, "first!", 0);
        comment(me, "my answer", first.id);
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 1);
        row(tab.mRecycleView, 0, R.id.tv_replys).performClick();
        MoreCommentActivity more = Robolectric.buildActivity(MoreCommentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> more.dataList != null && more.dataList.size() == 1);
        mentionTheAuthor(more);

        more.mLayoutInput.getEtText().append("look");
        more.findViewById(R.id.iv_close_voice).performClick();
        more.findViewById(R.id.tv_send_msg).performClick();

        waitFor(() -> server.store.posts.size() == 2);
        assertTrue(server.store.notices.stream().anyMatch(n -> n.toIdNo.equals(author.idNo) && "在动态中@了你".equals(n.title)));
    }

    /** Opens the @ screen from the screen's input box, finds the author there and hands the pick back. */
    private void mentionTheAuthor(Activity screen) {
        screen.findViewById(R.id.iv_at).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        AtUserActivity at = Robolectric.buildActivity(AtUserActivity.class, pick).setup().visible().get();
        at.et_content.setText("Author");
        at.et_content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> at.fansList != null && at.fansList.size() == 1);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(at.mRecycleView, 0, 0).performClick();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(at).getResultIntent());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void voiceCommentIsRecordedUploadedAndStored() throws InterruptedException {
        CommentListActivity activity = openCommentList();
        // Robolectric's AudioRecord records 16-bit PCM only (the screen asks for 8-bit).
        AudioRecorder.getInstance().getConfig().setEncoding(AudioFormat.ENCODING_PCM_16BIT);
        activity.findViewById(R.id.iv_mic).performClick();
        activity.findViewById(R.id.tv_mic).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);   // the dialog takes a recording of 2 s or more
        ShadowDialog.getLatestDialog().findViewById(2131296884).performClick();
        waitFor(() -> activity.audioFile != null);

        activity.findViewById(R.id.tv_send_msg).performClick();
        waitFor(() -> !server.store.comments.isEmpty());
        BackendStore.Comment stored = server.store.comments.values().iterator().next();
        assertEquals(1, stored.contentType);
        assertTrue(stored.content, stored.content.startsWith("public/" + me.idNo + "/") && stored.content.endsWith(".wav"));
        assertEquals(String.valueOf(activity.audioDuration), stored.fileDesc);
    }

    @Test
    public void mentionAUserPickedOnTheAtScreen() {
        CommentListActivity activity = openCommentList();
        activity.findViewById(R.id.iv_at).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AtUserActivity at = Robolectric.buildActivity(AtUserActivity.class, pick).setup().visible().get();
        at.et_content.setText("Author");
        at.et_content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> at.fansList != null && at.fansList.size() == 1);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(at.mRecycleView, 0, 0).performClick();
        assertTrue(at.isFinishing());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(at).getResultIntent());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        activity.layout_input.getEtText().append("look");
        activity.findViewById(R.id.tv_send_msg).performClick();

        waitFor(() -> !server.store.comments.isEmpty());
        BackendStore.Comment stored = server.store.comments.values().iterator().next();
        assertEquals("[@Author ](" + author.idNo + ")look", stored.content);
        assertTrue(stored.adviceUser, stored.adviceUser.contains(author.idNo));
    }

    @Test
    public void aVoiceCommentInTheListPlays() {
        BackendStore.Comment voice = comment(author, "public/" + author.idNo + "/v.wav", 0);
        voice.contentType = 1;
        voice.fileDesc = "3";
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 1);

        row(tab.mRecycleView, 0, R.id.voice_comment_layout).performClick();
        assertEquals(String.valueOf(voice.id), VoicePlayButton.currentPlayingId);
        assertTrue(AudioPlayer.getInstance().currentUrl, AudioPlayer.getInstance().currentUrl.endsWith(voice.content));
        AudioPlayer.getInstance().stop();
    }

    @Test
    public void tappingAnEarlierVoiceCommentAfterALaterOnePlaysTheEarlierOne() {
        for (String clip : new String[]{"a.wav", "b.wav"}) {
            BackendStore.Comment voice = comment(author, "public/" + author.idNo + "/" + clip, 0);
            voice.contentType = 1;
            voice.fileDesc = "3";
        }
        CommentListActivity activity = openCommentList();
        CommentListFragment tab = (CommentListFragment) activity.fragments.get(0);
        waitFor(() -> tab.treeList.size() == 2);

        row(tab.mRecycleView, 0, R.id.voice_comment_layout).performClick();
        String earlier = VoicePlayButton.currentPlayingId;
        row(tab.mRecycleView, 1, R.id.voice_comment_layout).performClick();
        row(tab.mRecycleView, 0, R.id.user_comment_textview).performClick();
        assertEquals(earlier, VoicePlayButton.currentPlayingId);
        assertTrue(AudioPlayer.getInstance().currentUrl,
                AudioPlayer.getInstance().currentUrl.endsWith(server.store.comments.get(Integer.parseInt(earlier)).content));
        AudioPlayer.getInstance().stop();
    }

    @Test
    public void commentTabsAndPostDetailTabsDrawTheirLineIndicator() {
        CommentListActivity activity = openCommentList();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.mIndicator.getChildAt(0)).getChildAt(0);
        assertTrue(tabs.getChildAt(tabs.getChildCount() - 1) instanceof LinePagerIndicator);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", post.id);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> detail.dynamicBean != null);
        ViewGroup detailTabs = (ViewGroup) ((ViewGroup) detail.mIndicator.getChildAt(0)).getChildAt(0);
        assertTrue(detailTabs.getChildAt(detailTabs.getChildCount() - 1) instanceof LinePagerIndicator);
    }
}
