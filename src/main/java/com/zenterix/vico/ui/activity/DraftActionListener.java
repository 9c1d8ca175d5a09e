/*
 * Receives the two choices of the per-draft action dialog for one draft at a given list position.
 * album opens a confirmation dialog whose OK button, through ConfirmDeleteCallback, leads to
 * DraftBoxActivity.deleteDraft at that index. camera opens the publish screen through ARouter,
 * passing the draft's stored fields as extras so it can be edited again.
 */
package com.zenterix.vico.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;

import app.dialog.PhotoPickerDialog;

import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.DraftBoxBean;

public class DraftActionListener implements PhotoPickerDialog.PhotoPickCallback {
    public final DraftBoxBean bean;
    /**
     * Position in the activity's drafts list when the dialog opened. deleteDraft reads the list at
     * this index, so it relies on the list being unchanged until then.
     */
    public final int index;

    public DraftActionListener(DraftBoxActivity activity, DraftBoxBean bean, int index) {
        this.activity = activity;
        this.bean = bean;
        this.index = index;
    }

    @Override
    public void album() {
        CommonDialog dialog = new CommonDialog(DraftBoxActivity.contextOf(activity));
        dialog.setTitle(activity.getString(R.string.label_shift_preservation));
        dialog.hideMessage();
        dialog.setOkButton(activity.getString(R.string.label_reserve), new ConfirmDeleteCallback(this, dialog));
        dialog.show();
    }

    @Override
    public void camera() {
        // 跳转重新编辑
        Postcard request = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/PublishVicoActivity");
        request.withString("details", bean.getDetails());
        request.withString("location", bean.getLocation());
        request.withString("releaseLatitude", bean.getReleaseLatitude());
        request.withString("dynamicTypeName", bean.getDynamicTypeName());
        request.withString("title", bean.getTitle());
        request.withString("voiceUrl", bean.getVoiceUrl());
        request.withString("adviceUser", bean.getAdviceUser());
        request.withString("adviceUser", bean.getAdviceUser());
        request.withInt("", bean.getCid());
        request.withInt("dynamicType", bean.getDynamicType());
        request.withInt("voiceTime", bean.getVoiceTime());
        // Besides copying the draft's fields by key, the request carries isFromBox set to true.
        request.withBoolean("isFromBox", true);
        request.navigation();
    }

    public final DraftBoxActivity activity;
}
