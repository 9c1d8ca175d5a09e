/*
 * Binds UserLabelBean entries as tags: the label name as text, and the item's select flag applied
 * to the row container, the add icon and the text together. The two constructors choose between
 * two item layouts, and both must contain the three view ids read in `convert`.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.quaredex.http.bean.UserLabelBean;

public class UserLabelAdapter extends BaseQuickAdapter<UserLabelBean, BaseViewHolder> {

    public UserLabelAdapter(Context context) {
        super(2131493340);
    }

    public UserLabelAdapter(Context context, int mode) {
        super(2131493335);
    }

    @Override
    public void convert(BaseViewHolder helper, UserLabelBean item) {
        helper.setText(R.id.tv_content, item.getLabelName());

        RelativeLayout layoutMain = helper.getView(com.zenterix.vico.R.id.layout_main);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        TextView tvContent = helper.getView(R.id.tv_content);
        layoutMain.setSelected(item.isSelect());
        ivAdd.setSelected(item.isSelect());
        tvContent.setSelected(item.isSelect());



    }

}
