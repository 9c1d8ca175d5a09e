/*
 * Binds top-level comment beans (TreeListBean) into rows that show an avatar, name, time, like
 * count and like state, plus either text or a voice clip drawn by UserCommentTextView. Voice rows
 * share the VoicePlayButton singleton: a tap starts playback for the row's id and installs a
 * CommentListPlaybackListener that restores the row when playback ends. Binding also reads
 * ApiConfig.pendingUrl and the AudioPlayer state so that recycled rows show the right animation.
 * When a comment has replies, the row shows a reply count and hides the author blocks. The context
 * is held weakly, so contextRef.get() can return null once it has been collected.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;
import app.util2.CollectionUtils;
import com.bumptech.glide.Glide;
import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.comment.holder.CommentListPlaybackListener;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.media.TimeFormatter;
import api.client.ApiConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.view.UserCommentTextView;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.TreeListBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<TreeListBean, CommentListAdapter.CommentViewHolder> implements AudioListener {

    /**
     * Weak so the adapter does not keep the screen's context alive; every use goes through get(),
     * which returns null after collection.
     */
    public WeakReference<Context> contextRef;
    /**
     * Keyed by int; cancelAllTimers walks every entry and cancels it, but leaves the entries in
     * place.
     */
    public SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public CommentListAdapter(Context context) {
        super(R.layout.item_comment_list);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void convert(CommentViewHolder helper, TreeListBean model) {
        // Registering these ids routes taps on the avatar, author blocks, name, reply links and
        // like icon to the adapter's item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.avatar)
                .addOnClickListener(R.id.rl_author_info)
                .addOnClickListener(R.id.rl_author_comment)
                .addOnClickListener(R.id.iv_headimg)
                .addOnClickListener(R.id.tv_nickname)
                .addOnClickListener(R.id.rl_more_replys)
                .addOnClickListener(R.id.tv_replys)
                .addOnClickListener(R.id.iv_like);
        UserCommentTextView userCommentTextView = helper.getView(R.id.user_comment_textview);
        RelativeLayout rl_author_info = helper.getView(R.id.rl_author_info);
        RelativeLayout rl_author_comment = helper.getView(R.id.rl_author_comment);
        LinearLayout rl_more_replys = helper.getView(R.id.rl_more_replys);
        LinearLayout rl_layout = helper.getView(R.id.rl_layout);
        TextView userName = helper.getView(R.id.tv_nickname);
        TextView replysCountTV = helper.getView(R.id.tv_replys);
        TextView timeTV = helper.getView(R.id.tv_time);
        TextView likeCountTv = helper.getView(R.id.tv_like_count);
        ImageView likeCountImageView = helper.getView(R.id.iv_like);
        RoundedImageView bannerImageView = helper.getView(R.id.iv_headimg);
        // The head URL is the OSS image base with the bean's relative path appended, and
        // default_bg is shown if the load fails.
        Glide.with(contextRef.get()).load(ApiConfig.getOssImageUrl() + model.getHeadUrl()).error(R.drawable.default_bg).into(bannerImageView);
        userName.setText(model.getUserName());
        timeTV.setText(model.getCreateTime());
        ExpandableTextView expandableTextView;
        int contentType = model.getContentType();
        // Only contentType 2 is treated as text; every other value, including 1 or 0, takes the
        // voice branch.
        if (contentType == 2) {
            /**评论文本*/
            userCommentTextView.setCommentUser(model.getContent());
            userCommentTextView.setVoiceShow(false);
        } else {
            /**评论语音*/
            userCommentTextView.setVoiceShow(true);
            // Clears the text part so that a recycled holder does not keep the previous row's text
            // under the voice control.
            userCommentTextView.setCommentUser("");
            if (!TextUtils.isEmpty(model.getFileDesc())) {
                // fileDesc carries the duration as a numeric string and is parsed twice: as a long
                // for the formatted label and as an int for the raw value, so "75" gives
                // formatArcTime(75L) and 75; a non-numeric value throws NumberFormatException.
                userCommentTextView.setVoiceTime(TimeFormatter.formatArcTime(Long.parseLong(model.getFileDesc())), Integer.parseInt(model.getFileDesc()));
            }
            // Only the row whose full audio URL equals ApiConfig.pendingUrl can show a running
            // animation, and only while the player is playing; every other row is paused, so a
            // recycled view never keeps animating for audio it no longer shows.
            if (ApiConfig.pendingUrl.equals(TextHelper.withBaseUrl(model.getContent()))) {
                if (AudioPlayer.getInstance().isPlaying()) {
                    userCommentTextView.resetAnimation();
                } else {
                    userCommentTextView.pauseAnimation();
                }
            } else {
                userCommentTextView.pauseAnimation();
            }
            // Playback is keyed by the comment id. The callback is installed after startPlayback,
            // so the singleton reports to the most recently tapped row's listener.
            userCommentTextView.setVoiceOnClickListener((view, viewType) ->
                    {
                        VoicePlayButton.getInstance().startPlayback(String.valueOf(model.getId()), contextRef.get(), model.getContent(), null, userCommentTextView);
                        //播放结束状态恢复
                        VoicePlayButton.getInstance().setCallback(new CommentListPlaybackListener(CommentListAdapter.this, userCommentTextView, helper, model));
                    }
            );
            // Lets the shared button align its state with this row's id during binding, since the
            // view may have been recycled from another comment.
            VoicePlayButton.getInstance().syncPlayState(String.valueOf(model.getId()), null);
        }
        expandableTextView = userCommentTextView.getCommentUserView();
        expandableTextView.setNeedContract(true);
        expandableTextView.setNeedExpend(false);
        expandableTextView.setShowExpend(false);
        expandableTextView.setLinkClickListener((type, content, selfContent) -> {
            if (type.equals(LinkType.LINK_TYPE)) {
                //点击了链接
            } else if (type.equals(LinkType.MENTION_TYPE)) {
                //点击了@信息
                ProfileNavigator.openProfile(contextRef.get(), content);
            } else if (type.equals(LinkType.SELF)) {
                //点击了自己内容
                ProfileNavigator.openProfile(contextRef.get(), selfContent);
            }
        });
        // Prefixing "" makes the star count a String; passing an int to setText would be taken as
        // a string resource id.
        likeCountTv.setText("" + model.getStar());
        // Any non-zero starState marks the like icon as selected. getStarState is unboxed with
        // intValue(), so a null value throws NullPointerException.
        likeCountImageView.setSelected(!(model.getStarState().intValue() == 0));
        List<DynamicCommentBean> childrenList = model.getCommentRespDtoChildrenList();
        // With replies, the row shows "N条回复" (3 children give "3条回复") and hides both author
        // blocks. Without replies, it shows the author blocks and hides the more-replies row.
        // replysCountTV is only made visible in the first branch.
        if (CollectionUtils.isNotEmpty(model.getCommentRespDtoChildrenList())) {
            rl_more_replys.setVisibility(View.VISIBLE);
            replysCountTV.setText(childrenList.size() + "条回复");
            rl_author_info.setVisibility(View.GONE);
            rl_author_comment.setVisibility(View.GONE);
            replysCountTV.setVisibility(View.VISIBLE);
        } else {
            rl_more_replys.setVisibility(View.GONE);
            rl_author_info.setVisibility(View.VISIBLE);
            rl_author_comment.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Pads values below 10 with a leading zero: 7 gives "07" and 12 gives "12". Any value under
     * 10, including a negative one, gets "0" prepended.
     */
    public final String formatTwoDigits(int value) {
        if (value >= 10) {
            return String.valueOf(value);
        } else {
            return "0" + value;
        }
    }

    /**
     * Holder type used by this adapter; it carries an optional per-row CountDownTimer alongside
     * the base holder's view lookups.
     */
    public static class CommentViewHolder extends BaseViewHolder {
        public CountDownTimer timer;

        public CommentViewHolder(View paramView) {
            super(paramView);
        }
    }

    /**
     * 清除所有计时器，退出界面时调用
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        int len = countDownTimers.size();
        for (int i = 0; i < len; i++) {
            // SparseArray keys are sparse, so entries are reached by index through keyAt rather
            // than by counting keys from 0.
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Player events are ignored here; rows update through the callback installed on each voice tap
     * and through syncPlayState during binding.
     */
    @Override
    public void onPlayerEvent(int state, AudioInfo info) {

    }
}
