/*
 * Binds one liked-or-collected compilation entry into a list row from a LikeAndCollectBean. bind
 * first looks up and stores the row's views, then fills them, then keeps the bean for later
 * clicks. The avatar, nickname, message title and a one-line info string of labels, job and
 * constellation come from the bean's user info. The compilation card comes from JSON in the bean's
 * message attribute, parsed with Gson, and shows either the cover, title and counts or a notice
 * that the compilation is deleted or private. The activity is held weakly and is read afresh
 * through activityRef.get() at each use.
 */
package app.comment.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.StringUtil;
import app.util2.CollectionUtils;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import api.client.common.JobFormatter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

public class CollectViewHelper implements View.OnClickListener {

    /**
     * Held weakly so a recycled row does not keep the activity alive; get() returns null once the
     * activity is collected, and every image load and profile open here passes that result on as
     * it is.
     */
    public WeakReference<FragmentActivity> activityRef;
    public TextView nicknameView;
    public TextView titleView;
    public TextView infoView;
    public UserCommentTextView contentView;
    /**
     * Bean from the last bind call; onClick reads its user info, so a click before any bind would
     * find this field null.
     */
    public LikeAndCollectBean bean;

    public CollectViewHelper(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Order matters: bindViews must run before bindContent, which writes through the view fields
     * it fills, and the bean is stored only after content is bound, so onClick sees it once bind
     * returns.
     */
    public void bind(BaseViewHolder holder, LikeAndCollectBean bean) {
        bindViews(holder);
        bindContent(holder, bean);
        this.bean = bean;
    }

    public final void bindViews(BaseViewHolder holder) {
        nicknameView = holder.getView(R.id.tv_nickname);
        titleView = holder.getView(R.id.tv_title);
        infoView = holder.getView(R.id.tv_info);
        contentView = holder.getView(R.id.tv_content);

        // Registers the avatar and nickname as child-click targets on the holder; both ids lead to
        // the same profile case in onClick.
        holder.addOnClickListener(R.id.iv_header).addOnClickListener(R.id.tv_nickname);

        // The more button and the title layout are hidden on every bind, since this row type never
        // fills them.
        Button btn = (Button) holder.getView(R.id.btn_more);
        btn.setVisibility(View.GONE);

        holder.getView(R.id.layout_title).setVisibility(View.GONE);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only avatar and nickname clicks act; any other id falls straight through to the tracking
        // call at the end.
        switch (view.getId()) {

            case R.id.iv_header:
            case R.id.tv_nickname:
                LikeAndCollectBean.UserInfo info = bean.getUserInfo();
                // Without user info there is no profile to open, but the click is still reported
                // before returning, so tracking runs on every exit path.
                if (info == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Opens the profile by the user's id number, using whatever the weak reference
                // currently holds.
                ProfileNavigator.open((Context) activityRef.get(), info.getIdNo());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void bindContent(BaseViewHolder holder, LikeAndCollectBean bean) {
        // With no user info the method returns at once and leaves every view, the card area
        // included, as the previous bind left it.
        if (bean.getUserInfo() == null) {
            return;
        }
        final LikeAndCollectBean.UserInfo userInfo = bean.getUserInfo();
        final ImageView iv = holder.getView(R.id.iv_header);
        // The avatar path is passed through TextHelper.withBaseUrl before loading.
        ImageLoader.getInstance().load(activityRef.get(), iv, TextHelper.withBaseUrl(userInfo.getHeadUrl()));
        nicknameView.setText(bean.getUserInfo().getNickname());
        titleView.setText(bean.getMsgTitle());

        // 拼接标签、职业和星座
        StringBuffer sb = new StringBuffer();
        // Builds the info line from up to three labels, the job name and the constellation,
        // separated by single spaces. Example: labels [a, b, c] with job 0 and no constellation
        // take the second branch and give a b c; labels [a, b] with a non-zero job and a
        // constellation take the first branch, so only a is used, followed by the job name and the
        // constellation.
        if (CollectionUtils.isNotEmpty(userInfo.getLabels())) {
            if (userInfo.getJob() != 0 && StringUtil.isNotEmpty(userInfo.getConstellation())) {
                sb.append(userInfo.getLabels().get(0) + " ");
                sb.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                sb.append(" ");
                sb.append(userInfo.getConstellation());
            } else if (userInfo.getJob() == 0 && !StringUtil.isNotEmpty(userInfo.getConstellation())) {
                sb.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    sb.append(userInfo.getLabels().get(1) + " ");
                }
                if (userInfo.getLabels().size() > 2) {
                    sb.append(userInfo.getLabels().get(2));
                }

            } else {
                // Exactly one of job or constellation is set in this branch, yet both parts are
                // still appended after up to two labels.
                sb.append(userInfo.getLabels().get(0) + " ");
                if (userInfo.getLabels().size() > 1) {
                    sb.append(userInfo.getLabels().get(1) + " ");
                }
                sb.append(JobFormatter.getJobName(userInfo.getJob() + ""));
                sb.append(" ");
                sb.append(userInfo.getConstellation());
            }

        } else {
            // No labels: the line is just the job name and the constellation joined by a space.
            sb.append(JobFormatter.getJobName(userInfo.getJob() + ""));
            sb.append(" ");
            sb.append(userInfo.getConstellation());

        }

        infoView.setText(sb.toString());

        // The card is drawn only when the bean asks for attribute parsing and carries a non-empty
        // attribute string; otherwise the final else shows the deleted notice. Malformed JSON
        // makes Gson throw here.
        if (bean.isParseAttr() && !TextUtils.isEmpty(bean.getMsgAttr())) {
            ComplicationBean complicationBean = new Gson().fromJson(bean.getMsgAttr(), ComplicationBean.class);
            if (complicationBean != null) {
                // Deleted compilation: shows the notice view with the deleted text, hides the
                // counts and content, and returns.
                if (complicationBean.isDel()) {

                    holder.getView(2131296475).setVisibility(View.VISIBLE);
                    holder.setText(2131297733, "该合辑已被删除");
                    holder.getView(R.id.layout_counts).setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                    return;
                } else {
                    // isDel is already false here, so the test comes down to getIsPrivate(): a
                    // non-zero value shows the full card, and zero falls to the private notice
                    // below.
                    if (complicationBean.isDel() || complicationBean.getIsPrivate() != 0) {
                        holder.getView(2131296475).setVisibility(View.GONE);
                        holder.getView(R.id.layout_counts).setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.VISIBLE);

                        // The same cover picture, resolved against the base URL, feeds both the
                        // icon and the rounded cover image.
                        ImageLoader.getInstance().load(activityRef.get(), (ImageView) holder.getView(R.id.iv_icon), TextHelper.withBaseUrl(complicationBean.getCoverPicture()));
                        RoundedImageView riv = holder.getView(R.id.iv_cover);
                        ImageLoader.getInstance().loadRounded(activityRef.get(), riv, TextHelper.withBaseUrl(complicationBean.getCoverPicture()), 2131231113, 4);
                        holder.setText(R.id.tv_title2, complicationBean.getTitle());
                        TextView tvCommentCount = holder.getView(R.id.tv_comments_count);
                        TextView tvLikeCount = holder.getView(R.id.tv_likes_count);
                        TextView tvShareCount = holder.getView(R.id.tv_share_count);
                        TextView tvDynamicCount=holder.getView(R.id.tv_dynamic_count);
                        // Comment, share and dynamic count views are hidden when their count is
                        // zero and shown otherwise.
                        if (complicationBean.getCommentCnt() == 0) {
                            tvCommentCount.setVisibility(View.GONE);
                        } else {
                            tvCommentCount.setVisibility(View.VISIBLE);
                        }
                        if (complicationBean.getCollectCnt() == 0) {
                            tvLikeCount.setVisibility(View.GONE);
                        } else {
                            tvLikeCount.setVisibility(View.GONE);
                        }
                        if (complicationBean.getForwardCnt() == 0) {
                            tvShareCount.setVisibility(View.GONE);
                        } else {
                            tvShareCount.setVisibility(View.VISIBLE);
                        }
                        if (complicationBean.getDynamicCnt() == 0) {
                            tvDynamicCount.setVisibility(View.GONE);
                        } else {
                            tvDynamicCount.setVisibility(View.VISIBLE);
                        }

                        // The dynamic count is written as a raw number, while the other three
                        // counts go through TextHelper.formatCount.
                        holder.setText(R.id.tv_dynamic_count,complicationBean.getDynamicCnt() + "");
                        holder.setText(R.id.tv_comments_count, TextHelper.formatCount(complicationBean.getCommentCnt()) + "");
                        holder.setText(R.id.tv_likes_count, TextHelper.formatCount(complicationBean.getCollectCnt()) + "");
                        holder.setText(R.id.tv_share_count, TextHelper.formatCount(complicationBean.getForwardCnt()) + "");
                        holder.setText(R.id.tv_nickname2, complicationBean.getNickname());
                        // With no followed friends the time line is just the creation time;
                        // otherwise the friend count is appended. Example: a count of 3 gives the
                        // time, two spaces, then 3 and the text saying that followed friends
                        // collected it.
                        if (complicationBean.getFollowUserPlatCnt() == 0) {
                            holder.setText(R.id.tv_time, bean.getCreateTime());
                        } else {
                            holder.setText(R.id.tv_time, bean.getCreateTime() + "  " + complicationBean.getFollowUserPlatCnt() + "位关注的朋友收藏");
                        }
                    } else {
                        // Private notice: same layout as the deleted case but with the private
                        // text; nothing follows, so no early return is needed.
                        holder.getView(2131296475).setVisibility(View.VISIBLE);
                        holder.setText(2131297733, "私密合辑，暂时无法查看");
                        holder.getView(R.id.layout_counts).setVisibility(View.GONE);
                        contentView.setVisibility(View.GONE);
                    }


                }
            }
        } else {
            // No attribute to parse, or parsing not requested, is shown exactly like a deleted
            // compilation.
            holder.getView(2131296475).setVisibility(View.VISIBLE);
            holder.setText(2131297733, "该合辑已被删除");
            holder.getView(R.id.layout_counts).setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
    }

}
