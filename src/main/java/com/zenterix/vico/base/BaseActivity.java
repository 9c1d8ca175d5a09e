/*
 * Base for the app's activities. `onCreate` first drops a duplicate launcher start, then redirects
 * to the splash screen while `PositionHolder` reports -1, and only otherwise binds ButterKnife
 * views and calls `initView` then `initData`. Subclasses must implement `initView`; `initData` and
 * `getKeyBoardMode` are optional hooks. It also owns a lazily created loading dialog and
 * ImmersionBar status bar setup, and releases both in `onDestroy`.
 */
package com.zenterix.vico.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.settings.PositionHolder;
import app.dialog.CountdownDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.zenterix.component.base.BaseUiActivity;
import com.zenterix.vico.ui.activity.SplashActivity;

public abstract class BaseActivity extends BaseUiActivity {


    /**
     * Created on the first `showDialog` call and reused afterwards.
     */
    public CountdownDialog loadingDialog;

    public boolean loadingShown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (!isTaskRoot()) {
            //如果你的应用Activity不是作为开始界面启动的 直接finish()
            Intent intent = getIntent();
            String action = intent.getAction();
            // A MAIN/LAUNCHER intent reaching an activity that is not the task root means the
            // launcher started it again over an existing task; finishing returns the user to the
            // task already running.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }


        // A position of -1 sends the user to the splash screen; the return skips view binding and
        // init on this finishing activity.
        if(PositionHolder.getInstance().getPosition() == -1) {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            this.finish();
            return;
        }

        // Binding comes before `initView` so injected views are ready there.
        ButterKnife.bind(this);

        initView();

        initData();
    }

    /**
     * -1 leaves keyboard handling off in `compatStatusBar`; a subclass returns a mode of 0 or more
     * to enable it.
     */
    public int getKeyBoardMode(){
        return -1;
    }

    public void initData() {
    }

    public abstract void initView();



    /**
     * `cancelable` only takes effect when the dialog is first created; later calls reuse it with
     * its original flag. Nothing is shown while the activity is finishing or the dialog is already
     * visible.
     */
    public void showDialog(boolean cancelable) {
        if (loadingDialog == null && !isFinishing()) {
            loadingDialog = new CountdownDialog(context,cancelable);
        }
        if (loadingDialog != null
                && !loadingDialog.isShowing()
                && !isFinishing()) {
            loadingDialog.showLoading();
        }
    }


    public void compatStatusBar(boolean dark, int barColor) {
        immersionBar = ImmersionBar.with(this);
        // When dark status bar text is supported, `barColor` is used; otherwise it is replaced by
        // a fixed semi-transparent dark color.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarColor(barColor);
            immersionBar.statusBarDarkFont(dark, 0.2f);
        } else {
            immersionBar.statusBarColor("#80000000");
            immersionBar.statusBarDarkFont(dark);
        }
        immersionBar.navigationBarColor(2131099716);
        // Keyboard mode is applied only for values of 0 or more, so the default -1 skips it.
        if(getKeyBoardMode() >= 0) {
            immersionBar.keyboardEnable(true);
            immersionBar.keyboardMode(getKeyBoardMode());
        }
        immersionBar.init();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the soft keyboard starts hidden each time the activity returns
        // to the front.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before `super.onDestroy()` so it is closed while its window is
        // still attached.
        dismissLoading();
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    public void dismissLoading(){
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The loading dialog shown here is cancelable.
     */
    public void showLoading() {
        showDialog(true);
    }



}
