package app.core.main.module;

import android.app.Application;

import app.auth.LoginService;
import app.auth.LoginServiceImpl;

import com.app.core.service.ServiceManager;

/**
 * Registers the app's service implementations with ServiceManager, where the screens look them up
 * (the IM login used by the login screens and by logout).
 */
public class ModuleInitializer {

    public static void init(Application application) {
        ServiceManager.register(LoginService.class, new LoginServiceImpl());
    }
}
