/*
 * Shows a chat message that introduces the other user's profile card. inflateContentView runs
 * first and looks up the views. bindContentView then reads a ChatSuccessBean from the message's
 * FirstChatAttachment, sets the two tip lines and starts a profile request by id. The request's
 * callback fills the card with the server's UserBean when one arrives, and with the attachment's
 * own fields when the call fails or returns no data. Tapping the card opens the user page for the
 * same id.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.CollectionUtils;
import app.util.log.LogUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import api.client.common.JobFormatter;
import app.media.TextHelper;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.attachment.FirstChatAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ChatSuccessBean;
import com.quaredex.http.bean.UserBean;

/**
 * 首次聊天消息，展示对方的用户资料
 */

public class FirstChatViewHolder extends MsgViewHolderBase implements View.OnClickListener{

    /**
     * Attachment of the message being bound, replaced on every bindContentView call that has an
     * attachment.
     */
    public FirstChatAttachment mFateRecommendAttachment;
    /**
     * Profile data carried inside the attachment; it supplies the id for the request and the click
     * route, and it is the fallback source for the card.
     */
    public ChatSuccessBean item;
    /**
     * Profile returned by the server; it stays null until a successful response arrives.
     */
    public UserBean mUsersBean;
    public TextView tv_system_tips;
    public TextView tv_chat_tip;
    public RoundedImageView mIvHead;
    public TextView mTvNickName;
    public TextView mTvLocation;
    public TextView mTvTips;
    public RelativeLayout mUserLayout;
    public LabelsView mLabels;
    public ImageView mIvSex;

    public FirstChatViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.msg_team_success;
    }

    @Override
    public void inflateContentView() {
        mUserLayout = (RelativeLayout) view.findViewById(R.id.layout_user_info);
        mIvHead = (RoundedImageView) view.findViewById(R.id.iv_head);
        mTvNickName = (TextView) view.findViewById(R.id.tv_nick_name);
        mTvLocation = (TextView) view.findViewById(R.id.tv_location);
        mTvTips = (TextView) view.findViewById(R.id.tv_tips);
        mLabels = (LabelsView) view.findViewById(R.id.labels);
        mIvSex = (ImageView) view.findViewById(R.id.iv_sex);
        tv_system_tips = (TextView) view.findViewById(R.id.tv_system_tips);
        tv_chat_tip = (TextView) view.findViewById(R.id.tv_chat_tip);
        // Only the user card gets this listener, so onClick sees clicks from this layout alone.
        mUserLayout.setOnClickListener(this);
    }

    @Override
    public void bindContentView() {
       // With no attachment nothing is bound and no request is sent, so the views keep whatever
       // they already showed.
       if (message.getAttachment() == null) {
            return;
        }

        // The cast assumes this holder is only used for FirstChatAttachment messages; any other
        // attachment type throws here.
        mFateRecommendAttachment = (FirstChatAttachment) message.getAttachment();
        contentContainer.setBackgroundResource(R.color.transparent);

        item = mFateRecommendAttachment.mFateModel;

        // The request is asynchronous, so the tip texts below are set before the card's profile
        // fields are filled in.
        getUserInfo(item.getIdNo());

        // Empty tips are skipped rather than cleared, so the TextView keeps its current text in
        // that case.
        if (!TextUtils.isEmpty(item.getChatRemind())){
            tv_system_tips.setText(item.getChatRemind());
        }

        if (!TextUtils.isEmpty(item.getChatTip())){
            tv_chat_tip.setText(item.getChatTip());
        }

    }


    private void getUserInfo(String userId){
        // Both callbacks write straight into the view fields, so whichever item this holder shows
        // when the response arrives receives the result.
        ApiClient.getInstance().postTargetUserIdNoBackground(userId, new ApiCallback() {
            @Override
            public void onFail(String key, String msg) {
                // On failure the card is built only from the attachment's item, in the same way as
                // the null-data branch of onSuccess.
                loadImage(TextHelper.withBaseUrl(item.getHeadUrl()), mIvHead);
                if(TextUtils.isEmpty(item.getNickname())){
                    mTvNickName.setVisibility(View.GONE);
                }else{
                    mTvNickName.setVisibility(View.VISIBLE);
                }
                mTvNickName.setText(item.getNickname());

                if(TextUtils.isEmpty(item.getIntroduce())){
                    mTvTips.setVisibility(View.GONE);
                }else{
                    mTvTips.setVisibility(View.VISIBLE);
                    mTvTips.setText(item.getIntroduce());
                }

                mIvSex.setVisibility(View.VISIBLE);
                // Sex code 1 shows the male icon and 2 shows the female icon; any other value
                // hides the icon.
                if(item.getSex()==1){
                    mIvSex.setImageResource(R.drawable.male);
                }else if(item.getSex()==2){
                    mIvSex.setImageResource(R.drawable.female);
                }else{
                    mIvSex.setVisibility(View.GONE);
                }

                // Both branches give the formatted city, a middle dot, then the constellation; for
                // example "Hangzhou" and "Leo" give "Hangzhou·Leo".
                if(TextUtils.isEmpty(JobFormatter.formatCityName(item.getCityCode())) || TextUtils.isEmpty(item.getConstellation())){
                    mTvLocation.setText(JobFormatter.formatCityName(item.getCityCode()) + "·" + item.getConstellation());
                }else{
                    mTvLocation.setText(JobFormatter.formatCityName(item.getCityCode()) + "·" + item.getConstellation());
                }

                if(CollectionUtils.isEmpty(item.getLableList())){
                    mLabels.setVisibility(View.GONE);
                }else{
                    mLabels.setVisibility(View.VISIBLE);
                }
                // The label list is set even when the view is hidden, so it never keeps labels
                // from an earlier bind.
                mLabels.setLabels(item.getLableList());
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                // Logs the whole response as JSON before it is used.
                LogUtils.info("获取用户信息 ---- " + new Gson().toJson(entity));
                // The response data is cast to UserBean; a null result falls through to the
                // attachment-based branch.
                mUsersBean = (UserBean) entity.getData();
                if(mUsersBean != null){
                    // From here on the server's fields take the place of the attachment's,
                    // including the city name given directly instead of a formatted city code.
                    loadImage(TextHelper.withBaseUrl(mUsersBean.getHeadUrl()), mIvHead);
                    if(TextUtils.isEmpty(mUsersBean.getNickname())){
                        mTvNickName.setVisibility(View.GONE);
                    }else{
                        mTvNickName.setVisibility(View.VISIBLE);
                    }
                    mTvNickName.setText(mUsersBean.getNickname());

                    if(TextUtils.isEmpty(mUsersBean.getIntroduce())){
                        mTvTips.setVisibility(View.GONE);
                    }else{
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText(mUsersBean.getIntroduce());
                    }

                    mIvSex.setVisibility(View.VISIBLE);
                    if(mUsersBean.getSex()==1){
                        mIvSex.setImageResource(R.drawable.male);
                    }else if(mUsersBean.getSex()==2){
                        mIvSex.setImageResource(R.drawable.female);
                    }else{
                        mIvSex.setVisibility(View.GONE);
                    }

                    // The city is shortened only when both city and constellation are present;
                    // otherwise the raw values are joined as they are.
                    if(TextUtils.isEmpty(mUsersBean.getCityName()) || TextUtils.isEmpty(mUsersBean.getConstellation())){
                        mTvLocation.setText(mUsersBean.getCityName() + "·" + mUsersBean.getConstellation());
                    }else{
                        // A name of four characters or more keeps its first four, so "ABCDEF" with
                        // "Leo" shows "ABCD·Leo" and a four-character name is unchanged.
                        if(mUsersBean.getCityName().length() >= 4){
                            mTvLocation.setText(mUsersBean.getCityName().substring(0, 4) + "·" + mUsersBean.getConstellation());
                        }else{
                            mTvLocation.setText(mUsersBean.getCityName() + "·" + mUsersBean.getConstellation());
                        }
                    }

                    // The server's labels come from getLabel, while the fallback branches use the
                    // attachment's getLableList.
                    if(CollectionUtils.isEmpty(mUsersBean.getLabel())){
                        mLabels.setVisibility(View.GONE);
                    }else{
                        mLabels.setVisibility(View.VISIBLE);
                    }
                    mLabels.setLabels(mUsersBean.getLabel());
                }else{
                    // The data was null, so the card uses the attachment's item in the same way as
                    // onFail.
                    loadImage(TextHelper.withBaseUrl(item.getHeadUrl()), mIvHead);
                    if(TextUtils.isEmpty(item.getNickname())){
                        mTvNickName.setVisibility(View.GONE);
                    }else{
                        mTvNickName.setVisibility(View.VISIBLE);
                    }
                    mTvNickName.setText(item.getNickname());

                    if(TextUtils.isEmpty(item.getIntroduce())){
                        mTvTips.setVisibility(View.GONE);
                    }else{
                        mTvTips.setVisibility(View.VISIBLE);
                        mTvTips.setText(item.getIntroduce());
                    }

                    mIvSex.setVisibility(View.VISIBLE);
                    if(item.getSex()==1){
                        mIvSex.setImageResource(R.drawable.male);
                    }else if(item.getSex()==2){
                        mIvSex.setImageResource(R.drawable.female);
                    }else{
                        mIvSex.setVisibility(View.GONE);
                    }

                    if(TextUtils.isEmpty(JobFormatter.formatCityName(item.getCityCode())) || TextUtils.isEmpty(item.getConstellation())){
                        mTvLocation.setText(JobFormatter.formatCityName(item.getCityCode()) + "·" + item.getConstellation());
                    }else{
                        mTvLocation.setText(JobFormatter.formatCityName(item.getCityCode()) + "·" + item.getConstellation());
                    }

                    if(CollectionUtils.isEmpty(item.getLableList())){
                        mLabels.setVisibility(View.GONE);
                    }else{
                        mLabels.setVisibility(View.VISIBLE);
                    }
                    mLabels.setLabels(item.getLableList());
                }
            }
        });
    }

    /**
     * 加载图片
     *
     * @param url 图片路径
     */
    private void loadImage(String url, ImageView mImageView) {
        // The default avatar serves as both placeholder and error image, so an empty or failing
        // URL still shows an avatar.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default);

        // Using the application context ties the load to the application lifecycle rather than to
        // the screen's.
        RequestBuilder<Bitmap> builder = Glide.with(context.getApplicationContext()).asBitmap();
        builder.load(url);
        builder.apply(options)
                .into(mImageView);
    }


    @Override
    public boolean isMiddleItem() {
        return true;
    }

    /**
     * Left empty, since the tap handling for this message is done through onClick on the user
     * card.
     */
    @Override
    public void onItemClick() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_user_info) {
            // Opens the route "/app/UserInfoActivity" with "user_id" set to the attachment's id,
            // the same id the profile request used, even when the card shows server data.
            Postcard routeRequest = ARouter.getInstance().build("/app/UserInfoActivity");
            routeRequest.withString("user_id",item.getIdNo());
            routeRequest.navigation();
        }
    }
}
