/*
 * Connects an EsayVideoEditActivity to its layout: it fills the activity's range bar, recycler
 * list and video view fields from the inflated view tree, and sends three buttons to the
 * activity's single onClick. The constructor does all the lookups and listener setup on the UI
 * thread. unbind undoes this exactly once: it nulls the activity fields and detaches the
 * listeners.
 */
package com.zenterix.vico.image;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.R;
import com.zenterix.vico.image.video.RangeBar;

public class EsayVideoEditActivity_ViewBinding implements Unbinder {
    public EsayVideoEditActivity target;

    /**
     * These hold the three clickable views so unbind can detach their listeners later, because the
     * activity keeps no fields for them.
     */
    public View backView;
    public View canView;
    public View confirmView;

    @UiThread
    public EsayVideoEditActivity_ViewBinding(final EsayVideoEditActivity target, View source) {
        this.target = target;

        View view;
        target.rangeBar = Utils.findRequiredViewAsType(source, R.id.add_act_bar_rr, "field 'rangeBar'", RangeBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.add_act_reycler_rl, "field 'recyclerview'", RecyclerView.class);
        target.uVideoView = Utils.findRequiredViewAsType(source, R.id.u_video_view, "field 'uVideoView'", VideoView.class);
        // findRequiredView fails if the id is missing under source, so the layout must contain
        // back_rl, can_rl and confirmBt. The description string only labels that failure.
        view = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach doClick, so each
        // button calls target.onClick at most once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.can_rl, "method 'onClick'");
        canView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBt, "method 'onClick'");
        confirmView = view;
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
        EsayVideoEditActivity target = this.target;
        // Clearing target first makes unbind single-use; a second call hits this throw instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rangeBar = null;
        target.recyclerview = null;
        target.uVideoView = null;

        backView.setOnClickListener(null);
        backView = null;
        canView.setOnClickListener(null);
        canView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
