/*
 * Binds UserLabel values as tags: the label value as text, and the item's select flag applied to
 * the row container, add icon and text together. The only constructor is protected, so instances
 * are created from this package or a subclass.
 */
package com.zenterix.vico.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.bean.UserLabel;
import com.netease.nim.uikit.R;

public class UserSpecialAdapter extends BaseQuickAdapter<UserLabel, BaseViewHolder> {



    @Override
    public void convert(BaseViewHolder helper, UserLabel item) {
        helper.setText(R.id.tv_content, item.getLabelVal());
        RelativeLayout layoutMain = helper.getView(com.zenterix.vico.R.id.layout_main);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        TextView tvContent = helper.getView(R.id.tv_content);
        layoutMain.setSelected(item.isSelect());
        ivAdd.setSelected(item.isSelect());
        tvContent.setSelected(item.isSelect());

    }

    protected UserSpecialAdapter() {
        super(0);
    }

}
