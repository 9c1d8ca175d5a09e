/*
 * Builds a centered, wrap-content confirmation dialog from the dialog_im_normal layout, with a
 * title, a message, a cancel button and an OK button. Callers fill in text through the setters and
 * register an OnClickClickListener. Each button click calls close() or sure() on that listener and
 * is then reported to Sensors Data click tracking. onClick never dismisses the dialog itself, so
 * the listener has to call dismiss().
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

public class CommonImDialog implements View.OnClickListener {

    public WeakReference<Context> reference;

    public Dialog dialog;

    public TextView mTitle;
    public TextView mMessage;
    public TextView mTvCancel;
    public TextView mTvOk;

    public OnClickClickListener mClickListener;

    public View mView;

    public View mViewLine;


    /**
     * The Context is kept only as a WeakReference, but it is dereferenced right away here while
     * the caller still holds it, so inflating the layout and creating the Dialog both see a live
     * context.
     */
    public CommonImDialog(Context context) {
        reference = new WeakReference<>(context);
        mView = LayoutInflater.from(reference.get()).inflate(R.layout.dialog_im_normal, null);
        dialog = new Dialog(reference.get(), R.style.NormalImDialog);
        dialog.setContentView(mView);
        Window window = dialog.getWindow();

        mTitle = mView.findViewById(R.id.tv_title);
        mMessage = mView.findViewById(R.id.tv_message);
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvOk = mView.findViewById(R.id.tv_ok);
        mViewLine = mView.findViewById(R.id.line);
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTvCancel.setOnClickListener(this);
        mTvOk.setOnClickListener(this);


    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Hides the message view entirely, for a title-only dialog.
     */
    public void setMessageShow(){
        mMessage.setVisibility(View.GONE);
    }

    /**
     * Hides the cancel button and its divider line, leaving OK alone; this pairs with the
     * setClickListener overload that sets only the OK text.
     */
    public void setBtnShow(){
        mTvCancel.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void setClickListener(String cancel, String ok, OnClickClickListener listener) {
        mTvCancel.setText(cancel);
        mTvOk.setText(ok);
        mClickListener = listener;
    }

    public void setClickListener(String ok, OnClickClickListener listener) {
        mTvOk.setText(ok);
        mClickListener = listener;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener registered, a click only reaches the tracking call below.
        if (v.getId() == R.id.tv_cancel) {
            //关闭
            if (mClickListener != null) {
                mClickListener.close();
            }
        } else if (v.getId() == R.id.tv_ok) {
            if (mClickListener != null) {
                mClickListener.sure();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnClickClickListener {
        void sure();

        void close();
    }

    /**
     * Replaces the listener while keeping whatever button texts are already shown.
     */
    public void setClickListener(OnClickClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
