/*
 * Shows user search results, each with avatar, nickname, a line joining idNo and fans count, a sex
 * and age badge, an online marker and a follow toggle. The follow button, the actionbar layout
 * view and the avatar are registered as child clicks. This lets the host tell the three taps apart
 * through the child-click callback.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.ResultFriend;

public class SearchUserResultListAdapter extends BaseQuickAdapter<ResultFriend, BaseViewHolder> {


    public SearchUserResultListAdapter(Context context) {
        super(2131492955);
        this.mContext = context;
    }


    @Override
    public void convert(BaseViewHolder helper, final ResultFriend item) {
        helper.addOnClickListener(R.id.tv_focus)
                .addOnClickListener(cn.jpush.client.android.R.id.actionbarLayoutId)
                .addOnClickListener(R.id.iv_head);
        ImageView head = helper.getView(R.id.iv_head);

        ImageLoader.getInstance().loadImage(mContext, head, TextHelper.withBaseUrl(item.getHeadUrl()));
        helper.setText(R.id.tv_name, item.getNickname());
        // Built by plain concatenation; for example idNo 1024 with 37 fans reads "1024 37".
        helper.setText(R.id.tv_introduce, "" + item.getIdNo() + " " + item.getFansCount() + "");

        TextView tv_focus = helper.getView(R.id.tv_focus);
        final LinearLayout sex_area = helper.getView(R.id.sex_area);
        final ImageView iv_sex = helper.getView(R.id.iv_sex);
        final TextView tv_age = helper.getView(R.id.tv_age);
        TextView tv_online = helper.getView(R.id.tv_online);
        ProfileNavigator.showSexAndAge(item.getSex(), item.getAge(), sex_area, iv_sex, tv_age);
        // Only the value 1 counts as online; any other value hides the marker.
        if (item.getIsOnline() == 1) {
            tv_online.setVisibility(View.VISIBLE);
        } else {
            tv_online.setVisibility(View.GONE);
        }
        // Forced visible on each bind because rows are recycled; the text is cleared in both
        // branches, so only the selected flag separates followed from not followed.
        tv_focus.setVisibility(View.VISIBLE);
        if (item.isUserFollowStatus()) {
            tv_focus.setText("");
            tv_focus.setSelected(true);
        } else {
            tv_focus.setText("");
            tv_focus.setSelected(false);
        }


        // The labels view is hidden in every row, whatever the item holds.
        final LabelsView label = helper.getView(R.id.labels);
        label.setVisibility(View.GONE);
    }

}
