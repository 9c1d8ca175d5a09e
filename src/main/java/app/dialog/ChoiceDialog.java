/*
 * Shows a full-screen two-option question that cannot be dismissed by an outside tap or the back
 * key, and returns the choice through a ChoiceListener when confirm is tapped. Tapping the yes or
 * no icon calls select, which updates the selected states, enables confirm and stores "1" or "2"
 * in selectedValue. Confirm starts disabled and only select enables it, so a confirm tap always
 * follows a selection.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChoiceDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public ImageView yesIcon, noIcon;
    public TextView confirmButton, yesLabel, noLabel;
    public String selectedValue;

    public interface ChoiceListener {
        void onSelected(String value);
    }

    /**
     * The listener is captured by the confirm lambda instead of being stored in a field. It is
     * called without a null check, so it must be non-null.
     */
    public ChoiceDialog(Activity activity, ChoiceListener listener) {
        super(activity);
        this.activity = activity;

        setContentView(2131492987);
        setCanceledOnTouchOutside(false);

        yesIcon = findViewById(2131296803);
        noIcon = findViewById(2131296849);
        confirmButton = findViewById(2131297806);
        yesLabel = findViewById(2131297786);
        noLabel = findViewById(2131297899);

        // Only the two icons are clickable; the labels just mirror the icons' selected state.
        yesIcon.setOnClickListener(this);
        noIcon.setOnClickListener(this);

        confirmButton.setEnabled(false);

        // The back key is consumed so the dialog cannot be dismissed with it
        setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);

        // The value is reported before the dialog is dismissed.
        confirmButton.setOnClickListener(v -> {
            listener.onSelected(selectedValue);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296803:
                select(true);
                break;
            case 2131296849:
                select(false);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Makes the window transparent, full screen and centered with the layout's animation. It
     * returns without showing anything when there is no window.
     */
    public void showFullScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(2131886902);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        show();
    }

    /**
     * Exactly one option ends up selected after each call, and switching choices overwrites the
     * earlier value.
     */
    public final void select(boolean yes) {
        if (yes) {
            yesIcon.setSelected(true);
            yesLabel.setSelected(true);
            noIcon.setSelected(false);
            noLabel.setSelected(false);
            confirmButton.setEnabled(true);
            selectedValue = "1";
        } else {
            yesIcon.setSelected(false);
            yesLabel.setSelected(false);
            noIcon.setSelected(true);
            noLabel.setSelected(true);
            confirmButton.setEnabled(true);
            selectedValue = "2";
        }
    }
}
