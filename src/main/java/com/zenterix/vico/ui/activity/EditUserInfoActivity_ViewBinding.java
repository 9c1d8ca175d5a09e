/*
 * Binds EditUserInfoActivity's views and click handling, and later undoes both. The constructor
 * looks up each id in the source view and assigns the typed view to the activity's field. For each
 * clickable row it also attaches a listener that forwards to the activity's onClick, keeping that
 * view in its own field so unbind can detach the listener. unbind clears target first, so calling
 * it a second time throws.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.NormalUserItemView;
import com.zenterix.wimiftwebview.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks this binding as cleared.
     */
    public EditUserInfoActivity target;

    /**
     * Views that received a click listener, held only so unbind can remove the listeners; viewBack
     * has no matching field in the activity.
     */
    public View viewLayoutHead;
    public View viewLayoutNickName;
    public View viewLayoutHotSpecial;
    public View viewLayoutSex;
    public View viewLayoutAge;
    public View viewLayoutTips;
    public View viewLayoutMarry;
    public View viewLayoutCity;
    public View viewLayoutJob;
    public View viewBack;

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtTitle'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        // Clickable rows are fetched as plain View first so the listener can be attached, and
        // castView then checks the type before the activity field is assigned.
        view = Utils.findRequiredView(source, R.id.layout_head, "field 'mLayoutHead' and method 'onClick'");
        target.mLayoutHead = Utils.castView(view, R.id.layout_head, "field 'mLayoutHead'", RelativeLayout.class);
        viewLayoutHead = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // back to the main thread, so a double tap does not open an edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'mLayoutNickName' and method 'onClick'");
        target.mLayoutNickName = Utils.castView(view, R.id.layout_nickname, "field 'mLayoutNickName'", NormalUserItemView.class);
        viewLayoutNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_special, "field 'mLayoutHotSpecial' and method 'onClick'");
        target.mLayoutHotSpecial = Utils.castView(view, R.id.layout_special, "field 'mLayoutHotSpecial'", NormalUserItemView.class);
        viewLayoutHotSpecial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_sex gets a listener like the other rows even though the activity's onClick has no
        // case for it and only tracks the click.
        view = Utils.findRequiredView(source, R.id.layout_sex, "field 'mLayoutSex' and method 'onClick'");
        target.mLayoutSex = Utils.castView(view, R.id.layout_sex, "field 'mLayoutSex'", NormalUserItemView.class);
        viewLayoutSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ID row, the tips label and the text and icon views that follow are bound without
        // listeners, so no field here holds them.
        target.mLayoutId = Utils.findRequiredViewAsType(source, R.id.layout_id, "field 'mLayoutId'", NormalUserItemView.class);
        view = Utils.findRequiredView(source, R.id.layout_age, "field 'mLayoutAge' and method 'onClick'");
        target.mLayoutAge = Utils.castView(view, R.id.layout_age, "field 'mLayoutAge'", NormalUserItemView.class);
        viewLayoutAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvAddTip = Utils.findRequiredViewAsType(source, R.id.tv_add_tip, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_tips, "field 'mLayoutTips' and method 'onClick'");
        target.mLayoutTips = Utils.castView(view, R.id.layout_tips, "field 'mLayoutTips'", RelativeLayout.class);
        viewLayoutTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "", TextView.class);
        target.iv_add_tip = Utils.findRequiredViewAsType(source, R.id.iv_add_tip, "field 'iv_add_tip'", ImageView.class);
        target.iv_apply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'iv_apply'", ImageView.class);
        target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_marry, "field 'mLayoutMarry' and method 'onClick'");
        target.mLayoutMarry = Utils.castView(view, R.id.layout_marry, "field 'mLayoutMarry'", NormalUserItemView.class);
        viewLayoutMarry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_city, "field 'mLayoutCity' and method 'onClick'");
        target.mLayoutCity = Utils.castView(view, R.id.layout_city, "field 'mLayoutCity'", NormalUserItemView.class);
        viewLayoutCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_job, "field 'mLayoutJob' and method 'onClick'");
        target.mLayoutJob = Utils.castView(view, R.id.layout_job, "field 'mLayoutJob'", NormalUserItemView.class);
        viewLayoutJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_back is bound only for its click; the activity has no field for it, so viewBack is
        // the only reference kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // Reading target and nulling it first makes a repeated unbind fail immediately instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every view field in the activity is null, so any view access has to
        // happen before unbind.
        target.mTxtTitle = null;
        target.mIvHead = null;
        target.mLayoutHead = null;
        target.mLayoutNickName = null;
        target.mLayoutHotSpecial = null;
        target.mLayoutSex = null;
        target.mLayoutId = null;
        target.mLayoutAge = null;
        target.mTvTips = null;
        target.mTvAddTip = null;
        target.mLayoutTips = null;
        target.tv_tip = null;
        target.iv_add_tip = null;
        target.iv_apply = null;
        target.tv_apply = null;
        target.mLayoutMarry = null;
        target.mLayoutCity = null;
        target.mLayoutJob = null;

        // Detaching the listeners stops their forwarding closures, which capture target, from
        // keeping the activity reachable through the views.
        viewLayoutHead.setOnClickListener(null);
        viewLayoutHead = null;
        viewLayoutNickName.setOnClickListener(null);
        viewLayoutNickName = null;
        viewLayoutHotSpecial.setOnClickListener(null);
        viewLayoutHotSpecial = null;
        viewLayoutSex.setOnClickListener(null);
        viewLayoutSex = null;
        viewLayoutAge.setOnClickListener(null);
        viewLayoutAge = null;
        viewLayoutTips.setOnClickListener(null);
        viewLayoutTips = null;
        viewLayoutMarry.setOnClickListener(null);
        viewLayoutMarry = null;
        viewLayoutCity.setOnClickListener(null);
        viewLayoutCity = null;
        viewLayoutJob.setOnClickListener(null);
        viewLayoutJob = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
