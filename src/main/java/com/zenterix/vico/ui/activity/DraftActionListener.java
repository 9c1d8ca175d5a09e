package com.zenterix.vico.ui.activity;

import c.b.a.a.d.a_2;

import app.dialog.PhotoPickerDialog;

import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.DraftBoxBean;

public class DraftActionListener implements PhotoPickerDialog.PhotoPickCallback {
    public final DraftBoxBean bean;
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
        a_2 request = c.b.a.a.e.a_2.c().a("/app/PublishVicoActivity");
        request.a("details", bean.getDetails());
        request.a("location", bean.getLocation());
        request.a("releaseLatitude", bean.getReleaseLatitude());
        request.a("dynamicTypeName", bean.getDynamicTypeName());
        request.a("title", bean.getTitle());
        request.a("voiceUrl", bean.getVoiceUrl());
        request.a("adviceUser", bean.getAdviceUser());
        request.a("adviceUser", bean.getAdviceUser());
        request.a("", bean.getCid());
        request.a("dynamicType", bean.getDynamicType());
        request.a("voiceTime", bean.getVoiceTime());
        request.a("isFromBox", true);
        request.s();
    }

    public final DraftBoxActivity activity;
}
