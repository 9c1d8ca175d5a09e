/*
 * Lets the user pick a base URL from three preset labels or type one in, then reports it through
 * UrlPickCallback. Each preset view's label is looked up as a key in the given map. The typed
 * value is seeded from shared storage and saved back to it under one key. Dismissal tears the
 * instance down: it sends close if nothing was chosen, then drops the callback and clears and
 * nulls the map, which is the caller's own map object, so an instance serves one showing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.util2.SharedDataUtils;

import com.zenterix.wimiftwebview.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UrlPickerDialog implements View.OnClickListener {
    /**
     * Held weakly and read only while the constructor builds the views.
     */
    public WeakReference<Context> contextRef;

    public Dialog dialog;

    public View dialogView;

    public UrlPickCallback callback;

    public TextView firstView;

    public TextView secondView;

    public TextView thirdView;
    public TextView cancelView;
    public EditText urlInput;
    public TextView confirmView;
    public String selectedUrl = "";
    public Map<String, String> urlMap;

    public interface UrlPickCallback {
        void onSelected(String url);
        void close();
    }

    public UrlPickerDialog(Context context, Map<String, String> urlMap) {
        this.contextRef = new WeakReference<>(context);
        this.urlMap = urlMap;

        dialogView = LayoutInflater.from(contextRef.get()).inflate(R.layout.app_dialog_url_picker, null);
        dialog = new Dialog(contextRef.get(), R.style.CustomDialog);
        dialog.setContentView(dialogView);
        // Outside taps do not close it, so the user has to pick, confirm or cancel.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstView = (TextView) dialogView.findViewById(R.id.tv_first);
        secondView = (TextView) dialogView.findViewById(R.id.tv_second);
        thirdView = (TextView) dialogView.findViewById(R.id.tv_third);
        cancelView = (TextView) dialogView.findViewById(R.id.tv_cancel);
        urlInput = (EditText) dialogView.findViewById(R.id.urlInput);
        confirmView = (TextView) dialogView.findViewById(R.id.tv_confirm);

        // Restores the last confirmed URL into the input, or the default when none has been saved.
        String restore =(String)SharedDataUtils.get("enter_text_url","http://203.0.113.7:8050/");
        urlInput.setText(restore);

        bindClicks();

        // Runs on every dismissal, whichever way it happens; close goes out only while selectedUrl
        // is still empty.
        dialog.setOnDismissListener(dialog -> {
            if (callback != null && TextUtils.isEmpty(selectedUrl)) {
                callback.close();
            }
            callback = null;
            this.urlMap.clear();
            this.urlMap = null;
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_first:
                // The preset's visible label is the map key, so labels must match the keys; a
                // missing key gives null.
                selectedUrl = urlMap.get(firstView.getText().toString());
                if (null != callback) {
                    callback.onSelected(selectedUrl);
                    dialog.dismiss();
                }
                break;
            case R.id.tv_second:
                selectedUrl = urlMap.get(secondView.getText().toString());
                if (null != callback) {
                    callback.onSelected(selectedUrl);
                    dialog.dismiss();
                }
                break;
            case R.id.tv_third:
                selectedUrl = urlMap.get(thirdView.getText().toString());
                if (null != callback) {
                    callback.onSelected(selectedUrl);
                    dialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                // Cancel with no callback set leaves the dialog open.
                if (null != callback) {
                    callback.close();
                    dialog.dismiss();
                }
                break;
            case R.id.tv_confirm:
                // Confirm needs non-empty input. The value is saved for the next showing before
                // the callback runs.
                selectedUrl = urlInput.getText().toString();
                if (urlInput.getText().length() > 0) {
                    SharedDataUtils.put("enter_text_url", selectedUrl);
                    callback.onSelected(selectedUrl);
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called once from the constructor, after every view is found; one handler serves all five
     * views.
     */
    public final void bindClicks() {
        firstView.setOnClickListener(this);
        secondView.setOnClickListener(this);
        thirdView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void setCallback(UrlPickCallback callback) {
        this.callback = callback;
    }
}
