package app.util2;

import android.content.Context;

/**
 * Strings kept in the app's "config" preferences file (search history, cached area list, ...).
 */
public class SharedPrefsUtils {

    public static final String FILE_NAME = "config";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
