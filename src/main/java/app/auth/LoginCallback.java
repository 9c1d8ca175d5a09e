package app.auth;

/**
 * 登录回调
 */
public interface LoginCallback {
    /**
     * 登录成功回调
     *
     * @param account 登录账号
     * @param token   登录令牌
     */
    void onLoginSuccess(String account, String token);

    /**
     * Called when the login request throws.
     */
    void onException(Throwable throwable);

    /**
     * Receives the SDK's failure code.
     */
    void onFailed(int code);
}
