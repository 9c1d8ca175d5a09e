package app.auth;

/**
 * 登录接口
 */
public interface LoginService {
    /**
     * 登录
     */
    void login2(String account, String token, LoginCallback listener);

    /**
     * 注销
     */
    void logout();
}
