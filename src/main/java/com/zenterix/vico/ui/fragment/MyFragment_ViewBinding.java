package com.zenterix.vico.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.CustomTextView;
import com.gyf.immersionbar.R;
import com.gyf.immersionbar.roundedimg.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
    public MyFragment target;

    public View view0;
    public View view1;
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;
    public View view9;
    public View view10;
    public View view11;
    public View view12;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        target.mTvShare = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_share, "field 'mTvShare'", TextView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, com.zenterix.wimiftwebview.R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mTvPlay = Utils.findRequiredViewAsType(source, 2131297815, "field 'mTvPlay'", TextView.class);
        target.mTvLike = Utils.findRequiredViewAsType(source, 2131297776, "field 'mTvLike'", TextView.class);
        target.mTvAttention = Utils.findRequiredViewAsType(source, 2131297690, "field 'mTvAttention'", TextView.class);
        target.mTvAttentionNum = Utils.findRequiredViewAsType(source, 2131297691, "field 'mTvAttentionNum'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, 2131297754, "field 'mTvFans'", TextView.class);
        target.mTvVisitorNum = Utils.findRequiredViewAsType(source, 2131297895, "field 'mTvVisitorNum'", TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, 2131296974, "field 'rlUserInfo'", LinearLayout.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, 2131297851, "field 'mTvSign'", TextView.class);
        target.labelsView = Utils.findRequiredViewAsType(source, 2131296855, "field 'labelsView'", LabelsView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, 2131297798, "field 'mTvNickName'", TextView.class);
        target.iv_more_label = Utils.findRequiredViewAsType(source, 2131296806, "field 'iv_more_label'", ImageView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, 2131297728, "field 'mTvDay'", CustomTextView.class);
        target.tvGetMoney = Utils.findRequiredViewAsType(source, 2131297763, "field 'tvGetMoney'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, 2131297812, "field 'tvPayMoney'", TextView.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(source, 2131296841, "field 'iv_top'", ImageView.class);
        target.iv_top_bg = Utils.findRequiredViewAsType(source, 2131296842, "field 'iv_top_bg'", ImageView.class);
        target.tvFreeGet = Utils.findRequiredViewAsType(source, 2131297761, "field 'tvFreeGet'", TextView.class);
        target.layoutSetFree = Utils.findRequiredViewAsType(source, 2131296957, "field 'layoutSetFree'", RelativeLayout.class);
        target.layoutSex = Utils.findRequiredViewAsType(source, 2131296959, "field 'layoutSex'", LinearLayout.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, 2131296829, "field 'iv_sex'", ImageView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, 2131297679, "field 'tv_age'", TextView.class);
        target.tv_get = Utils.findRequiredViewAsType(source, 2131297762, "field 'tv_get'", TextView.class);
        view = Utils.findRequiredView(source, 2131296958, "method 'onClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297754, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297690, "method 'onClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296977, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296926, "method 'onClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297743, "method 'onClick'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296787, "method 'onClick'");
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296918, "method 'onClick'");
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296903, "method 'onClick'");
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296927, "method 'onClick'");
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296810, "method 'onClick'");
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296957, "method 'onClick'");
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296922, "method 'onClick'");
        view12 = view;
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
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvShare = null;
        target.mTvCollect = null;
        target.mIvHead = null;
        target.mTvPlay = null;
        target.mTvLike = null;
        target.mTvAttention = null;
        target.mTvAttentionNum = null;
        target.mTvFans = null;
        target.mTvVisitorNum = null;
        target.rlUserInfo = null;
        target.mTvSign = null;
        target.labelsView = null;
        target.mTvNickName = null;
        target.iv_more_label = null;
        target.mTvDay = null;
        target.tvGetMoney = null;
        target.tvPayMoney = null;
        target.layoutMain = null;
        target.iv_top = null;
        target.iv_top_bg = null;
        target.tvFreeGet = null;
        target.layoutSetFree = null;
        target.layoutSex = null;
        target.iv_sex = null;
        target.tv_age = null;
        target.tv_get = null;
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
    }
}
