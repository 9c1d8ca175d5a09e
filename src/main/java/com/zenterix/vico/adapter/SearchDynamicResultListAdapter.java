/*
 * Lists dynamic search results as AlbumComment rows, handing every row to a fresh
 * AlbumCommentHolder built with the stored context and this adapter.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import app.comment.holder.AlbumCommentHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaredex.http.bean.AlbumComment;

public class SearchDynamicResultListAdapter
        extends BaseQuickAdapter<AlbumComment, BaseViewHolder> {


    public SearchDynamicResultListAdapter(Context context) {
        super(2131493015);
        this.mContext = context;
    }


    @Override
    public void convert(BaseViewHolder helper, final AlbumComment item) {
        new AlbumCommentHolder(mContext, this).bind(helper, item);
    }

}
