/*
 * Base activity that puts a shared frame, holding a header, a StateView and a content container,
 * into the window, then sends the subclass content from every setContentView overload into that
 * container. Retry taps on the StateView are dispatched by state to overridable hooks, and the
 * no-network case opens NetErrorActivity by default. Runtime permission results go through
 * EasyPermissions, and a settings dialog is offered when a permission is permanently denied.
 */
package com.zenterix.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.log.LogUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.zenterix.component.R;
import com.zenterix.component.StateControl.StateView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseUiActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Receives subclass content. Each setContentView override clears it first through
     * getContentLayout, so it holds only the latest content.
     */
    public FrameLayout contentLayout;
    public StateView stateView;
    public View headTitle;
    public TextView titleText;
    public ImmersionBar immersionBar;

    /**
     * Assigned only by setContentView(int). Because inflate is given a non-null root, it returns
     * that root, so this holds contentLayout rather than the inflated child.
     */
    public View contentView;

    public String statusBarColor = "#00ffffff";

    public Context context;


    public void setHeadTitleVisible(boolean visible) {
        if (headTitle == null) {
            return;
        }

        if (visible) {
            headTitle.setVisibility(View.VISIBLE);
        } else {
            headTitle.setVisibility(View.GONE);
        }
    }

    public void startNetErrorActivity() {
        startActivity(new Intent(context, NetErrorActivity.class));
    }


    /**
     * removeAllViewsInLayout runs before the container is returned, so new content replaces the
     * old instead of stacking. contentLayout stays null until onCreate assigns it.
     */
    public final ViewGroup getContentLayout() {
        contentLayout.removeAllViewsInLayout();
        return contentLayout;
    }

    public void onErrorRetry() {
    }

    public void onEmptyRetry() {
    }

    public void onNoNetworkRetry() {
        startNetErrorActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the parent version so the base frame goes into the window. The overrides below
        // would add it to contentLayout, which is still null at this point.
        super.setContentView(R.layout.activity_base);
        contentLayout = findViewById(R.id.view_content);
        stateView = findViewById(R.id.base_state_view);
        headTitle = findViewById(R.id.head_title);
        titleText = findViewById(R.id.txt_title);
        context = this;
        // The listener receives the StateView's current state, and each retry state maps to its
        // own hook. Any other state is ignored.
        stateView.setOnRetryClickListener((v, state) -> {
            switch (state) {
                case ERROR:
                    //错误界面的文字可以点击时
                    onErrorRetry();
                    break;
                case EEMPTY:
                    //可以在空页面加上“主动刷新”等按钮
                    onEmptyRetry();
                    break;
                case NONETWORK:
                    //NoNetworkView时的“返回”事件
                    //使用默认处理方法
                    onNoNetworkRetry();
                    break;
                default:
                    break;
            }
        });
        // setSystemUiVisibility replaces the whole flag set, so only the light status-bar flag
        // remains.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        // An id of 0 skips inflation here. Any other id is inflated into contentLayout by the
        // override below.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
    }

    public abstract int getLayoutResId();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the soft keyboard stays hidden when the activity returns to
        // the foreground.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        contentView = LayoutInflater.from(this).inflate(layoutResID, getContentLayout());
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        getContentLayout().addView(view);
        onContentChanged();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.info("onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.info("onPermissionsDenied:" + requestCode + ":" + perms.size());
        //有权限被永久拒绝时，弹出前往设置页的对话框
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Like the single-view overload, but the caller's layout params are kept for the added
        // view.
        getContentLayout().addView(view, params);
        onContentChanged();
    }

}
