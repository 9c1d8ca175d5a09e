/*
 * Shows a bottom-anchored, full-width sheet describing an album and fills it from a network
 * request started in the constructor. After inflating and binding the layout, the constructor
 * calls loadData, which posts the album id and a star flag. On success, the response's cover
 * picture, title and introduction are written into the bound views, so the sheet can appear with
 * empty views until the reply arrives. The close icon dismisses the sheet, and so does a tap
 * outside it. Callers only construct the object and call show().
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.media.ImageLoader;
import app.media.TextHelper;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.util.log.LogUtils;

import com.google.gson.Gson;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.ComplicationBean;

import java.util.HashMap;
import java.util.Map;

public class CompilationTipDialog {

    public Dialog dialog;
    public Context context;
    public View contentView;

    @BindView(R.id.iv_background)
    public RoundedImageView mIvBackGround;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    /**
     * This id comes from another package's R class rather than the app's own, so the layout must
     * contain a view with that id.
     */
    @BindView(com.netease.nim.uikit.R.id.tv_content)
    public TextView tvContent;

    public CompilationTipDialog(Context aContext, String albumId, boolean ifStar) {
        context = aContext;
        contentView = LayoutInflater.from(aContext).inflate(R.layout.dialog_compilation_tip, null);
        dialog = new Dialog(aContext,R.style.MyDialog);
        dialog.setContentView(contentView);
        // Binding runs before loadData, so the views exist by the time the response callback
        // writes to them.
        ButterKnife.bind(this, contentView);
        Window dialogWindow = dialog.getWindow();
        // Besides the close icon, tapping outside the sheet also dismisses it.
        dialog.setCanceledOnTouchOutside(true);

        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        loadData(albumId ,ifStar);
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

    /**
     * Final because the constructor calls it; an override in a subclass would run before that
     * subclass's own fields were set.
     */
    public final void loadData(String albumId, boolean ifStar) {
        Map<String, String> params = new HashMap<>();
        params.put("albumId", albumId);
        // The boolean is sent as text: true becomes "1" and false becomes "0".
        params.put("ifStar", ifStar?"1":"0");

        ApiClient.getInstance().postStringMapNoLifecycle(params, new ApiCallback<ComplicationBean>() {
            @Override
            public void onSuccess(BaseEntity<ComplicationBean> result) {
                LogUtils.info(""+new Gson().toJson(result));
                ComplicationBean complicationBean = result.getData();
                // A success with null data leaves the title, content and images at their layout
                // defaults.
                if (complicationBean!=null){
                    // The same cover picture URL, made absolute by withBaseUrl, feeds both the
                    // head image and the rounded background.
                    ImageLoader.getInstance().loadImage(context,mIvHead,TextHelper.withBaseUrl(complicationBean.getCoverPicture()));
                    ImageLoader.getInstance().loadRoundImage(context, mIvBackGround, TextHelper.withBaseUrl(complicationBean.getCoverPicture()), R.drawable.default_icon, 4);
                    tvContent.setText(complicationBean.getIntroduce());
                    mTvTitle.setText(complicationBean.getTitle());
                }
            }

            @Override
            public void onFail(String code, String desc) {

            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
