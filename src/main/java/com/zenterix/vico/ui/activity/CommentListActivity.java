/*
 * Shows the comments of one item (its id comes from the "dynamic_id" extra) on two
 * CommentListFragment pages, with a tab indicator, a keyboard-driven input panel and voice
 * recording. initView builds the pages and tabs, then wires the keyboard listener, the recorder
 * singleton, the record dialog and per-fragment count listeners. Event-bus "show_input" events and
 * the at-user picker result fill the shared reply state and atUsers. On send, text goes straight
 * to sendComment, while voice is first uploaded through OssUploader and the returned data becomes
 * the content. A successful send bumps commentCount, refreshes both pages, optionally posts a
 * share via postComment, and resets the input state.
 */
package com.zenterix.vico.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.JsonUtils;
import app.util.log.LogUtils;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.dialog.RecordDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.core.base.helper.KeyboardVisibilityListener;
import app.login.PlayMusicManager;
import app.ui.text.JsBridgeHandler;
import app.media.AtSpanHelper;
import app.media.OssUploader;
import app.media.PermissionUtils;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import audio.recorder.AudioRecorder;
import audio.recorder.recording.RecordingConfig;
import audio.recorder.recording.RecordingHelper;
import audio.recorder.recording.listener.RecordingResultListener;
import audio.recorder.recording.listener.RecordingStateListener;
import com.qiniu.android.http.ResponseInfo;

import com.gyf.immersionbar.R;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.ui.fragment.CommentListFragment;
import com.zenterix.vico.view.InputTextView;
import com.quaredex.http.bean.AtUserModel;
import com.quaredex.http.bean.BaseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 评论列表
 */
public class CommentListActivity extends BaseActivity implements AudioListener {

    @BindView(com.zenterix.wimiftwebview.R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.mIndicator)
    public MagicIndicator mIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_layout_main)
    public RelativeLayout iv_layout_main;
    @BindView(R.id.layout_input)
    public InputTextView layout_input;
    @BindView(R.id.layout_main)
    public RelativeLayout layout_main;
    public MainPagerAdapter pagerAdapter;
    /**
     * Kept in step with fragments: entry i is the tab title for page i, and the navigator's tab
     * count is this list's size.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken from the "type" extra; the value 100 switches sendComment's action codes and
     * postComment's extendDynamicType.
     */
    public int commentType;
    public int dynamicId;
    public boolean isInputOpen;
    public KeyboardVisibilityListener keyboardHelper;
    /**
     * Users chosen in AtUserActivity for the current draft; emptied after each successful send.
     */
    public Set<AtUserModel> atUsers = new HashSet<>();
    /**
     * Mirrors the share checkbox of the input panel; when true, sendComment adds isShare=1 and
     * then calls postComment.
     */
    public boolean isShare = false;
    /**
     * Non-zero means the next send is a reply; set from "show_input" events and reset to 0 after a
     * successful send or when the keyboard hides outside a reply.
     */
    public int replyType;
    public String replyTarget;
    public String replyExtra;
    public RecordDialog recordDialog;
    /**
     * Last recorded file from the recorder's result listener; required for voice sends and
     * playback, nulled after a successful send.
     */
    public File audioFile;
    /**
     * Duration reported by the record dialog, sent as fileDesc with voice comments.
     */
    public int audioDuration;
    /**
     * While true, hiding the keyboard keeps the reply hint and reply fields; only cleared after a
     * successful send.
     */
    public boolean isReplying;
    /**
     * Shared by both pages: whichever fragment reports last sets it, and each successful send adds
     * one.
     */
    public int commentCount;


    @Override
    public int getLayoutResId() {
        return 2131492901;
    }

    @Override
    public void initView() {

        // Registers this activity for onEventMainThread; onDestroy unregisters it.
        EventBusHelper.register(this);
        compatStatusBar(false, 2131100033);

        // Two titles for two fragments; both lists must stay the same length because the adapter
        // and navigator index them together.
        titles.add("");
        titles.add("");
        Intent intent = getIntent();
        // Both extras default to 0 when absent, giving a non-100 commentType and a dataId of 0.
        commentType = intent.getIntExtra("type", 0);
        dynamicId = intent.getIntExtra("dynamic_id", 0);
        // The middle argument, 1 or 2, is the only thing that differs between the two pages.
        fragments.add(CommentListFragment.newInstance(commentType, 1, dynamicId));
        fragments.add(CommentListFragment.newInstance(commentType, 2, dynamicId));

        initTabs();

        // With two pages, a limit of 2 keeps both fragments alive, so the onRefresh loop after a
        // send reaches both.
        mViewPager.setOffscreenPageLimit(fragments.size());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);

        // The listener field is already set by its initializer, so it can be added here and
        // removed again in onDestroy.
        keyboardHelper = new KeyboardVisibilityListener(layout_main);
        keyboardHelper.addListener(keyboardListener);

        // initRecorder reads layout_input, so the views must already be bound when initView runs.
        initRecorder();

        // Creates the dialog once per activity; onDestroy sets it back to null.
        if (recordDialog == null) {
            recordDialog = new RecordDialog(context);
            recordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            recordDialog.setRecordListener(new RecordDialog.RecordListener() {
                @Override
                public void onRecordDone(View view, int duration) {
                    TextView micView = layout_input.getTvMic();
                    micView.setText("");
                    micView.setSelected(!micView.isSelected());
                    AudioRecorder.getInstance().stop();
                    layout_input.showPlayPanel();
                    if (recordDialog != null) {
                        recordDialog.stopRecording();
                    }
                    layout_input.setRecordTime(duration);
                    audioDuration = duration;
                }
            });
        }

        // Each fragment reports its own count, and the title shows the count followed by ")".
        for (Fragment item : fragments) {
            ((CommentListFragment) item).setCommentCountListener(new CommentListFragment.CommentCountListener() {
                @Override
                public void onCountChanged(int count) {
                    commentCount = count;
                    mTvTitle.setText(commentCount + ")");
                }
            });
        }

        mTvTitle.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by onAtClick; any other result or a cancelled pick is
        // ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            AtUserModel user = (AtUserModel) bundle.getSerializable("result");
            if (user == null) {
                return;
            }
            LogUtils.info(user + "");
            String contributorName = user.getNickname();
            // Stored in a HashSet, so a user already in the set is not added twice, as judged by
            // AtUserModel's equals and hashCode.
            atUsers.add(user);
            // A Handler made here posts to the main looper; after 500 ms the keyboard is raised
            // and an at-span of size 14 is added: appended when the field is empty, otherwise
            // inserted at the cursor.
            new Handler().postDelayed(() -> {
                ProfileNavigator.showKeyboard(this, layout_input.getEtText());
                if (TextUtils.isEmpty(layout_input.getEtText().getText())) {
                    layout_input.getEtText().append(AtSpanHelper.getInstance().createAtSpan(context, contributorName, 14));
                } else {
                    layout_input.getEtText().getText().insert(layout_input.getEtText().getSelectionStart(), AtSpanHelper.getInstance().createAtSpan(context, contributorName, 14));
                }
            }, 500);
        }
    }

    /**
     * iv_layout_main is the overlay that keyboardListener makes visible only while the keyboard is
     * up, so tapping it dismisses the keyboard.
     */
    @OnClick({R.id.iv_layout_main, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_layout_main:
                if (isInputOpen) {
                    ProfileNavigator.hideKeyboard(layout_input.getEtText(), context);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        layout_input.release();
        fragments.clear();
        keyboardHelper.removeListener(keyboardListener);
        keyboardListener = null;
        keyboardHelper = null;
        AudioRecorder.getInstance().stop();
        recordDialog = null;
    }

    @Override
    public void onPlayerEvent(int state, AudioInfo audioInfo) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData data) {
        switch (data.getName()) {
            // Opens a reply: the event's data string becomes both the hint suffix and replyTarget,
            // its tag becomes replyExtra, and isReplying keeps these from being cleared when the
            // keyboard hides.
            case "show_input":
                ProfileNavigator.showKeyboard(this, layout_input.getEtText());
                this.replyType = data.getType();
                layout_input.getEtText().setHint("" + ((String)data.getData()));
                replyTarget = (String) data.getData();
                replyExtra = data.getTag();
                isReplying = true;
                break;
            case "close_input_show":
                ProfileNavigator.hideKeyboard(layout_input.getEtText(), context);
                break;
            // Sets the same two listeners as initRecorder again on the recorder singleton,
            // replacing whatever listeners were set on it in the meantime.
            case "close_more":
                LogUtils.info(audioDuration + "");
                AudioRecorder.getInstance().setStateListener(new RecordingStateListener() {
                    @Override
                    public void onStateChange(RecordingHelper.State status) {
                        LogUtils.info(status + "");
                        if (status == RecordingHelper.State.FINISH) {
                            layout_input.showPlayPanel();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.info(error + "");
                    }
                });

                AudioRecorder.getInstance().setResultListener(new RecordingResultListener() {
                    @Override
                    public void onResult(File file) {
                        LogUtils.info(file + "");
                        layout_input.showPlayPanel();
                        if (file == null) {
                            ToastMaker.show("");
                            layout_input.updateInputMode();
                        } else {
                            audioFile = file;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Configures the recorder singleton with MP3 output, a 16000 Hz sample rate and encoding value
     * 3. Each setting is a read-modify-write of the recorder's config. It then installs the
     * recorder listeners and the input panel's send interface.
     */
    public final void initRecorder() {

        AudioRecorder.getInstance().setFormat(RecordingConfig.Format.MP3);
        AudioRecorder manager = AudioRecorder.getInstance();
        RecordingConfig sampleRateConfig = AudioRecorder.getInstance().getConfig();
        sampleRateConfig.setSampleRate(16000);
        manager.setConfig(sampleRateConfig);
        AudioRecorder channelManager = AudioRecorder.getInstance();
        RecordingConfig channelConfig = AudioRecorder.getInstance().getConfig();
        channelConfig.setEncoding(3);
        channelManager.setConfig(channelConfig);

        AudioRecorder.getInstance().setStateListener(new RecordingStateListener() {
            @Override
            public void onStateChange(RecordingHelper.State status) {
                LogUtils.info(status + "");
                // Only the FINISH state changes the UI; other states are just logged.
                if (status == RecordingHelper.State.FINISH) {
                    layout_input.showPlayPanel();
                }
            }

            @Override
            public void onError(String error) {
                LogUtils.info(error + "");
            }
        });

        AudioRecorder.getInstance().setResultListener(new RecordingResultListener() {
            @Override
            public void onResult(File file) {
                LogUtils.info(file + "");
                layout_input.showPlayPanel();
                // A null file means no usable recording: a toast is shown and the panel goes back
                // to its input mode. Otherwise the file is kept for play and send.
                if (file == null) {
                    ToastMaker.show("");
                    layout_input.updateInputMode();
                } else {
                    audioFile = file;
                }
            }
        });

        TextView micView = layout_input.getTvMic();
        layout_input.setSendMsgInterface(new InputTextView.SendMsgInterface() {
            @Override
            public void onRecordStart() {
                // Each granted permission request toggles the mic: the first tap pauses playback
                // and starts both the recorder and the dialog, and the next tap stops them.
                PermissionUtils.requestAudioPermission(CommentListActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        micView.setSelected(!micView.isSelected());
                        if (micView.isSelected()) {
                            PlayMusicManager.getInstance().setPlaySource("music_pause");
                            AudioPlayer.getInstance().pause();
                            micView.setText("");
                            AudioRecorder.getInstance().start();
                            recordDialog.startRecording();
                        } else {
                            micView.setText("");
                            AudioRecorder.getInstance().stop();
                            if (recordDialog != null) {
                                recordDialog.stopRecording();
                            }
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastMaker.show("\u8bf7\u6253\u5f00\u5f55\u97f3\u6743\u9650");
                    }
                });
            }

            @Override
            public void onSendText(String text) {
                if (layout_input.isVoiceMode()) {
                    if (audioFile == null) {
                        ToastMaker.show("\u8bed\u97f3\u6587\u4ef6\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    showLoading();
                    OssUploader.uploadFile(false, audioFile.getPath(), new JsBridgeHandler() {
                        @Override
                        public void onRequest(String data, ResponseInfo callback, JSONObject jsonObject) {
                            sendComment(text, data);
                        }

                        @Override
                        public void onNotify(String data, ResponseInfo callback, JSONObject jsonObject) {

                        }
                    });
                } else {
                    showLoading();
                    sendComment(text, "");
                }
            }

            @Override
            public void play() {
                if (audioFile != null) {
                    AudioPlayer.getInstance().playCommentUrl(context, audioFile.getPath());
                    layout_input.setPlayPath(audioFile.getPath());
                }
            }

            @Override
            public void onCheckChanged(boolean isCheck) {
                isShare = isCheck;
            }

            @Override
            public void onAtClick() {
                Intent intent = new Intent(context, AtUserActivity.class);
                startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * Builds an adjust-mode navigator, so the tabs share the width evenly, with one title view per
     * entry in titles. It adds a fixed-width line indicator of 27dp by 2dp, raised 5dp, with a 4dp
     * corner radius. Binding it to mViewPager keeps the indicator and the pages in step in both
     * directions.
     */
    public final void initTabs() {
        // The colour text is blank in the source and parseColor("") throws; the pager stays see-through.
        mViewPager.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list by reporting no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(CommentListActivity.this.context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
                simplePagerTitleView.setSelectedColor(CommentListActivity.this.context.getResources().getColor(R.color.main_color_600));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager to that page; the indicator follows
                        // through the ViewPagerHelper binding.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setYOffset(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4.0));
                indicator.setColors(CommentListActivity.this.context.getResources().getColor(R.color.main_color_600));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Tracks keyboard visibility: it sets isInputOpen, shows or hides the panel's extra layout and
     * the tap-to-dismiss overlay, and broadcasts "open_input" or "close_input" to other
     * subscribers.
     */
    public KeyboardVisibilityListener.KeyboardListener keyboardListener = new KeyboardVisibilityListener.KeyboardListener() {

        @Override
        public void onShown(int keyboardHeight) {
            LogUtils.info("");
            isInputOpen = true;
            layout_input.setDynamicLayoutVisible(true);
            iv_layout_main.setVisibility(View.VISIBLE);

            EventBusHelper.post(new ItemData("open_input"));
        }

        @Override
        public void onHidden() {
            LogUtils.info("");
            isInputOpen = false;

            layout_input.setDynamicLayoutVisible(false);
            iv_layout_main.setVisibility(View.GONE);

            EventBusHelper.post(new ItemData("close_input"));

            // During a reply the hint and reply fields survive, so the user can hide the keyboard
            // and come back to the same reply.
            if (isReplying) {
                return;
            }

            layout_input.getEtText().setHint("");
            replyType = 0;
            replyTarget = "";
            replyExtra = "";
        }
    };

    /**
     * Builds and posts one comment. The text has its mentions rewritten against atUsers,
     * adviceUser comes from TextHelper.selectedIdNos, and the action code depends on reply state
     * and commentType: for example, commentType 100 with replyType 0 gives 2205, and a reply with
     * commentType 5 gives 1107. contentType is 1 for voice and 2 for text.
     */
    public final void sendComment(String text, String voiceUrl) {
        String jsonUsers = TextHelper.replaceAtUsers(text, atUsers);

        String otherUser = JsonUtils.toJsonSet(TextHelper.selectedIdNos);
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(otherUser)) {
            map.put("adviceUser", otherUser);
        }
        map.put("dataId", dynamicId);
        if (replyType != 0) {
            map.put("", replyType);
            // For replies, the prefix built from replyTarget and replyExtra goes in front of the
            // rewritten text, so text-mode content carries the reply context.
            jsonUsers = TextHelper.buildReplyPrefix(replyTarget, replyExtra) + jsonUsers;
            if (commentType == 100) {
                map.put("actionEnumCode", 2206);
            } else {
                map.put("actionEnumCode", 1107);
            }

            map.put("", replyExtra);
        } else {
            if (commentType == 100) {
                map.put("actionEnumCode", 2205);
            } else {
                map.put("actionEnumCode", 1106);
            }

            map.put("", replyExtra);
        }

        // Voice mode sends the uploaded data as content with the duration. Text mode sends the
        // rewritten text, so in voice mode any typed text goes only to postComment.
        if (layout_input.isVoiceMode()) {
            if (audioFile == null) {
                ToastMaker.show("\u8bed\u97f3\u6587\u4ef6\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            map.put("content", voiceUrl);
            map.put("fileDesc", audioDuration);
        } else {
            map.put("content", jsonUsers);
        }

        if (isShare) {
            map.put("isShare", 1);
        }

        map.put("contentType", (layout_input.isVoiceMode() ? 1 : 2));
        LogUtils.info(text + "");
        LogUtils.info(otherUser + "");
        LogUtils.info(jsonUsers + "");
        // On success it closes the loading view, bumps the title count, refreshes both pages and,
        // 300 ms later, broadcasts "refresh_comment_list". It then shares if needed and clears the
        // draft, recording, mentions and reply state. On failure it closes the loading view and
        // shows the server message, keeping the draft.
        ApiClient.getInstance().postObjectMapRequest(this, map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                dismissLoading();
                commentCount = commentCount + 1;
                mTvTitle.setText(commentCount + ")");
                for (Fragment item : fragments) {
                    ((CommentListFragment) item).onRefresh();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusHelper.post(new ItemData("refresh_comment_list"));
                    }
                }, 300);

                if (isShare) {
                    // Passes the raw typed text, not the rewritten or reply-prefixed content.
                    postComment(text);
                }

                layout_input.getEtText().setText("");
                layout_input.updateInputMode();
                audioFile = null;
                atUsers.clear();

                isReplying = false;
                replyType = 0;
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoading();
                ToastMaker.show(msg);
            }
        });
    }

    /**
     * Posts a separate item that points back to this one: extendDataId is dynamicId, isFromComment
     * is 1, and extendDynamicType is 2 when commentType is 100, otherwise 1, along with the
     * current atUsers set. Success clears the input and reply state once more, and failure is
     * ignored.
     */
    public final void postComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("details", content);
        map.put("extendDataId", dynamicId);
        map.put("isFromComment", 1);
        map.put("extendDynamicType", commentType == 100 ? 2 : 1);
        map.put("userList", atUsers);
        ApiClient.getInstance().postObjectMapAnon(map, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                layout_input.getEtText().setText("");
                atUsers.clear();
                isReplying = false;
                replyType = 0;
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }
}
