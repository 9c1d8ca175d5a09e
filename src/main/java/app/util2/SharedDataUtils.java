package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenterix.vico.base.VicoApplication;

/**
 * Key-value storage of the app in SharedPreferences. get/put use the app's data file; the _Common
 * forms use a second file for values kept apart from it (e.g. the last played audio). A value is
 * stored with the type of the value given, and get returns it with the type of its default.
 */
public class SharedDataUtils {

    public static final String FILE_NAME = "share_data";
    public static final String COMMON_FILE_NAME = "share_data_common";

    public static SharedPreferences preferences(String name) {
        return VicoApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(preferences(FILE_NAME), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return get(preferences(FILE_NAME), key, defaultValue);
    }

    public static void put_Common(String key, Object value) {
        put(preferences(COMMON_FILE_NAME), key, value);
    }

    public static Object get_Common(String key, Object defaultValue) {
        return get(preferences(COMMON_FILE_NAME), key, defaultValue);
    }

    public static void put(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(SharedPreferences preferences, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
