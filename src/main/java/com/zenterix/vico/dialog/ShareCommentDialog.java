/*
 * Shows a bottom-anchored dialog of share targets for one item, identified by dataId and dataType.
 * show() makes the dialog its own SelectionCallback, so each share button calls onSelected with a
 * code. onSelected asks the server for share data in requestShare, which then either copies a link
 * or hands the result to ThirdPartyBinder. Another button opens PublishDynamicActivity for the
 * same item, and cancel closes the dialog. Everything is fixed at construction except listener,
 * which is null until show() runs.
 */
package com.zenterix.vico.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util2.AppUtils;
import app.util2.ClickThrottle;
import app.util2.DensityUtil;
import app.ui.text.SelectionCallback;
import app.media.ProfileNavigator;
import app.common.core.helper.ThirdPartyBinder;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.gyf.immersionbar.ToastMaker;
import com.zenterix.vico.ui.activity.PublishDynamicActivity;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ShareBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ShareCommentDialog implements SelectionCallback {
    public WeakReference<Context> contextRef;
    public Dialog dialog;
    public View rootView;
    public int dataId;
    public int dataType;
    /**
     * Set only by show(), to this instance; while it is null the share buttons do nothing.
     */
    public SelectionCallback listener;
    /**
     * The five-argument constructor stores 1 for true and 0 for false, and the three-argument one
     * leaves it 0. It is forwarded as the isStar extra.
     */
    public int isStar;
    public String userId;

    public ShareCommentDialog(Context context, int id, int type) {
        contextRef = new WeakReference<>(context);
        rootView = LayoutInflater.from(contextRef.get()).inflate(2131493001, null);
        dialog = new Dialog(context, 2131886320);
        this.dataId = id;
        this.dataType = type;

        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(2131886371);
        window.setGravity(Gravity.BOTTOM);
        // Width is the screen width less 16dp; for example a 1080px-wide screen at density 3 gives
        // 1080 - 48 = 1032px.
        window.setLayout(DensityUtil.getScreenWidth(contextRef.get()) - DensityUtil.dip2px(contextRef.get(), 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Same setup as the three-argument constructor, plus userId and the isStar flag, both
     * forwarded only to PublishDynamicActivity.
     */
    public ShareCommentDialog(Context context, int id, int type,boolean isStar,String userId) {
        contextRef = new WeakReference<>(context);
        rootView = LayoutInflater.from(contextRef.get()).inflate(2131493001, null);
        dialog = new Dialog(context, 2131886320);
        this.dataId = id;
        this.dataType = type;
        this.userId = userId;
        this.isStar = isStar?1:0;

        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(2131886371);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtil.getScreenWidth(contextRef.get()) - DensityUtil.dip2px(contextRef.get(), 16.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Codes 2 to 7 sent below are the share types handed to requestShare and ThirdPartyBinder.
     */
    @OnClick({2131296979, 2131296951, 2131296947, 2131296946, 2131296962, 2131296893, 2131296901, 2131296772, 2131297702})
    public void onClick(View view) {
        // A rapid repeat tap is dropped before any branch runs.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case 2131296772:
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case 2131296979:
                if (listener != null) {
                    listener.onSelected(2);
                }
                break;
            case 2131296951:
                if (listener != null) {
                    listener.onSelected(3);
                }
                break;
            case 2131296946:
                if (listener != null) {
                    listener.onSelected(4);
                }
                break;
            case 2131296947:
                if (listener != null) {
                    listener.onSelected(5);
                }
                break;
            case 2131296962:
                if (listener != null) {
                    listener.onSelected(6);
                }
                break;
            case 2131296893:
                if (listener != null) {
                    listener.onSelected(7);
                }
                break;
            case 2131296901:
                // When ProfileNavigator.checkLogin returns true, the tap ends here and the dialog
                // stays open. Otherwise the item's id, type, isStar and userId are sent to
                // PublishDynamicActivity and the dialog closes.
                if (ProfileNavigator.checkLogin(contextRef.get())) {
                    return;
                }
                Intent intent = new Intent(contextRef.get(), PublishDynamicActivity.class);
                intent.putExtra("dynamic_id", dataId);
                intent.putExtra("type", dataType);
                intent.putExtra("isStar", isStar);
                intent.putExtra("user_id", userId);
                contextRef.get().startActivity(intent);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Posts only dataId and dataType; type is used after the response to choose how the link is
     * delivered. The dialog closes only when the response carries a non-empty link, so an empty
     * link or a failed request leaves it open with nothing shown.
     */
    public void requestShare(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("dataType", dataType);
        ApiClient.getInstance().postObjectMapNotify(params, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                ShareBean shareBean = (ShareBean) entity.getData();
                if (!TextUtils.isEmpty(shareBean.getLinkUrl())) {
                    // type 7 copies the link instead of sharing it
                    if (type == 7) {
                        // The package name is appended as a further query parameter; for example,
                        // a link ending in ?s=1 becomes ?s=1&bundle-id= followed by the package
                        // name.
                        String url = shareBean.getLinkUrl() + "&bundle-id=" + AppUtils.getPackageName(contextRef.get());
                        copyText(url);
                    } else {
                        ThirdPartyBinder.share(type, shareBean);
                    }
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(String message, String stacktrace) {

            }
        });
    }

    /**
     * Shows the dialog if it exists, then installs this instance as the listener, so share taps
     * flow through onSelected into requestShare.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        listener = this;
    }

    /**
     * Puts the text on the clipboard with no label. The toast and the dismissal happen only if the
     * clipboard then reports a primary clip; requestShare's later dismiss has no further effect on
     * a dialog that is already closed.
     */
    public final void copyText(String copy) {
        ClipboardManager cmb = (ClipboardManager) contextRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, copy);
        cmb.setPrimaryClip(clip);
        if (cmb.hasPrimaryClip()) {
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            item.getText();
            ToastMaker.show("复制成功！");
            dialog.dismiss();
        }
    }

    @Override
    public void onSelected(int position) {
        requestShare(position);
    }


}
