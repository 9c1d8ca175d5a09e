package com.zenterix.vico.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.client.callback.ApiCallback;
import app.auth.LoginCallback;
import app.auth.LoginService;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.audio.player.AudioPlayer;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.core.base.image.bean.Image;
import app.login.PlayMusicManager;
import app.media.ImageLoader;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.ui.floatwindow.FloatEvent;
import app.ui.floatwindow.PlaybackStore;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.MessageModel;
import com.quaredex.http.bean.UserBean;
import com.app.core.service.ServiceManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.MainTabFragmentAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.NewCompilationDialog;
import com.zenterix.vico.view.MainActivityFootMenu;
import com.zenterix.vico.view.NoScrollViewPager;
import com.zenterix.vico.view.floatWindow.FloatService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: four tabs (index, find, messages, mine) in a NoScrollViewPager switched by the foot
 * menu, and the player bar that "show_player" opens for the audio the player holds.
 */
public class MainActivity extends BaseActivity {
    /**
     * start(context, END_INDEX) opens the last tab (mine).
     */
    public static final String EXTRA_INDEX = "index";
    public static final String END_INDEX = "endIndex";
    /**
     * Tab ids in foot-menu order; MainTabFragmentAdapter builds the page for each position.
     */
    public static final int[] TAB_IDS = {0, 1, 2, 3};
    private static final long TIME_DISMISS_PLAYER = 3 * 1000;
    private static final long TIME_SYNC_PROGRESS = 1000;

    @BindView(2131297816)
    public TextView mTvPlayTime;
    @BindView(2131297817)
    public TextView mTvPlayTitle;
    @BindView(2131297684)
    public TextView mTvAllTime;
    @BindView(2131297957)
    public ViewPager2 mViewPager2;
    @BindView(2131297390)
    public TabLayout mRlFootMenu;
    @BindView(2131296767)
    public ImageView iv_bg;
    @BindView(2131296785)
    public RoundedImageView imgAvatar;
    @BindView(2131296813)
    public ImageView mIvPlay;
    @BindView(2131296941)
    public RelativeLayout layoutPlayer;
    @BindView(2131297264)
    public ProgressBar mProgressBar;
    @BindView(2131297967)
    public NoScrollViewPager mViewPager;
    @BindView(2131296904)
    public MainActivityFootMenu mLayoutFootMenu;

    public MainTabFragmentAdapter tabAdapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hidePlayer = () -> layoutPlayer.setVisibility(View.GONE);
    public final Runnable syncProgress = this::syncPlayProgress;

    /**
     * Brings the home screen to the front (the one already running, if any) and selects the tab
     * that index names.
     */
    public static void start(Context context, String index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity returns early (and finishes) when it sends the user to the splash screen.
        if (isFinishing()) {
            return;
        }
        EventBus.getDefault().register(this);
        selectTab(getIntent());
        requestUnreadCount();
        loginIm();
    }

    /**
     * Logs the signed-in user into IM with the chat account and token of their own profile.
     */
    public final void loginIm() {
        ApiClient.getInstance().postTargetUserIdNo(this, "", new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                UserBean user = (UserBean) entity.getData();
                if (user == null) {
                    return;
                }
                ServiceManager.withService(LoginService.class, service ->
                        service.login(user.getSingleChatNo(), user.getYxImToken(), new LoginCallback() {
                            @Override
                            public void onLoginSuccess(String account, String token) {
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                LogUtils.info("IM login: " + throwable);
                            }

                            @Override
                            public void onFailed(int code) {
                                LogUtils.info("IM login failed: " + code);
                            }
                        }));
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    @Override
    public void initView() {
        layoutPlayer.setVisibility(View.GONE);
        tabAdapter = new MainTabFragmentAdapter(getSupportFragmentManager());
        mViewPager.setOffscreenPageLimit(TAB_IDS.length);
        mViewPager.setAdapter(tabAdapter);
        List<Integer> tabIds = new ArrayList<>();
        for (int id : TAB_IDS) {
            tabIds.add(id);
        }
        tabAdapter.setTabIds(tabIds);
        mLayoutFootMenu.setupTabs(TAB_IDS);
        mLayoutFootMenu.setClickMenuItemListener(index -> mViewPager.setCurrentItem(index));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    public final void selectTab(Intent intent) {
        if (intent == null || !END_INDEX.equals(intent.getStringExtra(EXTRA_INDEX))) {
            return;
        }
        int last = TAB_IDS.length - 1;
        mViewPager.setCurrentItem(last);
        mLayoutFootMenu.setMenuItemClick(last);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData data) {
        String name = data.getName();
        if (name == null) {
            return;
        }
        switch (name) {
            case "show_player":
                showPlayer();
                break;
            case "refresh_red":
                requestUnreadCount();
                break;
            case "logout_success":
                finish();
                break;
        }
    }

    /**
     * Starts the float player once FloatWindowUtils has confirmed the overlay permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FloatEvent event) {
        if (event.enabled) {
            FloatService.start(this, event.value);
        }
    }

    /**
     * Sums the unread counts of the message categories into the messages tab's badge.
     */
    public final void requestUnreadCount() {
        ApiClient.getInstance().postSavedParamsDefault(this, new ApiCallback<List<MessageModel>>() {
            @Override
            public void onSuccess(BaseEntity<List<MessageModel>> entity) {
                int unread = 0;
                if (entity != null && entity.getData() != null) {
                    for (MessageModel model : entity.getData()) {
                        unread += model.getUnreadMsgCount();
                    }
                }
                mLayoutFootMenu.setNoReadMsgView(unread);
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * Shows the bar for the audio the player holds; it hides 3 s after the last tap on it.
     */
    public void showPlayer() {
        AudioInfo audioInfo = currentAudio();
        if (audioInfo == null) {
            return;
        }
        mTvPlayTitle.setText(audioInfo.getMusicName());
        ImageLoader.getInstance().load(this, imgAvatar, TextHelper.withBaseUrl(audioInfo.getMusicImg()));
        int totalSeconds = (int) audioInfo.getMusicTime();
        mTvAllTime.setText(TimeFormatter.formatClock(totalSeconds));
        mProgressBar.setMax(totalSeconds);
        layoutPlayer.setVisibility(View.VISIBLE);
        syncPlayProgress();
        restartHideTimer();
    }

    public final AudioInfo currentAudio() {
        AudioInfo audioInfo = PlayMusicManager.getInstance().getAudioInfo();
        if (audioInfo == null) {
            audioInfo = PlaybackStore.getInstance().getAudioInfo();
        }
        return audioInfo;
    }

    public final void restartHideTimer() {
        handler.removeCallbacks(hidePlayer);
        handler.postDelayed(hidePlayer, TIME_DISMISS_PLAYER);
    }

    /**
     * Once a second while the bar is shown: position, progress and the play/pause state.
     */
    public void syncPlayProgress() {
        handler.removeCallbacks(syncProgress);
        boolean playing = AudioPlayer.getInstance().isPlaying();
        mIvPlay.setSelected(playing);
        if (playing) {
            int playedSeconds = AudioPlayer.getInstance().getPosition() / 1000;
            mTvPlayTime.setText(TimeFormatter.formatClock(playedSeconds));
            mProgressBar.setProgress(playedSeconds);
        }
        if (layoutPlayer.getVisibility() == View.VISIBLE) {
            handler.postDelayed(syncProgress, TIME_SYNC_PROGRESS);
        }
    }

    @SensorsDataInstrumented
    @OnClick({2131296785, 2131296813, 2131296941, 2131296773})
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296785:
                // 跳转到动态详情页面
                AudioInfo info = currentAudio();
                if (info != null) {
                    Intent intent = new Intent(this, DynamicDetailActivity.class);
                    intent.putExtra("dynamic_id", info.getMusicId());
                    startActivity(intent);
                }
                break;
            case 2131296813:
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().pause();
                } else if (AudioPlayer.getInstance().getState() == AudioPlayer.PLAYER_STATE_PAUSE) {
                    AudioPlayer.getInstance().resume();
                } else if (currentAudio() != null) {
                    AudioPlayer.getInstance().playAudio(this, currentAudio());
                }
                syncPlayProgress();
                restartHideTimer();
                break;
            case 2131296941:
                restartHideTimer();
                break;
            // Closes the player bar.
            case 2131296773:
                handler.removeCallbacks(hidePlayer);
                handler.removeCallbacks(syncProgress);
                layoutPlayer.setVisibility(View.GONE);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK) {
                        ArrayList<Image> images = (ArrayList<Image>) data.getSerializableExtra("image_result");
                        if (images != null && !images.isEmpty()) {
                            LogUtils.info("" + images.get(0).path);
                            Intent intent = new Intent(MainActivity.this, CilpImageActivity.class);
                            intent.putExtra("file", images.get(0).path);
                            startActivityForResult(intent, 400);
                        }
                    }
                    break;
                case 300:
                    if (resultCode == RESULT_OK) {
                        LogUtils.info("" + NewCompilationDialog.photoPath);
                        Intent intent = new Intent(MainActivity.this, CilpImageActivity.class);
                        intent.putExtra("file", NewCompilationDialog.photoPath);
                        startActivityForResult(intent, 400);
                    }
                    break;
                case 400:
                    if (resultCode == RESULT_OK && data != null) {
                        String file = data.getStringExtra("file");
                        LogUtils.info("" + file);
                        EventBusHelper.post(new ItemData("img_url", file));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
