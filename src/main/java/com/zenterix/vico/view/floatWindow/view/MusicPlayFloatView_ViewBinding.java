package com.zenterix.vico.view.floatWindow.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;

public class MusicPlayFloatView_ViewBinding implements Unbinder {
    public MusicPlayFloatView target;

    public View viewIvBack;
    public View view2131296773;
    public View viewIvPlay;
    public View viewIvFace;

    @UiThread
    public MusicPlayFloatView_ViewBinding(final MusicPlayFloatView target, View source) {
        this.target = target;

        View view;
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_face, "field 'iv_face' and method 'onClick'");
        target.iv_face = Utils.castView(view, R.id.iv_face, "field 'iv_face'", RoundedImageView.class);
        viewIvFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_music = Utils.findRequiredViewAsType(source, R.id.layout_music, "field 'layout_music'", RelativeLayout.class);
        target.layoutPlayer = Utils.findRequiredViewAsType(source, R.id.layout_player, "field 'layoutPlayer'", RelativeLayout.class);
        target.mTvPlayTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'mTvPlayTitle'", TextView.class);
        target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
        target.mTvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'mTvAllTime'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        viewIvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296773, "method 'onClick'");
        view2131296773 = view;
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
        MusicPlayFloatView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.iv_face = null;
        target.layout_music = null;
        target.layoutPlayer = null;
        target.mTvPlayTitle = null;
        target.mTvPlayTime = null;
        target.mTvAllTime = null;
        target.mProgressBar = null;
        target.mIvPlay = null;
        target.rlCenter = null;

        viewIvFace.setOnClickListener(null);
        viewIvFace = null;
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;
    }
}
