/*
 * Relays activity results and runtime permission requests through a short-lived activity. The
 * static entry points store a handler, starter or permission callback in static fields and then
 * launch TransferActivity. Its onCreate takes those fields and either starts the target activity
 * for a result or runs the permission flow. The outcome arrives in onActivityResult or
 * onRequestPermissionsResult, which hands it to the stored callback, clears the field and
 * finishes. The state is static and shared, so a second request made before onCreate runs replaces
 * the first one's fields.
 */
package com.zenterix.app.kits.core.modules;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kits.base.lib.result.ActivityResultHandler;

import com.zenterix.app.kits.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransferActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code used when the never-ask-again dialog opens the app details settings; that
     * result goes to the activity passed as context, not to this relay.
     */
    public static final int SETTINGS_REQ_CODE = 16061;


    /**
     * Holds the permissions found missing by requestPermissions; the dialog buttons and
     * onRequestPermissionsResult read this field later.
     */
    public String[] mPerms;

    /**
     * Static so the caller's activity can pass callbacks to the new TransferActivity without going
     * through the Intent; each one is set by an entry point and cleared once it has been used.
     */
    public static ActivityResultHandler sResult;
    public static ActivityResultHandler.StartForResultProxy sStartForResultProxy;
    public static ActivityResultHandler.PermissionCallback sPermissionProxy;

    public static boolean isNeed = false;
    public String messageOfRationale;
    public int permissioncode;
    /**
     * Intent extra keys that carry the permission request code and the rationale message from
     * requestPermission to onCreate.
     */
    public static String KEY_REQ = "request_code_key";
    public static String KEY_RATIONALE = "message_rationale_key";

    /**
     * 当权限被拒绝时的操作
     */
    private synchronized void denied(int requestCode, String... permissions) {
        if (sPermissionProxy != null) {
            ActivityResultHandler.PermissionCallback permissionProxy = sPermissionProxy;
            sPermissionProxy = null; // 回调前先置空,防止内部抛出异常后再次执行
            permissionProxy.onPermissionDenied(requestCode, Arrays.asList(permissions));
        }
        // Finishes even when no callback is registered, so a refusal closes the relay either way.
        finish();
    }

    /**
     * 当获取权限时的操作
     */
    private synchronized void granted(int requestCode) {
        if (sPermissionProxy != null) {
            ActivityResultHandler.PermissionCallback permissionProxy = sPermissionProxy;
            sPermissionProxy = null;
            permissionProxy.onPermissionGranted(requestCode);
        }
        finish();
    }


    /**
     * 判断用户是否执行了永不再询问操作
     *
     * @param context     上下文
     * @param msg         提示消息
     * @param pos         确定按钮描述
     * @param neg         取消按钮描述
     * @param negListener 取消按钮监听器
     * @param perms       申请的权限
     * @return 是否拒绝了权限
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Activity context, String msg, int pos, int neg, DialogInterface.OnClickListener negListener, List<String> perms) {
        // Returns at the first permission whose rationale check is false, so at most one settings
        // dialog is shown; returns false when every permission would show a rationale or the list
        // is empty. Android also reports false for a permission that has never been requested, so
        // this check counts that case too.
        for (String perm : perms) { // 检测是否有禁止再次询问的权限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, perm)) {
                if (context == null) return true; // 终止流程 ,且视为拒绝操作
                // 创建前往设置界面对话框
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setMessage(msg)
                        .setPositiveButton(pos, new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                // 前往应用信息设置界面
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Builds a "package:<packageName>" URI, which makes the settings
                                // screen open on this app's details.
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.setData(uri);
                                // The result is delivered to the onActivityResult of context, with
                                // SETTINGS_REQ_CODE as the request code.
                                context.startActivityForResult(intent, SETTINGS_REQ_CODE);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setNegativeButton(neg, negListener)
                        .create();

                dialog.setCancelable(false); // 点击屏幕时要求不能取消
                dialog.show(); // 显示对话框
                //设置按钮颜色
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2D8FFF"));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#2D8FFF"));

                return true;
            }
        }
        return false;
    }

    /**
     * 检测一组权限是否被全部授予了
     *
     * @param context context
     * @param perms   待检测的权限组
     * @return 是否 / 全部被授予
     */
    public static boolean isGrantedAllPermission(Activity context, String... perms) {
        // An empty perms array counts as all granted.
        return getDeniedPermission(context, perms).length == 0;
    }

    /**
     * 检测返回给定权限数组中用户拒绝了的权限
     *
     * @param context context
     * @param perms   待检测的权限数组
     * @return 用户拒绝了的权限数组
     */
    public static String[] getDeniedPermission(Activity context, String[] perms) {
        // Keeps the input order. Example: [CAMERA, RECORD_AUDIO] with only CAMERA granted gives
        // [RECORD_AUDIO].
        List<String> permList = new ArrayList<>(); // 申请失败列表
        for (String perm : perms) { // 遍历申请的权限
            boolean granted = ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
            if (!granted) permList.add(perm);
        }
        String[] denyPerms = new String[permList.size()]; // 申请失败的权限数组
        // The array is already the right size, so toArray fills it and returns that same array.
        return permList.toArray(denyPerms); // 转为数组返回
    }


    /**
     * Grants at once when nothing is missing. If any missing permission needs a rationale, it
     * first shows a dialog whose confirm button requests mPerms and whose refuse button calls
     * denied. Otherwise it asks the system directly. Either system request ends in
     * onRequestPermissionsResult.
     */
    private void requestPermissions(String msg, int pos, int neg, final int requestCode, String... perms) {
        mPerms = getDeniedPermission(this, perms); // 检测用户是否拒绝了权限
        if (mPerms.length == 0) { // 检测是否为空
            granted(requestCode);
            return; // 已经获取到了权限
        }

        /** 1、权限需要说明申请理由 */
        boolean notReq = false; // 是否需要显示申请理由
        // One permission needing a rationale is enough; once notReq is true, short-circuiting
        // skips the remaining checks.
        for (String perm : mPerms) // 检测缺失的权限中是否有需要说明理由的权限
            notReq = notReq || ActivityCompat.shouldShowRequestPermissionRationale(this, perm);

        /** @1-1、申请需要的权限 */
        if (notReq) {
            /** @1-1-1、创建申请对话框 */
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(msg)
                    .setPositiveButton(pos, new DialogInterface.OnClickListener() { // 创建确认按钮
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            // Requests only the missing permissions stored in mPerms, not the full
                            // list that was asked for.
                            ActivityCompat.requestPermissions(TransferActivity.this, mPerms, requestCode); // 开始申请权限
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })
                    .setNegativeButton(neg, new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            denied(requestCode, mPerms);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    })// 创建取消按钮
                    .create();
            dialog.setCancelable(false); // 点击屏幕时要求不能取消
            dialog.show(); // 显示对话框
            //设置按钮颜色
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#2D8FFF"));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#2D8FFF"));
        }

        /** 2、无需说明申请理由 */
        else {
            ActivityCompat.requestPermissions(this, mPerms, requestCode); // 直接申请权限
        }
    }


    /**
     * start new Activity For Result.
     */
    public static void startActivityForResult(Activity activity, final Class targetClass, ActivityResultHandler resultHandler, Bundle args) {
        // Explicit intent for targetClass; any args become its extras.
        Intent intent = new Intent();
        intent.setClass(activity, targetClass);
        if (args != null) {
            intent.putExtras(args);
        }
        // The 0 becomes the request code, so resultHandler later receives onActivityResult(0,
        // resultCode, data).
        startActivityForResult(activity, intent, 0, resultHandler);
    }

    public static void startActivityForResult(Activity activity, final Intent intent, final int options, ActivityResultHandler resultHandler) {
        // The launch is delayed until TransferActivity.onCreate runs it, so the target's result
        // returns to TransferActivity instead of the caller.
        startActivityForResult(activity, new ActivityResultHandler.StartForResultProxy() {
            @Override
            public void startActivityForResult(Activity activity) {
                // Here activity is the TransferActivity instance, and options is used as the
                // request code.
                activity.startActivityForResult(intent, options);
            }
        }, resultHandler);
    }

    public static void startActivityForResult(final Activity activity, ActivityResultHandler.StartForResultProxy starter, ActivityResultHandler resultHandler) {
        sResult = resultHandler;
        sStartForResultProxy = starter;
        // TransferActivity is started with a plain startActivity, so the calling activity gets no
        // result of its own from it.
        activity.startActivity(new Intent(activity, TransferActivity.class));
        isNeed = true;
        Log.d("TransferActivity", "startActivityForResult:  1");
    }


    /**
     * The permission list is not passed here; onCreate gets it from result.initPermissions(). The
     * request code and message travel as Intent extras.
     */
    public static synchronized void requestPermission(Activity activity, String message, int requestCode, ActivityResultHandler.PermissionCallback result) {
        sPermissionProxy = result;
        Intent intent = new Intent(activity, TransferActivity.class);
        intent.putExtra(KEY_REQ, requestCode);
        intent.putExtra(KEY_RATIONALE, message);
        activity.startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -199 when KEY_REQ is absent, as it is on the startActivityForResult path.
        permissioncode = getIntent().getIntExtra(KEY_REQ, -199);
        messageOfRationale = getIntent().getStringExtra(KEY_RATIONALE);
        Log.d("TransferActivity", "startActivityForResult:  2");
        // start Activity For Result
        if (sStartForResultProxy != null) {
            sStartForResultProxy.startActivityForResult(this);
            // Cleared after the launch so a later onCreate finds it null and does not start the
            // target again.
            sStartForResultProxy = null;
            Log.d("TransferActivity", "startActivityForResult:  4");
            isNeed = true;
        }
        if (sPermissionProxy != null) {
            String[] permission = sPermissionProxy.initPermissions();
            // The rationale dialog uses R.string.kits_confirm and R.string.kits_refuse as its
            // button labels.
            requestPermissions(messageOfRationale, R.string.kits_confirm, R.string.kits_refuse, permissioncode, permission);
        }
        Log.d("TransferActivity", "startActivityForResult:  3");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("6666666", "onDestroy: 关闭了");
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TransferActivity", "startActivityForResult:  5");
        if (sResult != null) {
            Log.d("TransferActivity", "startActivityForResult:  6");
            // Copied and cleared before the call, the same pattern as denied, so the handler
            // cannot fire twice for one result.
            ActivityResultHandler result = sResult;
            sResult = null;
            result.onActivityResult(requestCode, resultCode, data);
        }
        // Finishes whether or not a handler was waiting, which closes the relay once the target
        // returns.
        finish();
    }

    @Override
    public synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (sPermissionProxy != null) {
            ActivityResultHandler.PermissionCallback permissionProxy = sPermissionProxy;
            sPermissionProxy = null; // 回调前先置空,防止内部抛出异常后再次执行
            // Decides by checking the current grant state of mPerms instead of reading
            // grantResults. Example: mPerms [CAMERA, RECORD_AUDIO] with only CAMERA now granted
            // leads to onPermissionDenied(code, [RECORD_AUDIO]).
            String[] denyPerms = getDeniedPermission(this,mPerms);
            if (denyPerms.length == 0){
                permissionProxy.onPermissionGranted(requestCode);
            }else {
                // On denial only the permissions still missing are passed.
                permissionProxy.onPermissionDenied(requestCode, Arrays.asList(denyPerms));
            }
            finish();
        }
        // Also finishes when no permission callback was pending.
        finish();
    }


}
