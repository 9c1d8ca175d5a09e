package com.zenterix.vico.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.R;
import com.quaredex.http.bean.AreaBean;

import java.util.List;

/**
 * The cities of the picked province, in the same row as the province list; the picked city is
 * highlighted.
 */
public class CityListAdapter extends BaseQuickAdapter<AreaBean.CitiesBean, BaseViewHolder> {

    public Context context;

    public CityListAdapter(Context context, @Nullable List<AreaBean.CitiesBean> dataList) {
        super(com.zenterix.vico.R.layout.item_province, dataList);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AreaBean.CitiesBean item) {
        if (item.isSelect()) {
            helper.setTextColor(com.zenterix.vico.R.id.tv_resolveContent, context.getResources().getColor(R.color.main_color_800));
        } else {
            helper.setTextColor(com.zenterix.vico.R.id.tv_resolveContent, context.getResources().getColor(com.netease.nim.uikit.R.color.white_high));
        }
        helper.setText(com.zenterix.vico.R.id.tv_resolveContent, item.getCityName());
    }
}
