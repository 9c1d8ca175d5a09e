/*
 * Binds topic search rows: each TopicBean shows its name and post count, and `mode` picks whether
 * the row shows a selection mark (100) or a follow button (any other value). The two constructors
 * differ only in the item layout resource they pass to the base adapter. Taps on the follow button
 * reach the host through the base adapter's child-click listener.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.TopicBean;

import java.lang.ref.WeakReference;

public class TopicResultAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    // 100 shows the selection mark, any other mode shows the follow button
    public int mode;


    public TopicResultAdapter(Context context, int mode) {
        super(2131493317);
        new WeakReference<Context>(context);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_title, item.getTopicName());
        // The count is shown with a fixed text suffix, so a count of 5 gives "5条动态".
        helper.setText(R.id.tv_status, item.getDynamicCnt() + "条动态");

        ImageView imageSelect = helper.getView(R.id.iv_select);
        TextView textFollow = helper.getView(R.id.tv_follow);
        // The click is registered in both modes, including while the follow button is GONE in mode
        // 100.
        helper.addOnClickListener(R.id.tv_follow);
        // The selection mark gets the item's flag in both modes, so a hidden mark still carries
        // the current state.
        imageSelect.setSelected(item.isSelect());
        if(mode == 100) {
            textFollow.setVisibility(View.GONE);
            imageSelect.setVisibility(View.VISIBLE);
        } else {
            textFollow.setVisibility(View.VISIBLE);
            imageSelect.setVisibility(View.GONE);
            // Both the selected state and the label follow `isFollowStatus()`, so a recycled row
            // never keeps the previous item's follow look.
            textFollow.setSelected(item.isFollowStatus());
            if(item.isFollowStatus()) {
                textFollow.setText("已关注");
            } else {
                textFollow.setText("关注");
            }
        }

    }

    public TopicResultAdapter(Context context, int mode, boolean alternateLayout) {
        super(2131493282);
        new WeakReference<Context>(context);
        this.mode = mode;
    }

}
