/*
 * Reacts to the lifecycle and layout events of the one-key login authorization screen and keeps
 * the host activity given to the constructor in step with it. The host must be a BaseActivity,
 * because several callbacks cast it to one to show or dismiss its loading state.
 * onStartLoginLoading and onStopLoginLoading work as a pair: the first shows the host's loading
 * and a CountdownDialog that is built on first use, and the second dismisses both.
 * onLayoutCompleted wires up the screen's views: a button that opens LoginActivity and closes the
 * authorization screen, and a touch listener that closes it when the upper half of the screen is
 * pressed.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.dialog.CountdownDialog;
import app.util2.DensityUtil;
import app.util.log.LogUtils;

import com.gyf.immersionbar.R;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.ui.activity.LoginActivity;

import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.face.OxClientEntry;

public class OneKeyLoginDelegate extends OxAuthLoginActivityCallbacks {
    /**
     * Host activity from the constructor; every cast to BaseActivity and the dialog use this one,
     * not the activity argument the callbacks receive.
     */
    public Activity activity;
    public View loginButton;
    /**
     * Passed unchanged to setRequestedOrientation in onActivityCreated; -1 is the Android value
     * for an unspecified orientation unless a caller assigns another.
     */
    public int requestedOrientation = -1;
    /**
     * Built by the first showDialog call and reused after that; null until then.
     */
    public CountdownDialog loadingDialog;

    public OneKeyLoginDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // On API level 26 the orientation is set on the host activity; on every other level it is
        // set on the authorization activity passed in.
        if (Build.VERSION.SDK_INT == 26) {
            this.activity.setRequestedOrientation(requestedOrientation);
        } else {
            activity.setRequestedOrientation(requestedOrientation);
        }
        LogUtils.info("一键登录 ---- onActivityCreated()");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        ((BaseActivity) this.activity).dismissLoading();
        LogUtils.info("一键登录 ---- onActivityDestroyed()");
        // The dialog is dismissed here too, so it is not left showing once the authorization
        // screen is destroyed.
        dismissDialog();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        LogUtils.info("一键登录 ---- onActivityPaused()");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        LogUtils.info("一键登录 ---- onActivityResumed()");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ((BaseActivity) this.activity).dismissLoading();
        LogUtils.info("一键登录 ---- onActivityStarted()");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        LogUtils.info("一键登录 ---- onActivityStopped()");
    }

    @Override
    public void onLayoutCompleted(final Activity activity, View contentView) {
        //内容布局区域View
        loginButton = contentView.findViewById(R.id.btn_login_with_pwd);
        // findViewById returns null when the layout has no such view, so the click handler is
        // attached only when the view exists.
        if (null != loginButton) {
            //其他登录方式
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(loginIntent);
                    OxClientEntry.finishAuthActivity();
                }
            });
        }

        // Returns false for every action, so the touch still reaches the view's own handling. Only
        // an ACTION_DOWN whose y is less than half the host's screen height closes the screen: y
        // 700 on a 1920-pixel screen (half 960) closes it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (motionEvent.getY() < DensityUtil.getScreenHeight(getActivity(OneKeyLoginDelegate.this)) / 2){
                            OxClientEntry.finishAuthActivity();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Lets the anonymous touch listener read the host activity.
     */
    public static Activity getActivity(OneKeyLoginDelegate oneKeyLoginDelegate){
        return oneKeyLoginDelegate.activity;
    }

    @Override
    public void onClickLoginListener() {

    }

    @Override
    public void onLayoutError(String errorCode, Exception exception) {
        Log.e(OneKeyLoginDelegate.class.getSimpleName(), "onLayoutError: ", exception);
        ((BaseActivity) activity).dismissLoading();
    }

    @Override
    public boolean onStartLoginLoading(Activity activity) {
        Log.e("oneKeyDelegate", "onStartLoginLoading....");
        ((BaseActivity) this.activity).showLoading();
        showLoading();
        return true;
    }

    public void showLoading() {
        showDialog(true);
    }

    @Override
    public boolean onStopLoginLoading() {
        Log.e("oneKeyDelegate", "onStopLoginLoading....");
        ((BaseActivity) activity).dismissLoading();
        dismissDialog();
        return true;
    }

    public void showDialog(boolean cancelable) {
        // Builds the dialog only while the host is not finishing. The second check shows it only
        // if it exists, is not already showing and the host is still alive, so repeated calls show
        // a single dialog.
        if (loadingDialog == null && !this.activity.isFinishing()) {
            loadingDialog = new CountdownDialog(this.activity, cancelable);
        }
        if (null != loadingDialog && !loadingDialog.isShowing() && !this.activity.isFinishing()) {
            loadingDialog.showLoading();
        }
    }

    /**
     * 关闭加载loading
     */
    public void dismissDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
