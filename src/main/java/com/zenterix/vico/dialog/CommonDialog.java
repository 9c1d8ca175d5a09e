/*
 * Builds a centred, content-sized confirm dialog from a layout, lets callers set its title,
 * message and button labels, and routes taps on the OK and cancel buttons to a DialogCallback. The
 * constructor inflates the view, attaches it to the Dialog and binds the annotated view fields
 * through ButterKnife, so every setter depends on that binding having run. Callers set text and a
 * callback, then call show(). A button tap notifies the callback first and dismisses afterwards,
 * and each click is also reported to the analytics tracker.
 */
package com.zenterix.vico.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * Describe：通用弹出框
 */
public class CommonDialog implements View.OnClickListener {
    /**
     * Held weakly, but the constructor dereferences it at once, while the caller's own reference
     * still keeps the context alive.
     */
    public WeakReference<Context> contextRef;
    public Dialog dialog;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_message)
    public TextView mMessage;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_ok)
    public TextView mTvOk;
    @BindView(R.id.line)
    public View mViewLine;
    public View rootView;
    public DialogCallback callback;

    public CommonDialog(Context context) {
        contextRef = new WeakReference<>(context);
        // Inflated with no parent, so the dialog window rather than a container supplies the
        // layout parameters.
        rootView = LayoutInflater.from(contextRef.get()).inflate(R.layout.dialog_common, null);
        dialog = new Dialog(contextRef.get(), R.style.transparent_dialog);
        dialog.setContentView(rootView);
        // Binding must follow inflation; until it runs the TextView fields are null and every
        // setter would throw.
        ButterKnife.bind(this, rootView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Wrap-content on both axes sizes the window to the inflated layout instead of the theme's
        // default width.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setMessage(String msg) {
        mMessage.setText(msg);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * The divider view is hidden together with the cancel button, so the OK button is not left
     * beside it.
     */
    public void hideCancelButton() {
        mTvCancel.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
    }

    public void hideMessage() {
        mMessage.setVisibility(View.GONE);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // With no callback set, neither button dismisses the dialog; it stays open until
                // dismiss() is called.
                if (null != callback) {
                    callback.sure();
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                if (null != callback) {
                    callback.close();
                    dismiss();
                }
                break;
        }
        // Runs for every click after the switch, so both buttons are reported whether or not a
        // callback exists.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setTitle(String string) {
        mTitle.setText(string);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces any callback set earlier; only the last one set is notified.
     */
    public void setButtons(String cancelString, String confirmString,  DialogCallback callback) {
        mTvCancel.setText(cancelString);
        mTvOk.setText(confirmString);
        this.callback = callback;
    }

    public void setOkButton( String confirmString,  DialogCallback callback) {
        mTvOk.setText(confirmString);
        this.callback = callback;
    }

    /**
     * sure() receives OK taps and close() receives cancel taps; both run before the dialog is
     * dismissed.
     */
    public interface DialogCallback {
        void sure();

        void close();
    }

}
