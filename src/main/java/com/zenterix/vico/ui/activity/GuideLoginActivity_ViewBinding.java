/*
 * Wires GuideLoginActivity to its inflated layout: it finds each required view under the source
 * root, type-checks it and stores it in the activity's fields. Five views (tv_login_phone,
 * iv_wechat, iv_qq, iv_sina, agree_type) also get debouncing click listeners that forward to
 * target.onClick, and they are kept in this object's own fields. unbind then nulls the activity's
 * fields and detaches those listeners. The constructor is marked to run on the UI thread, and
 * unbind may succeed only once.
 */
package com.zenterix.vico.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gyf.immersionbar.R;
import com.zenterix.vico.view.SrcScrollFrameLayout;

public class GuideLoginActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind, which is how a second unbind is detected.
     */
    public GuideLoginActivity target;
    /**
     * Kept only so unbind can remove the listener; the activity's own field for this view is
     * nulled separately.
     */
    public View viewLoginPhone;
    public View viewWeChat;
    public View viewQq;
    public View viewSina;
    public View viewAgreeType;

    @UiThread
    public GuideLoginActivity_ViewBinding(final GuideLoginActivity target, View source) {
        this.target = target;

        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        View view;
        // Throws with this description in the message if the id is absent from the layout, so a
        // layout change fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'mTvLoginPhone' and method 'onClick'");
        // Checks the found view against TextView before it is stored, so a wrong widget type also
        // fails here.
        target.mTvLoginPhone = Utils.castView(view, R.id.tv_login_phone, "field 'mTvLoginPhone'", TextView.class);
        viewLoginPhone = view;
        // The debouncing listener suppresses rapid repeat clicks. Each anonymous listener captures
        // the final target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWeChat' and method 'onClick'");
        target.mIvWeChat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWeChat'", ImageView.class);
        viewWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onClick'");
        target.mIvQq = Utils.castView(view, R.id.iv_qq, "", ImageView.class);
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sina, "field 'mIvSina' and method 'onClick'");
        target.mIvSina = Utils.castView(view, R.id.iv_sina, "field 'mIvSina'", ImageView.class);
        viewSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_type, "field 'mAgreeType' and method 'onClick'");
        target.mAgreeType = Utils.castView(view, R.id.agree_type, "field 'mAgreeType'", ImageView.class);
        viewAgreeType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no listener, so unbind only nulls their fields.
        target.mTvUserPolicy = Utils.findRequiredViewAsType(source, R.id.tv_user_policy, "field 'mTvUserPolicy'", TextView.class);
        target.mLlPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'mLlPolicy'", LinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", SrcScrollFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideLoginActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        target.mIvLogo = null;
        target.mTvLoginPhone = null;
        target.mIvWeChat = null;
        target.mIvQq = null;
        target.mIvSina = null;
        target.mAgreeType = null;
        target.mTvUserPolicy = null;
        target.mLlPolicy = null;
        target.layoutMain = null;

        // Removing the listeners drops the views' references to the activity held through the
        // captured target.
        viewLoginPhone.setOnClickListener(null);
        viewLoginPhone = null;
        viewWeChat.setOnClickListener(null);
        viewWeChat = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewSina.setOnClickListener(null);
        viewSina = null;
        viewAgreeType.setOnClickListener(null);
        viewAgreeType = null;
    }
}
