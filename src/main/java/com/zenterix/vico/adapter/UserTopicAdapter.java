/*
 * Lists the user's topics, each shown as "# " plus its name, and reports taps on the delete icon
 * through the base adapter's child-click listener for the host to handle.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.quaredex.http.bean.TopicBean;

public class UserTopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public UserTopicAdapter(Context context) {
        super(2131493342);

    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_content, "# " + item.getTopicName());
        helper.addOnClickListener(R.id.iv_delete);
    }

}
