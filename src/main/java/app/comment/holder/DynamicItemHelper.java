/*
 * Binds one post ("dynamic") into a list row and handles that row's clicks. bind stores the post,
 * looks up the row's views, then fills in the nickname, avatar, tag line, time, pin badge and an
 * embedded topic card parsed from JSON. Clicks open profiles, toggle following (confirming only
 * when unfollowing), or open a menu that pins, unpins, reports or deletes. Request results either
 * post events through the event helper ("top_dynamic", "delete_dynamic_empty") or edit the
 * adapter's data in place. The fragment is reached through a weak reference, and each request
 * shows its loading overlay before sending and dismisses it in both callbacks.
 */
package app.comment.holder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.PhotoPickerDialog;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.user.UserSession;
import app.util.StringUtil;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;

import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.base.BaseFragment;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.ui.activity.ReportActivity;
import com.zenterix.vico.ui.activity.TodayAttentionActivity;
import com.zenterix.vico.ui.activity.TopicDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.SimpleFollowUserBean;
import com.quaredex.http.bean.TopicBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicItemHelper implements View.OnClickListener {

    /**
     * The weak reference keeps the helper from holding the fragment alive; all uses except
     * dismissLoadingIfAttached call get() and use the result directly.
     */
    public WeakReference<BaseFragment> fragmentRef;
    public DynamicBean dynamic;
    public View userView;
    public RoundedImageView avatarImage;
    public TextView nicknameView;
    public Button followButton;
    public TextView typeView;
    public TextView tagsView;
    public TextView timeView;
    public BaseMultiItemQuickAdapter adapter;
    /**
     * True when the list shows the user's own posts; this gates the pin badge and the pin/unpin
     * menu actions.
     */
    public boolean mine;
    public boolean compact;
    public ImageView moreButton;
    public TextView toppingView;
    /**
     * Stored only at the end of bind; deleteDynamic reads its layout position later to find the
     * row to remove.
     */
    public BaseViewHolder holder;
    /**
     * Read by the two topic follower-avatar click cases, which check that it holds enough entries.
     */
    public List<SimpleFollowUserBean> followUsers;

    public TextView topicNameView;
    public TextView partakeCountView;
    public TextView dynamicCountView;
    public TextView viewCountView;
    public RelativeLayout topicLayout;
    public TextView deletedView;
    public LinearLayout topicContainer;

    public DynamicItemHelper(BaseFragment fragment, boolean compact, boolean mine, BaseMultiItemQuickAdapter adapter) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.adapter = adapter;
        this.compact = compact;
        this.mine = mine;
    }

    /**
     * The post must be stored before bindViews, because bindViews reads sex and age from
     * this.dynamic rather than from the argument.
     */
    public void bind(BaseViewHolder holder, DynamicBean dynamic) {
        this.dynamic = dynamic;
        bindViews(holder);
        bindContent(dynamic);
        this.holder = holder;
    }

    /**
     * Looks up every view of the row by id and starts with the follow button hidden. The whole-row
     * listener only reports the click to the analytics tracker.
     */
    public final void bindViews(BaseViewHolder holder) {
        userView = holder.getView(R.id.user_item);
        avatarImage = holder.getView(R.id.user_avatar);
        nicknameView = holder.getView(R.id.user_nickname);
        typeView = holder.getView(R.id.text_topping);
        tagsView = holder.getView(R.id.user_tags);
        followButton = holder.getView(R.id.btn_follow);
        moreButton = holder.getView(R.id.btn_more);
        followButton.setVisibility(View.GONE);

        toppingView = holder.getView(R.id.topped);

        topicNameView = holder.getView(R.id.topic_name);
        partakeCountView = holder.getView(R.id.partake_count);
        dynamicCountView = holder.getView(R.id.dynamic_count);
        viewCountView = holder.getView(R.id.view_count);
        topicLayout = holder.getView(R.id.topic_item);
        deletedView = holder.getView(R.id.deleted);
        topicContainer = holder.getView(R.id.topic_layout);
        timeView = holder.getView(R.id.dynamic_deploytime);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        avatarImage.setOnClickListener(this);
        userView.setOnClickListener(this);

        LinearLayout userInfoLayout = holder.getView(R.id.layout_user_info);
        LinearLayout sexAgeLayout = holder.getView(R.id.btn_gender);
        sexAgeLayout.setVisibility(View.VISIBLE);
        ImageView imgSex = holder.getView(R.id.tv_sex);
        TextView tvAge = holder.getView(R.id.tv_age);
        // The sex/age block is made visible before applySexAge fills the icon and age text from
        // the post.
        ProfileNavigator.applySexAge(dynamic.getSex(), dynamic.getAge(), sexAgeLayout, imgSex, tvAge);
    }

    /**
     * Fills the looked-up views from the post; bindViews must have run first, since every field
     * used here is set there.
     */
    public final void bindContent(DynamicBean dynamic) {
        nicknameView.setText(dynamic.getNickname());
        if (!UserSession.getInstance().getUserIdNo().equals(dynamic.getUserIdNo()) && compact) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.GONE);
        }
        bindTags(dynamic);
        followButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        moreButton.setVisibility(View.VISIBLE);
        timeView.setText(dynamic.getCreateTime());
        // Only type 8 clears the type label; other types leave the view's existing text unchanged.
        Integer dynamicType = dynamic.getExtendDynamicType();
        if ( dynamicType!= null && dynamicType == 8) {
            typeView.setText("");
        }

        bindTopic(dynamic);

        // The avatar load calls fragmentRef.get() directly, so binding requires the fragment still
        // to be reachable.
        ImageLoader.getInstance().display(fragmentRef.get().getActivity(), avatarImage,
                TextHelper.withBaseUrl(dynamic.getHeadUrl()));
        // A null follow status leaves the button's text and selection as they were; true selects
        // it and false deselects it.
        if (dynamic.getUserFollowStatus() != null) {
            if (dynamic.getUserFollowStatus()) {
                followButton.setText("");
                followButton.setSelected(true);
            } else {
                followButton.setText("");
                followButton.setSelected(false);
            }
        }

        if (!compact) {

            if (UserSession.getInstance().getUserIdNo().equals(dynamic.getUserIdNo())) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
        // The pin badge appears only in the user's own list and only when getMyIsTopping equals 1;
        // any other value hides it.
        if (mine && this.dynamic.getMyIsTopping() == 1) {
            toppingView.setVisibility(View.VISIBLE);
        } else {
            toppingView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tag line from the first labels, the job name and the constellation, choosing a
     * case by which of them are present. With labels: job and constellation both set give label 1,
     * job, constellation. Neither set gives up to three labels. Job only gives up to two labels,
     * then job. Constellation only gives label 1, then label 2, or the constellation if there is
     * one label. Example: labels [a], job 0, constellation "X" gives "a" then "X".
     */
    public final void bindTags(DynamicBean dynamic) {
        StringBuffer buffer = new StringBuffer();
        if (CollectionUtils.isNotEmpty(dynamic.getLabel())) {
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                buffer.append(dynamic.getLabel().get(0));
                buffer.append("" + JobFormatter.getJobName("" + dynamic.getJob()));
                buffer.append("" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0 && StringUtil.isEmpty(dynamic.getConstellation())) {
                buffer.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    buffer.append("" + dynamic.getLabel().get(1));
                }
                if (dynamic.getLabel().size() > 2) {
                    buffer.append("" + dynamic.getLabel().get(2));
                }
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                buffer.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    buffer.append("" + dynamic.getLabel().get(1));
                }
                buffer.append("" + JobFormatter.getJobName("" + dynamic.getJob()));
            } else if (dynamic.getJob() == 0) {
                buffer.append(dynamic.getLabel().get(0));
                if (dynamic.getLabel().size() > 1) {
                    buffer.append("" + dynamic.getLabel().get(1));
                } else {
                    buffer.append("" + dynamic.getConstellation());
                }
            }
        } else {
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                buffer.append(JobFormatter.getJobName("" + dynamic.getJob()));
                buffer.append("" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0) {
                buffer.append(dynamic.getConstellation());
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                buffer.append(JobFormatter.getJobName("" + dynamic.getJob()));
            }
        }
        tagsView.setText(buffer.toString());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Rapid repeat clicks are still reported to the tracker but do nothing else; every other
        // path reports at the end.
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.user_avatar:
            case R.id.user_item:
                ProfileNavigator.openProfile(fragmentRef.get().getActivity(), dynamic.getUserIdNo());
                break;
            case R.id.btn_follow:
                // Boolean.TRUE.equals treats a null status as not followed, so that case follows
                // directly without the confirmation dialog.
                if (Boolean.TRUE.equals(dynamic.getUserFollowStatus())) {
                    CommonDialog dialog = new CommonDialog(fragmentRef.get().getContext());
                    dialog.setTitle("确定取消关注对方？");
                    dialog.hideMessage();
                    dialog.setCallback(new CommonDialog.DialogCallback() {
                        @Override
                        public void close() {
                        }

                        @Override
                        public void sure() {
                            toggleFollow();
                        }
                    });
                    dialog.show();
                } else {
                    toggleFollow();
                }
                break;
            case R.id.btn_more:
                showMoreMenu();
                break;
            case R.id.topic_avatar:
                // Passes the author's id and the post's creation date so the attention screen can
                // open for that user and day.
                Intent intent = new Intent(fragmentRef.get().getContext(), TodayAttentionActivity.class);
                intent.putExtra("user_id", dynamic.getUserIdNo());
                intent.putExtra("dynamic_time", dynamic.getCreateDate());
                fragmentRef.get().startActivity(intent);
                break;
            case R.id.topic_first_avatar:
                if (CollectionUtils.isNotEmpty(followUsers)) {
                    ProfileNavigator.openProfile(fragmentRef.get().getActivity(), followUsers.get(0).getIdNo());
                }
                break;
            case R.id.topic_second_avatar:
                // The second-avatar case needs at least two followers; the first needs one.
                if (CollectionUtils.isNotEmpty(followUsers) && followUsers.size() > 1) {
                    ProfileNavigator.openProfile(fragmentRef.get().getActivity(), followUsers.get(1).getIdNo());
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the "more" menu by reusing the picker dialog's two callbacks: camera is the first
     * action, album the delete action. The labels and the first action depend on whether the post
     * is the user's own and is shown in their own list.
     */
    public final void showMoreMenu() {
        final PhotoPickerDialog menu = new PhotoPickerDialog(fragmentRef.get().getContext(), dynamic.getUserIdNo(), mine);

        String del, other;
        if (mine && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {
            String cancel = dynamic.getMyIsTopping() == 1 ? "" : "";
            del = "";
            other = cancel;
        } else {
            del = "";
            other = "";
        }
        menu.setTexts(other, del, new PhotoPickerDialog.PhotoPickCallback() {
            // 自己的动态：置顶或取消置顶；他人的动态：举报
            @Override
            public void camera() {
                // For the user's own post, the first action follows the current pin flag: 1
                // unpins, any other value pins. Otherwise it opens the report screen with type 2,
                // the author id and the post id as a string.
                if (mine && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {
                    if (dynamic.getMyIsTopping() == 1) {
                        cancelTop();
                    } else {
                        setTop();
                    }
                } else {
                    Intent intent = new Intent(fragmentRef.get().getContext(), ReportActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("user_id", dynamic.getUserIdNo());
                    intent.putExtra("dynamic_id", "" + dynamic.getDynamicId());
                    fragmentRef.get().startActivity(intent);
                }
            }

            @Override
            public void album() {
                // Deletion always goes through a confirmation dialog, which is dismissed before
                // the request is sent.
                final CommonDialog dialog = new CommonDialog(fragmentRef.get().getContext());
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
        menu.show();
    }

    /**
     * Deletes the post on the server. On success it removes the row at the holder's current layout
     * position and refreshes the whole list; failures change nothing.
     */
    public void deleteDynamic() {
        ApiClient.getInstance().postDynamicId(String.valueOf(dynamic.getDynamicId()), new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                ToastMaker.show("");
                int position = holder.getLayoutPosition();
                // The position can be -1 or out of range if the row was unbound or the data
                // changed before the response arrived, so the removal is skipped then.
                if (position < 0 || position >= adapter.getData().size()) {
                    return;
                }
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                // When the last post is removed, the empty-list event lets listeners outside the
                // adapter react.
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    EventBusHelper.post(new ItemData("delete_dynamic_empty"));
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * Pins the post by sending its id and the author's id. On success it posts "top_dynamic" so
     * listeners can reload the list; the badge is not changed here.
     */
    public final void setTop() {
        fragmentRef.get().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamic.getDynamicId());
        params.put("userId", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapRecord(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * Unpins with the same parameters as setTop but a different request, and posts the same
     * "top_dynamic" event on success.
     */
    public final void cancelTop() {
        fragmentRef.get().showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dynamic.getDynamicId());
        params.put("userId", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapSilent(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }

            @Override
            public void onFail(String code, String msg) {
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * Used by the pin callbacks so a response arriving after the fragment is gone does not
     * dereference null.
     */
    private void dismissLoadingIfAttached() {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.dismissLoading();
        }
    }

    /**
     * Sends the author's id to the follow request and flips the local status only after the server
     * succeeds. A null status counts as false, so the first success marks the author as followed.
     */
    public final void toggleFollow() {
        fragmentRef.get().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("", dynamic.getUserIdNo());
        ApiClient.getInstance().postStringMapNoTransform(fragmentRef.get(), params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity data) {
                fragmentRef.get().dismissLoading();
                dynamic.setUserFollowStatus(!Boolean.TRUE.equals(dynamic.getUserFollowStatus()));
                // The button text and selection are updated directly on the views that were bound
                // when the request started.
                if (dynamic.getUserFollowStatus()) {
                    followButton.setText("");
                    followButton.setSelected(true);
                } else {
                    followButton.setText("");
                    followButton.setSelected(false);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                fragmentRef.get().dismissLoading();
            }
        });
    }

    /**
     * Holds the topic parsed in the most recent bindTopic; the topic click listener reads this
     * field at click time.
     */
    public TopicBean topic;

    /**
     * Parses the post's extended content as a TopicBean. Null content gives no topic, which leaves
     * the topic views as they were.
     */
    public final void bindTopic(final DynamicBean dynamic) {
        Gson gson = new Gson();
        topic = gson.fromJson(dynamic.getExtendContent(), TopicBean.class);
        if (topic != null) {
            // A deleted topic hides its container and name and shows only the deleted label;
            // otherwise the name is shown after "# " with the partake, post and view counts.
            if (topic.isDel()) {
                topicContainer.setVisibility(View.GONE);
                deletedView.setVisibility(View.VISIBLE);
                topicNameView.setVisibility(View.GONE);
            } else {
                topicContainer.setVisibility(View.VISIBLE);
                deletedView.setVisibility(View.GONE);
                topicNameView.setVisibility(View.VISIBLE);
                topicNameView.setText("# " + topic.getTopicName());
                partakeCountView.setText(topic.getPartakeCnt() + "");
                dynamicCountView.setText(topic.getDynamicCnt() + "");
                viewCountView.setText(topic.getViewCnt() + "");
                topicLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Intent intent = new Intent(fragmentRef.get().getContext(), TopicDetailActivity.class);
                        intent.putExtra("topic_id", topic.getTopicId() + "");
                        fragmentRef.get().getContext().startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }
}
