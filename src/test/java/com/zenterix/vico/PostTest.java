package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaredex.http.bean.TopicBean;
import com.quaredex.http.bean.AtUserModel;
import com.zenterix.vico.image.ninegrid.preview.ImagePreviewActivity;
import com.zenterix.vico.ui.activity.DraftBoxActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.PublishDynamicActivity;
import com.zenterix.vico.ui.activity.PublishVicoActivity;
import com.zenterix.vico.ui.activity.RecordVoiceActivity;
import com.zenterix.vico.ui.activity.SelectChannelActivity;
import com.zenterix.vico.ui.activity.TodayAttentionActivity;
import com.zenterix.vico.ui.activity.SelectMapActivity;
import com.zenterix.vico.ui.activity.UserInfoActivity;
import com.zenterix.vico.ui.activity.ReportActivity;
import com.zenterix.vico.ui.fragment.DynamicFragment;
import com.zenterix.vico.ui.fragment.FocusOnFragment;
import com.zenterix.vico.ui.fragment.NewDynamicFragment;
import com.zenterix.vico.ui.fragment.RecommendFragment;
import com.zenterix.vico.view.UserCommentTextView;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.zenterix.vico.view.floatWindow.FloatService;
import com.zenterix.vico.view.floatWindow.view.MusicPlayFloatView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import app.audio.player.AudioPlayer;
import audio.recorder.AudioRecorder;
import audio.recorder.recording.RecordingHelper;
import server.BackendStore.Album;
import server.BackendStore.Draft;
import server.BackendStore.Label;
import server.BackendStore.Post;
import server.BackendStore.User;

public class PostTest extends AppTest {

    User me;
    User author;

    @Before
    public void logIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "小明";
            author = server.store.newUser();
            author.nickname = "小红";
        }
        signIn(me);
        // Done by the app once the agreement is accepted (AppInitializer).
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    Post post(User by, String details) {
        synchronized (server.store) {
            Post p = new Post();
            p.id = server.store.newId();
            p.userIdNo = by.idNo;
            p.details = details;
            server.store.posts.put(p.id, p);
            return p;
        }
    }

    boolean stored(BooleanSupplier check) {
        synchronized (server.store) {
            return check.getAsBoolean();
        }
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == type) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The newest dialog on screen that holds the view with this id. */
    static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Scrolls the list to its end, where the adapter asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        row(list, last, 0);
    }

    RecommendFragment openFindTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mLayoutFootMenu.rlFoundTab);
        shadowOf(Looper.getMainLooper()).idle();
        RecommendFragment recommend = find(main.getSupportFragmentManager(), RecommendFragment.class);
        await(() -> recommend.recommendAdapter != null && !recommend.recommendAdapter.getData().isEmpty());
        return recommend;
    }

    DynamicDetailActivity openDetail(Post p) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", p.id);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        await(() -> detail.dynamicBean != null);
        return detail;
    }

    static File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file;
    }

    static Intent pickedPhotos(File... files) {
        ArrayList<com.netease.nim.uikit.common.media.model.GLImage> images = new ArrayList<>();
        for (File f : files) {
            images.add(new com.netease.nim.uikit.common.media.model.GLImage(f.getPath()));
        }
        return new Intent().putExtra("extra_result_items", images);
    }

    @Test
    public void findTabListsRecommendedPosts() {
        post(author, "第一条动态");
        Post p = post(author, "第二条动态");
        synchronized (server.store) {
            server.BackendStore.Comment c = new server.BackendStore.Comment();
            c.id = server.store.newId();
            c.category = 1;
            c.dataId = p.id;
            c.userIdNo = me.idNo;
            c.content = "真好看";
            c.contentType = 2;
            server.store.comments.put(c.id, c);
        }
        RecommendFragment recommend = openFindTab();
        assertEquals(2, recommend.recommendAdapter.getData().size());
        assertNotNull(withText(row(recommend.mRecycleView, 0, 0), "小红"));
        assertNotNull(withText(row(recommend.mRecycleView, 0, R.id.comments_layout), "真好看"));
    }

    @Test
    public void followedRecommendedAndNewestPagesLoadMoreOnScroll() {
        User stranger;
        synchronized (server.store) {
            stranger = server.store.newUser();
            server.store.follows.computeIfAbsent(me.idNo, k -> new java.util.HashMap<>()).put(author.idNo, new java.util.Date());
        }
        post(stranger, "陌生人的动态");
        for (int i = 0; i < 12; i++) {
            post(author, "动态" + i);
        }
        RecommendFragment recommend = openFindTab();
        MainActivity main = (MainActivity) recommend.requireActivity();
        FocusOnFragment followed = find(main.getSupportFragmentManager(), FocusOnFragment.class);
        await(() -> followed.recommendAdapter.getData().size() == 10);
        scrollToEnd(followed.mRecycleView);
        await(() -> followed.recommendAdapter.getData().size() == 12);
        assertEquals(12, followed.recommendAdapter.getData().size());

        NewDynamicFragment newest = find(main.getSupportFragmentManager(), NewDynamicFragment.class);
        scrollToEnd(newest.mRecycleView);
        await(() -> newest.recommendAdapter.getData().size() == 13);
        assertEquals(13, newest.recommendAdapter.getData().size());

        // the recommended page brings the posts it has not shown yet, then ends
        scrollToEnd(recommend.mRecycleView);
        await(() -> recommend.recommendAdapter.getData().size() >= 13);
        assertEquals(13, recommend.recommendAdapter.getData().size());
        scrollToEnd(recommend.mRecycleView);
        await(() -> withText(row(recommend.mRecycleView, 13, 0), "没有更多了") != null);
    }

    @Test
    public void aFollowedUsersFollowsOfADayShowInTheFeedAndOpenThatDaysList() {
        synchronized (server.store) {
            java.util.Date now = new java.util.Date();
            server.store.follows.computeIfAbsent(me.idNo, k -> new java.util.HashMap<>()).put(author.idNo, now);
            for (String name : new String[]{"甲", "乙", "丙"}) {
                User u = server.store.newUser();
                u.nickname = name;
                server.store.follows.computeIfAbsent(author.idNo, k -> new java.util.LinkedHashMap<>()).put(u.idNo, now);
            }
        }
        post(author, "第一条动态");
        MainActivity main = (MainActivity) openFindTab().requireActivity();
        FocusOnFragment followed = find(main.getSupportFragmentManager(), FocusOnFragment.class);
        await(() -> followed.recommendAdapter.getData().size() == 2);
        int at = followed.recommendAdapter.getData().get(0).getItemType() == 7 ? 0 : 1;
        assertNotNull(withText(row(followed.mRecycleView, at, 0), "甲"));
        click(row(followed.mRecycleView, at, R.id.view_all_follow));

        Intent today = shadowOf(main).getNextStartedActivity();
        assertEquals(TodayAttentionActivity.class.getName(), today.getComponent().getClassName());
        TodayAttentionActivity list = Robolectric.buildActivity(TodayAttentionActivity.class, today).setup().get();
        await(() -> list.adapter.getData().size() == 3);
    }

    @Test
    public void detailShowsThePostAndLikesIt() {
        Post p = post(author, "今天的晚霞");
        synchronized (server.store) {
            p.images.add("dynamic/a.jpg");
            p.images.add("dynamic/b.jpg");
            p.location = "西湖";
        }
        DynamicDetailActivity detail = openDetail(p);
        assertEquals("今天的晚霞", detail.mTitleText.getText().toString());
        assertEquals("西湖", detail.mLocationText.getText().toString());
        assertEquals(2, detail.nineGrid.getChildCount());
        click(detail.nineGrid.getChildAt(1));
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup();

        click(detail.findViewById(R.id.like_number));
        await(() -> "1".contentEquals(detail.mLikeNumber.mTextView.getText()));
        assertTrue(stored(() -> p.likes.contains(me.idNo)));
        assertEquals("1", detail.mLikeNumber.mTextView.getText().toString());
    }

    @Test
    public void tappingTheAuthorsAvatarOnAPostOpensTheirPage() {
        DynamicDetailActivity detail = openDetail(post(author, "今天的晚霞"));
        click(detail.mOtherUserHead);
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(author.idNo, page.getStringExtra("user_id"));
    }

    @Test
    public void unlikingTheOnlyLikeInTheFeedClearsTheCount() {
        Post p = post(author, "第一条动态");
        synchronized (server.store) {
            p.likes.add(me.idNo);
        }
        RecommendFragment recommend = openFindTab();
        View like = row(recommend.mRecycleView, 0, R.id.tv_like);
        assertEquals("1", ((com.zenterix.vico.view.ImageTextView) like).mTextView.getText().toString());
        click(like);
        await(() -> stored(() -> p.likes.isEmpty()));
        await(() -> "".contentEquals(((com.zenterix.vico.view.ImageTextView) like).mTextView.getText()));
    }

    int rowOf(RecommendFragment recommend, Post p) {
        for (int i = 0; i < recommend.recommendAdapter.getData().size(); i++) {
            if (recommend.recommendAdapter.getData().get(i).getDynamicId() == p.id) {
                return i;
            }
        }
        throw new AssertionError("not in the feed: " + p.id);
    }

    @Test
    public void likeForwardCardsFromTheFeed() {
        Post album = post(author, "看看这个合辑");
        Post original = post(author, "原动态");
        Post forward = post(author, "转发一下");
        synchronized (server.store) {
            album.extendDynamicType = 5;
            album.extendContent = "{\"id\":1,\"title\":\"Summer\",\"isPrivate\":1,\"userIdNo\":\"" + author.idNo + "\"}";
            forward.extendDynamicType = 2;
            forward.extendDataId = original.id;
            forward.extendContent = "{\"dynamicId\":" + original.id + ",\"isDel\":0,\"details\":\"原动态\",\"collectCnt\":0,"
                    + "\"commentCnt\":0,\"heardCnt\":0,\"playCnt\":0,\"shareCnt\":0,\"starCnt\":0}";
        }
        RecommendFragment recommend = openFindTab();
        await(() -> recommend.recommendAdapter.getData().size() == 3);
        View likeAlbum = row(recommend.mRecycleView, rowOf(recommend, album), R.id.tv_star_action2);
        click(likeAlbum);
        await(() -> stored(() -> album.likes.contains(me.idNo)));
        await(() -> "1".contentEquals(((com.zenterix.vico.view.ImageTextView) likeAlbum).mTextView.getText()));

        View likeForward = row(recommend.mRecycleView, rowOf(recommend, forward), R.id.layImage_area00);
        click(likeForward);
        await(() -> stored(() -> forward.likes.contains(me.idNo)));
        await(() -> "1".contentEquals(((com.zenterix.vico.view.ImageTextView) likeForward).mTextView.getText()));
    }

    @Test
    public void likeFromTheFeed() {
        Post p = post(author, "第一条动态");
        RecommendFragment recommend = openFindTab();
        View like = row(recommend.mRecycleView, 0, R.id.tv_like);
        click(like);
        await(() -> stored(() -> p.likes.contains(me.idNo)));
        await(() -> "1".contentEquals(((com.zenterix.vico.view.ImageTextView) like).mTextView.getText()));
    }

    @Test
    public void publishWithAPhotoPutsThePostInTheFeed() throws IOException {
        PublishVicoActivity publish = Robolectric.buildActivity(PublishVicoActivity.class).setup().get();
        publish.mEtContent.setText("周末去爬山");
        click(publish.findViewById(R.id.tv_add));
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, pickedPhotos(image("a.jpg")));

        click(publish.findViewById(R.id.tv_label));
        Intent pickChannel = shadowOf(publish).getNextStartedActivityForResult().intent;
        SelectChannelActivity channels = Robolectric.buildActivity(SelectChannelActivity.class, pickChannel).setup().get();
        await(() -> channels.adapter.getData().size() == 1);
        RecyclerView labels = row(channels.mRecycleView, 0, 0).findViewById(2131297350);
        click(row(labels, 1, 0));
        assertTrue(channels.isFinishing());
        shadowOf(publish).receiveResult(pickChannel, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());

        click(publish.findViewById(R.id.iv_record));
        Intent record = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(record, Activity.RESULT_OK,
                new Intent().putExtra("file_path", image("voice.aac").getPath()).putExtra("record_time", 5));

        click(publish.findViewById(R.id.tv_topic));
        Intent pickTopic = shadowOf(publish).getNextStartedActivityForResult().intent;
        TopicBean topic = new TopicBean();
        topic.setTopicName("爬山");
        shadowOf(publish).receiveResult(pickTopic, Activity.RESULT_OK, new Intent().putExtra("result_topic", topic));

        click(publish.findViewById(R.id.tv_at));
        Intent pickUser = shadowOf(publish).getNextStartedActivityForResult().intent;
        AtUserModel mention = new AtUserModel();
        mention.setIdNo(author.idNo);
        mention.setNickname("@小红 ");
        shadowOf(publish).receiveResult(pickUser, Activity.RESULT_OK, new Intent().putExtra("result", mention));

        click(publish.findViewById(R.id.tv_submit));
        await(publish::isFinishing);
        Post p = server.store.posts.values().stream().filter(q -> q.userIdNo.equals(me.idNo)).findFirst().get();
        assertTrue(p.details.contains("周末去爬山"));
        assertTrue(stored(() -> server.store.notices.stream().anyMatch(n -> n.toIdNo.equals(author.idNo) && n.dataId == p.id)));
        assertEquals(1, p.images.size());
        assertEquals("穿搭分享", p.dynamicTypeName);
        assertEquals(5, p.voiceTime);
        assertTrue(server.store.files.containsKey("files/" + p.voiceUrl));
        assertEquals("爬山", server.store.topics.get(p.topics.get(0)).name);
        assertTrue(publish.isFinishing());

        RecommendFragment recommend = openFindTab();
        assertEquals(p.id, recommend.recommendAdapter.getData().get(0).getDynamicId());
    }

    @Test
    public void leavingTheVoiceRecordingScreenWhileRecordingStopsTheRecorder() {
        PublishVicoActivity publish = Robolectric.buildActivity(PublishVicoActivity.class).setup().get();
        click(publish.findViewById(R.id.iv_record));
        ActivityController<RecordVoiceActivity> screen = Robolectric.buildActivity(RecordVoiceActivity.class,
                shadowOf(publish).getNextStartedActivityForResult().intent).setup().visible();
        AudioRecorder.getInstance().getConfig().setEncoding(AudioFormat.ENCODING_PCM_16BIT);
        click(screen.get().findViewById(R.id.layout_start_record));
        assertEquals(RecordingHelper.State.RECORDING, AudioRecorder.getInstance().getState());

        screen.pause().stop().destroy();
        waitFor(() -> AudioRecorder.getInstance().getState() == RecordingHelper.State.IDLE);
    }

    @Test
    public void aNewPostsPlaceStartsFromTheLastKnownLocation() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        PublishVicoActivity publish = Robolectric.buildActivity(PublishVicoActivity.class).setup().get();
        click(publish.findViewById(R.id.layout_area));
        Intent map = shadowOf(publish).getNextStartedActivity();
        SelectMapActivity picker = Robolectric.buildActivity(SelectMapActivity.class, map).setup().get();
        waitFor(() -> ((ViewGroup) picker.findViewById(android.R.id.content)).getChildCount() > 0);    // the place is looked up off the UI thread
        click(((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        assertEquals("30.25, 120.16", publish.mTvArea.getText().toString());    // the host's Geocoder names no place
        assertEquals(30.25, publish.latitude, 0);
    }

    @Test
    public void aTenthPhotoIsRefused() throws IOException {
        PublishVicoActivity publish = Robolectric.buildActivity(PublishVicoActivity.class).setup().get();
        File[] nine = new File[9];
        for (int i = 0; i < 9; i++) {
            nine[i] = image("p" + i + ".jpg");
        }
        click(publish.findViewById(R.id.tv_add));
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, pickedPhotos(nine));
        click(publish.findViewById(R.id.tv_add));
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftIsSavedListedReopenedAndDeleted() {
        PublishVicoActivity publish = Robolectric.buildActivity(PublishVicoActivity.class).setup().get();
        publish.mEtContent.setText("还没写完");
        publish.onBackPressed();
        Dialog ask = dialogWith(R.id.tv_ok);
        click(ask.findViewById(R.id.tv_ok));
        await(() -> stored(() -> !server.store.drafts.isEmpty()));
        assertEquals(1, server.store.drafts.size());

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        await(() -> box.adapter.getData().size() == 1);
        assertNotNull(withText(row(box.mRecyclerView, 0, 0), "还没写完"));

        click(row(box.mRecyclerView, 0, R.id.rl_voice));
        click(dialogWith(R.id.tv_camera).findViewById(R.id.tv_camera));
        Intent reopen = shadowOf(box).getNextStartedActivity();
        if (reopen == null) {
            reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(PublishVicoActivity.class.getName(), reopen.getComponent().getClassName());
        PublishVicoActivity again = Robolectric.buildActivity(PublishVicoActivity.class, reopen).setup().get();
        assertEquals("还没写完", again.mEtContent.getText().toString());

        click(row(box.mRecyclerView, 0, R.id.rl_voice));
        click(dialogWith(R.id.tv_album).findViewById(R.id.tv_album));
        click(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        await(() -> stored(() -> server.store.drafts.isEmpty()));
        assertTrue(server.store.drafts.isEmpty());
    }

    @Test
    public void backLeavesTheDraftBox() {
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        click(box.findViewById(R.id.iv_back));
        assertTrue(box.isFinishing());
    }

    @Test
    public void aDraftsVoiceDeletedBeforePublishingIsNotPublished() throws IOException {
        PublishVicoActivity publish = Robolectric.buildActivity(PublishVicoActivity.class).setup().get();
        publish.mEtContent.setText("有声草稿");
        click(publish.findViewById(R.id.iv_record));
        Intent record = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(record, Activity.RESULT_OK,
                new Intent().putExtra("file_path", image("voice.aac").getPath()).putExtra("record_time", 5));
        publish.onBackPressed();
        click(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        await(() -> stored(() -> !server.store.drafts.isEmpty()));

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        await(() -> box.adapter.getData().size() == 1);
        click(row(box.mRecyclerView, 0, R.id.rl_voice));
        click(dialogWith(R.id.tv_camera).findViewById(R.id.tv_camera));
        Intent reopen = shadowOf(box).getNextStartedActivity();
        if (reopen == null) {
            reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        PublishVicoActivity again = Robolectric.buildActivity(PublishVicoActivity.class, reopen).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_del_voice).getVisibility());
        click(again.findViewById(R.id.iv_del_voice));
        click(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));

        click(again.findViewById(R.id.tv_submit));
        await(again::isFinishing);
        Post p = server.store.posts.values().stream().filter(q -> q.userIdNo.equals(me.idNo)).findFirst().get();
        assertEquals("有声草稿", p.details);
        assertEquals(null, p.voiceUrl);
    }

    @Test
    public void aDraftKeepsTheUploadedVoiceLinkAndKeepsItWhenReopenedAndSavedAgain() throws IOException {
        PublishVicoActivity publish = Robolectric.buildActivity(PublishVicoActivity.class).setup().get();
        publish.mEtContent.setText("有声草稿");
        click(publish.findViewById(R.id.iv_record));
        Intent record = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(record, Activity.RESULT_OK,
                new Intent().putExtra("file_path", image("voice.aac").getPath()).putExtra("record_time", 5));
        publish.onBackPressed();
        click(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        await(() -> stored(() -> !server.store.drafts.isEmpty()));
        String voice = ((JsonElement) server.store.drafts.values().iterator().next().fields.get("voiceUrl")).getAsString();
        assertTrue(voice, voice.startsWith("public/" + me.idNo + "/"));

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        await(() -> box.adapter.getData().size() == 1);
        click(row(box.mRecyclerView, 0, R.id.rl_voice));
        click(dialogWith(R.id.tv_camera).findViewById(R.id.tv_camera));
        Intent reopen = shadowOf(box).getNextStartedActivity();
        if (reopen == null) {
            reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        PublishVicoActivity again = Robolectric.buildActivity(PublishVicoActivity.class, reopen).setup().get();
        again.onBackPressed();
        click(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        await(() -> stored(() -> server.store.drafts.size() == 2));
        assertTrue(stored(() -> server.store.drafts.values().stream().allMatch(d -> voice.equals(((JsonElement) d.fields.get("voiceUrl")).getAsString()))));
    }

    @Test
    public void collectIntoAnAlbum() {
        Post p = post(author, "好看的穿搭");
        Album album;
        synchronized (server.store) {
            album = new Album();
            album.id = server.store.newId();
            album.owner = me.idNo;
            album.title = "我的搭配";
            server.store.albums.put(album.id, album);
        }
        DynamicDetailActivity detail = openDetail(p);
        click(detail.findViewById(R.id.collect_number));
        Dialog sheet = dialogWith(R.id.rv_list);
        RecyclerView albums = sheet.findViewById(R.id.rv_list);
        await(() -> albums.getAdapter().getItemCount() == 1);
        click(row(albums, 0, 0));
        click(sheet.findViewById(R.id.tv_finish));
        await(() -> "1".contentEquals(detail.mCollectNumber.mTextView.getText()));
        assertTrue(stored(() -> album.posts.contains(p.id)));
        assertEquals("1", detail.mCollectNumber.mTextView.getText().toString());
    }

    @Test
    public void forwardAPostAndCopyItsLink() {
        Post p = post(author, "值得一看");
        DynamicDetailActivity detail = openDetail(p);
        click(detail.findViewById(R.id.share_number));
        Dialog share = dialogWith(R.id.share_comment_dialog_027d);
        click(share.findViewById(R.id.share_comment_dialog_027d));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        await(clipboard::hasPrimaryClip);
        assertEquals(server.url() + "share/dynamic?dynamicId=" + p.id + "&bundle-id=" + detail.getPackageName(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(detail.findViewById(R.id.share_number));
        click(dialogWith(R.id.share_comment_dialog_0285).findViewById(R.id.share_comment_dialog_0285));
        Intent forward = shadowOf(detail).getNextStartedActivity();
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, forward).setup().get();
        await(() -> withText(publish.getWindow().getDecorView(), "值得一看") != null);
        publish.mEtContent.setText("转给大家");
        click(publish.findViewById(R.id.tv_submit));
        await(() -> stored(() -> server.store.posts.values().stream().anyMatch(q -> q.extendDataId == p.id)));
        Post forwarded = server.store.posts.values().stream().filter(q -> q.extendDataId == p.id).findFirst().get();
        assertEquals("转给大家", forwarded.details);
        assertEquals(me.idNo, forwarded.userIdNo);
    }

    @Test
    public void theAuthorsNameInTheForwardPreviewLinksToTheAuthor() {
        Post p = post(author, "值得一看");
        DynamicDetailActivity detail = openDetail(p);
        click(detail.findViewById(R.id.share_number));
        click(dialogWith(R.id.share_comment_dialog_0285).findViewById(R.id.share_comment_dialog_0285));
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ExpandableTextView text = ((UserCommentTextView) publish.findViewById(R.id.comment_text_view)).getCommentUserView();
        await(() -> text.content != null);
        Matcher name = ExpandableTextView.SELF_PATTERN.matcher(text.content);
        assertTrue(text.content, name.find());
        assertEquals(author.idNo, name.group(2));
    }

    @Test
    public void pinAndDeleteMyPost() {
        Post mine = post(me, "我的第一条");
        DynamicFragment posts = postsOnUserPage(me.idNo);

        click(row(posts.mRecycleView, 0, R.id.tv_more));
        click(dialogWith(R.id.tv_camera).findViewById(R.id.tv_camera));
        await(() -> stored(() -> mine.pinned));
        assertTrue(stored(() -> mine.pinned));

        click(row(posts.mRecycleView, 0, R.id.tv_more));
        click(dialogWith(R.id.tv_album).findViewById(R.id.tv_album));
        click(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));
        await(() -> stored(() -> mine.deleted) && posts.recommendAdapter.getData().isEmpty());
        assertTrue(stored(() -> mine.deleted));
        assertTrue(posts.recommendAdapter.getData().isEmpty());
    }

    @Test
    public void reportEntryOnAnotherUsersPageOpensTheReport() {
        Post theirs = post(author, "她的动态");
        DynamicFragment posts = postsOnUserPage(author.idNo);

        click(row(posts.mRecycleView, 0, R.id.tv_more));
        click(dialogWith(R.id.tv_camera).findViewById(R.id.tv_camera));
        Intent report = shadowOf(posts.getActivity()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(theirs.id), report.getStringExtra("dynamic_id"));
    }

    /** The posts list on a user's page, once it shows that user's one post. */
    private DynamicFragment postsOnUserPage(String userIdNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        intent.putExtra("user_id", userIdNo);
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        await(() -> find(page.getSupportFragmentManager(), DynamicFragment.class) != null);
        DynamicFragment posts = find(page.getSupportFragmentManager(), DynamicFragment.class);
        await(() -> posts.recommendAdapter != null && posts.recommendAdapter.getData().size() == 1);
        return posts;
    }

    @Test
    public void playAnAudioPostInTheFloatPlayerAndReportIt() {
        Post first = post(author, "一段歌声");
        Post second = post(author, "另一段歌声");
        synchronized (server.store) {
            first.voiceUrl = server.url() + "files/a.mp3";
            first.voiceTime = 30;
            second.voiceUrl = server.url() + "files/b.mp3";
            second.voiceTime = 20;
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.voiceUrl), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.voiceUrl), new ShadowMediaPlayer.MediaInfo(20000, 0));
        ShadowSettings.setCanDrawOverlays(true);
        RecommendFragment recommend = openFindTab();
        int at = recommend.recommendAdapter.getData().get(0).getDynamicId() == first.id ? 0 : 1;
        click(row(recommend.mRecycleView, at, R.id.audio_layout));

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatService.class.getName(), start.getComponent().getClassName());
        FloatService floatService = Robolectric.buildService(FloatService.class, start).create().startCommand(0, 0).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AudioPlayer.getInstance().isPlaying());
        MusicPlayFloatView floatView = (MusicPlayFloatView) floatService.floatView;
        assertEquals("一段歌声", floatView.mTvPlayTitle.getText().toString());

        DynamicDetailActivity detail = openDetail(second);
        click(detail.mFocusPlayLayout);
        await(() -> stored(() -> first.playCnt == 1));
        assertEquals(1, first.playCnt);
    }

    @Test
    public void pausingAForwardsVoiceStopsItsCountdown() {
        Post forward = post(author, "转发");
        Post original = post(author, "原帖");
        synchronized (server.store) {
            forward.extendDynamicType = 2;
            forward.extendDataId = original.id;
            forward.extendContent = "{\"dynamicId\":" + original.id + ",\"details\":\"原帖\",\"isDel\":0,\"collectCnt\":0,"
                    + "\"commentCnt\":0,\"heardCnt\":0,\"playCnt\":0,\"shareCnt\":0,\"starCnt\":0}";
            forward.voiceUrl = server.url() + "files/say.mp3";
            forward.voiceTime = 30;
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(forward.voiceUrl), new ShadowMediaPlayer.MediaInfo(30000, 0));
        RecommendFragment recommend = openFindTab();
        assertEquals(forward.id, recommend.recommendAdapter.getData().get(0).getDynamicId());
        UserCommentTextView voice = (UserCommentTextView) row(recommend.mRecycleView, 0, R.id.comment_item02);
        await(() -> voice.animationView.getComposition() != null);
        click(voice.voiceCommentLayout);
        assertTrue(AudioPlayer.getInstance().isPlaying());

        click(voice);   // the same clip again: pause
        assertEquals(AudioPlayer.PLAYER_STATE_PAUSE, AudioPlayer.getInstance().getState());
        String shown = voice.voiceCommentTime.getText().toString();
        assertTrue(shown, !shown.equals("00'30''"));   // counting down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(shown, voice.voiceCommentTime.getText().toString());
        AudioPlayer.getInstance().stop();
    }

    @Test
    public void aNextPageOfDraftsMarksWhereANewTimeStarts() {
        long now = System.currentTimeMillis();
        synchronized (server.store) {
            for (int i = 0; i < 12; i++) {
                Draft d = new Draft();
                d.id = server.store.newId();
                d.userIdNo = me.idNo;
                d.fields.put("details", "草稿" + i);
                d.created = new java.util.Date(now - (i < 9 ? 0 : i < 11 ? 1 : 2) * 86400000L);
                server.store.drafts.put(d.id, d);
            }
        }
        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        await(() -> box.adapter.getData().size() == 10);
        scrollToEnd(box.mRecyclerView);
        await(() -> box.adapter.getData().size() == 12);
        assertEquals(View.VISIBLE, row(box.mRecyclerView, 9, R.id.tv_title).getVisibility());
        assertEquals(View.GONE, row(box.mRecyclerView, 10, R.id.tv_title).getVisibility());   // same time as the row above
        assertEquals(View.VISIBLE, row(box.mRecyclerView, 11, R.id.tv_title).getVisibility());
    }

    @Test
    public void aChannelGroupRowReusedWhileScrollingShowsAndPicksItsOwnChannel() {
        synchronized (server.store) {
            for (int t = 0; t < 9 * 6; t++) {
                Label l = new Label();
                l.id = server.store.newId();
                l.category = 3;
                l.typeId = 100 + t / 6;
                l.typeName = "组" + t / 6;
                l.title = "频道" + t / 6 + "-" + t % 6;
                server.store.labels.put(l.id, l);
            }
        }
        SelectChannelActivity channels = Robolectric.buildActivity(SelectChannelActivity.class).setup().visible().get();
        await(() -> channels.adapter.getData().size() == 10);    // the first page of groups
        for (int i = 0; i < 20; i++) {
            channels.mRecycleView.scrollBy(0, 300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewGroup shown = (ViewGroup) channels.mRecycleView.getChildAt(channels.mRecycleView.getChildCount() - 1);
        String group = ((TextView) shown.findViewById(R.id.tv_title_4)).getText().toString();
        View label = ((RecyclerView) shown.findViewById(R.id.recycler_view_2)).getChildAt(0);
        String channel = "频道" + group.substring(1) + "-0";
        assertEquals(channel, ((TextView) label.findViewById(R.id.tv_content)).getText().toString());
        click(label);
        assertEquals(channel, shadowOf(channels).getResultIntent().getStringExtra("channel_name"));
    }

    @Test
    public void tappingAChannelThenAnotherLeavesOnlyTheLastSelected() {
        synchronized (server.store) {
            Label l = new Label();
            l.id = server.store.newId();
            l.category = 3;
            l.typeId = 6;
            l.typeName = "组";
            l.title = "新频道";
            server.store.labels.put(l.id, l);
        }
        SelectChannelActivity channels = Robolectric.buildActivity(SelectChannelActivity.class).setup().visible().get();
        await(() -> channels.adapter.getData().size() == 2);
        click(((RecyclerView) row(channels.mRecycleView, 0, R.id.recycler_view_2)).getChildAt(0));   // 日常
        click(((RecyclerView) row(channels.mRecycleView, 1, R.id.recycler_view_2)).getChildAt(0));   // 新频道
        for (int g = 0; g < 2; g++) {
            RecyclerView labels = (RecyclerView) row(channels.mRecycleView, g, R.id.recycler_view_2);
            for (int i = 0; i < labels.getChildCount(); i++) {
                TextView name = labels.getChildAt(i).findViewById(R.id.tv_content);
                assertEquals(name.getText().toString(), name.getText().toString().equals("新频道"), name.isSelected());
            }
        }
        assertEquals("新频道", shadowOf(channels).getResultIntent().getStringExtra("channel_name"));
    }
}
