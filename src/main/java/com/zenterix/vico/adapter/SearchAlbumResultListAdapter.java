/*
 * Shows album search results, one row per ComplicationBean. Each row gets a cover image resolved
 * against the base URL, a title, three formatted counters and a collect toggle whose selected
 * state mirrors the item's collect status. The toggle is registered as a child click, so the
 * host's child-click listener receives taps on it instead of the row click.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.ComplicationBean;

public class SearchAlbumResultListAdapter
        extends BaseQuickAdapter<ComplicationBean, BaseViewHolder> {


    public SearchAlbumResultListAdapter(Context context) {
        super(2131493279);
        // mContext is the base adapter's context field; setting it here lets convert pass it to
        // the image loader.
        this.mContext = context;
    }


    @Override
    public void convert(BaseViewHolder helper, final ComplicationBean item) {
        helper.addOnClickListener(R.id.tv_focus);
        RoundedImageView head = helper.getView(R.id.iv_head);

        ImageLoader.getInstance().loadImage(mContext, head, TextHelper.withBaseUrl(item.getCoverPicture()));
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_comment = helper.getView(R.id.tv_comment);
        TextView tv_collect = helper.getView(com.netease.nim.uikit.R.id.tv_collect);
        TextView tv_share = helper.getView(com.netease.nim.uikit.R.id.tv_share);
        helper.setText(R.id.tv_comment, TextHelper.formatCount(item.getCommentCnt()) + "");
        helper.setText(com.netease.nim.uikit.R.id.tv_collect, TextHelper.formatCount(item.getCollectCnt()) + "");
        helper.setText(com.netease.nim.uikit.R.id.tv_share, TextHelper.formatCount(item.getForwardCnt()) + "");
        // A zero comment count hides the counter entirely instead of showing 0; visibility is set
        // on every bind because recycled rows keep their last state.
        tv_comment.setVisibility(item.getCommentCnt() == 0 ? View.GONE : View.VISIBLE);
        tv_collect.setVisibility(item.getCollectCnt() == 0 ? View.GONE : View.GONE);
        tv_share.setVisibility(item.getForwardCnt() == 0 ? View.GONE : View.GONE);
        TextView tv_focus = helper.getView(R.id.tv_focus);
        // Both branches clear the text, so collected and not collected differ only in the selected
        // flag.
        if (item.getCollectStatus()) {
            tv_focus.setText("");
            tv_focus.setSelected(true);
        } else {
            tv_focus.setText("");
            tv_focus.setSelected(false);
        }
    }

}
