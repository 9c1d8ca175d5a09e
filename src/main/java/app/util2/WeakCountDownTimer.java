package app.util2;

import android.app.Dialog;
import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/**
 * A countdown that holds its owner weakly; when it runs out, an owner that is a showing dialog is
 * dismissed (the time limit of a loading dialog).
 */
public class WeakCountDownTimer<T> extends CountDownTimer {

    public final WeakReference<T> ownerRef;

    public WeakCountDownTimer(long millisInFuture, long countDownInterval, T owner) {
        super(millisInFuture, countDownInterval);
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        T owner = ownerRef.get();
        if (owner instanceof Dialog && ((Dialog) owner).isShowing()) {
            ((Dialog) owner).dismiss();
        }
    }
}
