/*
 * Butter Knife binder for VerCodeActivity. The constructor looks up the annotated views in the
 * inflated layout and assigns them to the activity's fields. It routes clicks on the resend label
 * and the back button through debouncing listeners to the activity's onClick, which suppresses
 * rapid repeated clicks. unbind reverses this by clearing the fields and detaching both listeners.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.VerificationCodeView;
import com.zenterix.wimiftwebview.R;

public class VerCodeActivity_ViewBinding implements Unbinder {
    public VerCodeActivity target;

    /**
     * Kept only so unbind can detach the listener it attached.
     */
    public View view2131296411;
    public View view2131296797;

    @UiThread
    public VerCodeActivity_ViewBinding(final VerCodeActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups fail with an error naming the described field when the
        // id is absent from the layout.
        target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'mVerificationCodeView'", VerificationCodeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // The resend label is looked up here only for its click listener. The activity's
        // resendView field is filled separately in initView.
        view = Utils.findRequiredView(source, R.id.tv_resend, "method 'onClick'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296797 = view;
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
        VerCodeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVerificationCodeView = null;
        target.mTvTitle = null;
        target.view_line = null;

        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131296797.setOnClickListener(null);
        view2131296797 = null;
    }
}
