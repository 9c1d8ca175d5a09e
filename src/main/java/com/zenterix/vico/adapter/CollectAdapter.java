package com.zenterix.vico.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.vico.R;
import com.quaredex.http.bean.AlbumDynamic;

/**
 * The user's compilations in the collect dialog: cover, title, number of entries, and a check on
 * the ones picked.
 */
public class CollectAdapter extends BaseQuickAdapter<AlbumDynamic.MyAlbumListBean, BaseViewHolder> {

    public CollectAdapter(Context context) {
        super(R.layout.item_collect_compilation);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, AlbumDynamic.MyAlbumListBean item) {
        ImageView cover = helper.getView(R.id.iv_cover);
        ImageLoader.getInstance().load(mContext, cover, TextHelper.withBaseUrl(item.getCoverPicture()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_count, item.getContentCount() + "条内容");
        helper.getView(R.id.iv_check).setSelected(item.isSelect());
    }
}
