/*
 * Binds topic category tabs: each TopicBean shows its type name, and its select flag sets the
 * selected state of the row container and title and shows or hides a check image. View ids come
 * from several R classes and one numeric id, and each must resolve inside the item layout given to
 * the base adapter.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.R;
import com.quaredex.http.bean.TopicBean;

import java.lang.ref.WeakReference;

public class TopicTabAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {


    public TopicTabAdapter(Context context) {
        super(2131493318);
        new WeakReference<Context>(context);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        ImageView imageSelect = helper.getView(2131296797);
        RelativeLayout layoutMain = helper.getView(R.id.layout_main);

        TextView tvTitle = helper.getView(com.zenterix.wimiftwebview.R.id.tv_title);
        tvTitle.setText(item.getTopicTypeName());

        // Both branches set every view because recycled rows otherwise keep the previous item's
        // selection.
        if(item.isSelect()) {
            layoutMain.setSelected(true);
            tvTitle.setSelected(true);
            imageSelect.setVisibility(View.VISIBLE);
        } else {
            layoutMain.setSelected(false);
            tvTitle.setSelected(false);
            imageSelect.setVisibility(View.GONE);
        }

    }

}
