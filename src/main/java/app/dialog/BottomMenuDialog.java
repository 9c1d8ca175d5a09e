/*
 * Wraps a plain Dialog as a bottom-anchored menu and routes every tap through a single onClick
 * switch to a MenuListener. The constructor inflates the layout, sizes the window and binds the
 * clicks. Callers then call setContent to supply the title text, whether the second option shows,
 * and the listener, and finally call show. If setContent is never called the listener stays null,
 * and only the collect and cancel taps close the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.DensityUtil;

public class BottomMenuDialog implements View.OnClickListener {

    public interface MenuListener {
        void onShare();

        void onCollect();

        void onSave();

        void onDelete();
    }

    public View contentView;
    public Dialog dialog;
    public Context context;
    public MenuListener listener;
    public final TextView collectButton, titleText, shareButton, secondOptionButton, cancelButton;
    public final View divider;

    public BottomMenuDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(2131492995, null);
        dialog = new Dialog(context, 2131886320);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(2131886371);
        window.setGravity(Gravity.BOTTOM);
        // The width is the screen width minus the pixel size DensityUtil gives for 16dp, leaving a
        // side margin, and the height wraps the content. Bottom gravity anchors the menu to the
        // lower screen edge.
        window.setLayout(DensityUtil.getScreenWidth(this.context) - DensityUtil.dp2px(this.context, 16.0F), WindowManager.LayoutParams.WRAP_CONTENT);

        collectButton = contentView.findViewById(R.id.tv_collect);
        titleText = contentView.findViewById(2131297714);
        shareButton = contentView.findViewById(R.id.tv_share);
        secondOptionButton = contentView.findViewById(2131297732);
        cancelButton = contentView.findViewById(com.zenterix.wimiftwebview.R.id.tv_cancel);

        divider = contentView.findViewById(2131296991);

        bindClicks();
    }

    /**
     * All five views share this object as their click listener, so onClick has to tell them apart
     * by id.
     */
    public final void bindClicks() {
        collectButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        secondOptionButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Mapping by view id: the collect id calls onCollect, the title text's id calls onSave,
        // the second option's id calls onDelete, the share id calls onShare, and cancel only
        // dismisses. Collect dismisses before checking for a listener; every other action leaves
        // the dialog open when no listener is set.
        switch (v.getId()) {
            case R.id.tv_collect:
                dialog.dismiss();
                if (this.listener != null) {
                    listener.onCollect();
                    this.dialog.dismiss();
                }
                break;
            case 2131297714:
                if (this.listener != null) {
                    listener.onSave();
                    this.dialog.dismiss();
                }
                break;
            case 2131297732:
                if (this.listener != null) {
                    listener.onDelete();
                    this.dialog.dismiss();
                }
                break;
            case com.zenterix.wimiftwebview.R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_share:
                if (this.listener != null) {
                    listener.onShare();
                    this.dialog.dismiss();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Call this before show so the listener is in place. With lastDelete true the second option
     * and its divider are shown; with false both are set to GONE and take no layout space. The
     * title text is set only when its view was found.
     */
    public void setContent(String content, boolean lastDelete, MenuListener listener) {
        this.listener = listener;
        if (titleText != null) {
            titleText.setText(content);
        }

        if (lastDelete) {
            divider.setVisibility(View.VISIBLE);
            secondOptionButton.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            secondOptionButton.setVisibility(View.GONE);
        }
    }
}
