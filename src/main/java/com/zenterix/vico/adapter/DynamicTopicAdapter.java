/*
 * Shows topics as tags prefixed with "# " and reports at most six rows, whatever the size of the
 * data list.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.TopicBean;

public class DynamicTopicAdapter extends BaseQuickAdapter<TopicBean,BaseViewHolder> {
    public DynamicTopicAdapter(Context context) {
        super(R.layout.item_sound_tag);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TopicBean o) {
        // The text view id comes from the nim uikit R class; topic "music" is shown as "# music".
        baseViewHolder.setText(com.netease.nim.uikit.R.id.tv_content,"# "+o.getTopicName());
    }

    @Override
    public int getItemCount() {
        // With 10 topics the list reports 6 rows; with 4 it falls through to the base count.
        if (mData.size() >= 6) {
            return 6;
        }
        return super.getItemCount();
    }
}
