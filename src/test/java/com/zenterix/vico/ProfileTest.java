package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.donkingliang.labels.LabelsView;

import com.zenterix.vico.receiver.LoadDataService;
import com.zenterix.vico.ui.activity.AddFriendActivity;
import com.zenterix.vico.ui.activity.AttentionActivity;
import com.zenterix.vico.ui.activity.BlackListActivity;
import com.zenterix.vico.ui.activity.ChooseCityActivity;
import com.zenterix.vico.ui.activity.MyHeadActivity;
import com.zenterix.vico.ui.activity.EditUserInfoActivity;
import com.zenterix.vico.ui.activity.HotLabelActivity;
import com.zenterix.vico.ui.fragment.HotLabelFragment;
import com.zenterix.vico.ui.activity.MainActivity;
import com.zenterix.vico.ui.activity.ReportActivity;
import com.zenterix.vico.ui.activity.SearchFriendActivity;
import com.zenterix.vico.ui.activity.SelectJobActivity;
import com.zenterix.vico.ui.activity.SettingActivity;
import com.zenterix.vico.ui.activity.ShareActivity;
import com.zenterix.vico.ui.activity.UpdateInfoActivity;
import com.zenterix.vico.ui.activity.UserInfoActivity;
import com.zenterix.vico.ui.activity.VisitorActivity;
import com.zenterix.vico.ui.fragment.MyLikeFragment;
import com.zenterix.vico.ui.fragment.DynamicFragment;
import com.zenterix.vico.ui.fragment.MyFragment;
import com.zenterix.vico.ui.fragment.MyCompilationFragment;
import com.zenterix.vico.ui.fragment.MyDynamicFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import api.client.ApiConfig;
import api.client.common.JobFormatter;
import app.media.ProfileNavigator;
import app.user.UserSession;
import server.BackendStore;
import server.BackendStore.User;

public class ProfileTest extends AppTest {

    User me;

    @Before
    public void logIn() throws Exception {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "小明";
            me.introduce = "你好";
            me.birthday = "2000-05-01";
            me.mobile = "13800000001";
        }
        signIn(me);
        ApiConfig.configLoaded = false;
        // the app's own tap guard keeps the last tap's time, which a new test's clock may lie before
    }

    User other(String nickname, String mobile) {
        synchronized (server.store) {
            User u = server.store.newUser();
            u.nickname = nickname;
            u.mobile = mobile;
            return u;
        }
    }

    /** Runs what the splash screen starts: LoadDataService loads dictionaries, areas and the shield switch. */
    void loadData() {
        LoadDataService service = Robolectric.buildService(LoadDataService.class).create().get();
        waitFor(() -> service.finishedCount >= service.taskCount && JobFormatter.getMapBean() != null);
    }

    MyFragment myPage(ActivityController<MainActivity> controller) {
        MainActivity main = controller.setup().get();
        click(main.mLayoutFootMenu.rlThirdTab);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                MyFragment my = (MyFragment) f;
                waitFor(() -> "小明".contentEquals(my.mTvNickName.getText()));
                return my;
            }
        }
        throw new AssertionError("no my page");
    }

    UserInfoActivity openProfile(User u) {
        ProfileNavigator.openProfile(RuntimeEnvironment.getApplication(), u.idNo);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        waitFor(() -> page.user != null);
        return page;
    }

    @Test
    public void myPageShowsMyProfileAndWallet() {
        synchronized (server.store) {
            me.coins = new java.math.BigDecimal("120");
        }
        MyFragment my = myPage(Robolectric.buildActivity(MainActivity.class));
        assertEquals("小明", my.mTvNickName.getText().toString());
        assertEquals("你好", my.mTvSign.getText().toString());
        waitFor(() -> "120".contentEquals(my.tvPayMoney.getText()));
        assertEquals("120", my.tvPayMoney.getText().toString());
    }

    @Test
    public void paidChatSettingShowsOnlyForType2WithTheSwitchOnAndNoShield() {
        synchronized (server.store) {
            me.userType = 2;
            server.store.sysConfig.get("fee.config.switch")[1] = "0";
        }
        UserSession.getInstance().user.userType = 2;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MyFragment my = myPage(controller);
        waitFor(() -> my.layoutSetFree.getVisibility() == View.GONE);
        assertEquals(View.GONE, my.layoutSetFree.getVisibility());

        synchronized (server.store) {
            server.store.sysConfig.get("fee.config.switch")[1] = "1";
        }
        controller.pause().resume();
        waitFor(() -> my.layoutSetFree.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, my.layoutSetFree.getVisibility());

        synchronized (server.store) {
            server.store.shield = true;
        }
        loadData();
        waitFor(() -> ApiConfig.configLoaded);
        controller.pause().resume();
        waitFor(() -> my.layoutSetFree.getVisibility() == View.GONE);
        assertEquals(View.GONE, my.layoutSetFree.getVisibility());
    }

    @Test
    public void editNicknameJobAndCityShowsTheNewValues() {
        loadData();
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> edit.userBean != null);
        click(edit.mLayoutNickName);
        UpdateInfoActivity update = next(edit, UpdateInfoActivity.class);
        update.mEtNickName.setText("小红");
        click(update.mTvSave);
        waitFor(() -> update.isFinishing());
        assertEquals("小红", me.nickname);
        waitFor(() -> "小红".equals(edit.userBean.getNickname()));
        assertEquals("小红", edit.userBean.getNickname());

        click(edit.mLayoutJob);
        SelectJobActivity job = next(edit, SelectJobActivity.class);
        job.mRecyclerView.measure(0, 0);
        job.mRecyclerView.layout(0, 0, 1000, 2000);
        click(job.mRecyclerView.getChildAt(1));
        click(job.mTvSave);
        waitFor(() -> job.isFinishing());
        assertEquals(2, me.job);
        waitFor(() -> edit.userBean.getJob() == 2);
        assertEquals(2, edit.userBean.getJob());

        click(edit.mLayoutCity);
        ChooseCityActivity city = next(edit, ChooseCityActivity.class);
        city.mRvProvince.measure(0, 0);
        city.mRvProvince.layout(0, 0, 1000, 2000);
        click(city.mRvProvince.getChildAt(2));
        city.mRvCity.measure(0, 0);
        city.mRvCity.layout(0, 0, 1000, 2000);
        click(city.mRvCity.getChildAt(1));
        click(city.mTvSave);
        waitFor(() -> city.isFinishing());
        assertEquals("440300", me.cityCode);
        waitFor(() -> "深圳市".equals(edit.userBean.getAddress()));
        assertEquals("深圳市", edit.userBean.getAddress());
    }

    @Test
    public void theLocatedCityRowBeforeTheAreasHaveLoadedKeepsTheScreen() {
        JobFormatter.areaList = null; // opened before LoadDataService has the areas
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        click(city.mTvDefault);
        assertFalse(city.isFinishing());
    }

    @Test
    public void theCityPickerFetchesTheAreasWhenNoneAreKept() {
        JobFormatter.areaList = null; // opened before LoadDataService has the areas
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        waitFor(() -> city.provinceAdapter != null);
        assertEquals(server.store.areas.size(), city.mRvProvince.getAdapter().getItemCount());
    }

    @Test
    public void pickHotLabelsForMyProfile() {
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> edit.userBean != null);
        click(edit.findViewById(R.id.layout_special));
        HotLabelActivity labels = next(edit, HotLabelActivity.class);
        waitFor(() -> !labels.fragments.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        HotLabelFragment first = (HotLabelFragment) labels.fragments.get(0);
        first.mRecycleView.measure(0, 0);
        first.mRecycleView.layout(0, 0, 1000, 2000);
        click(first.mRecycleView.getChildAt(0));
        click(labels.mTvOk);
        waitFor(() -> labels.isFinishing());
        assertEquals(1, me.labels.get(2).size());
        waitFor(() -> edit.userBean.getLabels() != null && !edit.userBean.getLabels().isEmpty());
        assertEquals(first.labels.get(0).getLabelId(), edit.userBean.getLabels().get(0).getLabelId());
    }

    @Test
    public void tappingTheFirstOfThreePickedLabelsLeavesTheOtherTwoShown() {
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> edit.userBean != null);
        click(edit.findViewById(R.id.layout_special));
        HotLabelActivity labels = next(edit, HotLabelActivity.class);
        waitFor(() -> !labels.fragments.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        HotLabelFragment first = (HotLabelFragment) labels.fragments.get(0);
        for (int i = 0; i < 3; i++) {
            click(row(first.mRecycleView, i, 0));
        }
        click(row(labels.mRvSpecial, 0, 0));
        assertEquals(2, labels.mRvSpecial.getChildCount());
        assertNotNull(withText(row(labels.mRvSpecial, 0, 0), first.labels.get(1).getLabelName()));
        assertNotNull(withText(row(labels.mRvSpecial, 1, 0), first.labels.get(2).getLabelName()));
    }

    @Test
    public void changeAvatarPicksClipsAndUploadsIt() throws Exception {
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> edit.userBean != null);
        click(edit.findViewById(R.id.layout_head));
        MyHeadActivity head = next(edit, MyHeadActivity.class);
        click(head.mIvSelect);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        pickAndClip(head);
        waitFor(() -> head.isFinishing());
        assertNotNull(me.headUrl);
        assertTrue(server.store.files.containsKey("files/" + me.headUrl));

        // the new avatar waits for review; the nickname stays as it was
        EditUserInfoActivity again = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> again.iv_apply.getVisibility() == View.VISIBLE);
        assertEquals("小明", again.userBean.getNickname());
    }

    @Test
    public void birthdayAndFeelingShowOnMyPage() {
        synchronized (server.store) {
            me.feeling = 2;
        }
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> edit.userBean != null);
        click(edit.mLayoutAge);
        UpdateInfoActivity update = next(edit, UpdateInfoActivity.class);
        update.mDatePicker.setDate(1993, 11, 25);
        update.mDatePicker.notifyDate();
        click(update.mTvSend);
        waitFor(() -> update.isFinishing());
        waitFor(() -> "射手座".equals(edit.userBean.getConstellation()));

        MyFragment my = myPage(Robolectric.buildActivity(MainActivity.class));
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < my.labelsView.getChildCount(); i++) {
            labels.add(((android.widget.TextView) my.labelsView.getChildAt(i)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList(me.idNo, "射手座", "恋爱中"), labels);
    }

    @Test
    public void createAnAlbumWithACoverFromMyPage() throws Exception {
        MyFragment my = myPage(Robolectric.buildActivity(MainActivity.class));
        MyCompilationFragment albums = null;
        for (Fragment f : my.getChildFragmentManager().getFragments()) {
            if (f instanceof MyCompilationFragment) {
                albums = (MyCompilationFragment) f;
            }
        }
        click(albums.mTvCreate);
        android.app.Dialog create = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) create.findViewById(R.id.et_title)).setText("Summer");
        click(create.findViewById(R.id.iv_face));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        pickAndClip(my.getActivity());
        waitFor(() -> server.store.files.keySet().stream().anyMatch(k -> k.startsWith("files/")));
        click(create.findViewById(R.id.tv_finish));
        waitFor(() -> server.store.albums.size() == 1);
        assertTrue(server.store.files.containsKey("files/" + server.store.albums.values().iterator().next().coverPicture));
    }

    @Test
    public void anotherUsersPageShowsThemAndTheirPostsAndFollowFlips() {
        User lily = other("莉莉", "13900000002");
        synchronized (server.store) {
            BackendStore.Post post = new BackendStore.Post();
            post.id = server.store.newId();
            post.userIdNo = lily.idNo;
            post.details = "今天的穿搭";
            server.store.posts.put(post.id, post);
        }
        UserInfoActivity page = openProfile(lily);
        assertEquals("莉莉", page.mTvNickName.getText().toString());
        DynamicFragment posts = (DynamicFragment) page.fragments.get(0);
        waitFor(() -> posts.dynamicList != null && !posts.dynamicList.isEmpty());
        assertEquals("今天的穿搭", posts.dynamicList.get(0).getDetails());
        assertEquals(View.VISIBLE, page.mTvAttention.getVisibility());

        click(page.mTvAttention);
        waitFor(() -> page.mTvAttention.isSelected());
        assertTrue(page.mTvAttention.isSelected());
        assertTrue(server.store.isFollowing(me.idNo, lily.idNo));

        click(page.mTvAttention);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> !page.mTvAttention.isSelected());
        assertFalse(page.mTvAttention.isSelected());
        assertFalse(server.store.isFollowing(me.idNo, lily.idNo));
    }

    @Test
    public void anOpenPageGivenAnotherUserKeepsThreeTabs() {
        User lily = other("莉莉", "13900000002");
        User lucy = other("露西", "13900000003");
        ProfileNavigator.openProfile(RuntimeEnvironment.getApplication(), lily.idNo);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        UserInfoActivity page = controller.get();
        waitFor(() -> page.user != null);
        controller.newIntent(new Intent(intent).putExtra("user_id", lucy.idNo));
        waitFor(() -> lucy.idNo.equals(page.user.getIdNo()));
        assertEquals(3, page.mViewPager.getAdapter().getCount());
    }

    @Test
    public void anOpenPageGivenItsUserAgainStillListsTheirPosts() {
        User lily = other("莉莉", "13900000002");
        synchronized (server.store) {
            BackendStore.Post post = new BackendStore.Post();
            post.id = server.store.newId();
            post.userIdNo = lily.idNo;
            post.details = "今天的穿搭";
            server.store.posts.put(post.id, post);
        }
        ProfileNavigator.openProfile(RuntimeEnvironment.getApplication(), lily.idNo);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        UserInfoActivity page = controller.get();
        waitFor(() -> page.user != null);
        DynamicFragment posts = (DynamicFragment) page.fragments.get(0);
        waitFor(() -> !posts.dynamicList.isEmpty());
        Object shown = page.user;
        controller.newIntent(intent);
        waitFor(() -> page.user != shown);
        assertNotNull(withText(row(posts.mRecycleView, 0, 0), "今天的穿搭"));
    }

    @Test
    public void myPostsShowOnMyPage() {
        synchronized (server.store) {
            BackendStore.Post post = new BackendStore.Post();
            post.id = server.store.newId();
            post.userIdNo = me.idNo;
            post.details = "我的穿搭";
            server.store.posts.put(post.id, post);
        }
        MyFragment my = myPage(Robolectric.buildActivity(MainActivity.class));
        MyDynamicFragment posts = (MyDynamicFragment) my.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> posts.dynamicList != null && !posts.dynamicList.isEmpty());
        assertEquals(1, posts.dynamicList.size());
        assertEquals("我的穿搭", posts.dynamicList.get(0).getDetails());
    }

    @Test
    public void myPostsListReattachedShowsTheDraftEntryWithItsCountAndThePosts() {
        synchronized (server.store) {
            BackendStore.Post post = new BackendStore.Post();
            post.id = server.store.newId();
            post.userIdNo = me.idNo;
            post.details = "我的穿搭";
            server.store.posts.put(post.id, post);
        }
        MyFragment my = myPage(Robolectric.buildActivity(MainActivity.class));
        MyDynamicFragment posts = (MyDynamicFragment) my.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> posts.dynamicList != null && !posts.dynamicList.isEmpty());
        assertEquals("0", ((android.widget.TextView) row(posts.mRecycleView, 0, R.id.draft_count)).getText().toString());

        my.getChildFragmentManager().beginTransaction().detach(posts).commitNow();
        my.getChildFragmentManager().beginTransaction().attach(posts).commitNow();
        assertEquals("0", ((android.widget.TextView) row(posts.mRecycleView, 0, R.id.draft_count)).getText().toString());
        assertNotNull(withText(row(posts.mRecycleView, 1, 0), "我的穿搭"));
    }

    @Test
    public void blockFromTheirPageThenListAndUnblock() {
        User lily = other("莉莉", "13900000002");
        UserInfoActivity page = openProfile(lily);
        click(page.mIvSetting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> page.user.isBlack() == 1);
        assertTrue(me.blocked.contains(lily.idNo));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.layout_black_list));
        BlackListActivity list = next(setting, BlackListActivity.class);
        waitFor(() -> list.blackListAdapter.getData().size() == 1);
        assertEquals("莉莉", list.blackListAdapter.getData().get(0).getNickname());

        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 1000, 2000);
        click(list.mRecyclerView.getChildAt(0).findViewById(R.id.tv_unblock));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> !me.blocked.contains(lily.idNo));
        assertFalse(me.blocked.contains(lily.idNo));
    }

    @Test
    public void reportAUserWithAReasonFromTheDictionary() {
        loadData();
        User lily = other("莉莉", "13900000002");
        UserInfoActivity page = openProfile(lily);
        click(page.mIvSetting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        ReportActivity report = next(page, ReportActivity.class);
        assertFalse(report.mTvSubmit.isEnabled());
        report.mRvPhoto.measure(0, 0);
        report.mRvPhoto.layout(0, 0, 1000, 400);
        assertEquals(1, report.mRvPhoto.getChildCount());                 // the "add photo" cell
        report.mRecyclerView.measure(0, 0);
        report.mRecyclerView.layout(0, 0, 1000, 2000);
        click(report.mRecyclerView.getChildAt(3));
        report.mEtContent.setText("发广告");
        click(report.mTvSubmit);
        waitFor(() -> report.isFinishing());
        Map<String, Object> stored = server.store.reports.get(0);
        assertEquals(lily.idNo, ((com.google.gson.JsonElement) stored.get("reportedUserIdNo")).getAsString());
        assertEquals("4", ((com.google.gson.JsonElement) stored.get("reportReason")).getAsString());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareMyCardShowsMyCardAndQrCode() {
        MyFragment my = myPage(Robolectric.buildActivity(MainActivity.class));
        click(my.getView().findViewById(2131296926));
        ShareActivity share = next(my.getActivity(), ShareActivity.class);
        waitFor(() -> "小明".contentEquals(share.mTvNickName.getText()));
        assertEquals("小明", share.mTvNickName.getText().toString());
        assertNotNull(share.mIvQrCode.getDrawable());

        for (int id : new int[]{R.id.tv_wechat, R.id.tv_qq}) {
            click(share.findViewById(id));
            waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
            Intent sheet = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
            assertNotNull(sheet.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"莉莉", "139 0000 0002"});
            cursor.addRow(new Object[]{"路人", "137-0000-0009"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void findFriendsFromTheAddressBookFollowAndSearch() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        User lily = other("莉莉", "13900000002");
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        waitFor(() -> add.friendList != null && !add.friendList.isEmpty());
        assertEquals(1, add.friendList.size());
        assertEquals(lily.idNo, add.friendList.get(0).getIdNo());

        add.mRecycleView.measure(0, 0);
        add.mRecycleView.layout(0, 0, 1000, 2000);
        click(add.mRecycleView.findViewById(R.id.tv_follow));
        waitFor(() -> add.friendList.get(0).isUserFollowStatus());
        assertTrue(server.store.isFollowing(me.idNo, lily.idNo));

        click(add.findViewById(R.id.tv_search));
        SearchFriendActivity search = next(add, SearchFriendActivity.class);
        search.mEtContent.setText("莉");
        click(search.mTvSearch);
        waitFor(() -> search.friends != null && !search.friends.isEmpty());
        assertEquals(lily.idNo, search.friends.get(0).getIdNo());
    }

    @Test
    public void fansFollowingAndVisitorsLists() {
        User lily = other("莉莉", "13900000002");
        synchronized (server.store) {
            server.store.follows.computeIfAbsent(me.idNo, k -> new LinkedHashMap<>()).put(lily.idNo, new Date());
            server.store.visits.computeIfAbsent(me.idNo, k -> new LinkedHashMap<>()).put(lily.idNo, new Date());
        }
        MyFragment my = myPage(Robolectric.buildActivity(MainActivity.class));
        click(my.mTvFans);
        AttentionActivity attention = next(my.getActivity(), AttentionActivity.class);
        MyLikeFragment following = (MyLikeFragment) attention.fragments.get(attention.mViewPager.getCurrentItem());
        waitFor(() -> !following.adapter.getData().isEmpty());
        assertEquals(lily.idNo, following.adapter.getData().get(0).getIdNo());

        click(my.getView().findViewById(2131296977));
        VisitorActivity visitors = next(my.getActivity(), VisitorActivity.class);
        waitFor(() -> !visitors.listAdapter.getData().isEmpty());
        assertEquals("莉莉", visitors.listAdapter.getData().get(0).getNickname());
    }

    @Test
    public void visitorLabelsShowOnceWhenTheRowIsBoundAgain() {
        User lily = other("莉莉", "13900000002");
        synchronized (server.store) {
            lily.birthday = "2000-05-01";
            server.store.visits.computeIfAbsent(me.idNo, k -> new LinkedHashMap<>()).put(lily.idNo, new Date());
        }
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        waitFor(() -> !visitors.listAdapter.getData().isEmpty());
        row(visitors.mRecyclerView, 0, 0);
        visitors.listAdapter.notifyDataSetChanged();
        assertEquals(1, ((LabelsView) row(visitors.mRecyclerView, 0, R.id.layout_topic_follow)).getChildCount());
    }

    @Test
    public void backLeavesTheBlackList() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.layout_black_list));
        BlackListActivity list = next(setting, BlackListActivity.class);
        click(list.findViewById(R.id.image_back));
        assertTrue(list.isFinishing());
    }

    @Test
    public void blackListEndsAfterTheLastPage() {
        for (int i = 0; i < 12; i++) {
            User blocked = other("用户" + i, "1390000010" + i % 10);
            synchronized (server.store) {
                me.blocked.add(blocked.idNo);
            }
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.layout_black_list));
        BlackListActivity list = next(setting, BlackListActivity.class);
        waitFor(() -> list.blackListAdapter.getData().size() == 10);
        // each round scrolls to the footer, which asks for the next page until one comes short
        await(() -> {
            PostTest.scrollToEnd(list.mRecyclerView);
            int footer = list.blackListAdapter.getItemCount() - 1;
            return withText(row(list.mRecyclerView, footer, 0), "没有更多了") != null;
        });
        assertEquals(12, list.blackListAdapter.getData().size());
    }
}
