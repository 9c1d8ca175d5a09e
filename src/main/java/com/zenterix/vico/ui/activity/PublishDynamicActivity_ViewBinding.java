/*
 * Connects PublishDynamicActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the activity. The submit, at and
 * raw-id views also get debounced click listeners that forward to target.onClick, and they are
 * kept so unbind can remove those listeners. unbind sets every bound field and the target to null;
 * calling it a second time throws IllegalStateException.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    public PublishDynamicActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; viewAt and viewBack serve the
     * same purpose.
     */
    public View viewSubmit;

    public View viewAt;

    public View viewBack;

    /**
     * Each Utils lookup throws with the given description, such as "field 'mTvTitle'", if the view
     * is missing or has the wrong type, so a layout change fails at bind time instead of later.
     */
    @UiThread
    public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // For a view that is both a field and a click target, the view is fetched once, cast for
        // the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // and target.onClick then applies its own ClickThrottle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_at, "field 'mIvAt' and method 'onClick'");
        target.mIvAt = Utils.castView(view, R.id.iv_at, "", ImageView.class);
        viewAt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'mTvTextNum'", TextView.class);
        target.mIvBackGround = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvBackGround'", RoundedImageView.class);
        target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContentNum'", TextView.class);
        target.tv_title_comp = Utils.findRequiredViewAsType(source, R.id.tv_title_comp, "field 'tv_title_comp'", TextView.class);
        // These raw ids must match the numeric @BindView values in the activity, or the lookup
        // binds a different view or fails.
        target.mTvLikeComp = Utils.findRequiredViewAsType(source, 2131297777, "field 'mTvLikeComp'", TextView.class);
        target.mTvCollectComp = Utils.findRequiredViewAsType(source, 2131297711, "field 'mTvCollectComp'", TextView.class);
        target.mTvShareComp = Utils.findRequiredViewAsType(source, 2131297846, "field 'mTvShareComp'", TextView.class);
        target.mLayoutInfo = Utils.findRequiredViewAsType(source, 2131296913, "field 'mLayoutInfo'", RelativeLayout.class);
        target.dynamic_info = Utils.findRequiredViewAsType(source, R.id.dynamic_info, "field 'dynamic_info'", RelativeLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
        target.iv_comp = Utils.findRequiredViewAsType(source, R.id.iv_comp, "field 'iv_comp'", RoundedImageView.class);
        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", RoundedImageView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'iv_setting'", ImageView.class);
        target.iv_back_ground = Utils.findRequiredViewAsType(source, R.id.iv_back_ground, "field 'iv_back_ground'", RoundedImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, 2131297720, "field 'tv_title'", TextView.class);
        target.tv_play_time = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tv_play_time'", TextView.class);
        target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        // The ids come from the other module's R class, the same ones the activity's annotations
        // use.
        target.tv_collect = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_collect, "field 'tv_collect'", TextView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_share, "field 'tv_share'", TextView.class);
        target.layout_more_img = Utils.findRequiredViewAsType(source, R.id.layout_more_img, "field 'layout_more_img'", LinearLayout.class);
        // This view has no field; it is looked up only to attach the click handler that reaches
        // onBackPressed through onClick.
        view = Utils.findRequiredView(source, 2131296797, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishDynamicActivity target = this.target;
        // Reading target into a local and setting it to null first makes a second call fail here
        // before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the activity keeps no reference to the views after unbind.
        target.mTvTitle = null;
        target.mTvSubmit = null;
        target.mIvAt = null;
        target.mEtContent = null;
        target.mTvTextNum = null;
        target.mIvBackGround = null;
        target.mTvContentNum = null;
        target.tv_title_comp = null;
        target.mTvLikeComp = null;
        target.mTvCollectComp = null;
        target.mTvShareComp = null;
        target.mLayoutInfo = null;
        target.dynamic_info = null;
        target.iv_head = null;
        target.iv_comp = null;
        target.iv_play = null;
        target.tv_nick_name = null;
        target.iv_setting = null;
        target.iv_back_ground = null;
        target.tv_title = null;
        target.tv_play_time = null;
        target.tv_play = null;
        target.tv_like = null;
        target.tv_collect = null;
        target.tv_share = null;
        target.layout_more_img = null;

        // The listeners are removed from the stored views before those references are dropped.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewAt.setOnClickListener(null);
        viewAt = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
