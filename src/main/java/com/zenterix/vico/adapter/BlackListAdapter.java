package com.zenterix.vico.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.BlackBean;

/**
 * Blocked users: avatar (opens the user), nickname, id, and the unblock button.
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackBean, BaseViewHolder> {

    public BlackListAdapter(Context context) {
        super(R.layout.item_black_list);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BlackBean item) {
        helper.addOnClickListener(R.id.iv_head).addOnClickListener(R.id.tv_unblock);
        ImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().load(mContext, head, TextHelper.withBaseUrl(item.getHeadUrl()));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_introduce, "ID:" + item.getIdNo());
    }
}
