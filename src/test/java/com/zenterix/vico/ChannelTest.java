package com.zenterix.vico;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenterix.vico.ui.activity.ChannelDetailActivity;
import com.zenterix.vico.ui.activity.PublishVicoActivity;
import com.zenterix.vico.ui.fragment.ChannelListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import server.BackendStore.Label;
import server.BackendStore.Post;
import server.BackendStore.User;

public class ChannelTest extends AppTest {

    User me;
    Label channel;

    @Before
    public void signIn() {
        synchronized (server.store) {
            me = server.store.newUser();
            me.nickname = "Me";
            User author = server.store.newUser();
            channel = server.store.labels.values().stream().filter(l -> l.category == 3).findFirst().get();
            for (String details : new String[]{"first", "second"}) {
                Post p = new Post();
                p.id = server.store.newId();
                p.userIdNo = author.idNo;
                p.details = details;
                p.dynamicType = channel.id;
                p.dynamicTypeName = channel.title;
                if (details.equals("first")) {          // the older post, liked
                    p.created = new java.util.Date(0);
                    p.likes.add(me.idNo);
                }
                server.store.posts.put(p.id, p);
            }
        }
        signIn(me);
    }

    @Test
    public void channelShowsItsHeaderAndPostsAndPublishesIntoIt() {
        ARouter.init(RuntimeEnvironment.getApplication());   // as AppInitializer does at start
        ARouter.getInstance().build("/app/ChannelDetailActivity").withInt("channelId", channel.id).navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, started).setup().visible().get();

        waitFor(() -> channel.title.equals(detail.tvChannelTitle.getText().toString()));
        ChannelListFragment posts = (ChannelListFragment) detail.fragments.get(0);
        waitFor(() -> posts.adapter != null && posts.adapter.getData().size() == 2);
        assertEquals("first", posts.adapter.getData().get(0).getDetails());            // hottest
        ChannelListFragment newest = (ChannelListFragment) detail.fragments.get(1);
        waitFor(() -> newest.adapter != null && newest.adapter.getData().size() == 2);
        assertEquals("second", newest.adapter.getData().get(0).getDetails());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        detail.findViewById(R.id.tvPublish).performClick();
        Intent publish = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublishVicoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(channel.id, ImagePickerLauncher.channelId);
    }
}
