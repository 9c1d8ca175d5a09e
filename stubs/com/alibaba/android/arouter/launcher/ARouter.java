// Stand-in for ARouter's com.alibaba.android.arouter.launcher.ARouter. The served library finds routes by scanning
// the APK's dex files for generated route tables, which do not exist here. This stand-in builds its table from the
// app's own declarations: every Activity declared in the app's manifest is the target of "/app/<SimpleName>" (the
// form of every path the app builds). inject(target) runs the "<Class>$$ARouter$$Autowired" injector of the
// target's class. No provider services are declared by the app, so navigation(Class) answers null.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    /** Group of every route the app builds: "/app/<SimpleName>". */
    private static final String GROUP = "/app/";
    private static final String AUTOWIRED_SUFFIX = "$$ARouter$$Autowired";

    private static final ARouter INSTANCE = new ARouter();
    private static volatile Context appContext;

    private final Map<String, String> routes = new HashMap<>();
    private boolean routesLoaded;
    private final Map<String, ISyringe> syringes = new HashMap<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public Postcard build(String path) {
        if (path == null || !path.startsWith("/")) {
            throw new IllegalArgumentException("Route path must start with '/': " + path);
        }
        return new Postcard(path);
    }

    /** Runs the "<Class>$$ARouter$$Autowired" injector of target's class; a class without one is left alone. */
    public void inject(Object target) {
        String name = target.getClass().getName();
        ISyringe syringe;
        synchronized (syringes) {
            syringe = syringes.get(name);
            if (syringe == null && !syringes.containsKey(name)) {
                try {
                    syringe = (ISyringe) Class.forName(name + AUTOWIRED_SUFFIX).getConstructor().newInstance();
                } catch (ClassNotFoundException e) {
                    syringe = null;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + name + AUTOWIRED_SUFFIX, e);
                }
                syringes.put(name, syringe);
            }
        }
        if (syringe != null) {
            syringe.inject(target);
        }
    }

    /** Releases the route table and injectors; they are rebuilt on the next use. */
    public void destroy() {
        synchronized (routes) {
            routes.clear();
            routesLoaded = false;
        }
        synchronized (syringes) {
            syringes.clear();
        }
    }

    /** Provider services: the app declares none, so there is nothing to hand out. */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /** Called by Postcard.navigation: starts the Activity routed at the postcard's path, with its extras. */
    public Object navigation(Context context, Postcard postcard) {
        Context from = context != null ? context : appContext;
        if (from == null) {
            throw new IllegalStateException("ARouter.init(Application) must be called before navigation without a context");
        }
        String target = findRoute(from, postcard.getPath());
        if (target == null) {
            Log.w(TAG, "No route matches " + postcard.getPath());
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(from.getPackageName(), target);
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }

    private String findRoute(Context context, String path) {
        synchronized (routes) {
            if (!routesLoaded) {
                loadRoutes(context);
                routesLoaded = true;
            }
            return routes.get(path);
        }
    }

    /** "/app/<SimpleName>" for every Activity the app's manifest declares. */
    private void loadRoutes(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            for (ActivityInfo activity : info.activities) {
                String name = activity.name;
                routes.put(GROUP + name.substring(name.lastIndexOf('.') + 1), name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Cannot read the declared activities", e);
        }
    }
}
