package com.zenterix.vico.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.AttentionMessage;

/**
 * New-follower messages: avatar, nickname, message, time, the follow-back button (eachType 1:
 * following each other) and "去看看".
 */
public class AttentionMessageAdapter extends BaseQuickAdapter<AttentionMessage, BaseViewHolder> {

    public AttentionMessageAdapter(Context context) {
        super(R.layout.item_attention_message);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AttentionMessage item) {
        helper.addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.atn_each)
                .addOnClickListener(R.id.tv_see);
        ImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(mContext, head, TextHelper.withBaseUrl(item.getHeadUrl()));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        TextView each = helper.getView(R.id.atn_each);
        if (item.getEachType() == 1) {
            each.setText("互相关注");
            each.setSelected(true);
        } else {
            each.setText("回关");
            each.setSelected(false);
        }
    }
}
