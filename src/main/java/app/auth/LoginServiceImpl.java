/*
 * Logs in to the NIM service with an account and token, saving both locally first, and passes the
 * service's result on to a LoginCallback. Logout signs out of the service and then out of the UI
 * kit.
 */
package app.auth;

import app.util2.SharedDataUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 登录执行处理类
 *
 */
public class LoginServiceImpl implements LoginService {
    @Override
    public void login(final String account, String token, final LoginCallback listener) {
        LoginInfo info = new LoginInfo(account, token);
        // The credentials are stored before the login request is sent, so they stay saved even if
        // the login then fails.
        SharedDataUtils.put("im_account", account);
        SharedDataUtils.put("im_pwd", token);

        NIMClient.getService(AuthService.class).login(info)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        // A null result stops here without calling the listener, so the caller
                        // gets no callback at all.
                        if (loginInfo == null) {
                            return;
                        }
                        // The UI kit is told about the account before the caller's success
                        // callback runs.
                        NimUIKit.loginSuccess(loginInfo.getAccount());
                        listener.onLoginSuccess(loginInfo.getAccount(), loginInfo.getToken());
                    }

                    @Override
                    public void onFailed(int i) {
                        listener.onFailed(i);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        listener.onException(throwable);
                    }
                });
    }

    @Override
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
    }
}
