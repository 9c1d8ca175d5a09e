/*
 * Gates and launches a liveness check, then relays its outcome to whoever started this activity.
 * onCreate builds the views and starts a background thread that registers and checks the liveness
 * licence; the thread posts message 1 when licence days remain, or message 2 to show a warning
 * dialog. The start button requests camera and storage permission under request code 102. Once it
 * is granted, startLiveness copies username and two URLs from the launch intent into preferences
 * and a bundle, and starts LivenessActivity with code 1001. That result is parsed from the
 * "resultData" JSON and copied into a bundle for LivenessResultActivity, started with code 1002.
 * Its result is passed back to the caller and the activity finishes.
 */
package com.zenterix.sdk.megvii;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.kits.base.lib.result.ActivityResultHandler;
import kits.liveness.common.util.LivenessUtils;
import app.util3.PreferenceStore;
import kits.liveness.license.LicenseRegistrar;

import com.zenterix.app.kits.core.modules.TransferActivity;
import com.zenterix.sdk.R;
import com.zenterix.sdk.view.ui.widget.TitleBar;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载页面
 *
 */
public class LivenessLoadingActivity extends Activity {

    // 运行日志TAG
    public static final String TAG = LivenessLoadingActivity.class.getSimpleName();

    /**
     * Title bar from the layout, found in initViews; its back button uses backClickListener.
     */
    public TitleBar titleBar;

    // 开始按钮
    public Button startButton;

    // 授权验证
    public String licenseKey;

    /**
     * Launch intent, stored by initViews. startLiveness reads the username and URLs from it, so
     * initViews must run first.
     */
    public Intent intent;

    /**
     * Static, so the dialog reference is shared by every instance, and the most recently shown
     * dialog is the one dismissed.
     */
    public static AlertDialog errorDialog;

    // back点击监听
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        // Leaving by the back button returns result code 1 with a "resultcode" extra of 0, and no
        // detection is started.
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("resultcode", 0);
            setResult(1, intent);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 请求照相机以及存储权限，以拍照并写入文件
     */
    public final void requestCameraPermission() {
        // Request code 102 ties this request to onPermissionGranted below. Both camera and
        // external-storage write must be granted.
        TransferActivity.requestPermission(this, "拍照需要开打相机权限和存储权限",
                102,
                new ActivityResultHandler.PermissionCallback() {
                    @Override
                    public String[] initPermissions() {
                        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }

                    @Override
                    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
                        // On denial, a dialog about permissions that can no longer be requested is
                        // shown. Its button listener here only records the click for analytics.
                        TransferActivity.checkDeniedPermissionsNeverAskAgain(LivenessLoadingActivity.this,
                                LivenessLoadingActivity.this.getString(R.string.kits_camera_and_storage_ask_again),
                                R.string.kits_setting, R.string.kits_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                }, deniedPermissions);
                    }

                    @Override
                    public void onPermissionGranted(int requestCode) {
                        // Detection starts only for the 102 request made above.
                        if (requestCode == 102) {
                            startLiveness();
                        }
                    }
                });
    }

    /**
     * Built on the main thread together with the activity, so messages posted from the licence
     * thread are handled on the UI thread, where showing a dialog is allowed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            hideLoading();
            switch (msg.what) {
                // Message 1 means the licence has days left, and nothing more is needed before the
                // user presses start.
                case 1:

                    break;
                // Message 2 means the licence check left no remaining days, and the warning dialog
                // below is shown.
                case 2:

                    String title = getResources().getString(R.string.wimift_warm_prompt_dialog_title);
                    String content = getResources().getString(R.string.wimift_dialog_face_net_warranty_fail);
                    String okString = getResources().getString(R.string.wimift_ok);

                    View.OnClickListener listener = new View.OnClickListener() {
                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View v) {
                            // Dismisses through the shared static reference, which refers to the
                            // dialog built just below.
                            if (errorDialog != null) {
                                errorDialog.dismiss();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    };
                    // The licence was refused: the warning is shown, its button closes it.
                    errorDialog = new AlertDialog.Builder(LivenessLoadingActivity.this).setTitle(title).setMessage(content)
                            .setPositiveButton(okString, (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which)))
                            .show();

                    // The start button stays usable after the warning, and it is not disabled
                    // here.
                    break;
            }

        }
    };

    /**
     * 请求返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        hideLoading();

        // 1001 is the liveness screen, and 1002 is the result page started from here.
        if (requestCode == 1001) { // 活体检测

            if (resultCode == RESULT_OK) { // OK

                try {
                    // The liveness screen returns its outcome as a JSON string in the "resultData"
                    // extra.
                    String jsonString = data.getStringExtra("resultData");
                    JSONObject joMegvii = new JSONObject(jsonString);



                    // "resultcode" equal to 1 means the check passed. Any other value goes to the
                    // not-passed branch.
                    if (joMegvii.getInt("resultcode") == 1) { // 活体通过


                        // 6. 启动结果展示页面
                        Intent intent = new Intent(LivenessLoadingActivity.this, LivenessResultActivity.class);
                        // 设置结果
                        Bundle bundleResult = new Bundle();

                        // Each field is copied only when present, so the result page sees only the
                        // keys the liveness screen returned.
                        if (joMegvii.has("result")) { // 检测结果
                            bundleResult.putString("result", joMegvii.getString("result"));
                        }

                        if (joMegvii.has("resultcode")) { // 通过与否
                            bundleResult.putInt("resultcode", joMegvii.getInt("resultcode"));
                        }

                        if (joMegvii.has("username")) { // 用户信息
                            bundleResult.putString("username", joMegvii.getString("username"));
                        }

                        if (joMegvii.has("mpssimInt")) { // 相似度
                            bundleResult.putString("mpssimInt", joMegvii.getString("mpssimInt"));
                        }

                        if (joMegvii.has("normalScoreInt")) { // 是否是正常人类
                            bundleResult.putString("normalScoreInt", joMegvii.getString("normalScoreInt"));
                        }

                        if (joMegvii.has("message")) { // 提示
                            bundleResult.putString("message", joMegvii.getString("message"));
                        }

                        // The bundle is attached, and the result page is started with code 1002,
                        // whose result is handled at the end of this method.
                        intent.putExtras(bundleResult); // 放置结果



                        // 7. 启动结果显示页面
                        LivenessLoadingActivity.this.startActivityForResult(intent, 1002);

                    } else { // 检测不通过

                        // 6. 启动结果页面
                        Intent intent = new Intent(LivenessLoadingActivity.this, LivenessResultActivity.class);
                        // 设置结果
                        Bundle bundleResult = new Bundle();

                        // Keys are case-sensitive: "resultcode" and "resultCode" are separate
                        // fields, and this branch reads both.
                        if (joMegvii.has("result")) { // 检测结果
                            bundleResult.putString("result", joMegvii.getString("result"));
                        }

                        if (joMegvii.has("resultcode")) { // 通过与否
                            bundleResult.putInt("resultcode", joMegvii.getInt("resultcode"));
                        }

                        // Without "resultCode", only "result" and "resultcode" reach the result
                        // page.
                        if (joMegvii.has("resultCode")) { // 是通过还是错误信息

                            int detectResultCode = joMegvii.getInt("resultCode");

                            // When "resultCode" is 1, the full detection fields are copied.
                            // "result" and "resultcode" are written again with the same values.
                            if (detectResultCode == 1) { // 是通过，且识别结果为不通过

                                if (joMegvii.has("resultCode")) { // 通过与否
                                    bundleResult.putInt("resultCode", detectResultCode);
                                }

                                if (joMegvii.has("result")) { // 检测结果
                                    bundleResult.putString("result", joMegvii.getString("result"));
                                }
                                if (joMegvii.has("resultcode")) { // 通过与否
                                    bundleResult.putInt("resultcode", joMegvii.getInt("resultcode"));
                                }

                                if (joMegvii.has("username")) { // 用户信息
                                    bundleResult.putString("username", joMegvii.getString("username"));
                                }

                                if (joMegvii.has("mpssimInt")) { // 相似度
                                    bundleResult.putString("mpssimInt", joMegvii.getString("mpssimInt"));
                                }

                                if (joMegvii.has("normalScoreInt")) { // 是否是正常人类
                                    bundleResult.putString("normalScoreInt", joMegvii.getString("normalScoreInt"));
                                }

                                if (joMegvii.has("message")) { // 提示
                                    bundleResult.putString("message", joMegvii.getString("message"));
                                }

                            } else { // 是非法信息

                                // For any other "resultCode", the error fields are copied instead
                                // of the detection details.
                                if (joMegvii.has("resultCode")) { // 通过与否
                                    bundleResult.putInt("resultCode", joMegvii.getInt("resultCode"));
                                }

                                if (joMegvii.has("errorCode")) { // 错误码
                                    bundleResult.putString("errorCode", joMegvii.getString("errorCode"));
                                }

                                if (joMegvii.has("errorDesc")) { // 错误描述
                                    bundleResult.putString("errorDesc", joMegvii.getString("errorDesc"));
                                }

                                if (joMegvii.has("message")) { // 提示
                                    bundleResult.putString("message", joMegvii.getString("message"));
                                }
                            }
                        }

                        // As in the passed branch, the result page is started with code 1002
                        // carrying this bundle.
                        intent.putExtras(bundleResult); // 放置结果


                        // 7. 启动结果显示页面
                        LivenessLoadingActivity.this.startActivityForResult(intent, 1002);
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed. No result page is started, and this
                    // activity stays open.
                    e.printStackTrace();
                }

            } else { // 错误
                // A result other than RESULT_OK from the liveness screen finishes without
                // setResult, so the caller receives RESULT_CANCELED with no data.
                Log.e(TAG, "");
                finish();
            }
        } else if (requestCode == 1002) { // 结果显示页面

            // The result page's intent is passed back unchanged for these three codes. Any other
            // result code leaves this activity open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                Log.e(TAG, "");
                setResult(RESULT_CANCELED, data);
                finish();
            } else if (resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 设置Activity透明
        setContentView(R.layout.wimift_activity_liveness_loading_layout);
        // initViews must run first, because the licence thread reads licenseKey, which initViews
        // sets.
        initViews();
        checkLicense();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 10. The camera request above uses 102 and is answered through
        // its own PermissionCallback instead.
        if (requestCode == 10) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                LivenessUtils.showMessage(this, "");
            } else {

                startLiveness();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 开启活体检测
     */
    public final void startLiveness() {
        // Values come from the stored launch intent field, not from the local intent built here.
        // The same three values go both to preferences and to the extras of the liveness screen.
        Intent intent = new Intent(this, LivenessActivity.class);
//        设置sp缓存信息
        PreferenceStore preferences = new PreferenceStore(this);
        preferences.putValue("username", this.intent.getStringExtra("username"));
        preferences.putValue("uploadImageUrl", this.intent.getStringExtra("uploadImageUrl"));
        preferences.putValue("verifyUserUrl", this.intent.getStringExtra("verifyUserUrl"));

        Bundle bundle = new Bundle();
        //设置用户信息
        bundle.putString("username", this.intent.getStringExtra("username"));
        bundle.putString("uploadImageUrl", this.intent.getStringExtra("uploadImageUrl"));
        bundle.putString("verifyUserUrl", this.intent.getStringExtra("verifyUserUrl"));
        intent.putExtras(bundle);
        // Code 1001 routes the liveness outcome to the first branch of onActivityResult.
        startActivityForResult(intent, 1001);
    }

    /**
     * 所有Views初始化
     */
    public final void initViews() {

        titleBar = findViewById(R.id.liveness_loading_title_bar);

        titleBar.setBackBtnClickListener(backClickListener);

        PreferenceStore preferences = new PreferenceStore(this);

        // 获取Licence
        this.licenseKey = LivenessUtils.getLicenseKey(this);

        this.intent = getIntent();

        // The title is set to an empty string.
        titleBar.setTitle("");

        // 开始按钮
        this.startButton = findViewById(R.id.btn_start_face_recognization);
        // Pressing start only asks for permissions. Detection itself begins in
        // onPermissionGranted.
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                requestCameraPermission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    /**
     * 验证Licence是否有效
     */
    public final void checkLicense() {
        // Registering and checking the licence runs on a new thread. Its outcome returns to the UI
        // only through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LicenseRegistrar licenseRegistrar = new LicenseRegistrar(LivenessLoadingActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(LivenessLoadingActivity.this);
                licenseRegistrar.register(licenseManager);

                licenseRegistrar.requestLicense(LivenessLoadingActivity.this.licenseKey);

                // The cached licence is checked right after the request. For example, 30 remaining
                // days posts message 1, while 0 or a negative count posts message 2 and shows the
                // warning.
                long surplusDays = licenseManager.checkCachedLicense();

                if (surplusDays > 0) {
                    LivenessLoadingActivity.this.handler.sendEmptyMessage(1);
                } else {
                    LivenessLoadingActivity.this.handler.sendEmptyMessage(2);
                }
            }
        }).start();
    }

    public final void hideLoading() {
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the analytics helper as well.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
