/*
 * Binds one feed row describing a user's activity to its views and handles every tap on that row.
 * The adapter calls bind with a view holder and a DynamicBean; bind stores the bean, looks up and
 * wires the views, then renders the name, tags, avatar, time, an action line and, for type 7, up
 * to two followed users parsed from JSON. The binder is itself the click listener for the avatar,
 * header, follow button, more button and followed-user entries, so onClick reads the fields left
 * by the latest bind. Follow toggling, pinning, unpinning and deleting show the fragment's loading
 * state, then update the button, remove the row from the adapter or post an event on the event
 * bus. The fragment is held weakly, and response callbacks check that it still exists before
 * dismissing loading.
 */
package app.comment.holder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.PhotoPickerDialog;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.user.UserSession;
import app.util.StringUtil;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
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
import com.zenterix.vico.view.OtherUserSignView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.DynamicBean;
import com.quaredex.http.bean.FollowUserBean;
import com.quaredex.http.bean.SimpleFollowUserBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态条目绑定辅助
 * <p>
 * 功能：
 * - 渲染动态
 * - 绑定交互（关注/取消关注、置顶、举报、删除等）
 * - 处理关注用户标签展示
 */
public class DynamicFollowBinder implements View.OnClickListener {

    /**
     * Held weakly so a pending network callback does not keep the fragment alive; click paths call
     * get() directly and rely on the fragment still existing while its row is tapped.
     */
    public WeakReference<BaseFragment> fragmentRef;

    /**
     * When true, the follow button stays hidden even for other users' items, and the more button
     * is shown.
     */
    public boolean isOwnerList;
    /**
     * Gates both the pinned badge in renderItem and whether the more menu offers pin/unpin or
     * report.
     */
    public boolean isTopSection;
    /**
     * Assigned only at the end of bind, and read later by deleteDynamic to find the row's current
     * adapter position.
     */
    public BaseViewHolder holder;
    public DynamicBean dynamic;
    public BaseMultiItemQuickAdapter adapter;
    public View headView;
    public RoundedImageView avatarImage;
    public TextView nicknameText;
    public TextView actionText;
    public TextView tagText;
    public Button followButton;
    public ImageView moreButton;
    public TextView toppingText;
    public TextView statusText;
    public LinearLayout followContainer;
    public OtherUserSignView firstFollowSign;
    public OtherUserSignView secondFollowSign;
    public TextView viewAllText;
    public TextView timeText;
    /**
     * Followed users from the last type-7 render; onClick maps the first and second sign views to
     * indexes 0 and 1 of this list.
     */
    public List<SimpleFollowUserBean> followUserList;
    public FollowUserBean followInfo;

    /**
     * Only stores its arguments; views and the bean are set later by bind, so onClick and the
     * render methods need bind to have run first.
     */
    public DynamicFollowBinder(BaseFragment fragment, boolean isOwnerList, boolean isTopSection, BaseMultiItemQuickAdapter adapter) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.adapter = adapter;
        this.isOwnerList = isOwnerList;
        this.isTopSection = isTopSection;
    }

    /**
     * Single handler for all views that register this binder; each case reads the dynamic and
     * followUserList captured by the latest bind.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Rapid repeat taps are still reported to the analytics helper, but no action runs.
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            case R.id.image_user_icon:
            case R.id.layout_photo_item:
                // 头像或动态区域点击，打开用户主页
                ProfileNavigator.openUserPage(fragmentRef.get().getActivity(), dynamic.getUserIdNo());
                break;

            case R.id.btn_follow:
                // A null follow status counts as not followed, so the tap follows immediately;
                // only unfollowing asks for confirmation first.
                if (Boolean.TRUE.equals(dynamic.getUserFollowStatus())) {
                    CommonDialog dialog = new CommonDialog(fragmentRef.get().getContext());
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

            case R.id.image_more:
                showMoreMenu();
                break;
            // Guarded because the sign views may keep this listener from an earlier render while
            // the current list is empty.
            case R.id.first_follow_sign:
                if (CollectionUtils.isNotEmpty(followUserList)) {
                    ProfileNavigator.openUserPage(fragmentRef.get().getActivity(), followUserList.get(0).getIdNo());
                }
                break;
            case R.id.second_follow_sign:
                // The second entry needs at least two users, e.g. a one-user list ignores taps on
                // the second sign.
                if (CollectionUtils.isNotEmpty(followUserList) && followUserList.size() > 1) {
                    ProfileNavigator.openUserPage(fragmentRef.get().getActivity(), followUserList.get(1).getIdNo());
                }
                break;
            // Passes the author's id and the item's creation date so the opened screen can show
            // who was followed in that activity.
            case R.id.view_all_follow:
                // 跳转到关注列表
                Intent intent2 = new Intent(fragmentRef.get().getContext(), TodayAttentionActivity.class);
                intent2.putExtra("user_id", dynamic.getUserIdNo());
                intent2.putExtra("dynamic_time", dynamic.getCreateDate());
                fragmentRef.get().startActivity(intent2);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * bind sets dynamic before bindViews because bindViews already reads sex and age from it;
     * reversing these lines would read the previous row's bean or null.
     */
    public void bind(BaseViewHolder holder, DynamicBean dynamic) {
        this.dynamic = dynamic;
        bindViews(holder);
        // 动态内容渲染
        renderItem(dynamic);
        // Set after rendering, so during renderItem the field still points at the holder from the
        // previous bind.
        this.holder = holder;
    }

    /**
     * Resolves every view from the holder on each bind, so a recycled holder never leaves stale
     * references in the fields.
     */
    public final void bindViews(BaseViewHolder holder) {
        headView = holder.getView(R.id.layout_photo_item);
        avatarImage = holder.getView(R.id.image_user_icon);
        nicknameText = holder.getView(R.id.text_user_name);
        actionText = holder.getView(R.id.text_action);
        tagText = holder.getView(R.id.text_user_tag);
        followButton = holder.getView(R.id.btn_follow);
        moreButton = holder.getView(R.id.image_more);
        followButton.setVisibility(View.GONE);
        toppingText = holder.getView(R.id.text_topping);
        statusText = holder.getView(R.id.text_dynamic_status);
        followContainer = holder.getView(R.id.container_follow_users);
        firstFollowSign = holder.getView(R.id.first_follow_sign);
        secondFollowSign = holder.getView(R.id.second_follow_sign);
        viewAllText = holder.getView(R.id.view_all_follow);
        timeText = holder.getView(R.id.text_creat_time);

        // The row itself gets a listener that only reports the tap to analytics and triggers no
        // navigation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The avatar and the header both open the author's profile through the same case in
        // onClick.
        avatarImage.setOnClickListener(this);
        headView.setOnClickListener(this);

        // 隐藏本条目中的等级气泡
        LinearLayout layoutAge = holder.getView(R.id.container_tags);
        // The level group is hidden here and then passed to the sex-and-age helper as its
        // container.
        LinearLayout levelContainer = holder.getView(R.id.linear_lv_group);
        levelContainer.setVisibility(View.GONE);
        ImageView imgSex = holder.getView(R.id.iv_sex);
        TextView ageText = holder.getView(R.id.tv_age);
        // 性别年龄设置
        ProfileNavigator.showSexAndAge(
                dynamic.getSex(),
                dynamic.getAge(),
                levelContainer,
                imgSex,
                ageText);
    }

    /**
     * 渲染动态内容
     */
    public final void renderItem(DynamicBean dynamic) {
        // Recomputes every view state on each call so recycled rows show nothing from their
        // previous item.
        nicknameText.setText(dynamic.getNickname());
        if (UserSession.getInstance().getUserIdNo().equals(dynamic.getUserIdNo()) || !isOwnerList) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.GONE);
        }

        // Tags are rendered before the listeners are attached, and the more button is made visible
        // here unconditionally.
        renderTags(dynamic);
        followButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        moreButton.setVisibility(View.VISIBLE);
        timeText.setText(dynamic.getCreateTime());
        // 渲染动态状态
        Integer dynamicType = dynamic.getExtendDynamicType();
        if (dynamicType != null) {
            switch (dynamicType) {
                case 2:
                    statusText.setText("该动态已被删除");
                    actionText.setText("收藏了动态");
                    statusText.setVisibility(View.VISIBLE);
                    followContainer.setVisibility(View.GONE);
                    break;
                case 5:
                    statusText.setText("该合辑已被删除");
                    actionText.setText("转发了合辑");
                    statusText.setVisibility(View.VISIBLE);
                    followContainer.setVisibility(View.GONE);
                    break;
                case 6:
                    statusText.setText("私密合辑，暂时无法查看");
                    actionText.setText("收藏了合辑");
                    statusText.setVisibility(View.VISIBLE);
                    followContainer.setVisibility(View.GONE);
                    break;
                // Only type 7 shows the followed-users block, so renderFollowUsers runs for no
                // other type.
                case 7:
                    statusText.setVisibility(View.GONE);
                    followContainer.setVisibility(View.VISIBLE);
                    actionText.setText("关注了");
                    renderFollowUsers(dynamic);
                    break;
                // Unknown types clear the caption and hide both the status line and the
                // followed-users block.
                default:
                    statusText.setVisibility(View.GONE);
                    followContainer.setVisibility(View.GONE);
                    actionText.setText("");
                    break;
            }
        } else {
            statusText.setVisibility(View.GONE);
            followContainer.setVisibility(View.GONE);
            actionText.setText("");
        }

        // 渲染头像
        ImageLoader.getInstance().load(fragmentRef.get().getActivity(), avatarImage, TextHelper.withBaseUrl(dynamic.getHeadUrl()));

        // With a null follow status the button keeps whatever text and selected state it already
        // had.
        if (dynamic.getUserFollowStatus() != null) {
            if (dynamic.getUserFollowStatus()) {
                followButton.setText("已关注");
                followButton.setSelected(true);
            } else {
                followButton.setText("关注");
                followButton.setSelected(false);
            }
        }

        if (isOwnerList) {

        } else {
            if (UserSession.getInstance().getUserIdNo().equals(dynamic.getUserIdNo())) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
        }

        // The pinned badge needs both the top section and a topping flag of exactly 1; any other
        // value hides it.
        if (isTopSection && dynamic.getMyIsTopping() == 1) {
            toppingText.setVisibility(View.VISIBLE);
        } else {
            toppingText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one "丨"-separated line from the first labels, the job name and the constellation; job
     * 0 means no job and an empty constellation means none.
     */
    public final void renderTags(DynamicBean dynamic) {
        StringBuffer sb = new StringBuffer();
        if (CollectionUtils.isNotEmpty(dynamic.getLabel())) {
            // With labels, job 3 and constellation "X", the result is label 0, then the job name
            // for "3", then "X", so a single label is used.
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                //3个标签都全部有
                sb.append(dynamic.getLabel().get(0));
                sb.append("丨" + JobFormatter.getJobName("" + dynamic.getJob()));
                sb.append("丨" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0 && StringUtil.isEmpty(dynamic.getConstellation())) {
                //只有标签
                sb.append(dynamic.getLabel().get(0));
                // Without job or constellation up to three labels are shown, e.g.
                // ["a","b","c","d"] gives "a丨b丨c".
                if (dynamic.getLabel().size() > 1) {
                    sb.append("丨" + dynamic.getLabel().get(1));
                }
                if (dynamic.getLabel().size() > 2) {
                    sb.append("丨" + dynamic.getLabel().get(2));
                }
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                //处理 标签+职业
                sb.append(dynamic.getLabel().get(0));
                // Labels ["a","b"] with job 3 and no constellation give "a丨b丨" followed by the job
                // name.
                if (dynamic.getLabel().size() > 1) {
                    sb.append("丨" + dynamic.getLabel().get(1));
                }
                sb.append("丨" + JobFormatter.getJobName("" + dynamic.getJob()));
            } else if (dynamic.getJob() == 0) {
                //处理 标签+星座
                sb.append(dynamic.getLabel().get(0));
                // With a second label the constellation is left out, e.g. ["a","b"] gives "a丨b",
                // while ["a"] with "X" gives "a丨X".
                if (dynamic.getLabel().size() > 1) {
                    sb.append("丨" + dynamic.getLabel().get(1));
                } else {
                    sb.append("丨" + dynamic.getConstellation());
                }
            }
        } else {
            //标签不存在的情况
            if (dynamic.getJob() != 0 && StringUtil.isNotEmpty(dynamic.getConstellation())) {
                // Without labels the line holds job and constellation, or only the one that is
                // present; when job is 0 the constellation is appended as it is.
                sb.append(JobFormatter.getJobName("" + dynamic.getJob()));
                sb.append("丨" + dynamic.getConstellation());
            } else if (dynamic.getJob() == 0) {
                sb.append(dynamic.getConstellation());
            } else if (StringUtil.isEmpty(dynamic.getConstellation())) {
                sb.append(JobFormatter.getJobName("" + dynamic.getJob()));
            }
        }
        tagText.setText(sb.toString());
    }

    /**
     * Parses the extended JSON on every render and fills at most two sign views, with a "view all"
     * link when the total count exceeds two.
     */
    public final void renderFollowUsers(DynamicBean dynamic) {
        Gson mGson = new Gson();
        // The parsed object is kept in followInfo and its user list in followUserList for later
        // clicks.
        followInfo = mGson.fromJson(dynamic.getExtendContent(), FollowUserBean.class);
        // All three views are hidden first so a recycled row keeps no entries from a previous
        // item.
        firstFollowSign.setVisibility(View.GONE);
        secondFollowSign.setVisibility(View.GONE);
        viewAllText.setVisibility(View.GONE);
        followUserList = followInfo.getExtendFollowUserList();
        if (CollectionUtils.isNotEmpty(followUserList)) {
            // The loop visits every user but only indexes 0 and 1 change views; the first entry
            // also gets a circular background.
            for (int i = 0; i < followUserList.size(); i++) {
                if (i == 0) {
                    firstFollowSign.setUserHead(followUserList.get(0).getHeadUrl());
                    firstFollowSign.setUserName(followUserList.get(0).getNickname());
                    firstFollowSign.setUserSign(followUserList.get(0).getIntroduce());
                    firstFollowSign.setBackground(fragmentRef.get().getContext().getDrawable(R.drawable.shape_circle_ffffff));
                    firstFollowSign.setVisibility(View.VISIBLE);
                    firstFollowSign.setOnClickListener(this);
                } else if (i == 1) {
                    secondFollowSign.setUserHead(followUserList.get(1).getHeadUrl());
                    secondFollowSign.setUserName(followUserList.get(1).getNickname());
                    secondFollowSign.setUserSign(followUserList.get(1).getIntroduce());
                    secondFollowSign.setVisibility(View.VISIBLE);
                    secondFollowSign.setOnClickListener(this);
                }
            }

            // Uses the reported count, not the list size, e.g. a count of 5 shows "查看全部5人" even if
            // the list holds only two users.
            if (followInfo.getFollowUserCount() > 2) {
                viewAllText.setText("查看全部" + followInfo.getFollowUserCount() + "人");
                viewAllText.setBackground(fragmentRef.get().getContext().getDrawable(R.drawable.shape_circle_ffffff));
                viewAllText.setVisibility(View.VISIBLE);
                viewAllText.setOnClickListener(this);
            }
        }
    }

    /**
     * Opens a two-choice dialog: the first choice is pin, unpin or report, and the second is
     * delete, handled by camera() and album() respectively.
     */
    public final void showMoreMenu() {
        PhotoPickerDialog dialog = new PhotoPickerDialog(fragmentRef.get().getContext(), dynamic.getUserIdNo(), isTopSection);
        String topText = "置顶";
        // Pin or unpin is offered only to the author in the top section; everyone else gets
        // report, e.g. a non-top-section list always shows report.
        if (isTopSection && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {
            if (dynamic.getMyIsTopping() == 1) {
                topText = "取消置顶";
            } else {
                topText = "置顶";
            }
        } else {
            topText = "举报";
        }
        dialog.setTexts(topText, "删除", new PhotoPickerDialog.PhotoPickCallback() {
            @Override
            public void album() {
                // Deletion goes through a second confirmation dialog, and both buttons dismiss it
                // before acting.
                CommonDialog commonDialog = new CommonDialog(fragmentRef.get().getContext());
                commonDialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        commonDialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        commonDialog.dismiss();
                        //确定删除
                        deleteDynamic();
                    }
                });
                commonDialog.setTitle("确定要删除该条动态？");
                commonDialog.hideMessage();
                commonDialog.show();
            }

            @Override
            public void camera() {
                // This branch follows the same condition that chose topText above.
                if (isTopSection && dynamic.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())) {
                    //处理置顶或取消置顶
                    if (dynamic.getMyIsTopping() == 1) {
                        cancelTop();
                    } else {
                        pinTop();
                    }
                } else {
                    //举报
                    Intent intent = new Intent(fragmentRef.get().getContext(), ReportActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("user_id", dynamic.getUserIdNo());
                    intent.putExtra("dynamic_id", dynamic.getDynamicId() + "");
                    fragmentRef.get().startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the item and author ids; on success the item's own topping flag is left unchanged and
     * a "top_dynamic" event is posted for listeners to react to.
     */
    public final void pinTop() {
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamic.getDynamicId());
        map.put("userId", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapRecord(map, new ApiCallback() {

            @Override
            public void onFail(String errorCode, String message) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity back) {
                // The event is posted before loading is dismissed; nothing here rebinds the row.
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * Mirrors pinTop with the same map keys but a different client method, and posts the same
     * "top_dynamic" event on success.
     */
    public final void cancelTop() {
        fragmentRef.get().showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamic.getDynamicId());
        map.put("userId", dynamic.getUserIdNo());
        ApiClient.getInstance().postObjectMapSilent(map, new ApiCallback() {

            @Override
            public void onFail(String errorCode, String message) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity back) {
                EventBusHelper.post(new ItemData("top_dynamic"));
                dismissLoadingIfAttached();
            }
        });
    }

    /**
     * Toggles follow state for the author with a single request keyed by idNo; the same call
     * serves both follow and unfollow.
     */
    public final void toggleFollow() {
        fragmentRef.get().showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("idNo", dynamic.getUserIdNo());
        // The fragment is passed to the client; the callbacks still check the weak reference
        // themselves before dismissing loading.
        ApiClient.getInstance().postStringMapNoTransform(fragmentRef.get(), map, new ApiCallback() {

            @Override
            public void onFail(String errorCode, String message) {
                dismissLoadingIfAttached();
            }

            @Override
            public void onSuccess(BaseEntity back) {
                dismissLoadingIfAttached();
                // The local flag flips only after success, and null becomes true, e.g. null →
                // followed → "已关注" with the button selected.
                dynamic.setUserFollowStatus(!Boolean.TRUE.equals(dynamic.getUserFollowStatus()));
                if (dynamic.getUserFollowStatus()) {
                    followButton.setText("已关注");
                    followButton.setSelected(true);
                } else {
                    followButton.setText("关注");
                    followButton.setSelected(false);
                }
            }
        });
    }

    /**
     * Callbacks can arrive after the fragment is gone, so loading is dismissed only when the
     * reference still resolves.
     */
    private void dismissLoadingIfAttached() {
        BaseFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.dismissLoading();
        }
    }

    //删除动态
    public void deleteDynamic() {
        // Sends only the item id as a string; nothing is shown on failure.
        ApiClient.getInstance().postDynamicId(String.valueOf(dynamic.getDynamicId()), new ApiCallback() {
            @Override
            public void onFail(String errorCode, String message) {

            }

            @Override
            public void onSuccess(BaseEntity back) {
                ToastMaker.show("删除成功");
                // The position is read when the response arrives and bounds-checked, so a row that
                // moved out of range is not removed.
                int position = holder.getLayoutPosition();
                if (position < 0 || position >= adapter.getData().size())
                    return;
                // Removes by position from the adapter's list and redraws the whole list rather
                // than a single item.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                // When the last item is removed, a "delete_dynamic_empty" event is posted so an
                // empty state can be shown.
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    ItemData itemData = new ItemData("delete_dynamic_empty");
                    EventBusHelper.post(itemData);

                }
            }
        });
    }
}
