package app.auth;

/**
 * 登录接口
 */
public interface LoginService {
    /**
     * 登录
     */
    void login(String account, String token, LoginCallback listener);

    /**
     * 注销
     */
    void logout();
}
