/*
 * Binds one feed post, called a dynamic, to the views of a RecommendListAdapter row, and handles
 * that row's taps and network actions. bindItem stores the bean, looks up views in bindViews, then
 * runs bindHeader. bindHeader fills the header, picks the body binder by extended type, binds the
 * comment previews and syncs the play icon. Every body binder ends in bindForwardCard, which
 * parses the embedded forward JSON into the shared forward field. onClick later reads that field
 * together with dynamic. The fragment is held weakly, but most paths call fragment.get() without a
 * check and so expect the fragment to still exist.
 */
package app.comment.holder;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import app.util.StringUtil;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.dialog.PhotoPickerDialog;
import app.ui.text.ClickableSpanTouchListener;
import app.login.PlayMusicManager;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.user.UserSession;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.adapter.RecommendListAdapter;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.ShareCommentDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.ui.activity.CompilationDetailActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.ui.activity.ReportActivity;
import com.zenterix.vico.view.ImageTextView;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.CollectDynamic;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.ForwardBean;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as the click listener for many views in the row, so onClick tells them apart
 * by view id. As an AudioListener it also receives player state changes, which it uses only to
 * stop the wave animation.
 */
public class DynamicCard implements View.OnClickListener, AudioListener {

    // Header
    public View profileArea;
    /**
     * Location row, shown by bindHeader only when the post has a publish location.
     */
    public LinearLayout locationLayout;
    public TextView locationText;
    public ImageView moreButton;
    public RoundedImageView avatar;
    public TextView nicknameText;
    public TextView createTimeText;
    public TextView labelText;
    public TextView tagText;
    public Button followButton;
    public TextView dynamicTypeText;
    public TextView topLabel;

    // Normal dynamic body
    public ExpandableTextView contentText;
    /**
     * Like button. likeDynamic updates its count and selected state on its own, without rebinding
     * the row.
     */
    public ImageTextView starButton;
    public ImageTextView commentButton;
    public ImageTextView shareButton;
    public ImageTextView collectButton;
    public TextView commentCountText;

    // Voice comment
    public UserCommentTextView voiceCommentView;

    // Comment list
    public LinearLayout commentsLayout;
    /**
     * Previews for the first two entries of the post's comment list, filled by bindComments
     * through bindCommentItem.
     */
    public UserCommentTextView firstCommentView;
    public UserCommentTextView secondCommentView;
    public ExpandableTextView firstCommentContent;
    public ExpandableTextView secondCommentContent;

    // Forward / compilation
    public ConstraintLayout normalContainer;
    public LinearLayout deletedContainer;
    public TextView deletedHint;
    public TextView deletedTimeText;
    public RoundedImageView sharerAvatar;
    public TextView sharerName;
    /**
     * Shows the forward author's nickname and text, filled by bindCommentUser.
     */
    public UserCommentTextView commentView;
    public TextView soundProgressText;
    public TextView audioTimeText;
    public RoundedImageView pictureOne;
    public RoundedImageView pictureTwo;
    public RoundedImageView pictureThree;

    public RoundedImageView coverImage;
    public ImageView favoriteIcon;
    public RoundedImageView audioCover;
    public TextView collectCountText;
    public TextView starCountText;
    public TextView commentCountLabel;
    public TextView shareCountText;
    public TextView heardCountText;
    public LinearLayout detailLayout;

    /**
     * Set by bindCommentUser from the forward's nickname.
     */
    public String nickname;
    /**
     * Only onPlayerEvent reads it, and only when it is non-null.
     */
    public LottieAnimationView waveAnimation;

    /**
     * Weak so the card does not keep the fragment alive. dismissLoadingIfAttached is the only
     * place that checks for a cleared reference before use.
     */
    public WeakReference<BaseFragment> fragment;
    /**
     * When false, bindHeader hides the follow button for every post.
     */
    public boolean allowFollow;
    /**
     * True on the user's own page. Together with owning the post, it enables the pin entry in the
     * more menu and the top label.
     */
    public boolean selfPage;
    // Adapter
    public RecommendListAdapter adapter;
    /**
     * Assigned at the end of bindItem. deleteDynamic reads its layout position when the delete
     * succeeds.
     */
    public RecommendListAdapter.ItemViewHolder holder;
    /**
     * The bean most recently passed to bindItem. Every action method and onClick reads it.
     */
    public DynamicBean dynamic;
    /**
     * Parsed from the bean's extendContent in bindForwardCard. It stays null or stale until a
     * forward binding runs, so the forward-related click cases check it first.
     */
    public ForwardBean forward;

    /**
     * Only stores the collaborators. The card has no views until bindItem has run, so onClick and
     * the bind methods must not be used before that.
     */
    public DynamicCard(BaseFragment fragment, boolean allowFollow, boolean selfPage, RecommendListAdapter adapter) {
        this.fragment = new WeakReference<>(fragment);
        this.allowFollow = allowFollow;
        this.adapter = adapter;
        this.selfPage = selfPage;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Rapid repeat taps are dropped, but still tracked. Every path through this method reports
        // the click exactly once.
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // bindViews stores the view with id tv_user_nickname as avatar, so this case handles
            // taps on the avatar and on the profile area.
            case R.id.dynamic_forward_icon:
            case R.id.tv_user_nickname:
                ProfileNavigator.openProfile(fragment.get().getContext(), dynamic.getUserIdNo());
                break;
            case R.id.bt_follow:
                // A null follow status counts as not followed. Unfollowing asks for confirmation
                // first, while following happens at once.
                if (Boolean.TRUE.equals(dynamic.getUserFollowStatus())) {
                    CommonDialog dialog = new CommonDialog(fragment.get().getContext());
                    dialog.setTitle("确定取消关注对方？");
                    dialog.hideMessage();
                    dialog.setCallback(new CommonDialog.DialogCallback() {
                        @Override
                        public void sure() {
                            toggleFollow();
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                } else {
                    toggleFollow();
                }
                break;
            // This id is the audioCover view. If this forward is the one playing, playback pauses.
            // If another track is loaded, a new AudioInfo is built and played. If this track is
            // loaded but not playing, it resumes after a pause or replays the stored info.
            case R.id.blurImageView:
                if (forward != null && !TextHelper.isEmptyText(forward.getAudioUrl())) {
                    if (PlayMusicManager.getInstance().isMusicPlaying() && PlayMusicManager.getInstance().getMusicId() == forward.getDynamicId()) {
                        AudioPlayer.getInstance().pause();
                    } else if (PlayMusicManager.getInstance().getMusicId() != forward.getDynamicId()) {
                        AudioInfo info = new AudioInfo();
                        info.setMusicId(forward.getDynamicId());
                        // Cover art is the post's first cover image, or the author's avatar URL
                        // when the post has no cover images.
                        if (CollectionUtils.isNotEmpty(dynamic.getCoverImg())) {
                            info.setMusicImg(dynamic.getCoverImg().get(0));
                        } else {
                            info.setMusicImg(dynamic.getHeadUrl());
                        }
                        info.setMusicName(forward.getDetails());
                        info.setMusicTime(forward.getAudioTime());
                        info.setMusicUrl(forward.getAudioUrl());
                        // The info is saved before playback starts, so the next tap on the same id
                        // takes the resume-or-replay branch.
                        PlayMusicManager.getInstance().saveAudioInfo(info);
                        AudioPlayer.getInstance().playAudio(fragment.get().getContext(), info);
                    } else {
                        if ("music_pause".equals(PlayMusicManager.getInstance().getPlaySource())) {
                            AudioPlayer.getInstance().resume();
                        } else {
                            AudioInfo info = PlayMusicManager.getInstance().getAudioInfo();
                            if (info != null) {
                                AudioPlayer.getInstance().playAudio(fragment.get().getContext(), info);
                            }
                        }
                    }
                }
                break;
            // This id is starButton, which bindDynamicBody wires up.
            case R.id.layImage_area00:
                likeDynamic();
                break;
            case R.id.collect_icon:
                collectDynamic();
                break;
            case R.id.share_icon:
                showShareDialog();
                break;
            case R.id.dynamic_comment_list:
            case R.id.comment_icon:
            case R.id.vfw_comment_added:
                // The comment list is keyed by the forward's dynamic id, so nothing opens when no
                // forward has been parsed.
                if (forward == null) {
                    break;
                }
                Intent commentListIntent = new Intent(fragment.get().getContext(), CommentListActivity.class);
                commentListIntent.putExtra("type", 1);
                commentListIntent.putExtra("dynamic_id", forward.getDynamicId());
                fragment.get().startActivity(commentListIntent);
                break;
            case R.id.sdv_forward_check:
                if (forward != null) {
                    // A deleted forward (isDel 1) has no detail page. The click is tracked here
                    // because the early return skips the tracking call at the end.
                    if (forward.getIsDel() == 1) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent detailIntent = new Intent(fragment.get().getContext(), DynamicDetailActivity.class);
                    detailIntent.putExtra("dynamic_id", forward.getDynamicId());
                    fragment.get().startActivity(detailIntent);
                }
                break;
            case R.id.sdv_forward_avatar:
            case R.id.sdv_forward_header:
                if (forward != null) {
                    ProfileNavigator.openProfile(fragment.get().getContext(), "" + forward.getUserIdNo());
                }
                break;
            // This id is dynamicTypeText. The tap navigates by ARouter path, passing the post's
            // dynamic type as channelId.
            case R.id.label_text:
                Postcard request = ARouter.getInstance().build("/app/ChannelDetailActivity");
                request.withInt("channelId", dynamic.getDynamicType());
                request.navigation();
                break;
            case R.id.bt_more:
                showMoreMenu();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Binder for extended type 4. The content line shows the collected album's name and id, or is
     * hidden when the album name is empty, and then the forward card is bound from the same bean.
     */
    public final void bindCollectInfo(DynamicBean bean) {
        labelText.setText("");
        if (TextHelper.isEmptyText(bean.getCollectAlbumName())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setContent("" + bean.getCollectAlbumName() + "" + bean.getCollectAlbumId() + ")");
            contentText.setVisibility(View.VISIBLE);
        }
        // The listener captures this call's bean, so a tapped link opens the compilation detail of
        // the album bound here, with its album id and owner id.
        contentText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, String autoLinkText, String url) {
                Intent it = new Intent(fragment.get().getContext(), CompilationDetailActivity.class);
                it.putExtra("album_id", "" + bean.getCollectAlbumId());
                it.putExtra("user_id", bean.getUserIdNo());
                fragment.get().startActivity(it);
            }
        });
        detailLayout.setVisibility(View.GONE);
        bindForwardCard(bean);
    }

    /**
     * Requires forward to be non-null. bindForwardCard calls it only for a forward that is not
     * deleted.
     */
    public final void bindCommentUser() {
        nickname = forward.getNickname() + "";
        String details = forward.getNickname() + "" + forward.getDetails();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                try {
                    ProfileNavigator.openProfile(fragment.get().getContext(), "" + forward.getUserIdNo());
                } catch (Exception e) {
                    LogUtils.info("" + e.getMessage());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        SpannableString spannableString = new SpannableString(details);
        int startIndex = details.indexOf(nickname);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(fragment.get().getResources().getColor(com.netease.nim.uikit.R.color.assist_color_100));
        spannableString.setSpan(foregroundColorSpan, startIndex, startIndex + nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan, startIndex, startIndex + nickname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The comment text is limited to two lines with an end ellipsis, can contract but not
        // expand, and shows no expand control.
        ExpandableTextView expandableTextView = commentView.getCommentUserView();
        expandableTextView.setNeedContract(true);
        expandableTextView.setNeedExpend(false);
        expandableTextView.setShowExpend(false);
        expandableTextView.setMaxLines(2);
        expandableTextView.setEllipsize(TextUtils.TruncateAt.END);
        expandableTextView.setEndExpendContent("\u00b7\u00b7\u00b7");
        // This touch listener lets the text view pass taps to its clickable spans, which in turn
        // lets the link listener below fire.
        expandableTextView.setOnTouchListener(new ClickableSpanTouchListener());
        commentView.setVoiceShow(false);
        // The content is the nickname in brackets, the forward author's id in parentheses and then
        // the forward text. A link tap with a non-empty url opens that author's profile.
        expandableTextView.setContent("[" + nickname + "](" + forward.getUserIdNo() + ")" + forward.getDetails());
        expandableTextView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, String autoLinkText, String url) {
                if (StringUtil.isNotEmpty(url)) {
                    ProfileNavigator.openProfile(fragment.get().getContext(), "" + forward.getUserIdNo());
                }
            }
        });
    }

    /**
     * Posts the dynamic id and owner id. On success it broadcasts a "top_dynamic" event so that
     * subscribers can refresh the list, because this row does not update its own top label.
     * Loading is dismissed on both outcomes through the null-checked helper.
     */
    public final void pinDynamic() {
        fragment.get().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamic.getDynamicId());
        params.put("userId", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapSilent(params, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * The play icon is selected only while music is playing and the playing id equals this
     * forward's dynamic id. When music plays but forward is null, the icon keeps the state it had
     * before.
     */
    public final void updateFavoriteIcon() {
        if (PlayMusicManager.getInstance().isMusicPlaying()) {
            if (forward != null) {
                if (forward.getDynamicId() == PlayMusicManager.getInstance().getMusicId()) {
                    favoriteIcon.setSelected(true);
                } else {
                    favoriteIcon.setSelected(false);
                }
            }
        } else {
            favoriteIcon.setSelected(false);
        }
    }

    /**
     * Binder for extended type 3. It shows only the forward card, with no label text, content line
     * or detail layout.
     */
    public final void bindSimpleDynamic(DynamicBean dynamic) {
        labelText.setText("");
        contentText.setVisibility(View.GONE);
        detailLayout.setVisibility(View.GONE);
        bindForwardCard(dynamic);
    }

    // extend type 2: full dynamic, 3: simple forward, 4: collected album
    public final void bindByType(DynamicBean bean) {
        int type = bean.getExtendDynamicType();
        if (type == 2) {
            bindDynamicBody(bean);
        } else if (type == 3) {
            bindSimpleDynamic(bean);
        } else if (type == 4) {
            bindCollectInfo(bean);
        }
    }

    /**
     * Builds the tag line from the labels, job name and constellation. With labels present: job
     * and constellation both set give the first label, job and constellation; neither set gives up
     * to three labels; only job set gives up to two labels and the job; only constellation set
     * gives the first label plus the second label, or the constellation when there is just one
     * label. For example, three labels with job 0 and no constellation give all three labels.
     */
    public final void bindJobLabel(DynamicBean dynamic) {
        StringBuffer tagBuilder = new StringBuffer();
        if (CollectionUtils.isNotEmpty(dynamic.getLabel())) {
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                tagBuilder.append(dynamic.getLabel().get(0));
                tagBuilder.append("" + JobFormatter.getJobName("" + dynamic.getJob()));
                tagBuilder.append("" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0 && StringUtil.isEmpty(dynamic.getConstellation())) {
                tagBuilder.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    tagBuilder.append("" + dynamic.getLabel().get(1));
                }
                if (dynamic.getLabel().size() > 2) {
                    tagBuilder.append("" + dynamic.getLabel().get(2));
                }
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                tagBuilder.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    tagBuilder.append("" + dynamic.getLabel().get(1));
                }
                tagBuilder.append("" + JobFormatter.getJobName("" + dynamic.getJob()));
            } else if (dynamic.getJob() == 0) {
                tagBuilder.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    tagBuilder.append("" + dynamic.getLabel().get(1));
                } else {
                    tagBuilder.append("" + dynamic.getConstellation());
                }
            }
        } else {
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                tagBuilder.append(JobFormatter.getJobName("" + dynamic.getJob()));
                tagBuilder.append("" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0) {
                tagBuilder.append(dynamic.getConstellation());
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                tagBuilder.append(JobFormatter.getJobName("" + dynamic.getJob()));
            }
        }
        // The text is always set, even to an empty buffer, so a recycled row never keeps the
        // previous post's tags.
        tagText.setText(tagBuilder.toString());
    }

    /**
     * Same request and success event as pinDynamic, sent through a different ApiClient method.
     */
    public final void unpinDynamic() {
        fragment.get().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamic.getDynamicId());
        params.put("userId", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapRecord(params, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * Callbacks can arrive after the fragment has been released. This checks the weak reference
     * before dismissing the loading indicator.
     */
    private void dismissLoadingIfAttached() {
        BaseFragment fragment = this.fragment.get();
        if (fragment != null) {
            fragment.dismissLoading();
        }
    }

    public void bindItem(RecommendListAdapter.ItemViewHolder viewHolder, DynamicBean bean) {
        // dynamic has to be assigned before bindViews, because bindViews reads sex and age from
        // it. holder is set only after binding finishes.
        dynamic = bean;
        bindViews(viewHolder);
        bindHeader(bean);
        holder = viewHolder;
    }

    /**
     * Sends action code 1101 with the post id as target. The like state is flipped locally on
     * success instead of being read back from the server.
     */
    public final void likeDynamic() {
        fragment.get().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("actionEnumCode", 1101);
        params.put("targetId", dynamic.getDynamicId());
        params.put("", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapNoTransform(params, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                fragment.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                fragment.get().dismissLoading();
                dynamic.setUserLikeStatus(!dynamic.getUserLikeStatus());
                // The count moves by one in the new state's direction. For example, 5 stars while
                // not liked becomes liked with 6, and a count of 0 shows as blank text.
                dynamic.setStarCnt(dynamic.getStarCnt() + (dynamic.getUserLikeStatus() ? 1 : -1));
                starButton.setText(dynamic.getStarCnt() == 0 ? "" : "" + dynamic.getStarCnt());
                starButton.setSelected(dynamic.getUserLikeStatus());
            }
        });
    }

    /**
     * The response data is cast to CollectDynamic. A collect, or a cancel that the server flags
     * for a popup, opens the compilation dialog for this post. Any other cancel just shows the
     * server message.
     */
    public final void collectDynamic() {
        fragment.get().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamic.getDynamicId());
        ApiClient.getInstance().postObjectMapMerge(fragment.get(), params, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                fragment.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                CollectDynamic collectDynamic = (CollectDynamic) entity.getData();
                if (!collectDynamic.isIfCancelCollect()) {
                    new CollectCompilationDialog(fragment.get().getActivity(), dynamic.getDynamicId()).show();
                } else if (collectDynamic.isIfPop()) {
                    new CollectCompilationDialog(fragment.get().getActivity(), dynamic.getDynamicId()).show();
                } else {
                    ToastMaker.show(entity.getMessage());
                }
                fragment.get().dismissLoading();
            }
        });
    }

    /**
     * Uses PhotoPickerDialog as a two-action menu. Its camera slot pins or unpins on the user's
     * own post on their own page, and otherwise opens the report screen. Its album slot deletes
     * the post after confirmation.
     */
    public final void showMoreMenu() {
        PhotoPickerDialog photoDialog = new PhotoPickerDialog(fragment.get().getContext(), dynamic.getUserIdNo(), selfPage);
        String pinText = "";
        String reportText = "";
        // A post counts as the user's own when selfPage is set and its owner id equals the
        // logged-in user's id. The same test is repeated inside the callback.
        if (selfPage && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {
            pinText = dynamic.getMyIsTopping() == 1 ? "" : "";
        }

        photoDialog.setTexts(pinText, reportText, new PhotoPickerDialog.PhotoPickCallback() {
            @Override
            public void camera() {
                if (selfPage && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {
                    // The topping flag picks between pinDynamic and unpinDynamic.
                    if (dynamic.getMyIsTopping() == 1) {
                        pinDynamic();
                    } else {
                        unpinDynamic();
                    }
                } else {
                    // The report screen gets type 2, the owner id and the post id as a string.
                    Intent it = new Intent(fragment.get().getContext(), ReportActivity.class);
                    it.putExtra("type", 2);
                    it.putExtra("user_id", dynamic.getUserIdNo());
                    it.putExtra("dynamic_id", dynamic.getDynamicId() + "");
                    fragment.get().startActivity(it);
                }

            }

            @Override
            public void album() {
                // Deletion only happens from the confirm button. Closing just dismisses the
                // dialog.
                CommonDialog dialog = new CommonDialog(fragment.get().getContext());
                dialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        dialog.dismiss();
                        deleteDynamic();
                    }
                });
                dialog.setTitle("确定要删除该条动态？");
                dialog.hideMessage();
                dialog.show();
            }
        });
        photoDialog.show();
    }

    /**
     * Views are looked up again on every bind, because the card is bound to whichever holder the
     * adapter passes in. Several fields map to ids that onClick switches on, such as avatar to
     * tv_user_nickname and audioCover to blurImageView.
     */
    public final void bindViews(BaseViewHolder viewHolder) {
        profileArea = viewHolder.getView(R.id.dynamic_forward_icon);
        normalContainer = viewHolder.getView(R.id.cl_unit);
        deletedContainer = viewHolder.getView(R.id.ll_deleted_share);
        deletedHint = viewHolder.getView(R.id.deleted_hint00);
        deletedTimeText = viewHolder.getView(R.id.deleted_share_time_00);
        avatar = viewHolder.getView(R.id.tv_user_nickname);
        nicknameText = viewHolder.getView(R.id.user_nickname_0);
        labelText = viewHolder.getView(R.id.tv_user_label);
        tagText = viewHolder.getView(R.id.tv_user_tag);
        followButton = viewHolder.getView(R.id.bt_follow);
        moreButton = viewHolder.getView(R.id.bt_more);
        contentText = viewHolder.getView(R.id.summary_text);
        sharerAvatar = viewHolder.getView(R.id.sdv_forward_avatar);
        sharerName = viewHolder.getView(R.id.sdv_forward_header);
        audioCover = viewHolder.getView(R.id.blurImageView);
        favoriteIcon = viewHolder.getView(R.id.iv_play_state);
        soundProgressText = viewHolder.getView(R.id.tv_sound_progress);
        audioTimeText = viewHolder.getView(R.id.tv_audio_time);
        collectCountText = viewHolder.getView(R.id.collectCountText);
        starCountText = viewHolder.getView(R.id.starCountText);
        commentCountLabel = viewHolder.getView(R.id.bt_store);
        shareCountText = viewHolder.getView(R.id.starCountText00);
        pictureOne = viewHolder.getView(R.id.commentCountText00);
        pictureTwo = viewHolder.getView(R.id.commentCountText02);
        pictureThree = viewHolder.getView(R.id.commentCountText01);
        heardCountText = viewHolder.getView(R.id.tv_heard_count);
        detailLayout = viewHolder.getView(R.id.iv_add_tag);
        coverImage = viewHolder.getView(R.id.sdv_forward_check);
        createTimeText = viewHolder.getView(R.id.iv_menu_00);
        starButton = viewHolder.getView(R.id.layImage_area00);
        commentButton = viewHolder.getView(R.id.comment_icon);
        shareButton = viewHolder.getView(R.id.share_icon);
        collectButton = viewHolder.getView(R.id.collect_icon);
        firstCommentView = viewHolder.getView(R.id.comment_item00);
        voiceCommentView = viewHolder.getView(R.id.comment_item02);
        commentsLayout = viewHolder.getView(R.id.dynamic_comment_list);
        firstCommentView = viewHolder.getView(R.id.comment_item00);
        secondCommentView = viewHolder.getView(R.id.comment_item01);
        commentCountText = viewHolder.getView(R.id.vfw_comment_added);
        locationLayout = viewHolder.getView(R.id.ll_post_location);
        locationText = viewHolder.getView(R.id.post_location_text);
        dynamicTypeText = viewHolder.getView(R.id.label_text);
        commentView = viewHolder.getView(R.id.comment_item);
        topLabel = viewHolder.getView(R.id.tv_topping);

        // Each of these views routes its taps into onClick. The action buttons are wired later, in
        // bindDynamicBody, and the follow, more and audio-cover views in bindHeader.
        avatar.setOnClickListener(this);
        commentsLayout.setOnClickListener(this);
        profileArea.setOnClickListener(this);
        sharerAvatar.setOnClickListener(this);
        sharerName.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        dynamicTypeText.setOnClickListener(this);
        LinearLayout ll_content = viewHolder.getView(R.id.ll_content);
        LinearLayout ll_header = viewHolder.getView(R.id.userInfoLayout);
        // The gender and age header is made visible on every bind and filled from the stored
        // dynamic.
        ll_header.setVisibility(View.VISIBLE);
        ImageView ivGender = viewHolder.getView(R.id.ic_gender);
        TextView tvAge = viewHolder.getView(R.id.tv_age_value);
        ProfileNavigator.bindGenderAge(dynamic.getSex(), dynamic.getAge(), ll_header, ivGender, tvAge);

    }

    /**
     * Gson returns null for null or empty JSON. In that case the normal container is shown and the
     * forward views keep their previous content.
     */
    public final void bindForwardCard(DynamicBean bean) {
        moreButton.setVisibility(View.VISIBLE);

        forward = new Gson().fromJson(bean.getExtendContent(), ForwardBean.class);
        if (forward != null) {
            // For a deleted forward, the deleted panel shows the outer post's create time, not the
            // forward's.
            if (forward.getIsDel() == 1) {
                deletedHint.setText("该动态已被删除");
                deletedTimeText.setText(bean.getCreateTime());
                normalContainer.setVisibility(View.GONE);
                deletedContainer.setVisibility(View.VISIBLE);
            } else {
                normalContainer.setVisibility(View.VISIBLE);
                deletedContainer.setVisibility(View.GONE);
                // Each count is written first and then hidden when zero. Star, comment, share and
                // heard counts become visible only when non-zero.
                ImageLoader.getInstance().load(fragment.get().getActivity(), sharerAvatar, TextHelper.withBaseUrl(forward.getHeadUrl()));
                sharerName.setText(forward.getNickname());
                bindCommentUser();
                audioTimeText.setText(TimeFormatter.formatClockLong(forward.getAudioTime()));
                collectCountText.setText(forward.getCollectCnt() + "");
                starCountText.setText(forward.getStarCnt() + "");
                commentCountLabel.setText(forward.getCommentCnt() + "");
                shareCountText.setText(forward.getShareCnt() + "");
                if (forward.getCollectCnt() == 0) {
                    collectCountText.setVisibility(View.GONE);
                } else {
                    collectCountText.setVisibility(View.GONE);
                }
                if (forward.getStarCnt() == 0) {
                    starCountText.setVisibility(View.GONE);
                } else {
                    starCountText.setVisibility(View.VISIBLE);
                }
                if (forward.getCommentCnt() == 0) {
                    commentCountLabel.setVisibility(View.GONE);
                } else {
                    commentCountLabel.setVisibility(View.VISIBLE);
                }
                if (forward.getShareCnt() == 0) {
                    shareCountText.setVisibility(View.GONE);
                } else {
                    shareCountText.setVisibility(View.VISIBLE);
                }
                forward.getConcernedHeadUrl();
                // All three picture slots are hidden for every forward that is not deleted.
                pictureOne.setVisibility(View.GONE);
                pictureTwo.setVisibility(View.GONE);
                pictureThree.setVisibility(View.GONE);
                ImageLoader.getInstance().load(fragment.get().getContext(), audioCover, TextHelper.withBaseUrl(forward.getAudioCoverUrl()));
                // The same audio cover URL feeds both the play area and the check image. The check
                // image also passes a default logo drawable.
                ImageLoader.getInstance().load(fragment.get().getContext(), coverImage, TextHelper.withBaseUrl(forward.getAudioCoverUrl()), R.drawable.default_logo, 4);
                heardCountText.setText(forward.getHeardCnt() + "位关注的朋友听过");
                if (forward.getHeardCnt() == 0) {
                    heardCountText.setVisibility(View.GONE);
                } else {
                    heardCountText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            normalContainer.setVisibility(View.VISIBLE);
            deletedContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Binder for extended type 2. It wires the four action buttons, shows their counts with zero
     * as blank text, sets the body text, binds the forward card, and then chooses between a text
     * body and a voice body.
     */
    public final void bindDynamicBody(DynamicBean bean) {
        moreButton.setVisibility(View.VISIBLE);
        labelText.setText("");
        starButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        if (bean.getStarCnt() == 0) {
            starButton.setText("");
        } else {
            starButton.setText("" + bean.getStarCnt());
        }
        if (bean.getCommentCnt() == 0) {
            commentButton.setText("");
        } else {
            commentButton.setText("" + bean.getCommentCnt());
        }
        if (bean.getShareCnt() == 0) {
            shareButton.setText("");
        } else {
            shareButton.setText("" + bean.getShareCnt());
        }
        if (bean.getCollectCnt() == 0) {
            collectButton.setText("");
        } else {
            collectButton.setText("" + bean.getCollectCnt());
        }

        contentText.setContent(bean.getDetails());
        // A link tap passes the link url itself to the profile navigator as the user id, provided
        // the url is not empty.
        contentText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, String autoLinkText, String url) {
                if (StringUtil.isNotEmpty(url)) {
                    ProfileNavigator.openProfile(fragment.get().getContext(), url);
                }
            }
        });
        bindForwardCard(bean);
        commentCountText.setText(bean.getCommentCnt() + "");
        // This visibility is provisional. The audio check below sets the final visibility of the
        // content line.
        contentText.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        // A post is treated as voice only when it has both an audio URL and a non-zero audio time.
        // Otherwise the text shows if the details are non-empty.
        if (TextUtils.isEmpty(bean.getAudioUrl()) || bean.getAudioTime() == 0) {
            voiceCommentView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getDetails())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
            }
        } else {
            voiceCommentView.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
            voiceCommentView.setVoiceShow(true);
            voiceCommentView.setCommentUser("");
            voiceCommentView.setVoiceTime(TimeFormatter.formatArcTime(bean.getAudioTime()), bean.getAudioTime());
            // Playback is keyed by the post id. A new AudioPlayCallback is installed on each tap,
            // tied to this card and this bean.
            voiceCommentView.setVoiceOnClickListener((v, view) -> {
                VoicePlayButton.getInstance().startPlayback(String.valueOf(bean.getDynamicId()), fragment.get().getContext(), bean.getAudioUrl(), null, voiceCommentView);
                VoicePlayButton.getInstance().setCallback(new AudioPlayCallback(this, bean));
            });
            // A recycled row shows the current play state for this id immediately, without waiting
            // for a tap.
            VoicePlayButton.getInstance().syncPlayState(String.valueOf(bean.getDynamicId()), null);
        }
    }

    /**
     * Failures are ignored. On success the item is removed from the adapter's data list.
     */
    public void deleteDynamic() {
        ApiClient.getInstance().postDynamicId(String.valueOf(dynamic.getDynamicId()), new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(BaseEntity entity) {
                ToastMaker.show("");
                int pos = holder.getLayoutPosition();
                // Layout positions count the header view, so a header shifts the data index down
                // by one. For example, layout position 3 with a header removes data index 2.
                if (adapter.getHeaderLayoutCount() != 0) {
                    adapter.getData().remove(pos - 1);
                } else {
                    adapter.getData().remove(pos);
                }
                // The whole list is refreshed. When no items remain, a "delete_dynamic_empty"
                // event lets subscribers show an empty state.
                adapter.notifyDataSetChanged();
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    EventBusHelper.post(new ItemData("delete_dynamic_empty"));
                }
            }
        });
    }

    /**
     * At most two comments are previewed, so a list of five shows only the first two. An empty or
     * null list hides the whole comment block.
     */
    public final void bindComments(DynamicBean bean) {
        List<DynamicCommentBean> beans = bean.getCommentRespDtos();
        if (CollectionUtils.isNotEmpty(beans)) {
            commentsLayout.setVisibility(View.VISIBLE);
            if (beans.size() == 1) {
                firstCommentView.setVisibility(View.VISIBLE);
                secondCommentView.setVisibility(View.GONE);
                commentCountText.setVisibility(View.GONE);
                bindCommentItem(firstCommentContent, firstCommentView, beans.get(0));
            } else if (beans.size() >= 2) {
                firstCommentView.setVisibility(View.VISIBLE);
                secondCommentView.setVisibility(View.VISIBLE);
                commentCountText.setVisibility(View.GONE);
                bindCommentItem(firstCommentContent, firstCommentView, beans.get(0));
                bindCommentItem(secondCommentContent, secondCommentView, beans.get(1));
            }
        } else {
            commentsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The share dialog gets the post id and type 1.
     */
    public final void showShareDialog() {
        new ShareCommentDialog(fragment.get().getContext(), dynamic.getDynamicId(), 1).show();
    }

    /**
     * The order matters. bindByType runs bindForwardCard, which sets forward, before
     * updateFavoriteIcon reads it. The follow button is hidden on the user's own posts or when
     * following is not allowed.
     */
    public final void bindHeader(DynamicBean bean) {
        nicknameText.setText(bean.getNickname());
        followButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        audioCover.setOnClickListener(this);
        createTimeText.setText(bean.getCreateTime());
        LogUtils.info("" + UserSession.getInstance().getUserIdNo().equals(bean.getUserIdNo()));
        LogUtils.info("" + allowFollow);
        if (UserSession.getInstance().getUserIdNo().equals(bean.getUserIdNo()) || !allowFollow) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
        bindByType(bean);
        bindComments(bean);
        updateFavoriteIcon();
        ImageLoader.getInstance().load(fragment.get().getActivity(), avatar, TextHelper.withBaseUrl(bean.getHeadUrl()));
        bindJobLabel(bean);
        // A null follow status leaves the button as it was, so a recycled row may still show the
        // previous post's state.
        if (bean.getUserFollowStatus() != null) {
            if (bean.getUserFollowStatus()) {
                followButton.setText("");
                followButton.setSelected(true);
            } else {
                followButton.setText("");
                followButton.setSelected(false);
            }
        }
        if (!allowFollow) {
            if (UserSession.getInstance().getUserIdNo().equals(bean.getUserIdNo())) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
        if (!StringUtil.isEmpty(bean.getPublishLocation())) {
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationLayout.setVisibility(View.GONE);
        }
        // The type label appears only when the type has both a name and a non-zero id, because
        // onClick passes that id as the channel.
        if (!StringUtil.isEmpty(bean.getDynamicTypeName()) && bean.getDynamicType() != 0) {
            dynamicTypeText.setVisibility(View.VISIBLE);
            dynamicTypeText.setText(bean.getDynamicTypeName());
        } else {
            dynamicTypeText.setVisibility(View.GONE);
        }
        locationText.setText(bean.getPublishLocation());
        // The top label shows only on the user's own page for a post whose topping flag is 1. This
        // uses the stored dynamic, which bindItem set to the same bean.
        if (!selfPage || dynamic.getMyIsTopping() != 1) {
            topLabel.setVisibility(View.GONE);
        } else {
            topLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Values of 10 and above are returned unchanged, and lower values get a leading zero. For
     * example, 7 gives "07" and 12 gives "12".
     */
    public final String padTwoDigits(int value) {
        if (value >= 10) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    /**
     * Fills one comment preview. A comment with parentId 0 is a top-level comment showing its
     * author, while a reply shows the target user's name and id. Content type 1 is voice, and any
     * other type appends the comment text.
     */
    public final void bindCommentItem(ExpandableTextView expandableTextView, UserCommentTextView userCommentTextView, DynamicCommentBean bean) {
        ExpandableTextView expandableTextView2 = userCommentTextView.getCommentUserView();
        expandableTextView2.setNeedContract(true);
        expandableTextView2.setNeedExpend(false);
        expandableTextView2.setShowExpend(false);
        expandableTextView2.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClickListener(LinkType linkType, String autoLinkText, String url) {
                if (StringUtil.isNotEmpty(url)) {
                    ProfileNavigator.openProfile(fragment.get().getContext(), url);
                }
            }
        });
        if (bean.getParentId() == 0) {
            if (bean.getContentType() == 1) {
                userCommentTextView.setCommentUser("[" + bean.getUserName() + "](" + bean.getUserName() + "");
                userCommentTextView.setVoiceShow(true);
                // fileDesc holds the voice length in seconds and is parsed with Integer.parseInt.
                // Non-numeric text throws NumberFormatException, and empty text skips the voice
                // time.
                if (!StringUtil.isEmpty(bean.getFileDesc())) {
                    userCommentTextView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
                }
                // For voice comments, the comment's data id keys the playback and its content is
                // passed in the audio-source position. Top-level comments install
                // CommentPlayCallback.
                userCommentTextView.setVoiceOnClickListener((v, view) -> {
                    VoicePlayButton.getInstance().startPlayback(String.valueOf(bean.getDataId()), fragment.get().getContext(), bean.getContent(), null, userCommentTextView);
                    VoicePlayButton.getInstance().setCallback(new CommentPlayCallback(this, userCommentTextView));
                });
            } else {
                userCommentTextView.setCommentUser("[" + bean.getUserName() + "](" + bean.getUserName() + "" + bean.getContent());
                userCommentTextView.setVoiceShow(false);
            }
        } else {
            if (bean.getContentType() == 1) {
                userCommentTextView.setCommentUser("[" + bean.getTargetUserName() + "](" + bean.getTargetUserIdNo() + "" + bean.getTargetUserName() + ":");
                userCommentTextView.setVoiceShow(true);
                if (!StringUtil.isEmpty(bean.getFileDesc())) {
                    userCommentTextView.setVoiceTime(TimeUtil.secToTime(Integer.parseInt(bean.getFileDesc())), Integer.parseInt(bean.getFileDesc()));
                }
                userCommentTextView.setVoiceOnClickListener((v, view) -> {
                    VoicePlayButton.getInstance().startPlayback(String.valueOf(bean.getDataId()), fragment.get().getContext(), bean.getContent(), null, userCommentTextView);
                    // Replies install CommentPlaybackListener instead of the callback used for
                    // top-level comments.
                    VoicePlayButton.getInstance().setCallback(new CommentPlaybackListener(this, userCommentTextView));
                });
            } else {
                userCommentTextView.setCommentUser("[" + bean.getTargetUserName() + "](" + bean.getTargetUserIdNo() + "" + bean.getTargetUserName() + ":" + bean.getContent());
                userCommentTextView.setVoiceShow(false);
            }
        }
    }

    /**
     * The same request both follows and unfollows. On success the local status flips, with null
     * treated as not followed, so the first successful call always ends as followed.
     */
    public final void toggleFollow() {
        fragment.get().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("", dynamic.getUserIdNo());
        ApiClient.getInstance().postStringMapNoTransform(fragment.get(), params, new ApiCallback() {
            @Override
            public void onFail(String code, String msg) {
                fragment.get().dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                fragment.get().dismissLoading();
                dynamic.setUserFollowStatus(!Boolean.TRUE.equals(dynamic.getUserFollowStatus()));
                if (dynamic.getUserFollowStatus()) {
                    followButton.setText("");
                    followButton.setSelected(true);
                } else {
                    followButton.setText("");
                    followButton.setSelected(false);
                }
            }
        });
    }

    /**
     * Completion, loss of audio focus and stop all cancel the wave animation if it is running.
     * Other player states are ignored.
     */
    @Override
    public void onPlayerEvent(int state, AudioInfo audioInfo) {
        if (state == AudioPlayer.PLAY_COMPLETE || state == AudioPlayer.AUDIO_FOCUS_DISABLE || state == AudioPlayer.STOP_PLAY) {
            if (waveAnimation != null && waveAnimation.isAnimating()) {
                waveAnimation.cancelAnimation();
            }
        }
    }
}
