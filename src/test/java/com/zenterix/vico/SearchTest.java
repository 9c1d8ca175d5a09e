package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.vico.ui.activity.SearchActivity;
import com.zenterix.vico.ui.fragment.SearchResultFragment;
import com.zenterix.vico.ui.fragment.SearchUserResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util2.SharedPrefsUtils;
import server.BackendStore.Album;
import server.BackendStore.Post;
import server.BackendStore.Topic;
import server.BackendStore.User;

public class SearchTest extends AppTest {

    User me;

    @Before
    public void signIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "Me";
            User sunny = server.store.newUser();
            sunny.nickname = "sunny";
            Post p = new Post();
            p.id = server.store.newId();
            p.userIdNo = sunny.idNo;
            p.details = "sunday sun";
            server.store.posts.put(p.id, p);
            for (int i = 1; i <= 4; i++) {
                Album a = new Album();
                a.id = server.store.newId();
                a.owner = sunny.idNo;
                a.title = "sun album " + i;
                server.store.albums.put(a.id, a);
            }
            server.store.topicByName("sunshine", sunny.idNo);
        }
        signIn(me);
    }

    SearchActivity openSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return search;
    }

    @Test
    public void searchShowsUsersAlbumsTopicsAndPostsAndKeepsTheHistory() {
        SearchActivity search = openSearch();
        waitFor(() -> search.topicAdapter.getData().size() == 1
                && "sunshine".equals(search.topicAdapter.getData().get(0).getTopicName()));   // hot topics
        search.mEtContent.setText("sun");
        search.findViewById(R.id.tv_search).performClick();

        SearchResultFragment all = (SearchResultFragment) search.fragments.get(0);
        waitFor(() -> all.users != null && all.users.size() == 1 && all.albums != null && all.albums.size() == 4
                && all.topics != null && all.topics.size() == 1 && all.dynamics != null && all.dynamics.size() == 1);
        assertEquals("sunny", all.users.get(0).getNickname());
        assertEquals("sunshine", all.topics.get(0).getTopicName());
        assertEquals(View.VISIBLE, search.layoutResult.getVisibility());
        assertEquals("[\"sun\"]", SharedPrefsUtils.getString(search, "search_history", ""));
    }

    @Test
    public void moreAlbumsOpensTheAlbumPageWithEveryMatch() {
        synchronized (server.store) {
            for (int i = 5; i <= 6; i++) {
                Album a = new Album();
                a.id = server.store.newId();
                a.owner = me.idNo;
                a.title = "sun album " + i;
                server.store.albums.put(a.id, a);
            }
        }
        SearchActivity search = openSearch();
        search.mEtContent.setText("sun");
        search.findViewById(R.id.tv_search).performClick();
        SearchResultFragment all = (SearchResultFragment) search.fragments.get(0);
        waitFor(() -> all.albums != null && all.albums.size() == 5);

        assertEquals(View.VISIBLE, all.mTvAlbumMore.getVisibility());
        all.mTvAlbumMore.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, search.mViewPager.getCurrentItem());
        SearchUserResultFragment albums = (SearchUserResultFragment) search.fragments.get(3);
        waitFor(() -> albums.complications != null && albums.complications.size() == 6);
        assertEquals(6, albums.albumAdapter.getData().size());
    }

    @Test
    public void aSearchWithoutAlbumsAfterOneWithThemHidesTheAlbumSection() {
        SearchActivity search = openSearch();
        search.mEtContent.setText("sun");
        search.findViewById(R.id.tv_search).performClick();
        SearchResultFragment all = (SearchResultFragment) search.fragments.get(0);
        waitFor(() -> all.albums != null && all.albums.size() == 4);
        assertEquals(View.VISIBLE, all.mTvAlbum.getVisibility());
        assertEquals(View.GONE, all.mTvAlbumMore.getVisibility());

        search.mEtContent.setText("sunshine");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> all.albums != null && all.albums.isEmpty());
        assertEquals(View.GONE, all.mTvAlbum.getVisibility());
        assertEquals(View.GONE, all.mRecyclerViewAlbum.getVisibility());
    }

    @Test
    public void moreUsersLoadTheNextPage() {
        synchronized (server.store) {
            for (int i = 0; i < 11; i++) {
                server.store.newUser().nickname = "sun" + i;
            }
        }
        SearchActivity search = openSearch();
        search.mEtContent.setText("sun");
        search.findViewById(R.id.tv_search).performClick();
        SearchResultFragment all = (SearchResultFragment) search.fragments.get(0);
        waitFor(() -> all.users != null && all.users.size() == 5);

        all.mTvUserMore.performClick();
        ShadowLooper.idleMainLooper();
        SearchUserResultFragment users = (SearchUserResultFragment) search.fragments.get(1);
        waitFor(() -> users.userAdapter != null && users.userAdapter.getData().size() == 10);
        row(users.mRecycleView, 9, 0);
        waitFor(() -> users.userAdapter.getData().size() == 12);
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        SearchActivity search = openSearch();
        search.mEtContent.setText("");
        search.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", SharedPrefsUtils.getString(search, "search_history", ""));
        assertTrue(((SearchResultFragment) search.fragments.get(0)).users.isEmpty());
    }

    boolean follows(String idNo) {
        synchronized (server.store) {
            return server.store.isFollowing(me.idNo, idNo);
        }
    }

    @Test
    public void followUsersFromTheAllAndTheUsersResults() {
        synchronized (server.store) {
            server.store.newUser().nickname = "sunrise";
        }
        SearchActivity search = openSearch();
        search.mEtContent.setText("sun");
        search.findViewById(R.id.tv_search).performClick();
        SearchResultFragment all = (SearchResultFragment) search.fragments.get(0);
        waitFor(() -> all.users != null && all.users.size() == 2);
        String first = all.users.get(0).getIdNo();
        row(all.mRecyclerViewUser, 0, R.id.tv_focus).performClick();
        waitFor(() -> follows(first));

        search.mViewPager.setCurrentItem(1);
        SearchUserResultFragment users = (SearchUserResultFragment) search.fragments.get(1);
        waitFor(() -> users.friends != null && users.friends.size() == 2);
        int at = users.friends.get(0).getIdNo().equals(first) ? 1 : 0;
        String second = users.friends.get(at).getIdNo();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(users.mRecycleView, at, R.id.tv_focus).performClick();
        waitFor(() -> follows(second));
    }

    @Test
    public void collectAnAlbumAndFollowATopicFromTheResults() {
        SearchActivity search = openSearch();
        search.mEtContent.setText("sun");
        search.findViewById(R.id.tv_search).performClick();
        SearchResultFragment all = (SearchResultFragment) search.fragments.get(0);
        waitFor(() -> all.albums != null && all.albums.size() == 4 && all.topics != null && all.topics.size() == 1);

        row(all.mRecyclerViewAlbum, 0, R.id.tv_focus).performClick();
        Album first = server.store.albums.get(Integer.parseInt(all.albums.get(0).getId()));
        waitFor(() -> first.starredBy.contains(me.idNo));

        row(all.mRecyclerViewTopic, 0, R.id.tv_follow).performClick();
        Topic sunshine = server.store.topicByName("sunshine", null);
        waitFor(() -> sunshine.followers.contains(me.idNo));
        waitFor(() -> all.topics.get(0).isFollowStatus());
    }
}
