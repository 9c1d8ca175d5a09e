/*
 * Shows each label's dictionary text together with a check icon whose selected state follows the
 * bean's select flag.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.LabelConfig;

public class LabelAdapter extends BaseQuickAdapter<LabelConfig, BaseViewHolder> {

    /**
     * 默认构造方法
     *
     * @param context 上下文
     */
    public LabelAdapter(Context context) {
        super(R.layout.layout_label_item);
    }

    @Override
    public void convert(BaseViewHolder helper, LabelConfig labelConfig) {
        helper.setText(R.id.tv_label,labelConfig.getDictLabel());
        ImageView iv=helper.getView(R.id.iv_check);
        // The icon's selected state mirrors isSelect, so changing the flag and binding the row
        // again updates the check mark.
        iv.setSelected(labelConfig.isSelect());
    }
}
