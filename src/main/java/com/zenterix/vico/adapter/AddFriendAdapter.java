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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.ResultFriend;

/**
 * Users found from the address book or by search: avatar (opens the user), nickname, the name in
 * the address book, sex and age, online mark and the follow button.
 */
public class AddFriendAdapter extends BaseQuickAdapter<ResultFriend, BaseViewHolder> {

    public AddFriendAdapter(Context context) {
        super(R.layout.item_add_friend);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ResultFriend item) {
        helper.addOnClickListener(R.id.iv_head).addOnClickListener(R.id.tv_follow);
        ImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(mContext, head, TextHelper.withBaseUrl(item.getHeadUrl()));
        helper.setText(R.id.tv_name, item.getNickname());
        TextView addressName = helper.getView(R.id.tv_address_name);
        if (TextUtils.isEmpty(item.getAddressListName())) {
            addressName.setVisibility(View.GONE);
        } else {
            addressName.setVisibility(View.VISIBLE);
            addressName.setText("通讯录：" + item.getAddressListName());
        }
        LinearLayout sexArea = helper.getView(R.id.sex_area);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvAge = helper.getView(R.id.tv_age);
        ProfileNavigator.showSexAndAge(item.getSex(), item.getAge(), sexArea, ivSex, tvAge);
        helper.setVisible(R.id.tv_online, item.getIsOnline() == 1);
        TextView follow = helper.getView(R.id.tv_follow);
        follow.setText(item.isUserFollowStatus() ? "已关注" : "关注");
        follow.setSelected(item.isUserFollowStatus());
    }
}
