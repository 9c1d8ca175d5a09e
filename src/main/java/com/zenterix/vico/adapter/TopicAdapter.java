/*
 * Shows topics, writing each topic's name and its three counts, from getPartakeCnt, getViewCnt and
 * getDynamicCnt, as plain decimal text.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.TopicBean;

import java.lang.ref.WeakReference;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {


    public TopicAdapter(Context context) {
        super(2131493315);
        new WeakReference<>(context);

    }

    @Override
    public void convert(BaseViewHolder helper, final TopicBean item) {
        helper.setText(R.id.tv_title, item.getTopicName());
        // Appending "" turns the count into a String, so setText takes the text overload rather
        // than the int overload, which would treat the number as a string resource id.
        helper.setText(R.id.tv_single, item.getPartakeCnt() + "");
        helper.setText(R.id.tv_go, item.getViewCnt() + "");
        helper.setText(R.id.tv_article, item.getDynamicCnt() + "");
    }

}
