/*
 * Builds the screen that forwards an existing post with the user's added text, mentions and a
 * preview of the original post. initView reads the post id, type, star flag and user id from the
 * launching intent. It then calls loadDynamicInfo, which asks the server for the post, fills the
 * editor with the original details and shows one preview card for type 2 or another for type 1.
 * The at button opens AtUserActivity, and its result adds a user to atUsers and puts an at-span
 * into the editor. Submit sends the text through shareDynamic, while a back press with text shows
 * a dialog whose confirm sends it through publishDynamic; both pass the editor text and atUsers
 * through TextHelper.replaceAtUsers.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.StringUtil;
import app.util2.ClickThrottle;
import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import app.ui.text.ClickableSpanTouchListener;
import app.media.ImageLoader;
import app.media.AtSpanHelper;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.media.ProfileNavigator;
import app.user.UserSession;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.view.UserCommentTextView;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.AlbumComment;
import com.quaredex.http.bean.AtUserModel;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ComplicationBean;
import com.quaredex.http.bean.ShareDynamicBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublishDynamicActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.iv_at)
    public ImageView mIvAt;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_text_num)
    public TextView mTvTextNum;
    @BindView(R.id.iv_image)
    public RoundedImageView mIvBackGround;
    @BindView(R.id.tv_content)
    public TextView mTvContentNum;
    @BindView(R.id.tv_title_comp)
    public TextView tv_title_comp;
    /**
     * Some fields are bound by raw resource id instead of an R constant; the binding class uses
     * the same numbers, so the two files must change together.
     */
    @BindView(2131297777)
    public TextView mTvLikeComp;
    @BindView(2131297711)
    public TextView mTvCollectComp;
    @BindView(2131297846)
    public TextView mTvShareComp;
    @BindView(2131296913)
    public RelativeLayout mLayoutInfo;
    @BindView(R.id.dynamic_info)
    public RelativeLayout dynamic_info;


    @BindView(R.id.iv_head)
    public RoundedImageView iv_head;
    @BindView(R.id.iv_comp)
    public RoundedImageView iv_comp;
    @BindView(R.id.iv_play)
    public RoundedImageView iv_play;
    @BindView(R.id.tv_nick_name)
    public TextView tv_nick_name;
    @BindView(R.id.iv_settings)
    public ImageView iv_setting;
    @BindView(R.id.iv_back_ground)
    public RoundedImageView iv_back_ground;

    @BindView(2131297720)
    public TextView tv_title;
    @BindView(R.id.tv_play_time)
    public TextView tv_play_time;
    @BindView(R.id.tv_play)
    public TextView tv_play;
    @BindView(R.id.tv_like)
    public TextView tv_like;
    /**
     * This field and tv_share take their ids from another module's R class, and the binding class
     * looks them up the same way.
     */
    @BindView(com.netease.nim.uikit.R.id.tv_collect)
    public TextView tv_collect;
    @BindView(com.netease.nim.uikit.R.id.tv_share)
    public TextView tv_share;
    @BindView(R.id.layout_more_img)
    public LinearLayout layout_more_img;


    // 动态id
    public int dynamicId, dynamicType, isStar;
    /**
     * Sent to the server only when dynamicType is 2 and isStar is 1; it is null if the intent has
     * no "user_id" extra.
     */
    public String userId;

    // 文章内容存储
    public String details;

    /**
     * setContentWithMentions runs this against the loaded details; each match becomes one at-span,
     * and the text between matches is appended as it is.
     */
    public static Pattern mentionPattern = Pattern.compile("");

    /**
     * Holds the mentioned users. It is seeded from the loaded post's user list, grows with each
     * pick from the at screen and is cleared only after a successful share; as a HashSet it merges
     * repeated picks only as far as AtUserModel's equals and hashCode allow.
     */
    public Set<AtUserModel> atUsers = new HashSet<>();


    @Override
    public int getLayoutResId() {
        return 2131492930;
    }

    @Override
    public void initView() {
        mTvTitle.setText("");
        mTvSubmit.setText("");
        compatStatusBar(false, 2131100033);
        mTvSubmit.setVisibility(View.VISIBLE);
        mTvSubmit.setEnabled(true);


        // 计数
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 500, so 37 characters gives "37/500"; this
                // listener only displays the count and does not trim the text.
                mTvTextNum.setText(editable.toString().length() + "/500");
            }
        });

        // A missing int extra defaults to 0, so an intent with no "type" matches neither preview
        // branch in loadDynamicInfo.
        dynamicType = getIntent().getIntExtra("type", 0);
        dynamicId = getIntent().getIntExtra("dynamic_id", 0);
        isStar = getIntent().getIntExtra("isStar", 0);
        userId = getIntent().getStringExtra("user_id");


        // Must run after the extras are read, because the request map is built from dynamicId,
        // dynamicType, isStar and userId.
        loadDynamicInfo();
    }

    /**
     * 转发之前 动态的数据回显
     */
    public final void loadDynamicInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("extendDataId", dynamicId);
        paramsMap.put("extendDynamicType", dynamicType);
        // Only a starred type-2 post adds the user id and the ifStar flag; type 2 with isStar 0
        // sends just the two extend keys.
        if (dynamicType == 2 && isStar == 1) {
            paramsMap.put("", userId);
            paramsMap.put("ifStar", 1);
        }
        // The result arrives through the callback, and onFail does nothing, so a failed load
        // leaves the preview and the editor empty.
        ApiClient.getInstance().postObjectMapModify(this, paramsMap, new ApiCallback() {
            @Override
            public void onFail(String errorCode, String message) {

            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // The cast assumes the payload is a ShareDynamicBean; a null payload skips all
                // rendering.
                ShareDynamicBean data = (ShareDynamicBean) entity.getData();
                if (data != null) {
                    details = data.getDetails();

                    // Users already mentioned in the original post join atUsers, so they go to
                    // replaceAtUsers together with any picked later.
                    if (CollectionUtils.isNotEmpty(data.getUserList())) {
                        atUsers.addAll(data.getUserList());
                    }
                    // 文章详情 处理at
                    if (!TextHelper.isEmptyText(details)) {
                        // The details are passed through TextHelper.convertLinksToAt first; the
                        // converted string is kept in details and then split into spans.
                        details = TextHelper.convertLinksToAt(details);
                        setContentWithMentions(details);
                    }

                    // particulars is a JSON string whose shape depends on dynamicType: type 2
                    // parses as ComplicationBean, type 1 as AlbumComment, and other types get no
                    // preview.
                    if (dynamicType == 2 && !TextUtils.isEmpty(data.getParticulars())) {
                        // 回显 套路
                        ComplicationBean complicationBean = new Gson().fromJson(data.getParticulars(), ComplicationBean.class);

                        if (complicationBean != null) {
                            // The same cover goes to both image views; this first call also passes
                            // a resource and a number that the second call leaves out.
                            ImageLoader.getInstance().loadImage(context, mIvBackGround, TextHelper.withBaseUrl(complicationBean.getCoverPicture()), 2131231113, 4);
                            ImageLoader.getInstance().loadImage(context, iv_comp, TextHelper.withBaseUrl(complicationBean.getCoverPicture()));
                            tv_title_comp.setText(complicationBean.getTitle());

                            mTvContentNum.setText(complicationBean.getDynamicCnt() + "");
                            mTvLikeComp.setText(TextHelper.formatCount(complicationBean.getCommentCnt()) + "");
                            mTvCollectComp.setText(TextHelper.formatCount(complicationBean.getCollectCnt()) + "");
                            mTvShareComp.setText(TextHelper.formatCount(complicationBean.getForwardCnt()) + "");

                            // Type 2 shows mLayoutInfo and hides dynamic_info; the type 1 branch
                            // does the reverse, so only one card is shown.
                            dynamic_info.setVisibility(View.GONE);
                            mLayoutInfo.setVisibility(View.VISIBLE);

                            // A count view is hidden when its value is zero, so a commentCnt of 0
                            // hides mTvLikeComp; note that this view shows the comment count.
                            if (complicationBean.getCommentCnt() == 0) {
                                mTvLikeComp.setVisibility(View.GONE);
                            } else {
                                mTvLikeComp.setVisibility(View.VISIBLE);
                            }

                            if (complicationBean.getCollectCnt() == 0) {
                                mTvCollectComp.setVisibility(View.GONE);
                            } else {
                                mTvCollectComp.setVisibility(View.GONE);
                            }

                            if (complicationBean.getForwardCnt() == 0) {
                                mTvShareComp.setVisibility(View.GONE);
                            } else {
                                mTvShareComp.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (dynamicType == 1 && !TextUtils.isEmpty(data.getParticulars())) {
                        // 回显专辑
                        AlbumComment albumComment = new Gson().fromJson(data.getParticulars(), AlbumComment.class);
                        if (albumComment != null) {
                            ImageLoader.getInstance().loadImage(context, iv_head, TextHelper.withBaseUrl(albumComment.getAudioCoverUrl()), 2131231113, 4);
                            ImageLoader.getInstance().loadImage(context, iv_head, TextHelper.withBaseUrl(albumComment.getHeadUrl()));
                            ImageLoader.getInstance().loadImage(context, iv_play, TextHelper.withBaseUrl(albumComment.getAudioCoverUrl()));

                            tv_nick_name.setText(albumComment.getNickname());
                            tv_title.setText(albumComment.getAudioTitle());
                            tv_play_time.setText(TimeFormatter.formatClockLong(albumComment.getAudioTime()));
                            tv_play.setText(TextHelper.formatCount(albumComment.getCommentCnt()) + "");
                            tv_like.setText(TextHelper.formatCount(albumComment.getLikeCnt()) + "");
                            tv_collect.setText(TextHelper.formatCount(albumComment.getCollectCnt()) + "");
                            tv_share.setText(TextHelper.formatCount(albumComment.getForwardCnt()) + "");
                            // Hides the extra image row, the type-2 card and the settings icon
                            // before dynamic_info is shown.
                            layout_more_img.setVisibility(View.GONE);
                            mLayoutInfo.setVisibility(View.GONE);
                            iv_setting.setVisibility(View.GONE);

                            dynamic_info.setVisibility(View.VISIBLE);

                            // Each album counter is hidden at zero in the same way as on the
                            // type-2 card.
                            if (albumComment.getCommentCnt() == 0) {
                                tv_play.setVisibility(View.GONE);
                            } else {
                                tv_play.setVisibility(View.VISIBLE);
                            }
                            if (albumComment.getLikeCnt() == 0) {
                                tv_like.setVisibility(View.GONE);
                            } else {
                                tv_like.setVisibility(View.VISIBLE);
                            }

                            if (albumComment.getCommentCnt() == 0) {
                                tv_collect.setVisibility(View.GONE);
                            } else {
                                tv_collect.setVisibility(View.GONE);
                            }

                            if (albumComment.getForwardCnt() == 0) {
                                tv_share.setVisibility(View.GONE);
                            } else {
                                tv_share.setVisibility(View.VISIBLE);
                            }

                            // Concatenating "" turns a null nickname into the text "null" instead
                            // of throwing.
                            String showNickName = albumComment.getNickname() + "";

                            // Found by raw id at render time rather than through the binding
                            // class.
                            UserCommentTextView usertv = findViewById(2131296474);
                            ExpandableTextView CommentUserView = usertv.getCommentUserView();
                            //需要显示收起按钮
                            CommentUserView.setNeedContract(true);
                            //不需要显示展开按钮
                            CommentUserView.setNeedExpend(false);
                            //设置默认展开状态
                            CommentUserView.setShowExpend(false);
                            //设置默认最大行数
                            CommentUserView.setMaxLines(2);
                            //设置省略号位置 END，START，MIDDLE
                            CommentUserView.setEllipsize(TextUtils.TruncateAt.END);
                            //设置省略号内容
                            CommentUserView.setEndExpendContent("···");
                            //添加自定义的Selectable
                            CommentUserView.setOnTouchListener(new ClickableSpanTouchListener());
                            usertv.setVoiceShow(false);
                            // The content is written as [nickname](userIdNo) followed by the
                            // details; for example nickname nick, id 42 and details hi give
                            // "[nick](42)hi".
                            CommentUserView.setContent("[" + showNickName + "](" + albumComment.getUserIdNo() + ")" + albumComment.getDetails());
                            // Only link taps whose selfContent is empty open a profile, and it is
                            // the profile for this album comment's userIdNo, whichever link was
                            // tapped.
                            CommentUserView.setLinkClickListener((type, content, selfContent) -> {
                                if (StringUtil.isEmpty(selfContent)) {
                                    ProfileNavigator.openProfile(context, "" + albumComment.getUserIdNo());
                                }
                            });

                        }
                    }
                }
            }
        });
    }

    /**
     * 发布动态
     */
    public void publishDynamic() {
        // Loading is shown before the request, both callbacks dismiss it, and success also closes
        // the screen.
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        // details are built by replaceAtUsers from the editor text and this screen's atUsers,
        // while userList comes from the static TextHelper.atUsers rather than from atUsers.
        paramsMap.put("details", TextHelper.replaceAtUsers(mEtContent.getText().toString(), atUsers));
        paramsMap.put("extendDataId", dynamicId);
        paramsMap.put("extendDynamicType", dynamicType);
        paramsMap.put("userList", TextHelper.atUsers);

        // Unlike shareDynamic, this uses postObjectMapLoad, sends no isShare flag and keeps
        // atUsers after success.
        ApiClient.getInstance().postObjectMapLoad(this, paramsMap, new ApiCallback() {
            @Override
            public void onFail(String errorCode, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                finish();
                dismissLoading();
            }
        });
    }


    /**
     * 分享数据
     */
    public final void shareDynamic() {
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        // The payload matches publishDynamic plus isShare set to 1, and it is sent with
        // postObjectMapAnon, which takes no activity argument.
        paramsMap.put("details", TextHelper.replaceAtUsers(mEtContent.getText().toString(), atUsers));
        paramsMap.put("extendDataId", dynamicId);
        paramsMap.put("extendDynamicType", dynamicType);
        paramsMap.put("userList", TextHelper.atUsers);
        paramsMap.put("isShare", 1);
        ApiClient.getInstance().postObjectMapAnon(paramsMap, new ApiCallback() {
            @Override
            public void onFail(String errorCode, String message) {
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // The whole response is logged as JSON; then the mentions are cleared and the
                // screen closes.
                LogUtils.info(new Gson().toJson(entity) + "");

                ToastMaker.show("");
                atUsers.clear();
                finish();
                dismissLoading();

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used when the at button opens AtUserActivity; other codes and
        // results that are not OK are ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The picked user comes back as the Serializable extra "result"; if it is null,
            // nothing is added.
            AtUserModel atUserModel = (AtUserModel) bundle.getSerializable("result");
            if (atUserModel == null) return;
            LogUtils.info(atUserModel + "");
            String nickName = atUserModel.getNickname();
            // The user is recorded in atUsers before the span is inserted, so the next request
            // includes them.
            atUsers.add(atUserModel);
            // An empty editor gets the span appended; otherwise the span goes in at the selection
            // start, so with the cursor at 5 in "hello world" it lands after "hello".
            if (TextUtils.isEmpty(mEtContent.getText())) {
                mEtContent.append(AtSpanHelper.getInstance().createAtSpan(this, nickName, 14));
            } else {
                mEtContent.getText().insert(mEtContent.getSelectionStart(), AtSpanHelper.getInstance().createAtSpan(this, nickName, 14));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // 当输入框有内容 弹出选择器
        if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitle("");
            dialog.hideMessage();
            dialog.setButtons("", "", new CommonDialog.DialogCallback() {
                @Override
                public void close() {
                    finish();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    publishDynamic();
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }

    }


    /**
     * The raw-id view goes through onBackPressed, so it gets the same unsent-text dialog as the
     * system back.
     */
    @OnClick({2131296797, R.id.tv_submit, R.id.iv_at})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Rapid repeat clicks are dropped but still reported to the analytics helper, so both
        // paths end in trackViewOnClick.
        if (ClickThrottle.isRapidClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            case 2131296797:
                onBackPressed();
                break;
            case R.id.tv_submit:
                shareDynamic();
                break;
            case R.id.iv_at:
                // Request code 1000 pairs with the check in onActivityResult.
                startActivityForResult(new Intent(context, AtUserActivity.class), 1000);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void setContentWithMentions(String text) {
        Matcher matcher = mentionPattern.matcher(text);
        while (matcher.find()) {
            String matchedString = matcher.group();
            int start = matcher.start();

            // 将未匹配的文本追加到 EditText
            mEtContent.append(text.substring(lastMentionEnd, start));

            // 构建匹配到的带有at标记的文本
            mEtContent.append(AtSpanHelper.getInstance().createAtSpan(context, matchedString, 14));

            lastMentionEnd = matcher.end();
        }

        // 将剩余未匹配的文本追加到 EditText
        if (mEtContent.getText().length() == 0) {
            mEtContent.setText(text);
        } else if (lastMentionEnd != text.length()) {
            mEtContent.append(text.substring(lastMentionEnd));
        }
    }

    /**
     * setContentWithMentions reads and advances this value; it starts at 0 and is a field, so its
     * value is kept between calls.
     */
    public int lastMentionEnd = 0;

}
