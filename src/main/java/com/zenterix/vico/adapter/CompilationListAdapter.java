/*
 * Binds compilation beans into a NormalItemView for each row. Each row shows the title; the
 * dynamic, comment, collect and forward counts, each formatted by TextHelper.formatCount; the
 * private flag; and a cover image that uses the banner placeholder.
 */
package com.zenterix.vico.adapter;

import android.content.Context;

import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.NormalItemView;
import com.zenterix.vico.R;
import com.quaredex.http.bean.ComplicationBean;

import java.lang.ref.WeakReference;

public class CompilationListAdapter extends BaseQuickAdapter<ComplicationBean, BaseViewHolder> {

    public WeakReference<Context> contextRef;

    /**
     * 默认构造方法
     *
     * @param context 上下文
     */
    public CompilationListAdapter(Context context) {
        super(R.layout.item_compilation_list);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder helper, ComplicationBean item) {
        NormalItemView tv = helper.getView(R.id.item);
        tv.setTvTitle(item.getTitle());
        // All four counts pass through formatCount before display, and the private flag is handed
        // to the same call so the view can render both together.
        tv.setTvCount(
            TextHelper.formatCount(item.getDynamicCnt()),
            TextHelper.formatCount(item.getCommentCnt()),
            TextHelper.formatCount(item.getCollectCnt()),
            TextHelper.formatCount(item.getForwardCnt()),
        item.getIsPrivate()
        );
        // The cover path is joined to the base URL, and bg_default_banner stays visible until the
        // image loads; contextRef.get() may be null once the context has been collected.
        ImageLoader.getInstance().loadWithPlaceholder(contextRef.get(),tv.getIvHead(), TextHelper.withBaseUrl(item.getCoverPicture()), R.drawable.bg_default_banner);
    }

}
