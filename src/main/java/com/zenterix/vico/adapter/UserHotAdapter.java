/*
 * Shows plain strings, one per row, and always marks each row container and its text as selected,
 * whatever the item.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;

public class UserHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserHotAdapter(Context context) {
        super(2131493334);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        RelativeLayout layoutMain = helper.getView(com.zenterix.vico.R.id.layout_main);
        TextView tvContent = helper.getView(R.id.tv_content);
        layoutMain.setSelected(true);
        tvContent.setSelected(true);

    }

}
