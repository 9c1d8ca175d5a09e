/*
 * Binds one like/collect notice row in a multi-type list. It fills the poster's avatar, name and
 * title, and an info line built from labels, job and constellation. It then shows either a voice
 * message or a text message with clickable links. Below that it shows the collection card parsed
 * from the message's JSON attribute, or a tip when the collection is missing, deleted or private.
 * bindItem must run bindViews before bindContent, because bindContent writes through the view
 * fields that bindViews caches. Each bind also makes this holder the row's registered audio
 * listener. Clicks open profiles, a collect dialog or the comment list, or post an event-bus
 * message.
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

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.PlayerManager;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.util.StringUtil;
import app.util2.CollectionUtils;
import api.client.common.JobFormatter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.ui.activity.CommentListActivity;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

public class CollectNoticeHolder implements View.OnClickListener, AudioListener {
    /**
     * Held weakly so the row does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Set at the end of bindItem and read by onClick; it stays null until the first bind.
     */
    public LikeAndCollectBean bean;

    public TextView nameView;
    public TextView titleView;
    public TextView infoView;
    public UserCommentTextView commentView;
    public ExpandableTextView expandView;


    public CollectNoticeHolder(FragmentActivity activity,BaseMultiItemQuickAdapter adapter) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The bean is stored only after the content is filled. The tag swap then unregisters whichever
     * holder last bound this row view before registering this one.
     */
    public void bindItem(BaseViewHolder holder, LikeAndCollectBean item) {
        bindViews(holder);
        bindContent(holder, item);
        this.bean = item;
        // a row view keeps only the holder of its latest bind listening
        AudioPlayer.getInstance().listeners.remove(holder.itemView.getTag(R.id.llContentView));
        // The tag stored here is exactly what the next bindItem on this row view removes from the
        // player's listeners.
        holder.itemView.setTag(R.id.llContentView, this);
        AudioPlayer.getInstance().addListener(this);
    }

    public final void bindViews(BaseViewHolder holder) {
        ((Button) holder.getView(R.id.btn_follow)).setVisibility(View.GONE);
        holder.getView(R.id.v_red_point).setVisibility(View.GONE);
        nameView = (TextView) holder.getView(R.id.tv_name);
        titleView = (TextView) holder.getView(R.id.tv_title);
        infoView = (TextView) holder.getView(R.id.tv_info);
        commentView = (UserCommentTextView) holder.getView(R.id.tv_content);
        // With this adapter library, these child clicks are dispatched through the adapter's
        // item-child click listener.
        holder.addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_name);
    }

    public final void bindContent(BaseViewHolder holder, LikeAndCollectBean item) {
        // Without user info, nothing below runs, so the row keeps whatever an earlier bind put
        // into its views.
        if (item.getUserInfo() == null) {
            return;
        }
        LikeAndCollectBean.UserInfo userInfo = item.getUserInfo();

        holder.setText(R.id.notify_time_tv, item.getCreateTime());
        ImageView avatarView = holder.getView(R.id.iv_avatar);
        ImageLoader.getInstance().load(activityRef.get(), avatarView, TextHelper.withBaseUrl(userInfo.getHeadUrl()));

        nameView.setText(item.getUserInfo().getNickname());
        titleView.setText(item.getMsgTitle());


        //标签-----------------------
        StringBuffer infoB = new StringBuffer();
        // With labels: job nonzero plus a constellation gives the first label, the job name and
        // the constellation. Job 0 with no constellation gives up to three labels. Any other mix
        // gives up to two labels, then the job name and the constellation. For example, labels
        // [a,b,c], job 0 and an empty constellation give "a b c". Without labels, only the job
        // name and constellation are shown.
        if (CollectionUtils.isNotEmpty(userInfo.getLabels())) {
            if (userInfo.getJob()!=0 && StringUtil.isNotEmpty(userInfo.getConstellation())) {
                infoB.append(userInfo.getLabels().get(0) + " ");
                infoB.append(JobFormatter.getJobName("" + userInfo.getJob()));
                infoB.append(" ");
                infoB.append(userInfo.getConstellation());
            } else  if (userInfo.getJob()==0 && !StringUtil.isNotEmpty(userInfo.getConstellation())) {
                infoB.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size()>1){
                    infoB.append(userInfo.getLabels().get(1) + " ");
                }
                if (userInfo.getLabels().size()>2){
                    infoB.append(userInfo.getLabels().get(2) );
                }
            }else {
                infoB.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size()>1){
                    infoB.append(userInfo.getLabels().get(1) + " ");
                }
                infoB.append(JobFormatter.getJobName("" + userInfo.getJob()));
                infoB.append(" ");
                infoB.append(userInfo.getConstellation());
            }
        }else {
            infoB.append(JobFormatter.getJobName("" + userInfo.getJob()));
            infoB.append(" ");
            infoB.append(userInfo.getConstellation());
        }

        infoView.setText(infoB.toString());

        commentView.setVisibility(View.VISIBLE);
        // Content type 1 is treated as a voice message; every other type is shown as text.
        commentView.setVoiceShow(item.getMsgContentType() == 1);
        if (item.getMsgContentType() == 1) {
            commentView.setCommentUser("");
            commentView.setVoiceTime(TimeUtil.secToTime(item.getResourcesTime()), item.getResourcesTime());

            // The lambda captures this bind's item, so a tap plays the message content of the bean
            // bound at that moment through the shared player.
            commentView.setVoiceOnClickListener((view, mListBean) -> {
                AudioPlayer.getInstance().playCommentFile(activityRef.get(), TextHelper.withBaseUrl(item.getMsgContent()));
            });
        } else {
            commentView.setCommentUser(item.getMsgContent());

            // expandView is only reassigned on the text path; after a voice bind it still points
            // at an earlier text view.
            expandView = commentView.getCommentUserView();
            expandView.setNeedSelf(true);
            expandView.setNeedContract(true);
            expandView.setNeedExpend(false);
            expandView.setShowExpend(false);
            // Plain links and mentions both open a profile by linkUrl, SELF uses selfContent, and
            // any other link type is ignored.
            expandView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                @Override
                public void onLinkClickListener(LinkType linkType, String linkUrl, String selfContent) {
                    if (linkType.equals(LinkType.LINK_TYPE)) {
                        ProfileNavigator.open((Context) activityRef.get(), linkUrl);

                    } else if (linkType.equals(LinkType.MENTION_TYPE)) {
                        ProfileNavigator.open((Context) activityRef.get(), linkUrl);

                    } else if (linkType.equals(LinkType.SELF)) {
                        ProfileNavigator.open((Context) activityRef.get(), selfContent);
                    }
                }
            });
        }

        // An attribute that was never parsed, or is empty, shows the same deleted-collection tip
        // as a collection flagged deleted.
        if (!item.isParseAttr() || TextUtils.isEmpty(item.getMsgAttr())) {
            LinearLayout contentView = (LinearLayout) holder.getView(R.id.llContentView);
            contentView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_invalid_tips, "该合辑已被删除");

            holder.getView(R.id.ll_del).setVisibility(View.GONE);
            commentView.setVisibility(View.VISIBLE);
        } else {
            String content = item.getMsgAttr();
            // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
            Gson gson = new Gson();
            final ComplicationBean attr = gson.fromJson(content, ComplicationBean.class);
            // A null parse result stops the bind, leaving the card and tip views as the previous
            // bind left them.
            if (attr == null) {
                return;
            }

            if (attr.isDel()){
                LinearLayout contentView = (LinearLayout) holder.getView(R.id.llContentView);
                contentView.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_invalid_tips, "该合辑已被删除");

                holder.getView(R.id.ll_del).setVisibility(View.GONE);
                commentView.setVisibility(View.VISIBLE);
            } else if (!attr.isDel() && attr.getIsPrivate() == 0){
                LinearLayout contentView = (LinearLayout) holder.getView(R.id.llContentView);
                contentView.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_invalid_tips, "私密合辑，暂时无法查看");

                holder.getView(R.id.ll_del).setVisibility(View.GONE);
                commentView.setVisibility(View.VISIBLE);
            } else {
                // The tip container and the card swap visibility, so only one of them shows at a
                // time.
                holder.getView(R.id.llContentView).setVisibility(View.GONE);
                holder.getView(R.id.ll_del).setVisibility(View.VISIBLE);
                ImageView headImageView = (ImageView) holder.getView(R.id.iv_head);
                ImageLoader.getInstance().load(activityRef.get(), headImageView, TextHelper.withBaseUrl(attr.getCoverPicture()));

                RoundedImageView coverView = (RoundedImageView) holder.getView(R.id.ivPic);
                ImageLoader.getInstance().loadWithPlaceholder(activityRef.get(), coverView, TextHelper.withBaseUrl(attr.getCoverPicture()), R.drawable.loading_default_cover_bg, 4);
                holder.setText(2131296658, attr.getTitle());

                //评论
                TextView tvComment = (TextView) holder.getView(R.id.tv_msg_comment);
                //收藏
                TextView tvCollect = (TextView) holder.getView(R.id.tv_msg_collect);
                //转发
                TextView tvForward = (TextView) holder.getView(R.id.tv_msg_forward);
                //动态
                TextView tvDynamic = (TextView) holder.getView(R.id.tv_dynamic_cnt);


                // The comment, forward and dynamic counters are hidden when their count is zero.
                if (attr.getCommentCnt() == 0) {
                    tvComment.setVisibility(View.GONE);
                } else {
                    tvComment.setVisibility(View.VISIBLE);
                }

                if (attr.getCollectCnt() == 0) {
                    tvCollect.setVisibility(View.GONE);
                } else {
                    tvCollect.setVisibility(View.GONE);
                }

                if (attr.getForwardCnt() == 0) {
                    tvForward.setVisibility(View.GONE);
                } else {
                    tvForward.setVisibility(View.VISIBLE);
                }

                if (attr.getDynamicCnt() == 0) {
                    tvDynamic.setVisibility(View.GONE);
                } else {
                    tvDynamic.setVisibility(View.VISIBLE);
                }

                // The dynamic count is shown as a raw number, while the other three counts go
                // through formatCount.
                holder.setText(R.id.tv_dynamic_cnt, attr.getDynamicCnt() + "");
                holder.setText(R.id.tv_msg_comment, TextHelper.formatCount(attr.getCommentCnt()) + "");
                holder.setText(R.id.tv_msg_collect, TextHelper.formatCount(attr.getCollectCnt()) + "");
                holder.setText(R.id.tv_msg_forward, TextHelper.formatCount(attr.getForwardCnt()) + "");
                holder.setText(R.id.tv_complication_author, attr.getNickname());

                // This replaces the time set earlier. A nonzero count of followed friends is
                // appended, for example "time  3" followed by the friends-collected suffix.
                if (attr.getFollowUserPlatCnt() == 0) {
                    holder.setText(R.id.notify_time_tv, item.getCreateTime());
                } else {
                    holder.setText(R.id.notify_time_tv, item.getCreateTime() + "  " + attr.getFollowUserPlatCnt() + "位关注的朋友收藏");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the profile case reads bean, so it depends on a
        // prior bindItem.
        switch (v.getId()) {
            case R.id.iv_avatar:
                // A notice without user info ignores avatar taps.
                if (bean.getUserInfo() != null) {
                    ProfileNavigator.open((Context) activityRef.get(), bean.getUserInfo().getIdNo());
                }
                break;
            case R.id.tv_complication_collect:
                showCompilationDialog();
                break;

            case R.id.ll_complication_attr:
                // While the player manager reports playback, the tap does nothing; otherwise a
                // "show_player" item is posted on the event bus.
                if (PlayerManager.getInstance().isPlaying()) {
                    return;
                }

                ItemData data = new ItemData("show_player");
                EventBusHelper.post(data);
                break;

            case R.id.loading_failed:
                reset();
                break;

            case 2131297115:
                // This id and view2 lead to the same result: both start the comment list activity
                // from the held activity.
                Intent intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;
            case R.id.view2:
                intent = new Intent(activityRef.get(), CommentListActivity.class);
                activityRef.get().startActivity(intent);
                break;
            default:
                break;
        }
    }

    public final void reset() {

    }

    @Override
    public void onPlayerEvent(int audioState, AudioInfo audio) {
    }

    public final void showCompilationDialog() {
        // A new dialog is built for each tap, using whatever activity the weak reference still
        // holds.
        CollectCompilationDialog collectCompilationDialog = new CollectCompilationDialog(activityRef.get());
        collectCompilationDialog.show();
    }
}
