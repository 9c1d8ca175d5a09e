package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.TextHelper;
import app.user.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.FansBean;

/**
 * The fans (listType 0) or followed users (listType 1) of the signed-in user: avatar, nickname,
 * introduction, and the follow button (mutual follows show as such; a fan not yet followed back
 * can be followed back). No button on the user's own row.
 */
public class AttentionAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public int listType;

    public AttentionAdapter(Context context, int listType) {
        super(R.layout.item_attention);
        this.mContext = context;
        this.listType = listType;
    }

    @Override
    public void convert(BaseViewHolder helper, FansBean item) {
        helper.addOnClickListener(R.id.iv_head).addOnClickListener(R.id.tv_attention);
        ImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(mContext, head, TextHelper.withBaseUrl(item.getHeadUrl()));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_introduce, item.getIntroduce());
        TextView attention = helper.getView(R.id.tv_attention);
        if (item.getEachType() == 1) {
            attention.setText("互相关注");
            attention.setSelected(true);
        } else if (listType == 0) {
            attention.setText("回关");
            attention.setSelected(false);
        } else {
            attention.setText("已关注");
            attention.setSelected(true);
        }
        attention.setVisibility(UserSession.getInstance().getUserIdNo().equals(item.getIdNo()) ? View.GONE : View.VISIBLE);
    }
}
