/*
 * Shows system messages with title, content and creation time as given. A "go" button appears only
 * when the message has a jump URL, and an image only when it has an image path. The go button is
 * registered as a child click, so the host handles what happens on tap.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

public class SystemMessageAdapter extends BaseQuickAdapter<LikeAndCollectBean, BaseViewHolder> {

    /**
     * Held weakly; get() may return null, and that null goes straight to the image loader.
     */
    public WeakReference<Context> contextRef;

    public SystemMessageAdapter(Context context) {
        super(2131493298);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder helper, LikeAndCollectBean item) {
        helper.addOnClickListener(R.id.tv_go);
        helper.setText(R.id.tv_title, item.getMsgTitle());
        helper.setText(com.netease.nim.uikit.R.id.tv_content, item.getMsgContent());
        helper.setText(R.id.tv_date, item.getCreateTime());
        TextView tv_go = helper.getView(R.id.tv_go);
        RoundedImageView head = helper.getView(R.id.iv_head);

        // TextUtils.isEmpty treats null and "" alike, so both hide the button; visibility is set
        // in both branches because rows are recycled.
        if (TextUtils.isEmpty(item.getJumpUrl())) {
            tv_go.setVisibility(View.GONE);
        } else {
            tv_go.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getImg())) {
            head.setVisibility(View.GONE);
        } else {
            head.setVisibility(View.VISIBLE);
            // The image path is resolved against the base URL, and the placeholder resource shows
            // until the image loads.
            ImageLoader.getInstance().loadImageWithPlaceholder(contextRef.get(), head, TextHelper.withBaseUrl(item.getImg()),
                    2131231052);
        }
    }
}
