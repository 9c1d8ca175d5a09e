/*
 * Looks up ChannelDetailActivity's ten bound views by id and wires the back and publish buttons to
 * the activity's shared onClick. unbind reverses this: it nulls the activity's view fields and
 * detaches both listeners. It may run only once, because the cleared target marks the binding as
 * spent.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenterix.wimiftwebview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; a second unbind finds it null and throws.
     */
    public ChannelDetailActivity target;
    /**
     * Both button views are kept so unbind can remove their listeners.
     */
    public View viewBack;
    public View viewPublish;

    @UiThread
    public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity channelDetailActivity, View view) {
        this.target = channelDetailActivity;
        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so layout mismatches surface when the activity binds.
        channelDetailActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        channelDetailActivity.tvChannelTitle = Utils.findRequiredViewAsType(view, R.id.tv_channel_title, "field 'tvChannelTitle'", TextView.class);
        channelDetailActivity.mTvJoin = Utils.findRequiredViewAsType(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
        channelDetailActivity.mTvVico = Utils.findRequiredViewAsType(view, R.id.tv_vico, "field 'mTvVico'", TextView.class);
        channelDetailActivity.mTvRead = Utils.findRequiredViewAsType(view, R.id.tv_read, "field 'mTvRead'", TextView.class);
        channelDetailActivity.mIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
        channelDetailActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        channelDetailActivity.mAppbar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        channelDetailActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        channelDetailActivity.mTopRlTitle = Utils.findRequiredViewAsType(view, R.id.top_rl_title, "field 'mTopRlTitle'", LinearLayout.class);
        // Both buttons call the same onClick, which tells them apart by view id.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_back, "method 'onClick'");
        this.viewBack = findRequiredView;
        // The debouncing listener ignores rapid repeat taps, so a double tap on back or publish
        // triggers one action.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                channelDetailActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tvPublish, "method 'onClick'");
        this.viewPublish = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                channelDetailActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelDetailActivity channelDetailActivity = this.target;
        // A second unbind reaches this point because the first one set target to null.
        if (channelDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After these lines the activity's view fields are null, so any code that runs after
        // unbind, such as a late header reply, sees null views.
        channelDetailActivity.mTvTitle = null;
        channelDetailActivity.tvChannelTitle = null;
        channelDetailActivity.mTvJoin = null;
        channelDetailActivity.mTvVico = null;
        channelDetailActivity.mTvRead = null;
        channelDetailActivity.mIndicator = null;
        channelDetailActivity.mViewPager = null;
        channelDetailActivity.mAppbar = null;
        channelDetailActivity.mToolbar = null;
        channelDetailActivity.mTopRlTitle = null;
        // Detaching the listeners drops the anonymous classes' references to the activity.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewPublish.setOnClickListener(null);
        this.viewPublish = null;
    }
}
