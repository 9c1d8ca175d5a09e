/*
 * Shows a small centered loading spinner with no background dimming, and runs a countdown timer
 * while it is visible. The cancelable flag controls outside touches, set once in the constructor,
 * and the back key, applied again on each showLoading. The timer is created on the first
 * showLoading, restarted on every later call, and cancelled in onStop.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.util2.WeakCountDownTimer;

public class CountdownDialog extends Dialog {

    public boolean cancelable;
    public ImageView loadingImage;
    public WeakCountDownTimer<CountdownDialog> countDownTimer;

    public CountdownDialog(Context context) {
        this(context, true);
    }

    public CountdownDialog(Context context, boolean cancelable) {
        super(context);
        this.cancelable = cancelable;
        setContentView(2131493002);
        setCanceledOnTouchOutside(cancelable);
        loadingImage = findViewById(2131296800);
    }

    /**
     * This only stores the flag, which takes effect at the next showLoading. It does not change
     * the outside-touch setting made in the constructor.
     */
    public void setCancelableFlag(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void showLoading() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(2131886903);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0;
        window.setAttributes(attributes);

        show();
        // The linear interpolator keeps the rotation speed constant instead of easing in and out
        // on each cycle.
        Animation animation = AnimationUtils.loadAnimation(getContext(), com.zenterix.vico.R.anim.rotate_loading);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        loadingImage.startAnimation(animation);
        setCancelable(cancelable);

        // Two-minute timer ticking every second
        if (countDownTimer == null) {
            // The timer is built once per dialog and restarted on every showLoading.
            countDownTimer = new WeakCountDownTimer<>(120000L, 1000L, this);
        }
        countDownTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown once the dialog leaves the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
