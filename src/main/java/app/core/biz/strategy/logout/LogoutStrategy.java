package app.core.biz.strategy.logout;

import app.auth.LoginService;

import com.app.core.service.ServiceManager;

/**
 * What an app logout does with the registered LoginService: DEFAULT signs the IM session out.
 */
public class LogoutStrategy implements ServiceManager.ServiceCallback<LoginService> {

    public static final LogoutStrategy DEFAULT = new LogoutStrategy();

    @Override
    public void onService(LoginService service) {
        service.logout();
    }
}
