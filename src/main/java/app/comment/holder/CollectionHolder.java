/*
 * Binds one like-or-collect notification row whose attached item is a collection, and handles
 * clicks on that row. bind runs initViews to cache the row's views, then bindData to fill them
 * from the bean, and only then stores the bean, so onClick needs a prior bind. bindData writes the
 * sender's avatar, name and title and renders the message as a voice clip or as linkable text. It
 * then builds an info line from labels, job and constellation, and parses the message's JSON
 * attribute to show either a collection card or a notice in the reply area.
 */
package app.comment.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.audio.player.AudioPlayer;
import app.media.ImageLoader;
import app.media.PlayerManager;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.util.StringUtil;
import app.util2.CollectionUtils;
import api.client.common.JobFormatter;
import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

/**
 * Plain helper, not a view holder itself: it works on the adapter's BaseViewHolder passed into
 * bind and listens for clicks on its views.
 */
public class CollectionHolder implements View.OnClickListener {

    /**
     * Weak so the holder does not keep the activity alive; get() returns null once the activity
     * has been collected, and each use passes that result straight on.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Set at the end of bind and read by onClick for the avatar click.
     */
    public LikeAndCollectBean bean;


    public UserCommentTextView contentView;
    /**
     * Inner expandable text of contentView, reassigned on each text-message bind.
     */
    public ExpandableTextView expandableText;
    public TextView titleView, infoView, nicknameView;

    public CollectionHolder(final FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);

    }


    /**
     * bindData reads the views that initViews has just looked up, so the two must run in this
     * order on every bind; the bean is stored last for onClick.
     */
    public void bind(BaseViewHolder holder, LikeAndCollectBean data) {
        initViews(holder);
        bindData(holder, data);
        this.bean = data;
    }


    public final void share() {

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch shows a toast first, and every path reports the click to the analytics
        // helper exactly once.
        switch (v.getId()) {
            case R.id.btn_follow:
                ToastMaker.show("点击了关注");
                break;
            case R.id.iv_head:
                ToastMaker.show("点击了头像");
                if (bean.getUserInfo() != null) {
                    // Opens the sender's profile by their id number; skipped when the bean has no
                    // user info.
                    ProfileNavigator.open((Context) activityRef.get(), bean.getUserInfo().getIdNo());
                }
                break;
            case R.id.iv_like:
                ToastMaker.show("点赞");
                break;
            case R.id.iv_collect:
                ToastMaker.show("收藏内容");
                showCollectDialog();
                break;
            case R.id.iv_forward:
                ToastMaker.show("分享内容");
                share();
                break;
            case R.id.tv_more_reply:
                ToastMaker.show("更多回复");
                // The more-replies and reply branches both open the same comment list activity
                // with no extras.
                Intent intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;
            case R.id.layout_player:
                ToastMaker.show("播放");
                // Posts a show_player event only when the player manager holds something;
                // otherwise it reports the click and returns early, bypassing the shared report at
                // the end so the click is not counted twice.
                if (!PlayerManager.getInstance().isEmpty()) {
                    EventBusHelper.post(new ItemData("show_player"));
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.tv_reply:
                ToastMaker.show("回复消息");
                Intent intent2 = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent2);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Caches views on this object and registers head and nickname clicks with the adapter's
     * holder; the follow button and more icon are always hidden in this row.
     */
    public final void initViews(BaseViewHolder helper) {
        nicknameView = helper.getView(R.id.tv_nickname);
        titleView = helper.getView(R.id.tv_title);
        infoView = helper.getView(R.id.tv_info);
        contentView = helper.getView(R.id.tv_content);
        helper.addOnClickListener(R.id.iv_head).addOnClickListener(R.id.tv_nickname);
        Button follow = helper.getView(R.id.btn_follow);
        follow.setVisibility(View.GONE);
        helper.getView(R.id.iv_more).setVisibility(View.GONE);
    }

    public final void bindData(final BaseViewHolder holder, LikeAndCollectBean data) {
        // Without user info nothing is bound, not even the timestamp, so the views keep whatever
        // they showed before.
        if (data.getUserInfo() == null) {
            return;
        }
        final LikeAndCollectBean.UserInfo userInfo = data.getUserInfo();
        // Plain timestamp here; the collection branch below may overwrite it with a
        // friends-collected suffix.
        holder.setText(R.id.tv_timestamp, data.getCreateTime());

        // The avatar path is prefixed with the base URL before loading.
        ImageLoader.getInstance().load(activityRef.get(), (ImageView) holder.getView(R.id.iv_head), TextHelper.withBaseUrl(userInfo.getHeadUrl()));
        nicknameView.setText(data.getUserInfo().getNickname());
        titleView.setText(data.getMsgTitle());

        contentView.setVisibility(View.VISIBLE);
        // Content type 1 is handled as voice: the voice bar is shown and msgContent is used as the
        // audio file path.
        contentView.setVoiceShow(data.getMsgContentType() == 1);
        if (data.getMsgContentType() == 1) {
            // Clears the text part of the row when it shows voice.
            contentView.setCommentUser("");
            // resourcesTime is passed both as formatted text and as the raw number of seconds.
            contentView.setVoiceTime(TimeUtil.secToTime(data.getResourcesTime()), data.getResourcesTime());
            // The playback URL is built at click time from msgContent with the base URL prefix.
            contentView.setVoiceOnClickListener((playView, ball) -> AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(data.getMsgContent())));
        } else {
            contentView.setCommentUser(data.getMsgContent());
            // 设置特殊属性的绑定
            expandableText = contentView.getCommentUserView();
            // Self-type links on, contract on, expand off and hidden.
            expandableText.setNeedSelf(true);
            expandableText.setNeedContract(true);
            expandableText.setNeedExpend(false);
            expandableText.setShowExpend(false);
            // Link and mention clicks open the profile named by the link content; self links use
            // selfContent instead; other link types do nothing.
            expandableText.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType type, String content, String selfContent) {
                    if (type.equals(LinkType.LINK_TYPE)) {
                        ProfileNavigator.open((Context) activityRef.get(), content);
                    } else if (type.equals(LinkType.MENTION_TYPE)) {
                        ProfileNavigator.open((Context) activityRef.get(), content);
                    } else if (type.equals(LinkType.SELF)) {
                        ProfileNavigator.open((Context) activityRef.get(), selfContent);
                    }
                }
            });
        }


        // With labels: job set and constellation set gives first label, job name, constellation;
        // job 0 and no constellation gives up to three labels; any other mix gives up to two
        // labels, job name, constellation. Example: labels [a, b, c], job 0, no constellation
        // gives "a b c"; labels [a, b], job 0, constellation X takes the last branch and gives "a
        // b " plus the name for job "0", then " X".
        StringBuffer buffer = new StringBuffer();
        if (CollectionUtils.isNotEmpty(userInfo.getLabels())) {
            if (userInfo.getJob() != 0 && StringUtil.isNotEmpty(userInfo.getConstellation())) {
                buffer.append(userInfo.getLabels().get(0) + " ");
                // The job code is converted to a string before the name lookup.
                buffer.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                buffer.append(" ");
                buffer.append(userInfo.getConstellation());
            } else if (userInfo.getJob() == 0 && !StringUtil.isNotEmpty(userInfo.getConstellation())) {
                buffer.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    buffer.append(userInfo.getLabels().get(1) + " ");
                }
                if (userInfo.getLabels().size() > 2) {
                    buffer.append(userInfo.getLabels().get(2));
                }
            } else {
                buffer.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    buffer.append(userInfo.getLabels().get(1) + " ");
                }
                buffer.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                buffer.append(" ");
                buffer.append(userInfo.getConstellation());
            }
        } else {
            // No labels: job name, a space and the constellation, even when either part is empty.
            buffer.append(JobFormatter.getJobName(userInfo.getJob() + ""));
            buffer.append(" ");
            buffer.append(userInfo.getConstellation());
        }
        infoView.setText(buffer.toString());


        // The collection card is shown only when parseAttr is set and msgAttr holds text; in every
        // other case the reply area shows the deleted notice.
        if (data.isParseAttr() && !TextUtils.isEmpty(data.getMsgAttr())) {
            String json = data.getMsgAttr();
            // A new Gson parses msgAttr on each bind; malformed JSON makes fromJson throw, and a
            // null result leaves the layouts untouched.
            ComplicationBean complicationBean = new Gson().fromJson(json, ComplicationBean.class);
            if (complicationBean != null) {

                // A deleted collection shows the notice text in the reply area, hides the card and
                // returns, so the timestamp keeps its plain form.
                if (complicationBean.isDel()) {
                    LinearLayout replyLayout = holder.getView(R.id.layout_reply);
                    replyLayout.setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_delete, "该合辑已被删除");
                    holder.getView(R.id.layout_collection).setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    return;
                }
                // A not-deleted collection whose isPrivate is 0 takes the same notice path with
                // the private-collection text.
                if (!complicationBean.isDel() && complicationBean.getIsPrivate() == 0) {
                    LinearLayout replyLayout = holder.getView(R.id.layout_reply);
                    replyLayout.setVisibility(View.VISIBLE);

                    holder.setText(R.id.tv_delete, "私密合辑，暂时无法查看");
                    holder.getView(R.id.layout_collection).setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    return;
                }

                // From here the collection card is shown and the reply area hidden.
                holder.getView(R.id.layout_reply).setVisibility(View.GONE);
                holder.getView(R.id.layout_collection).setVisibility(View.VISIBLE);

                // The same cover picture loads into both the cover view and the rounded image; the
                // rounded load also passes a placeholder drawable and an extra argument of 4.
                ImageLoader.getInstance().load(activityRef.get(), (ImageView) holder.getView(R.id.iv_cover), TextHelper.withBaseUrl(complicationBean.getCoverPicture()));

                RoundedImageView coverImage = holder.getView(R.id.rv_image);
                ImageLoader.getInstance().load(activityRef.get(), coverImage, TextHelper.withBaseUrl(complicationBean.getCoverPicture()), R.drawable.im_rounded_card_6, 4);
                holder.setText(R.id.tv_collection_title, complicationBean.getTitle());

                TextView content = holder.getView(R.id.tv_collection_content);
                TextView collection = holder.getView(R.id.tv_collection_comment);
                TextView forward = holder.getView(R.id.tv_collection_forward);
                TextView comment = holder.getView(R.id.tv_comment);

                // Comment, forward and content count views are hidden at zero and shown otherwise;
                // the collect count view is set to GONE in both branches.
                if (complicationBean.getCommentCnt() == 0) {
                    comment.setVisibility(View.GONE);
                } else {
                    comment.setVisibility(View.VISIBLE);
                }

                if (complicationBean.getCollectCnt() == 0) {
                    collection.setVisibility(View.GONE);
                } else {
                    collection.setVisibility(View.GONE);
                }

                if (complicationBean.getForwardCnt() == 0) {
                    forward.setVisibility(View.GONE);
                } else {
                    forward.setVisibility(View.VISIBLE);
                }

                if (complicationBean.getDynamicCnt() == 0) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setVisibility(View.VISIBLE);
                }

                // Count texts are set even on hidden views; the content count is shown raw, the
                // others go through formatCount before their suffix.
                holder.setText(R.id.tv_collection_content, complicationBean.getDynamicCnt() + "条内容");
                holder.setText(R.id.tv_comment, TextHelper.formatCount(complicationBean.getCommentCnt()) + "评论");
                holder.setText(R.id.tv_collection_comment, TextHelper.formatCount(complicationBean.getCollectCnt()) + "收藏");
                holder.setText(R.id.tv_collection_forward, TextHelper.formatCount(complicationBean.getForwardCnt()) + "转发");
                holder.setText(R.id.tv_collection_name, complicationBean.getNickname());

                // With N friends having collected it, the timestamp becomes createTime, two
                // spaces, N and a suffix; for N = 3 that is createTime + "  3" + suffix.
                if (complicationBean.getFollowUserPlatCnt() == 0) {
                    holder.setText(R.id.tv_timestamp, data.getCreateTime());
                } else {
                    holder.setText(R.id.tv_timestamp, data.getCreateTime() + "  " + complicationBean.getFollowUserPlatCnt() + "位关注的朋友收藏");
                }


            }

        } else {
            // A row without a parsable attribute shows the same notice as a deleted collection.
            LinearLayout replyLayout = holder.getView(R.id.layout_reply);
            replyLayout.setVisibility(View.VISIBLE);

            holder.setText(R.id.tv_delete, "该合辑已被删除");
            holder.getView(R.id.layout_collection).setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Opens the compilation dialog on the current activity; reached from the collect click.
     */
    public final void showCollectDialog() {
        CollectCompilationDialog collectCompilationDialog = new CollectCompilationDialog(activityRef.get());
        collectCompilationDialog.show();
    }

}
