/*
 * Binds visitor rows: avatar, nickname, a tag list, a visit summary, an online badge and a sex/age
 * badge. The host context is held weakly and passed to the image loader on each bind. The tag list
 * is the bean's own labels plus, when present, its constellation and a formatted city name.
 * Binding runs inside one try block.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.ImageLoader;
import app.media.TextHelper;
import app.media.ProfileNavigator;
import api.client.common.JobFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.quaredex.http.bean.VisitorBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VisitorListAdapter extends BaseQuickAdapter<VisitorBean, BaseViewHolder> {

    /**
     * Weak so the adapter does not keep the host context alive; `get()` returns null once the host
     * is collected, and that value is passed to the loader as is.
     */
    public WeakReference<Context> contextRef;

    public VisitorListAdapter(Context context) {
        super(2131493344);
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public void convert(BaseViewHolder helper, VisitorBean item) {

        LabelsView labelsView = helper.getView(R.id.layout_topic_follow);
        RoundedImageView ivHead = helper.getView(com.zenterix.wimiftwebview.R.id.iv_head);
        TextView tvOnline = helper.getView(R.id.tv_online_status);
        LinearLayout llSex = helper.getView(R.id.ll_sex_main);
        ImageView ivSex = helper.getView(R.id.iv_sex);
        TextView tvAge = helper.getView(R.id.tv_age);
        // Any exception while binding is only printed, and the row
        // keeps whatever was set before it.
        try {
            // The head URL goes through `TextHelper.withBaseUrl` before loading.
            ImageLoader.getInstance()
                    .load(contextRef.get(), ivHead, TextHelper.withBaseUrl(item.getHeadUrl()));
            helper.setText(R.id.tv_nickname, item.getNickname());
            // Constellation and city are appended to a copy of the list the bean returned; a null
            // list gives an empty copy.
            List<String> list = item.getLabel() == null ? new ArrayList<String>() : new ArrayList<String>(item.getLabel());
            // Empty and null values are skipped; for example, labels ["a"] with constellation
            // "Leo" and a city code give ["a", "Leo", formatted city name].
            if(!TextUtils.isEmpty(item.getConstellation())) {
                list.add(item.getConstellation());
            }
            if(!TextUtils.isEmpty(item.getCityCode())) {
                list.add(JobFormatter.formatCityName(item.getCityCode()));
            }

            labelsView.setLabels(list);
            // With 3 visits this reads "累计访问你3次，最近访问时间：" followed by the recent visit date string.
            helper.setText(R.id.tv_visit_rz, "累计访问你" + item.getVisits() + "次，最近访问时间：" + item.getRecentVisitDate());

            // Only the value 1 shows the online badge; every other value hides it.
            if(item.getIsOnline() == 1) {
                tvOnline.setVisibility(View.VISIBLE);
            } else {
                tvOnline.setVisibility(View.GONE);
            }

            // Sex icon, age text and badge styling are delegated to `ProfileNavigator.applyStyle`.
            ProfileNavigator.applyStyle(item.getSex(),item.getAge(), llSex, ivSex, tvAge);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
