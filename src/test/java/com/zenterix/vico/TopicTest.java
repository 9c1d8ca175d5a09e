package com.zenterix.vico;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenterix.vico.ui.activity.SelectTopicActivity;
import com.zenterix.vico.ui.activity.TopicDetailActivity;
import com.zenterix.vico.ui.fragment.ChannelListFragment;
import com.zenterix.vico.ui.fragment.TopicResultFragment;
import com.zenterix.vico.ui.fragment.TopicTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.BackendStore.Post;
import server.BackendStore.Topic;
import server.BackendStore.User;

public class TopicTest extends AppTest {

    User me;
    Topic life;
    Topic hobby;

    @Before
    public void signIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "Me";
            User author = server.store.newUser();
            author.nickname = "Author";
            life = server.store.topicByName("cooking", author.idNo);
            life.typeId = 2;
            hobby = server.store.topicByName("chess", author.idNo);
            hobby.typeId = 3;
            Post p = new Post();
            p.id = server.store.newId();
            p.userIdNo = author.idNo;
            p.details = "my noodles";
            p.topics.add(life.id);
            server.store.posts.put(p.id, p);
        }
        signIn(me);
    }

    static <T> T fragment(SelectTopicActivity activity, int containerId) {
        @SuppressWarnings("unchecked")
        T f = (T) activity.getSupportFragmentManager().findFragmentById(containerId);
        return f;
    }

    @Test
    public void topicsOfACategoryThenFollowOneAndSeeItUnderMine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTopicActivity.class);
        SelectTopicActivity select = Robolectric.buildActivity(SelectTopicActivity.class, intent).setup().visible().get();
        TopicTabFragment tabs = fragment(select, R.id.fl_topic_tab);
        TopicResultFragment result = fragment(select, R.id.fl_topic_result);
        waitFor(() -> tabs.topicList.size() == 2 + server.store.topicTypes.size());   // 我的, 热门, then the categories
        waitFor(() -> result.topicList.size() == 2);                                 // hot: every topic

        int lifeTab = 2 + 1;                                                           // 推荐, 生活, 兴趣
        assertEquals("生活", tabs.topicList.get(lifeTab).getTopicTypeName());
        row(tabs.mRecycleView, lifeTab, 0).performClick();
        waitFor(() -> result.topicList.size() == 1 && "cooking".equals(result.topicList.get(0).getTopicName()));

        row(result.mRecycleView, 0, R.id.tv_follow).performClick();
        waitFor(() -> life.followers.contains(me.idNo));

        row(tabs.mRecycleView, 0, 0).performClick();                                  // 我的
        waitFor(() -> result.topicList.size() == 1 && "cooking".equals(result.topicList.get(0).getTopicName()));
    }

    @Test
    public void topicDetailShowsTheTopicAndItsPostsAndFollows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        intent.putExtra("topic_id", String.valueOf(life.id));
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> "cooking".equals(detail.mTvTopicName.getText().toString()));
        ChannelListFragment posts = (ChannelListFragment) detail.fragments.get(0);
        waitFor(() -> posts.adapter != null && posts.adapter.getData().size() == 1);
        assertEquals("my noodles", posts.adapter.getData().get(0).getDetails());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        detail.mTvAttention.performClick();
        waitFor(() -> life.followers.contains(me.idNo));
    }
}
