package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.vico.ui.activity.CompilationDetailActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.ui.activity.MoreCompilationActivity;
import com.zenterix.vico.ui.activity.UserInfoActivity;
import com.zenterix.vico.ui.fragment.MyCompilationFragment;
import com.zenterix.vico.ui.fragment.MoreCompilationFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.media.ProfileNavigator;
import server.BackendStore.Album;
import server.BackendStore.Post;
import server.BackendStore.User;

public class AlbumTest extends AppTest {

    User me;
    User other;

    @Before
    public void signIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "Me";
            other = server.store.newUser();
            other.nickname = "Other";
        }
        signIn(me);
    }

    Post post(User by) {
        synchronized (server.store) {
            Post p = new Post();
            p.id = server.store.newId();
            p.userIdNo = by.idNo;
            p.details = "outfit of the day";
            server.store.posts.put(p.id, p);
            return p;
        }
    }

    Album album(User owner, String title, Post... posts) {
        synchronized (server.store) {
            Album a = new Album();
            a.id = server.store.newId();
            a.owner = owner.idNo;
            a.title = title;
            a.introduce = "about " + title;
            for (Post p : posts) {
                a.posts.add(p.id);
            }
            server.store.albums.put(a.id, a);
            return a;
        }
    }

    CompilationDetailActivity openAlbum(Album a, boolean starred) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompilationDetailActivity.class);
        intent.putExtra("album_id", String.valueOf(a.id));
        intent.putExtra("user_id", a.owner);
        intent.putExtra("isStar", starred);
        CompilationDetailActivity detail = Robolectric.buildActivity(CompilationDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> detail.album != null);
        return detail;
    }

    @Test
    public void createAnAlbumFromTheCollectSheet() {
        Post post = post(other);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("dynamic_id", post.id);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> detail.dynamicBean != null);

        click(detail.findViewById(R.id.collect_number));
        Dialog collect = ShadowDialog.getLatestDialog();
        click(collect.findViewById(R.id.tv_create));
        Dialog create = ShadowDialog.getLatestDialog();
        assertFalse(create.findViewById(R.id.tv_finish).isEnabled());   // no title yet
        ((EditText) create.findViewById(R.id.et_title)).setText("Summer");
        ((EditText) create.findViewById(R.id.et_tips)).setText("light looks");
        click(create.findViewById(R.id.ll_policy));                        // public
        click(create.findViewById(R.id.tv_finish));

        waitFor(() -> !server.store.albums.isEmpty());
        Album made = server.store.albums.values().iterator().next();
        assertEquals("Summer", made.title);
        assertEquals("light looks", made.introduce);
        assertEquals(0, made.isPrivate);
        assertEquals(me.idNo, made.owner);
        waitFor(() -> "合辑新建成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editMyAlbumFromItsDetail() throws java.io.IOException {
        Album a = album(me, "Winter");
        CompilationDetailActivity detail = openAlbum(a, false);
        assertEquals("Winter", detail.titleView.getText().toString());

        click(detail.mIvSetting);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("Winter coats");
        click(edit.findViewById(R.id.iv_face));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        pickAndClip(detail);
        waitFor(() -> server.store.files.keySet().stream().anyMatch(k -> k.startsWith("files/")));
        click(edit.findViewById(R.id.tv_finish));
        waitFor(() -> "Winter coats".equals(a.title));
        assertTrue(server.store.files.containsKey("files/" + a.coverPicture));
        waitFor(() -> "合辑修改成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void albumDetailListsItsPostsAndTheOwnerRemovesOne() {
        Post mine = post(me);
        Album a = album(me, "Daily", mine);
        CompilationDetailActivity detail = openAlbum(a, false);
        waitFor(() -> detail.comments != null && detail.comments.size() == 1);
        assertEquals("1", detail.totalCountView.getText().toString());

        int at = detail.commentAdapter.getHeaderLayoutCount();
        click(row(detail.mRecycleView, at, R.id.tv_action));
        click(ShadowDialog.getLatestDialog().findViewById(2131297732));    // remove from the album
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> a.posts.isEmpty());
        waitFor(() -> detail.comments.isEmpty());
    }

    @Test
    public void thePostThatTakesARemovedTaggedPostsRowShowsNoTopics() {
        Post tagged = post(me);
        synchronized (server.store) {
            tagged.topics.add(server.store.topicByName("hiking", me.idNo).id);
        }
        Album a = album(me, "Daily", tagged, post(me));
        CompilationDetailActivity detail = openAlbum(a, false);
        waitFor(() -> detail.comments != null && detail.comments.size() == 2);
        int at = detail.commentAdapter.getHeaderLayoutCount();
        assertEquals(View.VISIBLE, row(detail.mRecycleView, at, R.id.topic_labels).getVisibility());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);                 // past the tap guard; the list lays its rows out again meanwhile
        row(detail.mRecycleView, at, R.id.tv_action).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(2131297732));    // remove the tagged post from the album
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> detail.comments.size() == 1);
        assertEquals(View.GONE, row(detail.mRecycleView, at, R.id.topic_labels).getVisibility());
    }

    @Test
    public void collectSomeoneElsesAlbumAndReadItsIntro() {
        Album a = album(other, "Street", post(other));
        CompilationDetailActivity detail = openAlbum(a, false);

        click(detail.headerView.findViewById(R.id.layout_collect));
        waitFor(() -> a.starredBy.contains(me.idNo));

        click(detail.tipView);
        Dialog tip = ShadowDialog.getLatestDialog();
        waitFor(() -> "Street".equals(((TextView) tip.findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void moreCompilationsListsMyAlbumsAndOpensOne() {
        album(me, "One");
        Album two = album(me, "Two");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreCompilationActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("user_id", me.idNo);
        MoreCompilationActivity more = Robolectric.buildActivity(MoreCompilationActivity.class, intent).setup().visible().get();
        MoreCompilationFragment created = (MoreCompilationFragment) more.mFragments.get(0);
        waitFor(() -> created.adapter != null && created.adapter.getData().size() == 2);

        int at = created.adapter.getData().get(0).getTitle().equals("Two") ? 0 : 1;
        click(row(created.mRecycleView, at, 0));
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(CompilationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(two.id), next.getStringExtra("album_id"));
    }

    @Test
    public void createAnAlbumFromMyAlbumsTabAndItIsListed() {
        ProfileNavigator.openProfile(RuntimeEnvironment.getApplication(), me.idNo);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().visible().get();
        waitFor(() -> page.user != null);
        page.mViewPager.setCurrentItem(1);
        MyCompilationFragment albums = (MyCompilationFragment) page.fragments.get(1);
        waitFor(() -> "创建的合辑(0)".contentEquals(albums.mTvCreateNum.getText()));
        assertEquals(View.VISIBLE, albums.mTvCreate.getVisibility());    // my own page

        click(albums.mTvCreate);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_title)).setText("Summer");
        click(create.findViewById(R.id.tv_finish));
        waitFor(() -> !server.store.albums.isEmpty());

        page.mViewPager.setCurrentItem(0);
        page.mViewPager.setCurrentItem(1);                                // the tab reloads when shown again
        waitFor(() -> "创建的合辑(1)".contentEquals(albums.mTvCreateNum.getText()));
        assertEquals("Summer", albums.mLayoutCreateOne.mTvTitle.getText().toString());
        assertEquals(View.VISIBLE, albums.mLayoutCreateOne.getVisibility());
        assertEquals("1", page.titleView.getText().toString());          // the tab title counts my albums
    }

    MyCompilationFragment myAlbumsTab() {
        ProfileNavigator.openProfile(RuntimeEnvironment.getApplication(), me.idNo);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().visible().get();
        waitFor(() -> page.user != null);
        page.mViewPager.setCurrentItem(1);
        return (MyCompilationFragment) page.fragments.get(1);
    }

    @Test
    public void tappingTheLikedRowWithNoLikedAlbumOpensNothing() {
        MyCompilationFragment albums = myAlbumsTab();
        waitFor(() -> "创建的合辑(0)".contentEquals(albums.mTvCreateNum.getText()));
        click(albums.mLayoutLke);
        assertNull(shadowOf(albums.getActivity()).getNextStartedActivity());
    }

    @Test
    public void viewAllLinkHidesOnceFewerThanThreeAlbumsAreLeft() {
        album(me, "One");
        album(me, "Two");
        Album three = album(me, "Three");
        MyCompilationFragment albums = myAlbumsTab();
        waitFor(() -> albums.mTvCreateMore.getVisibility() == View.VISIBLE);
        openAlbum(three, false).deleteAlbum();                           // deleting it posts "del_album", which reloads the tab
        waitFor(() -> "创建的合辑(2)".contentEquals(albums.mTvCreateNum.getText()));
        assertEquals(View.GONE, albums.mTvCreateMore.getVisibility());
    }

    @Test
    public void albumPostsEndAfterTheLastPage() {
        Post[] posts = new Post[12];
        for (int i = 0; i < posts.length; i++) {
            posts[i] = post(other);
        }
        CompilationDetailActivity detail = openAlbum(album(other, "Many", posts), false);
        waitFor(() -> detail.commentAdapter.getData().size() == 10);
        // each round scrolls to the footer, which asks for the next page until one comes short
        await(() -> {
            PostTest.scrollToEnd(detail.mRecycleView);
            int footer = detail.commentAdapter.getItemCount() - 1;
            return withText(row(detail.mRecycleView, footer, 0), "没有更多了") != null;
        });
        assertEquals(12, detail.commentAdapter.getData().size());
    }
}
