/*
 * Binds LabelConfig entries as rows of dictionary labels with a check image whose selected state
 * follows each item's select flag; it is set on every bind so recycled rows stay consistent.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.LabelConfig;

/**
 * Description :  细化职业
 */

public class UserJobAdapter extends BaseQuickAdapter<LabelConfig, BaseViewHolder> {

    public UserJobAdapter(Context context) {
        super(2131493338);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelConfig item) {
        helper.setText(R.id.tv_title, item.getDictLabel());
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setSelected(item.isSelect());

    }

}
