/*
 * Binds the home-page user list: avatar, nickname, introduction, online badge, city, constellation
 * and the sex and age badge. The accept button is registered for child clicks and reset to
 * unselected on each bind. A missing city or constellation hides its view, and an empty
 * introduction falls back to a default line.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import api.client.common.JobFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.IndexUser;

/**
 * 首页接单适配器
 */
public class IndexAdapter extends BaseQuickAdapter<IndexUser, BaseViewHolder> {


    /**
     *
     * @param mContext 上下文
     */
    public IndexAdapter(Context mContext) {
        super(R.layout.layout_index_accept_item);
        // mContext is the base adapter's field; it is set here because convert uses it to load
        // avatars.
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, IndexUser indexUser) {
        // Taps on the accept button go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_accept);

        /* 分割线 */
        View divider = helper.getView(R.id.divider);
        ImageView ivHead = helper.getView(com.zenterix.wimiftwebview.R.id.iv_head);
        // 头像
        ImageLoader.getInstance().load(mContext, ivHead, TextHelper.withBaseUrl(indexUser.getHeadUrl()));
        // 昵称
        helper.setText(R.id.tv_nickname, indexUser.getNickname());
        // 介绍
        helper.setText(R.id.tv_intro, indexUser.getIntroduce());
        LinearLayout llSex = helper.getView(R.id.ll_sex);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvAge = helper.getView(R.id.tv_age);
        // 是否在线
        TextView tvOnline = helper.getView(R.id.tv_online);
        TextView tvAccept = helper.getView(R.id.tv_accept);
        // Reset on every bind so that a recycled row never shows the previous user's selected
        // state.
        tvAccept.setSelected(false);
        // 0-否 1-是
        if (indexUser.getIsOnline() == 1) {
            tvOnline.setVisibility(View.VISIBLE);
        } else {
            tvOnline.setVisibility(View.GONE);
        }
        TextView mTvAddress = helper.getView(R.id.tv_address);
        TextView mTvTag = helper.getView(R.id.tv_constellation);
        /* 个人介绍 */
        TextView mTvPersonal = helper.getView(R.id.tv_intro);
        // 地区
        if (TextUtils.isEmpty(indexUser.getCityCode())) {
            mTvAddress.setVisibility(View.GONE);
        } else {
            mTvAddress.setVisibility(View.VISIBLE);
            // The stored city code is turned into a display name by JobFormatter before it is
            // shown.
            mTvAddress.setText(JobFormatter.formatCityName(indexUser.getCityCode()));
        }
        // 星座
        if (TextUtils.isEmpty(indexUser.getConstellation())) {
            mTvTag.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(indexUser.getConstellation());
        }
        // 个人介绍
        if (TextUtils.isEmpty(indexUser.getIntroduce())) {
            // tv_intro is the same view written above, so this replaces the empty text with the
            // fallback line; visibility is changed only in the other branch.
            mTvPersonal.setText("陪伴，是最长情的告白～～");
        } else {
            mTvPersonal.setVisibility(View.VISIBLE);
            mTvPersonal.setText(indexUser.getIntroduce());
        }
        // The sex icon, the age text and their container are all set in one call from the raw sex
        // and age values.
        ProfileNavigator.bindSexAndAge(indexUser.getSex(), indexUser.getAge(), llSex, ivSex, tvAge);
        // getAdapterPosition counts header rows, so with one header and 5 items the fifth item
        // sits at position 5 and hides its divider.
        if (helper.getAdapterPosition() == mData.size()) {
            divider.setVisibility(View.GONE);
        }
    }


}
