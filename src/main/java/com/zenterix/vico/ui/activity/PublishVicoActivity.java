/*
 * Composes and sends a post made of text with user mentions, photos, one recorded voice clip, a
 * map location, a channel and topics, or saves it as a draft. initView injects the launch extras,
 * then initContentAndDraft restores any draft before initPhotoList and initTopicList bind the
 * shared lists. Child screens report back through onActivityResult by request code. Submitting
 * runs a callback chain: uploadImageAt uploads photos one by one, uploadVoiceThenPublish uploads
 * the clip, and publishDynamic posts the form. Leaving a filled form offers saveDraft instead,
 * which also stores local image paths, channel name and mentions in SharedDataUtils under the key
 * the server returns.
 */
package com.zenterix.vico.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.text.JsBridgeHandler;
import app.ui.text.ResultCallback;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.AtSpanHelper;
import app.media.OssUploader;
import app.media.PermissionUtils;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.core.feature.image.preview.ImageInfo;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util2.DensityUtil;
import app.util2.JsonUtils;
import app.util2.SharedDataUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.PublishVicoAdapter;
import com.zenterix.vico.adapter.UserTopicAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AlbumVO;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.image.PhotoGridActivity;
import com.zenterix.vico.image.ninegrid.preview.ImagePreviewActivity;
import com.netease.nim.uikit.common.media.imagepicker.ui.OnWxRecyclerItemClickListener;
import com.netease.nim.uikit.common.media.imagepicker.ui.WeChatTouchHelper;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.netease.nim.uikit.common.media.imagepicker.ImagePicker;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.quaredex.http.bean.AtUserModel;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.TopicBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements ResultCallback because the map picker is started with this activity as its callback
 * and reports the chosen place through onResult.
 */
public class PublishVicoActivity extends BaseActivity implements ResultCallback {
    /**
     * This field and the other public fields down to draftId are filled from launch extras by the
     * ARouter injection in initView; initContentAndDraft reads them to prefill the form when a
     * draft or earlier post is being edited.
     */
    public String details;
    public String location;
    public String releaseLatitude;
    public String releaseLongitude;
    public String title;
    public String dynamicTypeName;
    public String voiceUrl;
    public String adviceUser;

    /**
     * A nonzero value means an existing draft is being edited: initContentAndDraft restores its
     * stored images and mentions, publish and save send the id along, and a successful publish
     * blanks the local SharedDataUtils entries kept for it.
     */
    public int draftId; //草稿ID

    /**
     * Channel id passed in with a draft; it is only applied, as channelId, when it is nonzero and
     * dynamicTypeName is not empty.
     */
    public int dynamicType;

    /**
     * Length of an already uploaded clip; when nonzero it is copied into recordTime.
     */
    public int voiceTime;

    public boolean isFromBox;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.ani_view)
    public LottieAnimationView mAnimationView;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.et_title)
    public EditText mEtTitle;
    @BindView(R.id.tv_text_num)
    public TextView mTvTextNum;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.rv_photo)
    public RecyclerView mRvPhoto;
    @BindView(R.id.iv_del_phone)
    public ImageView mIvDelPhone;
    @BindView(R.id.tv_title_num)
    public TextView mTvTitleNum;
    @BindView(R.id.tv_area)
    public TextView mTvArea;
    @BindView(R.id.layout_area)
    public LinearLayout mLayoutArea;
    @BindView(R.id.layout_voice)
    public LinearLayout mVoiceLayout;
    @BindView(R.id.voice_time)
    public TextView mVoiceTime;
    @BindView(R.id.rv_topic)
    public RecyclerView mRvTopic;
    @BindView(R.id.tv_label)
    public TextView mTvLabel;
    @BindView(R.id.del_channel)
    public ImageView del_channel;
    @BindView(R.id.del_location)
    public ImageView del_location;



    //频道ID
    public int channelId;
    /**
     * Set from the channel picker result. A non-empty value makes onBackPressed treat the form as
     * filled, and saveDraft stores it locally under the draft key plus "_vico".
     */
    public String channelName;

    //剩余可选图片数量（最多9张）
    public int maxPhotoCount = 9;
    //原始选中集合
    public List<AlbumVO> albumList = new ArrayList<>();
    //原始图片路径信息
    public ArrayList<GLImage> imageList = new ArrayList<>();

    // 上传完成的图片链接集合（上传完成马上拼接到这里面）
    public ArrayList<String> uploadedImageUrls = new ArrayList<>();//上传完成的图片集合

    /**
     * Renders albumList. It is created in initPhotoList, so it is null until initView reaches that
     * call.
     */
    public PublishVicoAdapter photoAdapter;

    //拖拽辅助类
    public WeChatTouchHelper touchHelper;

    // 语音文件路径
    public String voicePath;

    // 语音录制时长
    public int recordTime;

    // 已上传的语音URL
    public String uploadedVoiceUrl;

    // 当前语音剩余可播时间
    public int remainingVoiceTime;

    // 语音播放倒计时
    public static VoiceTimerHandler voiceTimerHandler;

    // 音频播放器
    public AudioPlayer audioPlayer;

    /**
     * 是否已经编辑过内容
     */
    public boolean contentChanged;
    // 原始内容用于保存草稿保存比较
    public String originalContent;

    //经度
    public double longitude;

    //纬度
    public double latitude;


    /**
     * Drives drag reordering together with touchHelper; a long press on any cell except the one at
     * position albumList.size() starts a drag.
     */
    public ItemTouchHelper itemTouchHelper;

    public UserTopicAdapter topicAdapter;

    /**
     * Sent as topicList on publish but not included in a saved draft. Their ids are handed to the
     * topic picker, and the adapter's delete button removes entries by position.
     */
    public List<TopicBean> topics = new ArrayList<>();

    public static Pattern atMentionPattern = Pattern.compile("");

    // 当前处理到的文本索引，用于区分哪些文本内容还没处理为富文本
    public int mentionCursor = 0;



    /**
     * Users picked on the mention screen. TextHelper.replaceAtUsers uses them to rewrite the text
     * before sending; the set is cleared after a successful publish and replaced from the draft's
     * "_atUser" entry on restore.
     */
    public Set<AtUserModel> atUsers = new HashSet<>();

    /** ---------------------------------------------------------------------------------------
     * 生命周期
     * --------------------------------------------------------------------------------------- */

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_vico;
    }
    @Override
    public void initView() {
        // Must run first: it fills draftId, voiceUrl, title and the other injected fields that
        // initContentAndDraft reads further down.
        ARouter.getInstance().inject(this);
        EventBusHelper.register(this);
        // The handler is static and is replaced each time an instance starts; it refers back to
        // the activity only through a weak reference.
        voiceTimerHandler = new VoiceTimerHandler(this);
        audioPlayer = new AudioPlayer(this);
        mTvTitle.setText(R.string.release_vico);
        compatStatusBar(false, R.color.white);
        mTvSubmit.setVisibility(View.VISIBLE);
        // Submit stays disabled until the content watcher added in initContentAndDraft sees
        // non-blank text.
        mTvSubmit.setEnabled(false);
        mTvSubmit.setText(R.string.submit);
        // These casts give null when the extras are missing; initContentAndDraft swaps null lists
        // for empty ones, so it must run before initPhotoList hands albumList to the adapter.
        albumList = (ArrayList<AlbumVO>) getIntent().getSerializableExtra("img_list");
        imageList = (ArrayList<GLImage>) getIntent().getSerializableExtra("normal_img_list");
        // recordTime keeps the full clip length for resets, while remainingVoiceTime is the value
        // that counts down during playback.
        recordTime = remainingVoiceTime = getIntent().getIntExtra("record_time", 0);
        voicePath = getIntent().getStringExtra("file_path");

        // While the content box can scroll, this asks the parent NestedScrollView not to intercept
        // the gesture and lifts that on ACTION_UP; returning false lets the EditText still handle
        // the touch itself.
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_content) {
                    // 检查内容是否可滚动
                    boolean scrollable = isEditTextScrollable(mEtContent);
                    if (scrollable) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        // 当手指抬起时，允许父视图拦截触摸事件
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        // Posted on the main looper with a 200 ms delay, so the keyboard request runs after
        // initView has returned.
        new Handler().postDelayed(() ->{
            ProfileNavigator.showKeyboard(PublishVicoActivity.this,mEtContent);
        },200);

        // Order matters: draft restoration fills albumList and imageList before initPhotoList
        // binds them, and initTopicList adds the topic from the intent before it creates its
        // adapter.
        initContentAndDraft();
        initPhotoList();
        initTopicList();

        // A failure to load the animation assets is only logged, so the screen still opens without
        // the animation.
        try {
            mAnimationView.setImageAssetsFolder("images");
            mAnimationView.setAnimation("data_voice.json");
            mAnimationView.setProgress(0f);
        }catch (Exception e){
            LogUtils.info(""+e.getMessage());
        }

        // Both completion and error stop the looping waveform animation; the countdown handler
        // stops by itself once remainingVoiceTime reaches 0.
        audioPlayer.setOnPlayListener(new OnPlayListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onCompletion() {
                if (mAnimationView != null) {
                    mAnimationView.cancelAnimation();
                }
            }

            @Override
            public void onInterrupt() {

            }

            @Override
            public void onError(String s) {
                if (mAnimationView != null) {
                    mAnimationView.cancelAnimation();
                }
            }

            @Override
            public void onPlaying(long l) {
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // getCurrentFocus may be null when nothing has focus; isTouchOutsideEditText then
            // returns false, so the keyboard is left alone.
            if (isTouchOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onResult(double longitude, double latitude, String aroundName, String city, String address, String address2) {
        mTvArea.setText(aroundName);
        this.longitude = longitude;
        this.latitude = latitude;
        del_location.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode==1000&&resultCode== Activity.RESULT_OK) {
                AtUserModel userModel = (AtUserModel) data.getExtras().getSerializable("result");
                if (userModel == null) {
                    return;
                }
                LogUtils.info(""+userModel);
                String atUser = userModel.getNickname();
                atUsers.add(userModel);
                if (TextUtils.isEmpty(mEtContent.getText())) {
                    // An empty box appends the mention span; otherwise the span is inserted at the
                    // cursor, so it lands where the user was typing.
                    mEtContent.append(AtSpanHelper.getInstance().createAtSpan(this, atUser, 16));
                } else {
                    mEtContent.getText().insert(mEtContent.getSelectionStart(), AtSpanHelper.getInstance().createAtSpan(this, atUser, 16));
                }
            } else if (requestCode==2000&&resultCode== Activity.RESULT_OK) {

                channelId = data.getExtras().getInt("channel_id", 0);
                channelName = data.getExtras().getString("channel_name");
                // A channel id of -1 returns early: the two fields have already been overwritten,
                // but the label and delete icon are not shown.
                if (channelId==-1){ return; }
                del_channel.setVisibility(View.VISIBLE);
                mTvLabel.setText(channelName);
                mTvLabel.setVisibility(View.VISIBLE);
            } else if (requestCode== 3000 && resultCode== Activity.RESULT_OK){
                if (data != null) {
                    // Newly picked images are appended to the existing albumList by
                    // updateSelectedImages, not swapped in for it.
                    selectedImages = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    updateSelectedImages();
                } else {
                    selectedImages = null;
                }
            } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK){
                // A new recording replaces the old one. Clearing voiceUrl makes the upload steps
                // upload voicePath again instead of treating the clip as already on the server.
                recordTime = remainingVoiceTime = data.getIntExtra("record_time", 0);
                voicePath = data.getStringExtra("file_path");
                voiceUrl = "";

                if (TextUtils.isEmpty(voicePath)){
                    mVoiceLayout.setVisibility(View.GONE);
                } else {
                    mVoiceLayout.setVisibility(View.VISIBLE);
                }
                resetVoiceTimeText();
            }else if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
                // The picked topic is appended and the topic row is shown.
                TopicBean topicBean = (TopicBean) data.getExtras().getSerializable("result_topic");
                if (topicBean!=null){
                    topics.add(topicBean);
                    topicAdapter.notifyDataSetChanged();
                    mRvTopic.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The form counts as filled when submit is enabled (non-blank text) or when any photo,
        // location, voice clip or channel is set; an untouched form just closes.
        boolean isContentFilled = (mTvSubmit.isEnabled()
                || !CollectionUtils.isEmpty(albumList)
                || longitude != 0 || latitude != 0 || !TextUtils.isEmpty(voicePath)
                || !TextUtils.isEmpty(channelName) || channelId != 0);

        if (!isContentFilled) {
            super.onBackPressed();
            return;
        }

        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("");
        dialog.hideMessage();

        // Confirming saves a draft. Only the first entry of imageList is uploaded here and its URL
        // added to uploadedImageUrls before the voice step and saveDraft run. Closing the dialog
        // drops everything and finishes.
        dialog.setButtons("", "", new CommonDialog.DialogCallback() {
            @Override
            public void sure() {
                dialog.dismiss();
                if (CollectionUtils.isNotEmpty(imageList)){
                    OssUploader.uploadWithCallback((imageList.get(0).getPath()), new JsBridgeHandler() {
                        @Override
                        public void onRequest(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                            LogUtils.info(""+action);
                            uploadedImageUrls.add(action);
                            uploadVoiceThenSaveDraft();
                        }

                        @Override
                        public void onNotify(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                            LogUtils.info(""+action);
                            LogUtils.info(""+new Gson().toJson(data));
                            LogUtils.info(""+new Gson().toJson(bridge));
                            dismissLoading();
                        }
                    });

                } else {
                    uploadVoiceThenSaveDraft();
                }
            }

            @Override
            public void close() {
                dismissLoading();
                finish();
            }
        });

        dialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.title_back, R.id.tv_label, R.id.tv_submit, R.id.layout_area, R.id.layout_voice,
            R.id.iv_record, R.id.tv_add, R.id.tv_at, R.id.tv_topic, R.id.iv_del_voice, R.id.del_location, R.id.del_channel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;

            case R.id.del_channel:
                mTvLabel.setText("");
                del_channel.setVisibility(View.GONE);
                // With channelId at 0 and the label empty, publish sends dynamicType 0 and leaves
                // dynamicTypeName out.
                channelId=0;
                channelName="";
                break;


            case R.id.del_location:
                mTvArea.setText("");
                del_location.setVisibility(View.GONE);
                // Zero coordinates together with the hidden del_location make publish and save
                // leave out the location fields, and onBackPressed no longer counts a location.
                longitude=0;
                latitude=0;
                break;

            //频道
            case R.id.tv_label:
                Intent intent = new Intent(context, SelectChannelActivity.class);
                // The current channelId goes to the picker; its answer comes back through request
                // code 2000.
                intent.putExtra("channel_id",channelId);
                startActivityForResult(intent,2000);
                break;


            // 提交
            case R.id.tv_submit:
                submit();
                break;
            //照片
            case R.id.tv_add:
                // maxPhotoCount is 9 minus the photos already chosen, so with 9 photos the picker
                // is not opened and a toast is shown instead.
                if (maxPhotoCount > 0) {
                    openPhotoPicker();
                } else {
                    ToastMaker.show("最多只能选择9张图片");
                }
                break;
            //话题
            case R.id.tv_topic:
                // A second tap within 800 ms is ignored, so the topic screen is not opened twice.
                if (ClickThrottle.isRapidClickWithin(800L)) return;
                ArrayList<Integer> topicIds = new ArrayList<>();
                for (TopicBean topic : topics) {
                    topicIds.add(topic.getTopicId());
                }
                Intent in = new Intent(context, SelectTopicActivity.class);
                in.putExtra("type", 100);
                // Ids of the topics already added are passed along; the chosen topic comes back
                // through request code 1005 and is appended.
                in.putExtra("topic_id", topicIds);
                startActivityForResult(in, 1005);
                break;
                //艾特人
            case R.id.tv_at:
                startActivityForResult(new Intent(context,AtUserActivity.class),1000);
                break;
            // 地址选择
            case R.id.layout_area:
                // The map picker only opens after location permission is granted; a denial does
                // nothing.
                PermissionUtils.requestLocationPermission(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onSuccess() {
                        SelectMapActivity.start(context, longitude, latitude,PublishVicoActivity.this);
                    }
                    @Override
                    public void onDenied() {
                    }
                });
                break;
            // 录制语音
            case R.id.iv_record:
                Intent i = new Intent(context, RecordVoiceActivity.class);
                startActivityForResult(i, 1004);
                break;
            // 播放声音
            case R.id.layout_voice:
                // A tap toggles playback. Stopping restores the full duration text and cancels the
                // countdown. Starting resets remainingVoiceTime to recordTime and posts the first
                // tick one second later, and the handler keeps posting ticks until the count
                // reaches 0.
                if (voicePath != null && audioPlayer != null) {
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.stop();
                        // 如果再次播放则重新赋值播放时间
                        remainingVoiceTime = recordTime;
                        resetVoiceTimeText();
                        voiceTimerHandler.removeMessages(1002);
                    } else {
                        audioPlayer.setDataSource(voicePath);
                        audioPlayer.start(AudioManager.STREAM_MUSIC);
                        // 如果再次播放则重新赋值播放时间
                        remainingVoiceTime = recordTime;
                        voiceTimerHandler.sendEmptyMessageDelayed(1002, 1000);

                        if (mAnimationView != null) {
                            mAnimationView.cancelAnimation();
                            mAnimationView.setProgress(0f); // 设置到第 0 帧
                            mAnimationView.playAnimation();
                            mAnimationView.loop(true);
                        }
                    }
                }
                break;
            // 删除语音
            case R.id.iv_del_voice:
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle("");
                dialog.setMessage("确定后，原来录制的声音将被清除");
                dialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void sure() {
                        // uploadedVoiceUrl and recordTime are cleared along with voicePath, so
                        // publish stops sending the old clip and onBackPressed no longer counts a
                        // voice clip.
                        voicePath = "";
                        uploadedVoiceUrl = "";
                        recordTime = 0;
                        remainingVoiceTime = 0;
                        if (TextUtils.isEmpty(voicePath)){
                            mVoiceLayout.setVisibility(View.GONE);
                        } else {
                            mVoiceLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void close() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            voiceTimerHandler.removeMessages(1002);
        }
        if (voiceTimerHandler != null) {
            voiceTimerHandler.removeCallbacksAndMessages(null);
        }
        EventBusHelper.unregister(this);
        if (mAnimationView != null) {
            mAnimationView.cancelAnimation();
        }
        ImagePickerLauncher.channelId = 0;
        ImagePickerLauncher.channelName = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ItemData itemData) {
        switch (itemData.getName()) {
            case "from_photo":
                ArrayList<GLImage> data = (ArrayList<GLImage>) itemData.getData();
                ArrayList<AlbumVO> extra = (ArrayList<AlbumVO>) itemData.getExtra();
                // 选择来自照片
                if (CollectionUtils.isNotEmpty(data) && CollectionUtils.isNotEmpty(extra)) {
                    albumList.clear();
                    albumList.addAll(extra);
                    // 不足9张时设置不可拖动
                    if (albumList.size() < 9) {
                        AlbumVO albumVO = new AlbumVO();
                        albumVO.setLast(true);
                        if (touchHelper != null) {
                            touchHelper.setMove(false);
                        }
                    } else {
                        if (touchHelper != null) {
                            touchHelper.setMove(true);
                        }
                    }
                    imageList = data;
                    LogUtils.info(""+data);
                    LogUtils.info(""+imageList);
                    photoAdapter.notifyDataSetChanged();
                } else {
                    albumList.clear();
                    albumList.addAll(extra);
                    AlbumVO albumVO = new AlbumVO();
                    albumVO.setLast(true);
                    photoAdapter.notifyDataSetChanged();
                    if (touchHelper != null) {
                        touchHelper.setMove(false);
                    }
                }
                break;
        }
    }

    /** ---------------------------------------------------------------------------------------
     * 选择图片
     * --------------------------------------------------------------------------------------- */

    public ArrayList<GLImage> selectedImages = new ArrayList<>();

    /**
     * Appends each picked image whose file name does not contain "gif" to albumList, then rebuilds
     * imageList from albumList so both have the same length and order, and recomputes
     * maxPhotoCount. Example: with 3 photos already there and 2 JPEGs plus 1 GIF picked, albumList
     * and imageList end at 5 and maxPhotoCount at 4.
     */
    public final void updateSelectedImages() {
        for (int i = 0; i < selectedImages.size(); i++) {
            File file = new File(selectedImages.get(i).getPath());
            // 检查文件名中是否包含"gif"
            if (file.getName().contains("gif")) {
                continue;
            } else {
                AlbumVO albumVO = new AlbumVO();
                albumVO.setLast(false);
                albumVO.setAlbumUrl(selectedImages.get(i).getPath());
                albumVO.setCoverUrl(selectedImages.get(i).getPath());
                albumList.add(albumVO);
            }
        }
        // Visibility follows whether the picker returned anything, not how many photos albumList
        // holds.
        if (CollectionUtils.isNotEmpty(selectedImages)) {
            mRvPhoto.setVisibility(View.VISIBLE);
        } else {
            mRvPhoto.setVisibility(View.INVISIBLE);
        }
        imageList.clear();
        for (AlbumVO vo : albumList) {
            GLImage glImage = new GLImage(vo.getAlbumUrl());
            imageList.add(glImage);
        }
        maxPhotoCount = 9 - albumList.size();
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Once PermissionUtils grants the permission, the picker opens limited to the remaining
     * maxPhotoCount; a denial shows a toast.
     */
    public void openPhotoPicker() {
        PermissionUtils.requestPermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onSuccess() {
                startPhotoPicker(0, maxPhotoCount);
            }
            @Override
            public void onDenied() {
                ToastMaker.show("用户取消了权限");
            }
        });
    }

    /** ---------------------------------------------------------------------------------------
     * 发布
     * --------------------------------------------------------------------------------------- */
    public void submit() {
        // Starts the publish chain. With photos it clears the URLs from an earlier attempt and
        // uploads from index 0, and each success triggers the next upload; without photos it goes
        // straight to the voice step. Loading is dismissed in whichever callback ends the chain.
        try {
            showLoading();
            if (CollectionUtils.isNotEmpty(imageList)) {
                // 重新提交时清除上一次上传的结果
                uploadedImageUrls.clear();
                uploadImageAt(0);
            } else {
                uploadVoiceThenPublish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The local clip is uploaded only when there is a path and voiceUrl is empty. A non-empty
     * voiceUrl means the clip came with a draft and uploadedVoiceUrl already holds it. The upload
     * result goes into uploadedVoiceUrl before publishDynamic reads it, and a failed upload only
     * dismisses loading, so nothing is published.
     */
    public final void uploadVoiceThenPublish() {
        if (!TextUtils.isEmpty(voicePath) && TextUtils.isEmpty(voiceUrl)) {
            OssUploader.uploadWithCallback((voicePath), new JsBridgeHandler() {
                @Override
                public void onRequest(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                    LogUtils.info(""+action);
                    uploadedVoiceUrl =action;
                    publishDynamic();
                }
                @Override
                public void onNotify(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                    LogUtils.info(""+action);
                    LogUtils.info(""+new Gson().toJson(data));
                    LogUtils.info(""+new Gson().toJson(bridge));
                    dismissLoading();
                }
            });
        } else {
            publishDynamic();
        }
    }

    /**
     * Builds the request map from the current screen state and posts it; each optional group of
     * keys is added only when its data is present.
     */
    public final void publishDynamic() {
        String content = mEtContent.getText().toString();


        // Mentions in the text are rewritten by TextHelper from atUsers; right afterwards
        // TextHelper.selectedIdNos is serialized and sent as adviceUser when the JSON is
        // non-empty.
        content = TextHelper.replaceAtUsers(content, atUsers);
        String json = JsonUtils.toJsonString(TextHelper.selectedIdNos);

        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            params.put("adviceUser", json);
        }
        params.put("details", content);
        // dynamicType carries channelId, which is 0 when no channel is set.
        params.put("dynamicType", channelId);
        if (CollectionUtils.isNotEmpty(uploadedImageUrls)){
            params.put("imgFileUrls",uploadedImageUrls);
            LogUtils.info(""+new Gson().toJson(uploadedImageUrls));
        }
        if (CollectionUtils.isNotEmpty(topics)) {
            params.put("topicList", topics);
        }
        // dynamicTypeName is added only while the label shows text, and is sent blank when
        // channelId is 0 even though a label is shown.
        if (!TextUtils.isEmpty(mTvLabel.getText().toString())){
            if (channelId==0){
                params.put("dynamicTypeName", "");
            }else {
                params.put("dynamicTypeName", mTvLabel.getText().toString());
            }
        }
        if (draftId != 0) {
            params.put("", draftId);
        }
        // Location is included only while del_location is visible; onResult and a restored draft
        // location turn it on and the delete button turns it off.
        if (del_location.getVisibility()==View.VISIBLE){
            params.put("publishLocation",mTvArea.getText());
            params.put("publishLongitude",longitude);
            params.put("publishLatitude",latitude);
        }
        //上传语音
        if (!TextUtils.isEmpty(uploadedVoiceUrl)){
            // voiceTime is sent as the full recordTime, not the countdown value.
            params.put("voiceUrl",uploadedVoiceUrl);
            params.put("voiceTime",recordTime);
        }


        // On success it clears the mentions, broadcasts "publish_success" on EventBus, blanks the
        // local draft entries when a draft was edited, and finishes. A failure only dismisses
        // loading, and a new submit clears uploadedImageUrls before uploading again.
        ApiClient.getInstance().postObjectMapQueued(this, params, new ApiCallback() {

            @Override
            public void onFail(String errCode, String msg) {
                dismissLoading();
            }
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastMaker.show("");
                atUsers.clear();
                EventBusHelper.post(new ItemData("publish_success"));
                if (draftId != 0) {
                    // Blank values overwrite the image list, channel name and mention set that
                    // saveDraft stored for this draft.
                    SharedDataUtils.put(draftId + "", "");
                    SharedDataUtils.put(draftId + "_vico", "");
                    SharedDataUtils.put(draftId + "_atUser", "");
                }
                finish();
                dismissLoading();
            }
        });

    }

    /**
     * 将文本中匹配到的艾特内容转换为富文本后追加到输入框
     */
    public final void appendTextWithMentions(String text) {
        // Each match appends the plain text from mentionCursor up to the match, then the match
        // itself as a size-14 mention span, and moves mentionCursor past it. mentionCursor is a
        // field that is not reset here, so it must still be at its initial 0 when this runs.
        Matcher matcher = atMentionPattern.matcher(text);
        while (matcher.find()) {
            String mention = matcher.group();
            int matchStart = matcher.start();

            mEtContent.append(text.substring(mentionCursor, matchStart));
            mEtContent.append(AtSpanHelper.getInstance().createAtSpan(context, mention, 14));

            // 更新当前处理到的文本索引
            mentionCursor = matcher.end();
        }
        // If the box is still empty after the loop, the whole text is set at once; otherwise any
        // tail after the last match is appended. Example: for a 20-character text whose only match
        // ends at 12, characters 12 to 19 are appended.
        if (mEtContent.getText().length() == 0) {
            mEtContent.setText(text);
        } else {
            // 如果文本未处理完，还原未处理到的文本部分
            if (mentionCursor != text.length()) {
                mEtContent.append(text.substring(mentionCursor));
            }
        }
    }

    /** ---------------------------------------------------------------------------------------
     * 其他方法
     * --------------------------------------------------------------------------------------- */

    public final void uploadVoiceThenSaveDraft() {
        // Uses the same upload guard as uploadVoiceThenPublish but ends in saveDraft. It shows
        // loading itself because the back-press path never went through submit.
        showLoading();
        if (!TextUtils.isEmpty(voicePath) && TextUtils.isEmpty(voiceUrl)) {
            OssUploader.uploadWithCallback((voicePath), new JsBridgeHandler() {
                @Override
                public void onRequest(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                    LogUtils.info(""+action);
                    uploadedVoiceUrl =action;
                    saveDraft();
                }
                @Override
                public void onNotify(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                    LogUtils.info(""+action);
                    LogUtils.info(""+new Gson().toJson(data));
                    LogUtils.info(""+new Gson().toJson(bridge));
                    dismissLoading();
                }
            });
        } else {
            saveDraft();
        }
    }
    // 语音播放倒计时
    public static class VoiceTimerHandler extends Handler {
        /**
         * Held weakly, so queued ticks do not keep a finished activity alive.
         */
        public WeakReference<PublishVicoActivity> activityRef;

        public VoiceTimerHandler(PublishVicoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each 1002 tick lowers remainingVoiceTime by one and redraws it. At 0 the full
            // duration is shown again and ticks stop; otherwise the next tick is posted a second
            // later. Example: a 3-second clip shows 2, then 1, then 3 again.
            PublishVicoActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 1002) {
                    activity.remainingVoiceTime--;
                    activity.refreshRemainingVoiceTime();
                    LogUtils.info(""+activity.remainingVoiceTime);
                    if (activity.remainingVoiceTime == 0) {
                        activity.resetVoiceTimeText();
                        voiceTimerHandler.removeMessages(1002);
                    } else {
                        voiceTimerHandler.sendEmptyMessageDelayed(1002, 1000);
                    }
                }
            }
        }
    }

    /**
     * Builds nearly the same map as publishDynamic, but without topics, and sends voiceTime and
     * uploadedVoiceUrl whenever voicePath is set. On success the string the server returns is used
     * as a local key: the local image list as JSON, the channel name and the mention set are
     * stored under it, "save_success" is broadcast, and the screen closes. An empty return only
     * dismisses loading.
     */
    public final void saveDraft() {
        String content = mEtContent.getText().toString();
        content = TextHelper.replaceAtUsers(content, atUsers);
        String json = JsonUtils.toJsonString(TextHelper.selectedIdNos);
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(json)) {
            params.put("adviceUser", json);
        }
        if(CollectionUtils.isNotEmpty(uploadedImageUrls)){
            params.put("imgFileUrls",uploadedImageUrls);
        }
        if (!TextUtils.isEmpty(mTvLabel.getText().toString())){
            if (channelId==0){
                params.put("dynamicTypeName", "");
            }else {
                params.put("dynamicTypeName", mTvLabel.getText().toString());
            }
        }
        params.put("details", content);
        params.put("dynamicType", channelId);
        if (del_location.getVisibility()==View.VISIBLE){
            params.put("publishLatitude",latitude);
            params.put("publishLocation",mTvArea.getText());
            params.put("publishLongitude",longitude);
        }
        //语音
        if (!TextUtils.isEmpty(voicePath)){
            params.put("voiceTime",recordTime);
            params.put("voiceUrl", uploadedVoiceUrl);
        }
        if (draftId != 0) {
            params.put("", draftId);
        }
        //编辑草稿箱
        ApiClient.getInstance().postObjectMapSync(this, params, new ApiCallback() {
            @Override
            public void onFail(String errCode, String msg) {
                dismissLoading();
            }
            @Override
            public void onSuccess(BaseEntity entity) {
                // The cast expects the response data to be a String. The keys built from it follow
                // the same pattern that initContentAndDraft looks up from draftId.
                String data = (String) entity.getData();
                dismissLoading();
                if (!TextUtils.isEmpty(data)) {
                    if (CollectionUtils.isNotEmpty(imageList)) {
                        SharedDataUtils.put(data, new Gson().toJson(imageList));
                    } else {
                        SharedDataUtils.put(data, "");
                    }
                    if (!TextUtils.isEmpty(channelName)) {
                        SharedDataUtils.put(data + "_vico", channelName);
                    }
                    if (CollectionUtils.isNotEmpty(atUsers)) {
                        SharedDataUtils.put(data + "_atUser", new Gson().toJson(atUsers));
                    }
                    EventBusHelper.post(new ItemData("save_success"));
                    finish();
                }
            }
        });
    }

    //初始化照片列表
    public final void initPhotoList() {
        // The adapter, the drag helper and this activity all share the same albumList object, so
        // code elsewhere changes it in place (clear, addAll, add, remove) rather than reassigning
        // it.
        photoAdapter =new PublishVicoAdapter(mRvPhoto, context,maxPhotoCount,200);

        touchHelper = new WeChatTouchHelper(photoAdapter, albumList, scrollView,true);

        itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(mRvPhoto);

        mRvPhoto.setAdapter(photoAdapter);
        photoAdapter.setData(albumList);
        photoAdapter.setDeleteListener(new PublishVicoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int childViewId) {
                LogUtils.info(""+childViewId);
                // childViewId is the adapter position. The first imageList entry with the same
                // path is removed so the two lists stay aligned, then the album entry is removed
                // and maxPhotoCount is recomputed.
                String albumUrl = albumList.get(childViewId).getAlbumUrl();
                for (Iterator<GLImage> iterator = imageList.iterator(); iterator.hasNext();) {
                    GLImage image = iterator.next();
                    if (image.getPath().equals(albumUrl)) {
                        iterator.remove();
                        break;
                    }
                }
                albumList.remove(childViewId);
                photoAdapter.notifyItemRemoved(childViewId);
                photoAdapter.notifyDataSetChanged();
                maxPhotoCount = 9 - albumList.size();
                if (CollectionUtils.isNotEmpty(albumList)) {
                    mRvPhoto.setVisibility(View.VISIBLE);
                } else {
                    mRvPhoto.setVisibility(View.VISIBLE);
                }
            }
        });
        photoAdapter.setItemClickListener(new PublishVicoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childViewId) {
                // Position albumList.size() is the cell after the last photo. It opens the picker
                // unless there are no photos; any other position opens the preview at that index.
                if (childViewId == albumList.size()) {
                    // 没有图片时不处理
                    if (albumList.isEmpty()){
                        return;
                    }
                    openPhotoPicker();
                } else {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    int size = albumList.size();
                    for (int i = 0; i < size; i++) {
                        AlbumVO photoVO = albumList.get(i);
                        ImageInfo info = new ImageInfo();
                        info.bigImageUrl = photoVO.getAlbumUrl();
                        // Every ImageInfo gets the size and window position of the tapped cell,
                        // not of its own cell.
                        info.imageViewWidth = view.getWidth();
                        info.imageViewHeight = view.getHeight();
                        int[] points = new int[2];
                        view.getLocationInWindow(points);
                        info.imageViewX = points[0];
                        info.imageViewY = points[1];
                        imageInfo.add(info);
                    }
                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IMAGE_INFO", imageInfo);
                    bundle.putInt("CURRENT_ITEM", childViewId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Passing 0 for both resources turns off the window transition animation.
                    overridePendingTransition(0, 0);
                }
            }
        });

        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_content) {
                    // 检查内容是否可滚动
                    boolean scrollable = isEditTextScrollable(mEtContent);
                    if (scrollable) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        // 当手指抬起时，允许父视图拦截触摸事件
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        mRvPhoto.addOnItemTouchListener(new OnWxRecyclerItemClickListener(mRvPhoto) {
            @Override
            public void onOtherClick(MotionEvent e) {

            }
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // A long press drags any photo, but never the cell at position albumList.size().
                if (vh.getAdapterPosition() != albumList.size()) {
                    // 开始拖拽
                    itemTouchHelper.startDrag(vh);
                }
            }
        });

        touchHelper.setDragListener(new WeChatTouchHelper.DragListener() {
            @Override
            public void clearView() {
            }

            @Override
            public void deleteOk() {
            }

            @Override
            public void dragState(boolean state) {
            }

            @Override
            public void deleteState(boolean state) {

            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                // Mirrors a drag in imageList with adjacent swaps. Moving from 1 to 4 swaps (1,2),
                // (2,3) and (3,4), so the item ends at 4 and the ones in between shift left by
                // one.
                try {
                    if (fromPosition<toPosition){
                        // Move item to the right
                        for(int i = fromPosition; i < toPosition; i++){
                            Collections.swap(imageList, i, i + 1);
                        }
                    }else{
                        // Move item to the left
                        for(int i = fromPosition; i > toPosition; i--){
                            Collections.swap(imageList, i, i - 1);
                        }
                    }
                    contentChanged=true;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        mRvPhoto.setVisibility(View.VISIBLE);

    }


    //上传图片 拼接url
    public void uploadImageAt(int index) {
        // Uploads one image per call and recurses from the success callback, so uploads run one
        // after another and uploadedImageUrls ends up in imageList order. The index sits in a
        // one-element array because the anonymous callback can only capture effectively final
        // locals. Example: with 3 images, indexes 0, 1 and 2 are uploaded, and after the third URL
        // both sizes are 3, so the voice step starts.
        final int[] currentIndex = {index};
        // An index equal to the list size ends the recursion.
        if (currentIndex[0] == imageList.size()) {
            return;
        }

        OssUploader.uploadWithCallback((imageList.get(index).getPath()), new JsBridgeHandler() {
            @Override
            public void onRequest(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                LogUtils.info(""+action);
                uploadedImageUrls.add(action);
                if (imageList.size() == uploadedImageUrls.size()) {
                    uploadVoiceThenPublish();
                    LogUtils.info(""+uploadedImageUrls.size());
                } else {
                    currentIndex[0]++;
                    uploadImageAt(currentIndex[0]);
                    LogUtils.info(""+uploadedImageUrls.size());
                    LogUtils.info(""+imageList.size());
                }
            }
            @Override
            public void onNotify(String action, com.qiniu.android.http.ResponseInfo bridge, JSONObject data) {
                LogUtils.info(""+action);
                LogUtils.info(""+new Gson().toJson(data));
                LogUtils.info(""+new Gson().toJson(bridge));
                // A failed upload only dismisses loading, so the chain stops and nothing is
                // published.
                dismissLoading();
            }
        });
    }

    public final void startPhotoPicker(int requestCode, int selected) {
        // The selection limit comes from the maxPhotoCount field and at least one image must be
        // picked; results arrive through request code 3000 and go to updateSelectedImages.
        ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance().setShowCamera(true).setPickType(ImagePickerOption.PickType.Image).setMultiMode(true).
                setSelectMax(maxPhotoCount).setSelectMin(1);
        ImagePicker.getInstance().setOption(imagePickerOption);
        Intent intent = new Intent(context, PhotoGridActivity.class);
        ImagePickerLauncher.isNeed=true;
        intent.putExtra("is_show", true);
        startActivityForResult(intent, 3000);
    }

    //初始化内容，草稿等操作
    public final void initContentAndDraft() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.info(""+s.length());
                // The counter shows the current length out of 1000.
                mTvTextNum.setText(s.length() + "/1000");
                // Text that differs from originalContent marks contentChanged. originalContent is
                // only set when a draft with mentions is restored, so otherwise the first change
                // already sets the flag.
                if (!mEtContent.getText().toString().equals(originalContent)) {
                    LogUtils.info(""+mEtContent.getText().toString());
                    LogUtils.info(""+originalContent);
                    contentChanged = true;
                }
                // Whitespace-only content keeps submit disabled.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    mTvSubmit.setEnabled(false);
                } else {
                    mTvSubmit.setEnabled(true);
                }
            }
        });
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.info(""+s.length());
            }
        });



        // 初始化原始数据
        if (albumList == null) {
            // The intent extras may be missing, leaving these lists null; empty lists keep the
            // later add and size calls valid.
            albumList = new ArrayList<>();
        }

        if (imageList == null) {
            imageList = new ArrayList<>();
        }

        if (!TextUtils.isEmpty(title)){
            mEtTitle.setText(title);
            mEtTitle.setSelection(title.length());
        }
        if (!TextUtils.isEmpty(location)){
            mTvArea.setText(location);
            del_location.setVisibility(View.VISIBLE);
        }
        // A non-numeric value throws NumberFormatException here.
        if (!TextUtils.isEmpty(releaseLatitude)){
            latitude=Double.parseDouble(releaseLatitude);
        }

        if (!TextUtils.isEmpty(releaseLongitude)) {
            longitude=Double.parseDouble(releaseLongitude);
        }

        if (!TextUtils.isEmpty(voiceUrl)) {
            // A draft's clip is already on the server. Its URL serves as voicePath for playback
            // and as uploadedVoiceUrl, and because voiceUrl stays non-empty the upload step is
            // skipped.
            voicePath=voiceUrl;
            uploadedVoiceUrl=voicePath;
        }

        if (voiceTime!=0) {
            recordTime=voiceTime;
        }

        // The voice row starts out showing the full duration.
        mVoiceTime.setText(TimeFormatter.formatArcTime(recordTime));


        // The draft's own channel wins. Otherwise a channel preset in ImagePickerLauncher is used,
        // and in that case the delete icon stays hidden.
        if (dynamicType != 0 && !TextUtils.isEmpty(dynamicTypeName)){
            mTvLabel.setText(dynamicTypeName);
            mTvLabel.setVisibility(View.VISIBLE);
            channelId=dynamicType;
            del_channel.setVisibility(View.VISIBLE);
        }else if (ImagePickerLauncher.channelId!=0&&!TextUtils.isEmpty(ImagePickerLauncher.channelName)){
            mTvLabel.setText(ImagePickerLauncher.channelName);
            mTvLabel.setVisibility(View.VISIBLE);
            channelId=ImagePickerLauncher.channelId;
        }


        if (draftId != 0) {
            //添加图片
            String drafts = (String) SharedDataUtils.get(String.valueOf(draftId), "");
            if (!TextUtils.isEmpty(drafts)) {
                Type type = new TypeToken<List<GLImage>>() {
                }.getType();
                List<GLImage> infos = new Gson().fromJson(drafts, type);
                if (CollectionUtils.isNotEmpty(infos)) {
                    for (GLImage image : infos) {
                        File file = new File(image.getPath());
                        if (!file.exists()) {
                            continue;
                        }
                        imageList.add(image);

                        AlbumVO albumVO = new AlbumVO();
                        albumVO.setAlbumUrl(image.getPath());
                        albumList.add(albumVO);

                    }
                }
            }

            // With saved mentions, the body is converted and re-rendered with mention spans by
            // appendTextWithMentions, and originalContent records its rewritten form for change
            // detection. Without them, the plain details text is set and the cursor is moved to
            // the end.
            String draftsString = (String) SharedDataUtils.get(draftId + "_atUser", "");
            if (!TextUtils.isEmpty(draftsString)) {
                Type type = new TypeToken<Set<AtUserModel>>(){}.getType();
                Set<AtUserModel> tempAtUsers = new Gson().fromJson(draftsString, type);
                if (CollectionUtils.isNotEmpty(tempAtUsers)) {
                    atUsers = tempAtUsers;
                    if (!TextHelper.isEmptyText(details)) {
                        details = TextHelper.convertLinksToAt(details);
                        originalContent = TextHelper.replaceAtUsers(details,atUsers);
                        appendTextWithMentions(details);
                    }
                } else {
                    if (!TextUtils.isEmpty(details)) {
                        mEtContent.setText(details);
                        mEtContent.setSelection(details.length());
                    }
                }
            }else {
                if (!TextUtils.isEmpty(details)) {
                    mEtContent.setText(details);
                    mEtContent.setSelection(details.length());
                }
            }

        }

        // Visibility of the voice row follows whatever voicePath ended up as, whether from the
        // intent or from the draft.
        if (TextUtils.isEmpty(voicePath)){
            mVoiceLayout.setVisibility(View.GONE);
        } else {
            mVoiceLayout.setVisibility(View.VISIBLE);
        }

    }

    public final void initTopicList() {
        // A topic passed by the launching screen is preselected.
        if (getIntent().hasExtra("topic_info")) {
            TopicBean topic = (TopicBean) getIntent().getSerializableExtra("topic_info");
            if (topic != null) {
                topics.add(topic);
            }
        }
        if (CollectionUtils.isNotEmpty(topics)) {
            mRvTopic.setVisibility(View.VISIBLE);
        }
        topicAdapter = new UserTopicAdapter(context);

        mRvTopic.setAdapter(topicAdapter);
        mRvTopic.setLayoutManager(new FlowLayoutManager());
        mRvTopic.addItemDecoration(new SpaceItemDecoration(DensityUtil.dpToPx(context, 4.0F)));
        ((SimpleItemAnimator) mRvTopic.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are switched off and then the animator is removed, so topic rows
        // appear and disappear without any item animation.
        mRvTopic.setItemAnimator(null);
        topicAdapter.setNewData(topics);
        topicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Removes the tapped topic from the list that publish sends.
                    topics.remove(position);
                    topicAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Compares the event point with the view's on-screen rectangle; a null or non-EditText view
     * returns false. Example: for an EditText at (0, 200) sized 1080 by 300, a tap at y = 550 lies
     * below 500 and counts as outside.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0], top = location[1],
                    right = left + v.getWidth(),
                    bottom = top + v.getHeight();
            return event.getX() < left || event.getX() > right
                    || event.getY() < top || event.getY() > bottom;
        }
        return false;
    }

    public final boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        // scrollRange is the laid-out text height minus the visible inner height. Example: text
        // 800 high in a 500-high box with 20 padding top and bottom gives 800 - 460 = 340, and at
        // scrollY 0 the check 0 < 339 returns true. For text 200 high the range is -260, so both
        // checks fail and the result is false.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            // 内容没有超出显示范围
            return false;
        } else {
            // 当scrollY大于0或小于scrollRange - 1时，内容可以滚动
            return scrollY > 0 || scrollY < scrollRange - 1;
        }
    }

    /**声音*/
    public void refreshRemainingVoiceTime() {
        LogUtils.info(""+remainingVoiceTime);
        // Shows the countdown value while the clip plays.
        mVoiceTime.setText(TimeFormatter.formatArcTime(remainingVoiceTime));
    }
    public void resetVoiceTimeText() {
        LogUtils.info(""+recordTime);
        // Shows the full clip length again after playback stops or the countdown ends.
        mVoiceTime.setText(TimeFormatter.formatArcTime(recordTime));
    }

}
