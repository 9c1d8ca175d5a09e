/*
 * Shows label groups, each with a title and a nested flow-laid-out list of labels, and keeps
 * exactly one label selected across all groups. A click clears the select flag on every label in
 * every group and marks the clicked one. It then refreshes both the nested list and this outer
 * list, and records and reports the chosen id and name. A recycled row builds its nested adapter
 * only once; later binds just swap in the group's labels.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.quaredex.http.bean.LabelResult;
import com.quaredex.http.bean.UserLabelBean;

public class SelectChannelAdapter extends BaseQuickAdapter<LabelResult, BaseViewHolder> {

    /**
     * 0 and the empty string stand for no selection; both are reset at the start of every click
     * before the new choice is stored.
     */
    public int selectedLabelId = 0;
    public String selectedLabelName = "";
    public OnChannelSelectedListener listener;

    public SelectChannelAdapter(Context context) {
        super(2131493287);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LabelResult item) {
        final RecyclerView recycler_view = helper.getView(2131297350);
        TextView tv_title = helper.getView(2131297855);
        tv_title.setText(item.getLabelTitle().getLabelTypeName());
        // A recycled row already carries its nested adapter, click listener and spacing
        // decoration; building them only when missing stops decorations from stacking up on each
        // rebind.
        if (recycler_view.getAdapter() == null) {
            final UserLabelAdapter labelAdapter = new UserLabelAdapter(mContext);
            recycler_view.setAdapter(labelAdapter);
            recycler_view.setLayoutManager(new FlowLayoutManager());
            recycler_view.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 4.0F)));

            labelAdapter.setNewData(item.getRespDtoList());
            labelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener reads the outer adapter's mData rather than the group this row
                    // was first built for, so it keeps working after the row is rebound to another
                    // group.
                    selectedLabelId = 0;
                    selectedLabelName = "";
                    UserLabelBean bean = (UserLabelBean) adapter.getItem(position);
                    for (LabelResult group : mData) {
                        // Groups with a null label list are skipped so the clearing loop does not
                        // throw.
                        if (group.getRespDtoList() == null) {
                            continue;
                        }
                        for (UserLabelBean label : group.getRespDtoList()) {
                            label.setSelect(false);
                        }
                    }
                    bean.setSelect(true);
                    adapter.notifyDataSetChanged();
                    // The outer refresh rebinds every row, so other groups' nested lists redraw
                    // with their labels now cleared.
                    SelectChannelAdapter.this.notifyDataSetChanged();

                    if (bean.isSelect()) {
                        selectedLabelId = bean.getLabelId();
                        selectedLabelName = String.valueOf(bean.getLabelName());
                    }
                    if (listener != null) {
                        listener.onChannelSelected(selectedLabelId, selectedLabelName);
                    }

                }
            });
        } else {
            ((UserLabelAdapter) recycler_view.getAdapter()).setNewData(item.getRespDtoList());
        }

        // Only the last group gets 28dp of bottom padding; other rows reset it to 0 because a
        // recycled view may last have been the final row.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.itemView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 28.0F));
        } else {
            helper.itemView.setPadding(0, 0, 0, 0);
        }
    }

    public void setListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(int labelId, String labelName);
    }
}
