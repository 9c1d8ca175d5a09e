/*
 * Shows one posted dynamic whose id comes from the "dynamic_id" intent extra. It loads the dynamic
 * from the server, binds author, text, audio, images, counters and topics into views, and hosts
 * two comment-list fragments in a pager with a tab indicator. Comments are typed or recorded in
 * the input view: voice files are uploaded first, then sendComment posts the comment, and
 * postExtendDynamic optionally reposts it. Playback of the post's audio goes through the shared
 * player singletons, with a java.util.Timer ticking each second and a Handler redrawing the
 * remaining time on the main thread. Click handlers, EventBus events, recorder callbacks and the
 * keyboard listener all read and write shared fields such as dynamicBean, the reply target,
 * voiceFile and atUsers.
 */
package com.zenterix.vico.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.dialog.PhotoPickerDialog;
import app.dialog.RecordDialog;
import app.core.base.helper.AppBarStateListener;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.core.base.helper.KeyboardVisibilityListener;
import app.core.base.image.bean.Image;
import app.core.feature.image.preview.ImageInfo;
import app.module.feature.image.grid.adapter.NineGridAdapter;
import app.ui.text.JsBridgeHandler;
import app.login.PlayMusicManager;
import app.user.UserSession;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.media.OssUploader;
import app.media.PermissionUtils;
import app.media.PlayerManager;
import app.media.ProfileNavigator;
import app.module.feature.util.StatusBarUtils;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.media.AtSpanHelper;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import app.util2.JsonUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import api.client.ApiConfig;
import app.api.client.callback.ApiCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.adapter.MainPagerAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.NewCompilationDialog;
import com.zenterix.vico.dialog.ShareCommentDialog;
import com.zenterix.vico.image.ninegrid.NineGridView;
import com.zenterix.vico.ui.fragment.CommentListFragment;
import com.zenterix.vico.view.ImageToTextView;
import com.zenterix.vico.view.InputTextView;
import com.netease.nim.uikit.R;
import com.quaredex.http.bean.AtUserModel;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.TopicBean;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Receives the input view's callbacks through SendMsgInterface (onSendText, onRecordStart,
 * onCheckChanged, play, onAtClick) and player callbacks through AudioListener. Most handlers read
 * dynamicBean, which is set only after loadDynamicDetail succeeds.
 */
public class DynamicDetailActivity extends BaseActivity implements InputTextView.SendMsgInterface,
        AudioListener {
    /**
     * Gets two empty entries in initView. Its size sets the indicator tab count and must match the
     * two CommentListFragments added in loadDynamicDetail.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Created once in initVoiceRecorder. onRecordStart starts it and the record-done callback
     * stops it.
     */
    public RecordDialog recordDialog;
    public MainPagerAdapter pagerAdapter;
    /**
     * Filled only in the success callback of loadDynamicDetail, in the same order as titles, then
     * handed to MainPagerAdapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled from the data of a "show_input" event and used by sendComment to build the reply
     * prefix. The keyboard-hidden callback blanks it unless a reply is in progress.
     */
    public String replyNickname;// 评论或回复的昵称
    public String replyUserId;// 评论或回复的用户ID

    /**
     * Set true when recording starts and false in onRecordDone. While it is true, hiding the
     * keyboard leaves the input panel visible so the recording controls stay on screen.
     */
    public boolean voiceRecording;// 是否正在录音
    /**
     * Recording length reported by RecordDialog. Sent as the "fileDesc" parameter with voice
     * comments only.
     */
    public int fileDesc;// 音频时长
    /**
     * Set by the recorder result listener when a recording finishes and cleared after a successful
     * send. A null value blocks voice sending in both onSendText and sendComment.
     */
    public File voiceFile;// 语音文件
    /**
     * Toggled through onCheckChanged. When true, sendComment adds isShare=1 and, after a
     * successful send, also reposts the text through postExtendDynamic.
     */
    public boolean shareChecked = false; // 分享选中状态

    /**
     * Set by the "show_input" event. While it is true, the keyboard-hidden callback keeps the hint
     * and reply target, so dismissing the keyboard does not turn a reply into a plain comment.
     * Reset after a successful send or repost.
     */
    public boolean replying;// 是否正在回复某人的评论
    /**
     * Zero means a top-level comment (action code 1106). Any other value sends a reply (action
     * code 1107), is put in the request, and makes the text start with a reply prefix.
     */
    public int replyType;// 是否回复某人评论或回复
    public DynamicBean dynamicBean;
    /**
     * Read from the intent with a default of 0 when the extra is missing. Used as the request key
     * for loading, as "dataId" for comments and as the fragments' target.
     */
    public Integer dynamicId;
    /**
     * Mentions picked in AtUserActivity (request 1000). Passed to TextHelper.replaceAtUsers when
     * sending and to postExtendDynamic as "userList". Cleared after each successful send.
     */
    public Set<AtUserModel> atUsers = new HashSet<>();

    public KeyboardVisibilityListener keyboardVisibilityListener;
    /**
     * Tracks the soft keyboard so a tap on the overlay behind the input can close the keyboard
     * only when it is open.
     */
    public boolean keyboardShown;

    /**
     * Shows the input panel and its overlay while the soft keyboard is up and hides both when it
     * goes away. On hide it also resets the reply target, unless a reply is pending.
     */
    public KeyboardVisibilityListener.KeyboardListener keyboardListener = new KeyboardVisibilityListener.KeyboardListener() {
        // 软键盘弹出监听
        @Override
        public void onShown(int height) {
            LogUtils.info("");
            keyboardShown = true;
            layout_input.setDynamicLayoutVisible(true);
            iv_layout_main.setVisibility(View.VISIBLE);
            layout_input.setVisibility(View.VISIBLE);
        }

        // 软键盘隐藏监听
        @Override
        public void onHidden() {
            LogUtils.info("");
            keyboardShown = false;
            layout_input.setDynamicLayoutVisible(false);
            iv_layout_main.setVisibility(View.GONE);
            layout_input.setVisibility(View.GONE);
            // Re-shows the panel right after hiding it, so an ongoing voice recording keeps its
            // controls visible.
            if (voiceRecording) {
                layout_input.setVisibility(View.VISIBLE);
            }
            // Keeps the hint, nickname, user id and replyType so the pending reply survives the
            // keyboard closing.
            if (replying) {
                return;
            }
            // With no reply pending, clears the reply target so the next send is a plain comment
            // (replyType 0 → action 1106).
            layout_input.getEtText().setHint("");
            replyNickname = "";
            replyUserId = "";
            replyType = 0;
        }
    };

    @Override
    public int getLayoutResId() {
        return 2131492906;
    }

    @Override
    public void initView() {
        // A missing extra yields dynamicId 0, which is still sent to the server. A null result
        // there ends the screen with the "deleted" toast.
        dynamicId = getIntent().getIntExtra("dynamic_id", 0);
        StatusBarUtils.setup(this);
        // Registers for the ItemData events handled in onEventMainThread. onDestroy unregisters.
        EventBusHelper.register(this);
        compatStatusBar(false, 2131100033);

        // Two tab entries, one for each comment fragment created after the detail loads.
        titles.add("");
        titles.add("");
        // Watches the root layout to detect the soft keyboard and report it to keyboardListener.
        keyboardVisibilityListener = new KeyboardVisibilityListener(mRootLayout);
        keyboardVisibilityListener.addListener(keyboardListener);
        // Hides the bottom comment bar while the app bar is fully expanded and shows it once
        // collapsed. In between it only runs the mode-1 animation and leaves visibility as it was.
        mAppbar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, OffsetState state) {
                LogUtils.info("", state.name());
                if (state == OffsetState.EXPANDED) {
                    //展开状态
                    mLayoutBottomInput.setVisibility(View.GONE);
                    PlayerManager.getInstance().animateLayout(mLayoutBottomInput, 1, mLayoutBottomInput.getHeight());

                } else if (state == OffsetState.COLLAPSED) {
                    //折叠状态
                    mLayoutBottomInput.setVisibility(View.VISIBLE);
                    PlayerManager.getInstance().animateLayout(mLayoutBottomInput, 2, mLayoutBottomInput.getHeight());

                } else {
                    //中间状态
                    PlayerManager.getInstance().animateLayout(mLayoutBottomInput, 1, mLayoutBottomInput.getHeight());
                }
            }
        });
        // Routes the input view's send, record, mention, share-toggle and preview callbacks to
        // this activity.
        layout_input.setSendMsgInterface(this);
        // Configures the shared recorder and dialog before the detail request, so recording works
        // as soon as the input is shown.
        initVoiceRecorder();
        loadDynamicDetail();
        // Loads the Lottie voice animation from assets at progress 0. A failure is only logged,
        // and playAnimation/stopAnimation keep working on the view.
        try {
            mAnimationView.setImageAssetsFolder("images");
            mAnimationView.setAnimation("data_voice.json");
            mAnimationView.setProgress(0);
        } catch (Exception e) {
            LogUtils.info("" + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK) {
                        // An empty or missing selection ends handling. Only the first picked image
                        // is cropped.
                        ArrayList<Image> imgF = (ArrayList<Image>) data.getSerializableExtra("image_result");
                        if (imgF == null || imgF.isEmpty()) {
                            return;
                        }
                        LogUtils.info("" + imgF.get(0).path);
                        // 封面裁剪
                        Intent in = new Intent(this, CilpImageActivity.class);
                        in.putExtra("file", imgF.get(0).path);
                        // Request 400 routes the crop result back into the case 400 branch below.
                        startActivityForResult(in, 400);
                    }
                    break;
                case 300:
                    if (resultCode == RESULT_OK) {
                        // The camera flow stores its output path in a static field of
                        // NewCompilationDialog rather than in the result intent.
                        LogUtils.info("" + NewCompilationDialog.photoPath);
                        // 封面裁剪
                        Intent in = new Intent(this, CilpImageActivity.class);
                        in.putExtra("file", NewCompilationDialog.photoPath);
                        startActivityForResult(in, 400);
                    }
                    break;
                case 400:
                    if (resultCode == RESULT_OK) {
                        LogUtils.info("" + data);
                        if (data != null) {
                            String ImageUrl = data.getStringExtra("file");
                            LogUtils.info("" + ImageUrl);
                            // Publishes the cropped image path as an "img_url" ItemData event for
                            // other subscribers, because this screen does not use it itself.
                            EventBusHelper.post(new ItemData("img_url", ImageUrl));
                        }
                    }
                    break;
                case 1000:
                    if (resultCode == RESULT_OK) {
                        try {
                            // getExtras() may return null. The inner catch then swallows the
                            // failure and the field state is unchanged.
                            AtUserModel atUserModel = (AtUserModel) data.getExtras().getSerializable("result"); //得到新Activity 关闭后返回的数据
                            if (atUserModel == null) return;
                            LogUtils.info("" + atUserModel);
                            String nickname = atUserModel.getNickname();
                            // Kept so sendComment can turn the span text into the user's id
                            // through TextHelper.replaceAtUsers.
                            atUsers.add(atUserModel);
                            ProfileNavigator.showKeyboard(this, layout_input.getEtText());
                            // An empty field just gets the span appended. Otherwise the span is
                            // inserted at the cursor, e.g. with "hi" and the cursor at 2 the
                            // mention lands after "hi".
                            if (TextUtils.isEmpty(layout_input.getEtText().getText())) {
                                layout_input.getEtText().append(AtSpanHelper.getInstance().createAtSpan(this, nickname, 14));
                            } else {
                                layout_input.getEtText().getText().insert(layout_input.getEtText().getSelectionStart(),
                                        AtSpanHelper.getInstance().createAtSpan(this, nickname, 14));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler for all bound clickable views. Several ids map to the same action because both a
     * count label and its container are clickable.
     */
    @OnClick({2131296765, 2131296796, 2131297115, 2131297476, 2131296472, 2131296987, 2131296920, 2131296890,
            2131296961, 2131296886, 2131297209, 2131296648, 2131296349, 2131297212, 2131297775})
    public void onClick(View view) {
        // Drops taps that come too soon after the previous one, so dialogs and requests are not
        // opened twice.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case 2131296349:
                // 关注(单个)
                attention();
                break;
            case 2131296472:
            case 2131296886:
                // 收藏
                CollectCompilationDialog collectDialog = new CollectCompilationDialog(this, dynamicId);
                collectDialog.setListener(new CollectCompilationDialog.CollectCallback() {
                    @Override
                    public void onCollectSuccess(boolean likeStatus) {
                        // Flips the local like only when it differs from the reported status. E.g.
                        // local unliked and likeStatus true → toggleLikeState(false) sets liked
                        // and raises starCnt by one.
                        if (dynamicBean.getUserLikeStatus() != likeStatus) {
                            toggleLikeState(!likeStatus);
                        }
                        // Raises the count only on the first collect. E.g. collectCnt 4 becomes 5,
                        // is shown, and the label is selected.
                        if (!dynamicBean.getUserCollectStatus()) {
                            dynamicBean.setUserCollectStatus(true);
                            Integer collectCount = dynamicBean.getCollectCnt() + 1;
                            dynamicBean.setCollectCnt(collectCount);
                            mCollectNumber.setText("" + collectCount);
                            mCollectNumber.setSelected(true);
                        }
                        // Tells other screens holding dynamic lists to reload after a collect.
                        EventBusHelper.post(new ItemData("dynamic_refresh"));
                    }

                    @Override
                    public void onCollectFailure(boolean likeStatus) {
                        if (dynamicBean.getUserLikeStatus() != likeStatus) {
                            toggleLikeState(!likeStatus);
                        }
                        // On failure, undoes a local collect. E.g. count 5 becomes 4 and the label
                        // is deselected.
                        if (dynamicBean.getUserCollectStatus()) {
                            dynamicBean.setUserCollectStatus(false);
                            Integer collectCount = dynamicBean.getCollectCnt() - 1;
                            dynamicBean.setCollectCnt(collectCount);
                            mCollectNumber.setText("" + collectCount);
                            mCollectNumber.setSelected(false);
                        }
                    }
                });
                collectDialog.show();
                break;
            case 2131296648:
                // 音乐播放
                if (dynamicBean == null) return;
                toggleAudioPlayback();
                refreshPlayIcon();
                break;
            case 2131296765:
                finish();
                break;
            case 2131296796:
                // 评论输入框：弹出时收起
                if (keyboardShown) {
                    ProfileNavigator.hideKeyboard(layout_input.getEtText(), context);
                }
                break;
            case 2131296890:
            case 2131297115:
                // 评论
                layout_input.getEtText().setText("");
                layout_input.getEtText().setHint("");
                ProfileNavigator.showKeyboard(this, layout_input.getEtText());
                break;
            case 2131296920:
            case 2131296987:
                // 点赞
                toggleLike();
                break;
            case 2131296961:
            case 2131297476:
                // 分享
                if (dynamicBean == null) return;
                // Opens the share dialog for this dynamic's id.
                new ShareCommentDialog(context, dynamicBean.getDynamicId(), 1).show();
                break;
            case 2131297209:
                // 头像点击
                if (dynamicBean == null) return;
                // 个人主页
                ProfileNavigator.navigate(context, dynamicBean.getUserIdNo());
                break;
            case 2131297212:
                // 更多
                showMoreMenu();
                break;
            case 2131297775:
                // 频道
                com.alibaba.android.arouter.facade.Postcard request = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ChannelDetailActivity");
                request.withInt("channelId", dynamicBean.getDynamicType());
                request.navigation();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        PlayerManager.getInstance().release();
        keyboardListener = null;
        audio.recorder.AudioRecorder.getInstance().stop();
        // The recorder is a process-wide singleton. Clearing the result listener stops it from
        // calling back into this destroyed activity.
        audio.recorder.AudioRecorder.getInstance().setResultListener((audio.recorder.recording.listener.RecordingResultListener) null);
        if(layout_input != null){
            layout_input.release();
        }
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemData event) {
        switch (event.getName()) {
            case "update_collect_num":
                if (dynamicBean == null) return;
                // Shows one more than the stored count without changing dynamicBean. E.g.
                // collectCnt 7 shows "8".
                mCollectNumber.setText(String.valueOf(dynamicBean.getCollectCnt() + 1));
                break;
            // Another component asks for a reply. The event data becomes the hint and
            // replyNickname, its type becomes replyType, its tag the target user id, and replying
            // keeps these through keyboard changes.
            case "show_input":
                ProfileNavigator.showKeyboard(this, layout_input.getEtText());
                layout_input.getEtText().setHint((String) event.getData() + "");
                replyType = event.getType();
                replyNickname = (String) event.getData();
                replyUserId = event.getTag();
                replying = true;
                break;
        }
    }

    @Override
    public void onSendText(String text) {
        if (layout_input.isVoiceMode()) {
            // 语音评论or回复
            if (voiceFile == null) {
                ToastMaker.show("语音文件不能为空");
                return;
            }
            showLoading();
            // Only the onRequest callback continues to sendComment, passing its first string as
            // the audio URL. onNotify does nothing.
            OssUploader.uploadFile(false, voiceFile.getPath(), new JsBridgeHandler() {
                @Override
                public void onRequest(String s, com.qiniu.android.http.ResponseInfo responseInfo, JSONObject jsonObject) {
                    // 上传语音成功
                    sendComment(text, s);
                }

                @Override
                public void onNotify(String s, com.qiniu.android.http.ResponseInfo responseInfo, JSONObject jsonObject) {

                }
            });

        } else {
            // 文字评论or回复
            showLoading();
            sendComment(text, "");
        }
    }

    /**
     * Fetches the dynamic by id. On success it binds images, details and the comment pager. A null
     * payload shows the "deleted" toast and closes the screen. A failure only removes the loading
     * state.
     */
    public final void loadDynamicDetail() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamicId);
        ApiClient.getInstance().postObjectMapConfirm(this, params, new ApiCallback() {

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                dismissLoading();
                dynamicBean = (DynamicBean) baseEntity.getData();
                if (dynamicBean != null) {
                    setupBanner();
                    bindDetail();
                    // The two fragments line up with the two entries in titles. Tab order follows
                    // the order they are added.
                    fragments.add(CommentListFragment.newInstance(0, 1, dynamicId));
                    fragments.add(CommentListFragment.newInstance(1, 2, dynamicId));
                    // The indicator is bound to mViewPager before the adapter is set, so it
                    // follows page changes from the start.
                    setupIndicator();
                    // Keeps both comment fragments alive when switching tabs. With two fragments
                    // the limit is 2.
                    mViewPager.setOffscreenPageLimit(fragments.size());
                    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, titles);
                    mViewPager.setAdapter(pagerAdapter);
                    mViewPager.setCurrentItem(0);
                } else {
                    ToastMaker.show("该动态已被删除");
                    finish();
                }

            }

            @Override
            public void onFail(String code, String message) {
                dismissLoading();
            }
        });
    }

    /**
     * Sets the shared recorder to MP3 at 16000 Hz with the given encoding. Each change reads the
     * config, edits it and writes it back. Also installs state and result listeners and builds the
     * record dialog once.
     */
    public final void initVoiceRecorder() {
        // 语音录音相关
        audio.recorder.AudioRecorder.getInstance().setFormat(audio.recorder.recording.RecordingConfig.Format.MP3);
        audio.recorder.recording.RecordingConfig sampleRateConfig = audio.recorder.AudioRecorder.getInstance().getConfig();
        sampleRateConfig.setSampleRate(16000);
        audio.recorder.AudioRecorder.getInstance().setConfig(sampleRateConfig);
        audio.recorder.recording.RecordingConfig encodingConfig = audio.recorder.AudioRecorder.getInstance().getConfig();
        encodingConfig.setEncoding(3);
        audio.recorder.AudioRecorder.getInstance().setConfig(encodingConfig);
        audio.recorder.AudioRecorder.getInstance().setStateListener(new audio.recorder.recording.listener.RecordingStateListener() {
            @Override
            public void onStateChange(audio.recorder.recording.RecordingHelper.State state) {
                LogUtils.info("" + state);
                // When recording reaches FINISH, the input view switches to its playback panel so
                // the user can preview before sending.
                if (state == audio.recorder.recording.RecordingHelper.State.FINISH) {
                    layout_input.showPlayPanel();
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogUtils.info("" + errorMsg);
            }
        });

        audio.recorder.AudioRecorder.getInstance().setResultListener(new audio.recorder.recording.listener.RecordingResultListener() {
            @Override
            public void onResult(File result) {
                LogUtils.info("" + result);
                layout_input.showPlayPanel();
                if (result == null) {
                    ToastMaker.show("");
                    layout_input.updateInputMode();
                } else {
                    voiceFile = result;
                }
            }
        });

        // Built only once, so calling this method again does not stack dialogs or listeners.
        if (recordDialog == null) {
            recordDialog = new RecordDialog(context);
            recordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            recordDialog.setRecordListener(new RecordDialog.RecordListener() {
                @Override
                public void onRecordDone(View view, int recordTime) {
                    TextView mic = layout_input.getTvMic();
                    mic.setText("");
                    mic.setSelected(!mic.isSelected());
                    audio.recorder.AudioRecorder.getInstance().stop();
                    voiceRecording = false;
                    layout_input.showPlayPanel();
                    if (recordDialog != null) {
                        recordDialog.stopRecording();
                    }
                    layout_input.setRecordTime(recordTime);
                    fileDesc = recordTime;
                }
            });
        }
    }

    /**
     * Builds the tab strip. adjustMode spreads the tabs evenly, the count comes from titles,
     * tapping a title selects that page, and a fixed 27dp-wide, 2dp-high line sits 5dp from the
     * bottom. ViewPagerHelper keeps strip and pager in sync.
     */
    public final void setupIndicator() {
        // The colour text is blank in the source and parseColor("") throws; the pager stays see-through.
        mViewPager.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter adapter = new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe so the navigator can be built before titles exist.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(DynamicDetailActivity.this.context.getResources().getColor(R.color.white_high));
                simplePagerTitleView.setSelectedColor(DynamicDetailActivity.this.context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_600));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the captured index, so each title jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 5));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 4));
                indicator.setColors(DynamicDetailActivity.this.context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_600));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mIndicator, mViewPager);
    }


    /**
     * Fills the header from dynamicBean and does nothing until it is loaded. Avatar, name, follow
     * button, audio row, text, location, counters, type label and topics are all set here, so
     * calling it again redraws the whole header.
     */
    public final void bindDetail() {
        if (dynamicBean == null) return;
        // 头像
        ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(ApiConfig.getOssImageUrl() + dynamicBean.getHeadUrl()).placeholder(2131231113)).error(2131231113))
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(30))).into(mOtherUserHead);
        mOtherUserName.setText(dynamicBean.getNickname());

        if (dynamicBean.getUserFollowStatus()) {
            mAddOtherUserBut.setVisibility(View.GONE);
        } else {
            mAddOtherUserBut.setVisibility(View.VISIBLE);
        }

        String userIdNo = UserSession.getInstance().getUserIdNo();
        // The author's own dynamic never shows the follow button, even when unfollowed.
        if (userIdNo.equals(dynamicBean.getUserIdNo())) {
            mAddOtherUserBut.setVisibility(View.GONE);
        }


        // Selects the play icon only if the shared player is playing this dynamic.
        refreshPlayIcon();

        // The audio row needs both a non-zero duration and a URL. E.g. audioTime 15 with an empty
        // URL stays hidden.
        if (dynamicBean.getAudioTime() == 0 || TextUtils.isEmpty(dynamicBean.getAudioUrl())) {
            mFocusPlayLayout.setVisibility(View.GONE);
        } else {
            mFocusPlayLayout.setVisibility(View.VISIBLE);
        }

        //音频时长
        mFocusPlayTimeText.setText(TimeFormatter.formatArcTime(dynamicBean.getAudioTime()));

        mTitleText.setText(dynamicBean.getTitle());
        //详情内容
        mDetailsText.setContent(dynamicBean.getDetails());
        mDetailsText.setNeedSelf(true);
        mDetailsText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType type, String tag, String linkUserId) {
                if (type.equals(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType.LINK_TYPE)) {
                    ProfileNavigator.navigate(context, tag);
                } else if (type.equals(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType.MENTION_TYPE)) {
                    ProfileNavigator.navigate(context, tag);
                } else if (type.equals(com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType.SELF)) {
                    ProfileNavigator.navigate(context, linkUserId);
                }
            }
        });

        // The location row is shown only when a location string is present.
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(dynamicBean.getPublishLocation())) {
            mLocationLayout.setVisibility(View.VISIBLE);
        } else {
            mLocationLayout.setVisibility(View.GONE);
        }
        mLocationText.setText(dynamicBean.getPublishLocation());

        if (dynamicBean.getUserLikeStatus()) {
            mLikeNumber.setSelected(true);
            layout_like.setSelected(true);
        } else {
            mLikeNumber.setSelected(false);
            layout_like.setSelected(false);
        }
        // A zero count shows as blank, not "0". E.g. starCnt 0 gives "" and 12 gives "12".
        mLikeNumber.setText(dynamicBean.getStarCnt() == 0 ? "" : dynamicBean.getStarCnt() + "");
        mMessageNumber.setText(dynamicBean.getCommentCnt() == 0 ? "" : dynamicBean.getCommentCnt() + "");
        mShareNumber.setText(dynamicBean.getShareCnt() == 0 ? "" : dynamicBean.getShareCnt() + "");
        mCollectNumber.setText(dynamicBean.getCollectCnt() == 0 ? "" : dynamicBean.getCollectCnt() + "");
        if (dynamicBean.getUserCollectStatus()) {
            mCollectNumber.setSelected(true);
            layout_collect.setSelected(true);
        } else {
            mCollectNumber.setSelected(false);
            layout_collect.setSelected(false);
        }
        mPlayNumber.setText(TextHelper.formatCount(dynamicBean.getPlayCnt()) + "");
        mDateText.setText(dynamicBean.getCreateTime());

        // The type label appears only when there is a type name and the type id is non-zero. The
        // id is what the label's click passes as channelId.
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(dynamicBean.getDynamicTypeName()) && dynamicBean.getDynamicType() != 0) {
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText(dynamicBean.getDynamicTypeName());
        } else {
            tv_label.setVisibility(View.GONE);
        }
        // A long press copies the raw details text. Returning false leaves the event unconsumed
        // for the view's own handling.
        mDetailsText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyToClipboard(dynamicBean.getDetails());
                return false;
            }
        });

        setupTopicLabels();

    }

    /**
     * Has four branches. If this dynamic is playing, it pauses and stops the timer. If the player
     * holds another id, it builds a new AudioInfo and plays from the start. If the source is
     * "music_pause", it resumes from the remaining seconds. Otherwise it replays the saved
     * AudioInfo. Each play path starts the countdown.
     */
    public final void toggleAudioPlayback() {
        audioDuration = dynamicBean.getAudioTime();
        if (PlayMusicManager.getInstance().isMusicPlaying() && PlayMusicManager.getInstance().getMusicId() == dynamicBean.getDynamicId()) {
            AudioPlayer.getInstance().pause();
            stopPlayTimer();
        } else if (PlayMusicManager.getInstance().getMusicId() != dynamicBean.getDynamicId()) {
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.setMusicId(dynamicBean.getDynamicId());
            // The player artwork uses the first cover image when there is one and falls back to
            // the author's avatar.
            if (CollectionUtils.isNotEmpty(dynamicBean.getCoverImg())) {
                audioInfo.setMusicImg(dynamicBean.getCoverImg().get(0));
            } else {
                audioInfo.setMusicImg(dynamicBean.getHeadUrl());
            }
            audioInfo.setMusicName(dynamicBean.getDetails());
            audioInfo.setMusicTime(dynamicBean.getAudioTime());
            audioInfo.setMusicUrl(dynamicBean.getAudioUrl());
            PlayMusicManager.getInstance().saveAudioInfo(audioInfo);
            //设置播放列表位置
            PlayMusicManager.getInstance().setPosition(0);
            AudioPlayer.getInstance().playAudio(this, audioInfo);
            //1.开启定时器
            startPlayTimer(audioDuration);
        } else if ("music_pause".equals(PlayMusicManager.getInstance().getPlaySource())) {
            AudioPlayer.getInstance().resume();
            // A remaining count of 0 means no countdown is in progress, so it restarts from the
            // full length. E.g. a 30 s clip paused at 12 left resumes counting from 12.
            long seconds = 0;
            if (remainingSeconds == 0) {
                seconds = audioDuration;
            } else {
                seconds = remainingSeconds;
            }
            //开启定时器
            startPlayTimer(seconds);
        } else {
            AudioInfo audioInfo = PlayMusicManager.getInstance().getAudioInfo();
            if (audioInfo != null) {
                AudioPlayer.getInstance().playAudio(this, audioInfo);
                //1.开启定时器
                startPlayTimer(audioDuration);
            }
        }
    }

    /**
     * Selected only when the shared player is playing and its music id equals this dynamic's id.
     * Any other case shows the idle icon.
     */
    public final void refreshPlayIcon() {
        if (PlayMusicManager.getInstance().isMusicPlaying()) {
            if (dynamicBean.getDynamicId() == PlayMusicManager.getInstance().getMusicId()) {
                mFocusPlayImg.setSelected(true);
            } else {
                mFocusPlayImg.setSelected(false);
            }
        } else {
            mFocusPlayImg.setSelected(false);
        }
    }

    public CountDownTimer countDownTimer;

    @BindView(2131296796)
    public RelativeLayout iv_layout_main;
    @BindView(2131296886)
    public ImageToTextView layout_collect;
    @BindView(2131296890)
    public ImageToTextView layout_comment;
    /**
     * The comment input view; it carries the text field, mic button, record panel and voice/text
     * mode.
     */
    @BindView(2131296914)
    public InputTextView layout_input;
    @BindView(2131296920)
    public ImageToTextView layout_like;
    @BindView(2131296961)
    public ImageToTextView layout_share;
    @BindView(2131296349)
    public Button mAddOtherUserBut;
    @BindView(2131297051)
    public LottieAnimationView mAnimationView;
    @BindView(2131296366)
    public AppBarLayout mAppbar;
    @BindView(2131296646)
    public Banner mBannerImg;
    @BindView(2131296386)
    public RelativeLayout mBannerLayout;
    @BindView(2131296472)
    public ImageToTextView mCollectNumber;
    @BindView(2131296528)
    public TextView mDateText;
    @BindView(2131296546)
    public ExpandableTextView mDetailsText;
    /**
     * Play icon of the audio row; selection state mirrors playback of this dynamic, set by
     * refreshPlayIcon.
     */
    @BindView(2131296647)
    public ImageView mFocusPlayImg;
    @BindView(2131296648)
    public LinearLayout mFocusPlayLayout;
    /**
     * Shows the total audio length at rest and the remaining seconds while the countdown runs.
     */
    @BindView(2131296649)
    public TextView mFocusPlayTimeText;
    @BindView(2131296713)
    public TextView mImagePagerNumber;
    @BindView(2131296737)
    public MagicIndicator mIndicator;
    /**
     * Bottom comment bar that appears when the app bar collapses.
     */
    @BindView(2131296877)
    public LinearLayout mLayoutBottomInput;
    @BindView(2131296987)
    public ImageToTextView mLikeNumber;
    @BindView(2131297037)
    public LinearLayout mLocationLayout;
    @BindView(2131297038)
    public TextView mLocationText;
    @BindView(2131297115)
    public ImageToTextView mMessageNumber;
    @BindView(2131297209)
    public RoundedImageView mOtherUserHead;
    @BindView(2131297212)
    public ImageView mOtherUserMore;
    @BindView(2131297213)
    public TextView mOtherUserName;
    @BindView(2131297252)
    public TextView mPlayNumber;
    @BindView(2131297402)
    public RelativeLayout mRootLayout;
    @BindView(2131297476)
    public ImageToTextView mShareNumber;
    @BindView(2131297632)
    public TextView mTitleText;
    @BindView(2131297650)
    public LabelsView mTopicList;
    @BindView(2131297957)
    public ViewPager mViewPager;
    @BindView(2131297178)
    public NineGridView nineGrid;
    @BindView(2131297775)
    public TextView tv_label;

    // 计时器计算时间
    public boolean timerRunning = false;
    public Timer timer = null;
    /**
     * Decremented on the Timer's background thread and read by timerHandler on the main thread.
     */
    public long remainingSeconds;
    /**
     * Full length of the current audio. stopPlayTimer restores it to the time label.
     */
    public long audioDuration = 0;

    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //监听定时任务

            if(msg.what == 1002){
                if(remainingSeconds <= 0){
                    stopPlayTimer();
                }else {
                    mFocusPlayTimeText.setText(TimeFormatter.formatArcTime(remainingSeconds));
                }
            }
        }
    };


    /**
     * Sends the author's id to follow them. On success it hides the follow button. On failure only
     * the loading state is removed.
     */
    public final void attention() {
        showLoading();
        Map<String, String> paramsUser = new HashMap<>();
        paramsUser.put("", dynamicBean.getUserIdNo());
        ApiClient.getInstance().postStringMapNoTransform(this, paramsUser, new ApiCallback() {
            @Override
            public void onFail(String code, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                ToastMaker.show("");
                dismissLoading();
                mAddOtherUserBut.setVisibility(View.GONE);
            }
        });
    }

    //更多菜单
    public final void showMoreMenu() {
        PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(this, dynamicBean.getUserIdNo());
        photoPickerDialog.setTexts("", "", new PhotoPickerDialog.PhotoPickCallback() {
            @Override
            public void album() {
                // The dialog is copied to a final variable so the anonymous callback can dismiss
                // it.
                CommonDialog commonDialog = new CommonDialog(DynamicDetailActivity.this);
                CommonDialog finalDialog = commonDialog;
                commonDialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        finalDialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        finalDialog.dismiss();
                        deleteDynamic();
                    }
                });
                commonDialog.setTitle("确定要删除该条动态？");
                commonDialog.hideMessage();
                commonDialog.show();
            }

            @Override
            public void camera() {
                Intent intent = new Intent(DynamicDetailActivity.this, ReportActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("user_id", dynamicBean.getUserIdNo());
                intent.putExtra("dynamic_id", dynamicBean.getDynamicId() + "");
                startActivity(intent);
            }
        });
        photoPickerDialog.show();
    }


    // 动画
    public void playAnimation() {
        if(mAnimationView != null){
            mAnimationView.cancelAnimation();
            mAnimationView.setProgress(0);
            mAnimationView.playAnimation();
            mAnimationView.loop(true);
        }
    }

    public void stopAnimation() {
        if (mAnimationView != null && mAnimationView.isAnimating()) {
            mAnimationView.cancelAnimation();
        }
    }

    /**
     * Cancels the Timer and animation, shows the full length again and clears timerRunning so a
     * later startPlayTimer can create a fresh Timer.
     */
    public final void stopPlayTimer(){
        if(timer != null){
            timer.cancel();
            stopAnimation();
        }
        mFocusPlayTimeText.setText(TimeFormatter.formatArcTime(audioDuration));
        timerRunning = false;
    }

    /**
     * Hides the label list only when both the name list and the topic list are empty. A tap maps
     * the label position into getTopic(), so names and topic objects must share the same order and
     * length.
     */
    public final void setupTopicLabels() {
        if (CollectionUtils.isEmpty(dynamicBean.getTopicNameList()) && CollectionUtils.isEmpty(dynamicBean.getTopic())) {
            mTopicList.setVisibility(View.GONE);
            mTopicList.setLabels(dynamicBean.getTopicNameList());
        } else {
            mTopicList.setLabels(dynamicBean.getTopicNameList());
            mTopicList.setVisibility(View.VISIBLE);
            mTopicList.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("topic_id", dynamicBean.getTopic().get(position).getTopicId() + "");
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Hides the image area when there are no covers. Otherwise each cover path gets the OSS base
     * URL for both full and thumbnail images and is shown in the nine-grid. A single image uses a
     * 1:1 ratio.
     */
    public void setupBanner() {
        if (dynamicBean != null && CollectionUtils.isEmpty(dynamicBean.getCoverImg())) {
            mBannerLayout.setVisibility(View.GONE);
            return;
        }
        mBannerLayout.setVisibility(View.VISIBLE);
        List<String> coverImg = dynamicBean.getCoverImg();
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (coverImg != null) {
            for (String str : coverImg) {
                Log.d("TAG", "bind: ----- " + str);
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(ApiConfig.getOssImageUrl() + str);
                info.setThumbnailUrl(ApiConfig.getOssImageUrl() + str);
                imageInfo.add(info);
            }
        }
        NineGridAdapter adapter = new NineGridAdapter(context, imageInfo);
        nineGrid.setAdapter(adapter);
        if (coverImg != null) {
            if (coverImg.size() == 1) {
                nineGrid.setSingleImageRatio(1f);
            }
        }
    }


    /**
     * Puts the text on the system clipboard as a plain-text clip with no label, then reads it back
     * and shows a toast when a clip is present.
     */
    public final void copyToClipboard(String text) {
        // 获取剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建一个新的剪贴板数据对象
        ClipData clipData = ClipData.newPlainText(null, text);

        // 将剪贴板数据放置到剪贴板上
        clipboardManager.setPrimaryClip(clipData);

        if (clipboardManager.hasPrimaryClip()) {
            ClipData clips = clipboardManager.getPrimaryClip();
            ClipData.Item item = clips.getItemAt(0);
            CharSequence pasteText = item.getText();
            ToastMaker.show("");
        }

    }

    // 根据当前点赞状态切换点赞数与选中状态
    public final void toggleLikeState(boolean liked) {
        if (liked) {
            dynamicBean.setUserLikeStatus(false);
            Integer likeCount = dynamicBean.getStarCnt() - 1;
            mLikeNumber.setText(likeCount + "");
            if (likeCount == 0) {
                mLikeNumber.setText("");
            } else {
                mLikeNumber.setText(likeCount + "");
            }
            dynamicBean.setStarCnt(likeCount);
            mLikeNumber.setSelected(false);
            layout_collect.setSelected(false);
        } else {
            dynamicBean.setUserLikeStatus(true);
            Integer likeCount = dynamicBean.getStarCnt() + 1;
            mLikeNumber.setText(likeCount + "");
            dynamicBean.setStarCnt(likeCount);
            mLikeNumber.setSelected(true);
            layout_collect.setSelected(true);
        }
    }

    /**
     * Posts action 1101 for this dynamic. Only after success does it flip the local like flag and
     * count by one either way. It then broadcasts "dynamic_refresh" so other lists reload.
     */
    public final void toggleLike() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("actionEnumCode", 1101);
        map.put("targetId", dynamicBean.getDynamicId());
        map.put("", dynamicBean.getUserIdNo());
        ApiClient.getInstance().postObjectMapNoTransform(map, new ApiCallback() {
            @Override
            public void onFail(String code, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (dynamicBean.getUserLikeStatus()) {
                    dynamicBean.setUserLikeStatus(false);
                    Integer likeCount = dynamicBean.getStarCnt() - 1;
                    mLikeNumber.setText(likeCount + "");
                    dynamicBean.setStarCnt(likeCount);
                    mLikeNumber.setSelected(false);
                    layout_like.setSelected(false);
                } else {
                    dynamicBean.setUserLikeStatus(true);
                    Integer likeCount = dynamicBean.getStarCnt() + 1;
                    mLikeNumber.setText(likeCount + "");
                    dynamicBean.setStarCnt(likeCount);
                    mLikeNumber.setSelected(true);
                    layout_like.setSelected(true);
                }
                dismissLoading();
                EventBusHelper.post(new ItemData("dynamic_refresh"));

            }
        });
    }

    /**
     * Deletes this dynamic. On success it shows a toast, tells lists to refresh and closes the
     * screen. Failures are ignored.
     */
    public void deleteDynamic() {
        ApiClient.getInstance().postDynamicId(String.valueOf(dynamicBean.getDynamicId()), new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                ToastMaker.show("");
                EventBusHelper.post(new ItemData("dynamic_refresh"));
                finish();
            }

            @Override
            public void onFail(String code, String message) {
            }
        });
    }

    /**
     * Builds and posts one comment or reply. Mention text is replaced, replies get a prefix and
     * code 1107 (else 1106), voice sends the uploaded URL plus length, and text sends the replaced
     * text. Success resets the input and reply state and may repost.
     */
    public final void sendComment(String text, String audioUrl) {
        String replaceText = TextHelper.replaceAtUsers(text, atUsers);
        // The mention ids come from the static TextHelper.selectedIdNos, not from atUsers. The
        // field is added only when the JSON is non-empty.
        String jsonString = JsonUtils.toJsonSet(TextHelper.selectedIdNos);
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(jsonString)) {
            params.put("adviceUser", jsonString);
        }
        LogUtils.info(text + "");
        params.put("dataId", dynamicId);
        if (replyType != 0) {
            // 回复
            params.put("", replyType);
            // The reply prefix is built from the stored nickname and user id and prepended to the
            // mention-replaced text.
            replaceText = TextHelper.buildReplyPrefix(replyNickname, replyUserId) + replaceText;
            params.put("actionEnumCode", 1107);
        } else {
            // 评论
            params.put("actionEnumCode", 1106);
        }

        if (layout_input.isVoiceMode()) {
            // 语音时
            if (voiceFile == null) {
                ToastMaker.show("语音文件不能为空");
                return;
            }
            params.put("fileDesc", fileDesc);
            params.put("content", audioUrl);
        } else {
            params.put("content", replaceText);
        }

        if (shareChecked) {
            params.put("isShare", 1); // 1：分享
        }
        params.put("", replyUserId);
        // Voice or text is decided from the input's current mode, the same check used for content
        // above.
        params.put("contentType", layout_input.isVoiceMode() ? 1 : 2);// 1:语音类型 2:文字类型

        ApiClient.getInstance().postObjectMapRequest(this, params, new ApiCallback() {
            @Override
            public void onFail(String code, String message) {
                dismissLoading();
                ToastMaker.show(message);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                dismissLoading();
                // The comment lists are told to reload 300 ms after success rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusHelper.post(new ItemData("refresh_comment_list"));
                    }
                }, 300);

                // Only top-level comments raise the shown count, and only on screen. E.g.
                // commentCnt 5 shows "6" while dynamicBean keeps 5.
                if (replyType == 0) {
                    // 是评论
                    mMessageNumber.setText(String.valueOf(dynamicBean.getCommentCnt() + 1));
                }

                layout_input.getEtText().setText("");
                //设置状态为文本模式
                voiceFile = null;
                layout_input.updateInputMode();
                replyType = 0;
                replying = false;

                // The repost uses the original text, not the mention-replaced one. It is called
                // before atUsers is cleared.
                if (shareChecked) {
                    // 转发到动态(文字信息)
                    postExtendDynamic(text);
                }
                atUsers.clear();
            }
        });
    }


    /**
     * Reposts the comment text as a new dynamic that points back to this one (extendDataId, type
     * 1, isFromComment 1) with the current mentions. On success it clears the input, mentions and
     * reply state and broadcasts "dynamic_refresh".
     */
    public final void postExtendDynamic(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put("details", text);
        params.put("extendDataId", dynamicId);
        params.put("extendDynamicType", 1);
        params.put("userList", atUsers);
        params.put("isFromComment", 1);

        ApiClient.getInstance().postObjectMapAnon(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {

                layout_input.getEtText().setText("");
                atUsers.clear();
                replying = false;
                replyType = 0;
                EventBusHelper.post(new ItemData("dynamic_refresh"));
            }

            @Override
            public void onFail(String code, String message) {
            }
        });

    }

    @Override
    public void onRecordStart() {
        PermissionUtils.requestPermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                TextView mic = layout_input.getTvMic();
                mic.setSelected(!mic.isSelected());
                if (mic.isSelected()) {
                    PlayMusicManager.getInstance().setPlaySource("music_pause");
                    AudioPlayer.getInstance().pause();
                    mic.setText("");
                    audio.recorder.AudioRecorder.getInstance().start();
                    voiceRecording = true;
                    recordDialog.startRecording();
                } else {
                    mic.setText("");
                    audio.recorder.AudioRecorder.getInstance().stop();
                    if (recordDialog != null) {
                        recordDialog.stopRecording();
                    }
                }
            }

            @Override
            public void onDenied() {
                ToastMaker.show("请打开录音权限");
            }
        });
    }

    @Override
    public void onCheckChanged(boolean checked) {
        // Stored for sendComment, which reads it both when building params and after success.
        shareChecked = checked;
    }

    //播放录音内容
    @Override
    public void play() {
        // Plays the recorded file through the player's comment-file path and tells the input view
        // which path is playing. Nothing happens before a recording exists.
        if (voiceFile != null) {
            AudioPlayer.getInstance().playCommentFile(context, voiceFile.getPath());
            layout_input.setPlayPath(voiceFile.getPath());
        }
    }

    @Override
    public void onAtClick() {
        Intent intent = new Intent(context, AtUserActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * Ignores a zero length and any call while a countdown is active. The first tick fires at
     * once, so the display drops right away: 30 seconds shows 29 first.
     */
    public final void startPlayTimer(long seconds) {
        if(seconds == 0){
            return;
        }
        if(timerRunning){
            return;
        }
        timerRunning = true;
        playAnimation();
        remainingSeconds = seconds;
        // 创建 Timer 对象
        timer = new Timer();
        // 使用 schedule() 方法设置定时任务
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = timerHandler.obtainMessage();
                // The decrement runs on the Timer thread before the message is sent. The handler
                // reads the field itself rather than arg1.
                remainingSeconds--;
                message.arg1 = (int) remainingSeconds;
                message.what = 1002;
                timerHandler.sendMessage(message);
            }
        }, 0L, 1000L); // 设置每秒执行一次，第一次执行无延迟
    }

    @Override
    public void onPlayerEvent(int status, AudioInfo audioInfo) {

    }
}
