package app.statistics.client.core;

import android.app.Application;

/**
 * Entry of the app's usage statistics. The project has no statistics backend, so init only keeps
 * the application and the debug flag.
 */
public class StatisticsManager {

    public static StatisticsManager instance;

    public Application application;
    public boolean debug;

    public static synchronized StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    public void init(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }
}
