/*
 * Connects an ImageOrVideoActivity to its layout. Eight views are assigned into the activity's
 * fields, and six clickable views route taps to its one onClick. For ids that are both a field and
 * a click target, a single lookup serves both the cast assignment and the listener. unbind can run
 * only once: it nulls the activity fields and detaches every listener it attached.
 */
package com.zenterix.vico.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenterix.vico.R;

import uk.co.senab.photoview.PhotoView;

public class ImageOrVideoActivity_ViewBinding implements Unbinder {
    public ImageOrVideoActivity target;

    /**
     * These hold the six clickable views only so unbind can remove their listeners.
     */
    public View commitView;
    public View yanbiView;
    public View checkView;
    public View rbActView;
    public View tvActView;
    public View backView;

    @UiThread
    public ImageOrVideoActivity_ViewBinding(final ImageOrVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. castView then checks the type before the
        // view is stored in the activity field.
        view = Utils.findRequiredView(source, R.id.tv_act, "field 'commitBt' and method 'onClick'");
        target.commitBt = Utils.castView(view, R.id.tv_act, "field 'commitBt'", TextView.class);
        commitView = view;
        // Each debounced listener ignores rapid repeat taps and forwards the tapped view, so the
        // activity's onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_btn, "field 'yanbiTv' and method 'onClick'");
        target.yanbiTv = Utils.castView(view, R.id.action_btn, "", TextView.class);
        yanbiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The preview image, video view and bottom layout are bound as fields only. They get no
        // click listener.
        target.videoImage = Utils.findRequiredViewAsType(source, R.id.media_preview, "field 'videoImage'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.iv_checked, "field 'checkRB' and method 'onClick'");
        target.checkRB = Utils.castView(view, R.id.iv_checked, "field 'checkRB'", ImageView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_checked_act, "field 'rb_act' and method 'onClick'");
        target.rb_act = Utils.castView(view, R.id.iv_checked_act, "field 'rb_act'", ImageView.class);
        rbActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.uVideoView = Utils.findRequiredViewAsType(source, R.id.u_video_view, "field 'uVideoView'", VideoView.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'tv_act' and method 'onClick'");
        target.tv_act = Utils.castView(view, R.id.next, "field 'tv_act'", TextView.class);
        tvActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back_rl gets a listener but no field on the activity, so backView is its only reference.
        view = Utils.findRequiredView(source, R.id.back_rl, "method 'onClick'");
        backView = view;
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
        ImageOrVideoActivity target = this.target;
        // Nulling target before the clears makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commitBt = null;
        target.yanbiTv = null;
        target.videoImage = null;
        target.checkRB = null;
        target.rb_act = null;
        target.uVideoView = null;
        target.layout_bottom = null;
        target.tv_act = null;

        // Detaching the listeners stops the views from calling into the released activity through
        // the captured target.
        commitView.setOnClickListener(null);
        commitView = null;
        yanbiView.setOnClickListener(null);
        yanbiView = null;
        checkView.setOnClickListener(null);
        checkView = null;
        rbActView.setOnClickListener(null);
        rbActView = null;
        tvActView.setOnClickListener(null);
        tvActView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
