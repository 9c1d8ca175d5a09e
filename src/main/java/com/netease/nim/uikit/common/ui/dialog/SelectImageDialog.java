/*
 * Shows a bottom sheet dialog with two action buttons and a cancel button, plus an optional third
 * button shown only by the two-argument constructor. The same two buttons serve two roles. With an
 * OnSelectImageListener they mean camera and album. With an OnOperateListener they mean user info
 * and report, and the third button means block. Button labels are set by the setter that installs
 * the listener, each tap calls whichever listeners are set and then dismisses the dialog, and
 * every click is also passed to the analytics tracker.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SelectImageDialog implements View.OnClickListener {
    public Context mContext;
    public View mView;
    public Dialog dialog;
    public OnSelectImageListener mClickListener;
    public OnOperateListener mOperateListener;

    /**
     * These views are found once in the constructor and never reassigned, so their listeners and
     * visibility stay fixed for the dialog's lifetime.
     */
    public final TextView tv_album;
    public final TextView tv_camera;
    public final TextView tv_cancel;
    public final View mView_line;
    public final TextView mTv_black;

    public interface OnSelectImageListener{
        void camera();
        void album();
    }

    public interface OnOperateListener {
        void goUserInfo();

        void goBlack();

        void goReport();
    }


    /**
     * Hides the divider and third button, so only the two action buttons and cancel are shown.
     */
    public SelectImageDialog(Context context){
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_select_image,null);

        // The window is placed at the bottom, and its width is the display width minus 16dp, which
        // leaves an 8dp margin on each side. The height wraps the content.
        dialog  = new Dialog(context, R.style.DialogStyleImage);
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupWindowImage);
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(16.0F), WindowManager.LayoutParams.WRAP_CONTENT);

        tv_album = (TextView) mView.findViewById(R.id.tv_album_im);
        tv_camera = (TextView) mView.findViewById(R.id.tv_camera_im);
        tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel_im);
        mView_line = mView.findViewById(R.id.view_line);
        mTv_black = mView.findViewById(R.id.tv_black);
        mView_line.setVisibility(View.GONE);
        mTv_black.setVisibility(View.GONE);
        initEvent();
    }

    /**
     * The flag value is never read. Choosing this constructor is what makes the divider and third
     * button visible.
     */
    public SelectImageDialog(Context context, int flag){
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_select_image,null);

        dialog  = new Dialog(context, R.style.DialogStyleImage);
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupWindowImage);
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(16.0F), WindowManager.LayoutParams.WRAP_CONTENT);

        tv_album = (TextView) mView.findViewById(R.id.tv_album_im);
        tv_camera = (TextView) mView.findViewById(R.id.tv_camera_im);
        tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel_im);
        mView_line = mView.findViewById(R.id.view_line);
        mTv_black = mView.findViewById(R.id.tv_black);
        mView_line.setVisibility(View.VISIBLE);
        mTv_black.setVisibility(View.VISIBLE);
        initEvent();
    }


    /**
     * Must run after the views are found. The third button gets a click handler even when it is
     * hidden.
     */
    private void initEvent(){
        tv_album.setOnClickListener(this);
        tv_camera.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mTv_black.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // If both listeners are set, this button calls camera() and goUserInfo() in that order,
        // and dismiss runs twice. With neither set, the tap does nothing and the dialog stays
        // open.
        if (v.getId() == R.id.tv_camera_im) {
            if (mClickListener != null) {
                mClickListener.camera();
                dialog.dismiss();
            }
            if (mOperateListener != null) {
                mOperateListener.goUserInfo();
                dialog.dismiss();
            }

        } else if(v.getId() == R.id.tv_album_im) {
            if (mClickListener != null) {
                mClickListener.album();
                dialog.dismiss();
            }
            if (mOperateListener != null) {
                mOperateListener.goReport();
                dialog.dismiss();
            }
        } else if(v.getId() == R.id.tv_cancel_im) {
            dialog.dismiss();
        } else if (v.getId() == R.id.tv_black) {
            if (mOperateListener != null) {
                mOperateListener.goBlack();
                dialog.dismiss();
            }
        }
        // Runs for every click, including cancel and clicks that no listener handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * tv1 labels the camera button and tv2 the album button. An operate listener set earlier stays
     * active.
     */
    public void setClickListener(String tv1, String tv2, OnSelectImageListener clickListener){
        this.mClickListener = clickListener;
        if (tv_camera != null) {
            tv_camera.setText(tv1);
        }
        if (tv_album != null) {
            tv_album.setText(tv2);
        }
    }

    /**
     * Labels only the third button. The other two keep their labels, and any image listener stays
     * active.
     */
    public void setOperateListener(String btnGiveUp, OnOperateListener operateListener) {
        if (mTv_black != null) {
            mTv_black.setText(btnGiveUp);
        }
        this.mOperateListener = operateListener;
    }

    /**
     * Installs the listener without changing any label.
     */
    public void setSelectImageListener(OnSelectImageListener selectImageListener) {
        this.mClickListener = selectImageListener;
    }

    /**
     * Labels the two action buttons and installs the listener. The third button keeps its current
     * text.
     */
    public void setOperateListener(String camera, String Album, OnOperateListener operateListener) {
        this.mOperateListener = operateListener;
        if (tv_camera != null) {
            tv_camera.setText(camera);
        }
        if (tv_album != null) {
            tv_album.setText(Album);
        }
    }

    /**
     * 显示对话框
     */
    public void show(){
        // The dialog is created in every constructor, so this check only matters if the field is
        // later set to null.
        if (dialog != null) {
            dialog.show();
        }
    }
}
