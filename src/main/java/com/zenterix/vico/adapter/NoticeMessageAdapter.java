/*
 * Binds system notice rows and routes taps to the matching screen. Each bind fills the title,
 * content and time, then picks one of two looks: plain text when the item has neither an image nor
 * an attribute, or a resource block. The resource block shows either the attribute text or the
 * image. A click opens profile editing, a dynamic detail or a collection detail depending on the
 * message type, and every click is reported to the analytics tracker.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.ui.activity.CompilationDetailActivity;
import com.zenterix.vico.ui.activity.DynamicDetailActivity;
import com.zenterix.vico.ui.activity.EditUserInfoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quaredex.http.bean.LikeAndCollectBean;

import java.lang.ref.WeakReference;

public class NoticeMessageAdapter extends BaseQuickAdapter<LikeAndCollectBean, BaseViewHolder> {


    public WeakReference<Context> contextRef;

    public NoticeMessageAdapter(Context context) {
        super(R.layout.item_notice_message);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void convert(BaseViewHolder helper, LikeAndCollectBean item) {

        helper.setText(com.zenterix.wimiftwebview.R.id.tv_title, item.getMsgTitle());
        // The content text goes into two views, the inline message text and the resource block
        // text, and the branch below decides which one is shown.
        helper.setText(com.netease.nim.uikit.R.id.tv_content, item.getMsgContent());
        helper.setText(R.id.tv_message_content, item.getMsgContent());
        helper.setText(R.id.tv_time, item.getCreateTime());

        TextView tvMsg = helper.getView(R.id.tv_message_content);
        TextView tvResolveContent = helper.getView(com.netease.nim.uikit.R.id.tv_content);
        RoundedImageView imageView = helper.getView(R.id.img_avatar);
        RelativeLayout rlResource = helper.getView(R.id.rl_resource);

        // Only when both fields are empty does the row show as plain text.
        if (TextUtils.isEmpty(item.getImg()) && TextUtils.isEmpty(item.getMsgAttr())) {


            tvResolveContent.setVisibility(View.GONE);
            tvMsg.setVisibility(View.VISIBLE);
            rlResource.setVisibility(View.GONE);
        } else {
            //设置头像
            ImageLoader.getInstance().loadImage(contextRef.get(), imageView, TextHelper.withBaseUrl(item.getImg()));
            tvResolveContent.setVisibility(View.VISIBLE);
            rlResource.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.GONE);

            TextView tvSummary = helper.getView(R.id.tv_main);

            // Here the attribute wins: when it is present, its text replaces the picture and the
            // image view is hidden.
            if (!TextUtils.isEmpty(item.getMsgAttr())) {
                helper.setText(R.id.tv_main, item.getMsgAttr());
                tvSummary.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                helper.setText(R.id.tv_main, item.getMsgAttr());
            } else {
                tvSummary.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
        }
        helper.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getMsgAttr()) && item.getMsgAttr().contains("")) {

            } else {
                // Message types 1 to 6 open the profile editor with no extras. Types 16 and 20
                // open the dynamic given by the data id. Type 10 opens a collection, sending the
                // data id as a string plus the id from the item's user info, so that user info
                // must be non-null for type 10. Any other type opens nothing.
                if (item.getMsgType() == 1 || item.getMsgType() == 2 || item.getMsgType() == 3 || item.getMsgType() == 4 || item.getMsgType() == 5 || item.getMsgType() == 6) {
                    //跳转个人中心
                    Intent intent = new Intent(contextRef.get(), EditUserInfoActivity.class);
                    // The context is read from the weak reference at click time and used without a
                    // null check, so it must still be reachable when the row is tapped.
                    contextRef.get().startActivity(intent);
                } else if (item.getMsgType() == 16 || item.getMsgType() == 20) {
                    //跳转动态详情
                    Intent intent = new Intent(contextRef.get(), DynamicDetailActivity.class);
                    intent.putExtra("dynamic_id", item.getDataId());
                    contextRef.get().startActivity(intent);
                } else if (item.getMsgType() == 10) {
                    //跳转收藏集
                    Intent intent = new Intent(contextRef.get(), CompilationDetailActivity.class);
                    intent.putExtra("album_id", String.valueOf(item.getDataId()));
                    intent.putExtra("user_id", item.getUserInfo().getIdNo());
                    contextRef.get().startActivity(intent);
                }
            }
            // Runs on every tap, whether or not a screen was opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
