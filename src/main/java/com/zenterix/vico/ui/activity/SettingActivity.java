/*
 * Settings screen that shows the app name and version, checks the server for an update, and routes
 * taps on nine views. Taps open other screens, show the update dialog or an up-to-date toast, or
 * open web pages through UriDispatcher. Logout and account cancellation each need a confirmation
 * dialog first. Both end in logout(), which waits 200 ms, posts the logout request and, on
 * success, clears the session, broadcasts "logout_success", opens the login guide and finishes.
 * latestVersion is the one piece of state shared between checkUpdate() and the update tap.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.AppUtils;
import app.util2.ClickThrottle;
import app.core.base.helper.ItemData;
import com.app.core.service.ServiceManager;
import app.core.biz.strategy.logout.LogoutStrategy;
import app.user.UserSession;
import app.auth.LoginService;
import app.ui.floatwindow.FloatWindowUtils;
import api.client.ApiConfig;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;

import com.gyf.immersionbar.ToastMaker;
import com.zenterix.app.kits.core.modules.UriDispatcher;
import com.zenterix.app.kits.core.modules.UriWraper;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.UpdateDialog;
import com.zenterix.wimiftwebview.R;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.UpdateVersion;
import com.xiaoma.thread.ThreadDispatcher;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;
    @BindView(R.id.tv_version_info)
    public TextView mTvVersionInfo;

    /**
     * Stays null until checkUpdate() gets non-null data back. The layout_update tap reads it to
     * choose between the update dialog and the up-to-date toast.
     */
    public UpdateVersion latestVersion;

    @Override
    public int getLayoutResId() {
        return R.layout.a_setting;
    }

    @Override
    public void initView() {
        compatStatusBar(false, R.color.white);
        mTvTitle.setText("系统设置");
        // Builds the label from the app name, " V" and the version name, so an app with version
        // name 1.2.0 reads "<name> V1.2.0".
        mTvVersionInfo.setText(AppUtils.getAppName(context) + " V" + AppUtils.getVersionName(context));
        // The check runs asynchronously, so an update tap that comes before the reply still sees a
        // null latestVersion and shows the toast.
        checkUpdate();
    }

    @OnClick({R.id.iv_back,
            R.id.layout_logout,
            R.id.layout_feedback,
            R.id.layout_black_list,
            R.id.layout_band_phone,
            R.id.layout_cancel_account,
            R.id.layout_update,
            R.id.layout_privacy,
            R.id.layout_web
    })
    public void onClick(View v) {
        // This is a second click guard. The binding class already wraps each listener in a
        // DebouncingOnClickListener, and this one returns early on any click that ClickThrottle
        // judges too rapid.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.layout_logout:
                // The dialog is held in a local variable that the anonymous callback captures, so
                // close() and sure() can dismiss the same instance.
                CommonDialog dialog = new CommonDialog(context);
                dialog.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog.dismiss();
                    }

                    @Override
                    public void sure() {
                        // The dialog is dismissed before logout() so it is gone before the loading
                        // indicator appears.
                        dialog.dismiss();
                        logout();
                    }
                });
                dialog.setTitle("确定退出当前账号？");
                dialog.hideMessage();
                dialog.show();

                break;
            case R.id.layout_cancel_account:

                // Uses the same dialog pattern as logout. The server request in cancelAccount() is
                // sent only from sure(), so close() leaves the account untouched.
                CommonDialog dialog2 = new CommonDialog(context);
                dialog2.setCallback(new CommonDialog.DialogCallback() {
                    @Override
                    public void close() {
                        dialog2.dismiss();
                    }

                    @Override
                    public void sure() {
                        dialog2.dismiss();
                        cancelAccount();
                    }
                });
                dialog2.setTitle("注销申请提示");
                dialog2.setMessage("1.确定注销后，我们将在7个工作日内处理你的注销申请，期间若重新登录Vicovico，该申请将会被撤销。\n" +
                        "2.账号成功注销后，账号所有信息将被删除且无法找回和登录，请谨慎操作。");
                dialog2.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_black_list:
                startActivity(new Intent(context, BlackListActivity.class));
                break;
            case R.id.layout_band_phone:
                startActivity(new Intent(context, BindPhoneActivity.class));
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.layout_update:
                // A non-null value means checkUpdate() received version data, which UpdateDialog
                // then shows.
                if (latestVersion != null) {
                    new UpdateDialog(this, latestVersion).show();
                } else {
                    ToastMaker.show("当前已是最新版本");
                }
                break;
            case R.id.layout_privacy:

                // Only the url parameter is URL-encoded, so any '?' or '&' inside it cannot split
                // the outer query string. The title value is concatenated unencoded. The
                // one-argument URLEncoder.encode uses the platform default charset.
                UriDispatcher.dispatcher(UriWraper.from("wimift://createWebView?type=&title=" + ApiConfig.privacyPolicyUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.privacyPolicyUrl), this));

                break;
            case R.id.layout_web:

                // Follows the same URI pattern as the privacy case, using the user-agreement
                // fields of ApiConfig.
                UriDispatcher.dispatcher(UriWraper.from("wimift://createWebView?type=&title=" + ApiConfig.userAgreementUrlOverride + "&url=" + URLEncoder.encode(ApiConfig.userAgreementUrl), this));

                break;
            default:
                break;
        }
    }

    /**
     * Posts the cancellation request. On success it reuses logout(), so cancellation finishes with
     * the same session clearing and navigation. A failure produces no visible change.
     */
    public void cancelAccount() {
        ApiClient.getInstance().postSavedParamsOnce(SettingActivity.this, new ApiCallback() {
            @Override
            public void onSuccess(BaseEntity entity) {
                logout();
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
    }

    /**
     * The three parameters go as strings. For example, version code 37 becomes versionValue "37",
     * and isSystem is always "1".
     */
    public void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("packageName", AppUtils.getPackageName(context));
        params.put("versionValue", String.valueOf(AppUtils.getVersionCode(context)));
        params.put("isSystem", String.valueOf(1));

        ApiClient.getInstance().postStringMapLoad(this, params, new ApiCallback() {

            @Override
            public void onSuccess(BaseEntity entity) {
                // The cast assumes the response data for this request is an UpdateVersion.
                UpdateVersion versionData = (UpdateVersion) entity.getData();
                if (versionData != null) {
                    // Any non-null data counts as a newer version. The label changes to the
                    // found-version text plus "V" and getVersionNo(), and is recoloured.
                    latestVersion = versionData;
                    mTvVersion.setText("发现新版本：V" + latestVersion.getVersionNo());

                    mTvVersion.setTextColor(context.getResources().getColor(com.gyf.immersionbar.R.color.main_color_600));
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * Shows loading and dismisses the float window at once. The logout request itself is posted on
     * the main thread 200 ms later.
     */
    public void logout() {
        showLoading();
        FloatWindowUtils.dismissFloatWindow();
        ThreadDispatcher.getDispatcher().postOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().postSavedParams(SettingActivity.this, new ApiCallback() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // On success, the steps run in this order: clear the user session, post
                        // the EventBus item, call the login service with the default strategy,
                        // open GuideLoginActivity, hide loading, then finish this screen.
                        UserSession.getInstance().clearUser();
                        EventBus.getDefault().post(new ItemData("logout_success"));
                        ServiceManager.withService(LoginService.class, LogoutStrategy.DEFAULT);
                        startActivity(new Intent(context, GuideLoginActivity.class));
                        dismissLoading();
                        finish();
                    }
                    @Override
                    public void onFail(String code, String msg) {
                        // A failure only hides the loading indicator. The float window stays
                        // dismissed and the user remains on this screen.
                        dismissLoading();
                    }
                });
            }
        }, 200);
    }

}
