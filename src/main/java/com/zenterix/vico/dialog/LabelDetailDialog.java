/*
 * Shows a bottom-anchored, full-width sheet listing caller-supplied tag strings in a flow-wrapped
 * list. The constructor inflates and binds the layout and configures the dialog window. It then
 * hands the tags to an adapter on a RecyclerView laid out by FlowLayoutManager, so everything is
 * ready before show(). The close icon or a tap outside the sheet dismisses it.
 */
package com.zenterix.vico.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util2.DensityUtil;

import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.adapter.UserHotAdapter;
import com.zenterix.wimiftwebview.R;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LabelDetailDialog {

    public Dialog dialog;
    public Context context;
    public View contentView;

    @BindView(R.id.iv_background)
    public RoundedImageView mIvBackGround;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.rv_special)
    public RecyclerView mRvSpecial;

    public UserHotAdapter adapter;
    public List<String> tags;

    public LabelDetailDialog(Context aContext, List<String> datalist) {
        context = aContext;
        contentView = LayoutInflater.from(aContext).inflate(R.layout.dialog_label_detail, null);
        dialog = new Dialog(aContext,R.style.MyDialog);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);

        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The caller's list is kept in tags and passed to the adapter only after the list's layout
        // manager, spacing and animator are set up.
        tags = datalist;

        adapter = new UserHotAdapter(context);
        mRvSpecial.setAdapter(adapter);
        mRvSpecial.setLayoutManager(new FlowLayoutManager());
        // Puts 4 dp of spacing between tags, converted to pixels for the current screen by
        // DensityUtil.
        mRvSpecial.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(context, 4.0F)));
        ((SimpleItemAnimator)mRvSpecial.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the animator removed, adapter updates show no item animations.
        mRvSpecial.setItemAnimator(null);
        adapter.setNewData(tags);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    @OnClick({R.id.iv_close})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:

                dialog.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
