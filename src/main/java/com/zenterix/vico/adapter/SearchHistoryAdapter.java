/*
 * Shows search history entries, writing each string into its row's content text view; the
 * constructor takes a context but does not store it.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;

public class SearchHistoryAdapter
        extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchHistoryAdapter(Context context) {
        super(2131493280);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }

}
