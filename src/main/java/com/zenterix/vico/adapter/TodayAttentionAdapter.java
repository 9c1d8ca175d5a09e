/*
 * Shows a list of users with avatar, nickname, an introduction line and a follow button, with
 * listType choosing how the row looks. Positive listType values show the user's idNo in place of
 * the introduction. For listType 0 or 100, the button's selected state follows getEachType(). The
 * signed-in user's own row always hides the button.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.user.UserSession;
import app.media.ImageLoader;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.FansBean;

import java.lang.ref.WeakReference;

public class TodayAttentionAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public WeakReference<Context> contextRef;
    /**
     * Stays -1 with the one-argument constructor, which sends rows to the introduction branch
     * below.
     */
    public int listType = -1;


    public TodayAttentionAdapter(Context context) {
        super(2131493314);
        contextRef = new WeakReference<>(context);

    }

    public TodayAttentionAdapter(Context context, int listType) {
        super(2131493314);
        contextRef = new WeakReference<>(context);
        this.listType = listType;
    }

    @Override
    public void convert(BaseViewHolder helper, final FansBean item) {
        helper.addOnClickListener(R.id.tv_focus);
        final TextView tv_focus = helper.getView(R.id.tv_focus);
        TextView tv_introduce = helper.getView(R.id.tv_introduce);
        ImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(contextRef.get(), head, TextHelper.withBaseUrl(item.getHeadUrl()));
        helper.setText(R.id.tv_name, item.getNickname());
        // 100 is positive, so listType 100 takes this branch and also the following check.
        if (listType > 0) {
            tv_focus.setVisibility(View.GONE);
            tv_introduce.setText("" + item.getIdNo());
        } else {
            helper.setText(R.id.tv_introduce, item.getIntroduce());
        }
        if (listType == 0 || listType == 100) {
            // An eachType of 1 marks the button selected; any other value clears it, and the text
            // is emptied either way.
            if (item.getEachType() == 1) {
                tv_focus.setText("");
                tv_focus.setSelected(true);
            } else {
                tv_focus.setText("");
                tv_focus.setSelected(false);
            }
            tv_focus.setVisibility(View.GONE);
        } else {
            tv_focus.setVisibility(View.GONE);
        }

        // The signed-in user's idNo is compared with the row's; a match hides the button on one's
        // own row.
        if (UserSession.getInstance().getUserIdNo().equals(item.getIdNo())) {
            tv_focus.setVisibility(View.GONE);
        }
    }

}
