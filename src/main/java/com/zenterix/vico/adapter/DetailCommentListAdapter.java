/*
 * Shows album comments by handing each bind to an AlbumCommentHolder, which fills the row from the
 * bean. It also registers the row root and the action text for the adapter's item-child click
 * listener.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import app.comment.holder.AlbumCommentHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.AlbumComment;

import java.lang.ref.WeakReference;

public class DetailCommentListAdapter extends BaseQuickAdapter<AlbumComment, BaseViewHolder> {

    public WeakReference<Context> contextRef;
    public DetailCommentListAdapter(Context context) {
        super(R.layout.item_audio_detail_comment);

        contextRef = new WeakReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder holder, AlbumComment item) {
        // A new holder is built on every bind and receives the adapter itself, so no per-row state
        // survives between binds.
        AlbumCommentHolder commentHolder = new AlbumCommentHolder(contextRef.get(), this);
        commentHolder.bind(holder, item);
        holder.addOnClickListener(R.id.comment_root);
        holder.addOnClickListener(R.id.tv_action);
    }

}
