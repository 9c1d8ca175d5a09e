/*
 * Stores string values in a private SharedPreferences file taken from the application context.
 * Every key gets keySuffix appended, so one file can hold separate sets of keys: key "token" with
 * suffix "_a" is stored as "token_a". putValue writes a value, getValue reads it, and popValue
 * reads it and then deletes it. Each method is synchronized on the instance, so a popValue read
 * and its remove cannot interleave with other calls on the same store.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.InvalidParameterException;

/**
 * 共享参数键值对存储数据
 */
public final class PreferenceStore {
    public SharedPreferences preferences;

    public String keySuffix = "";

    /**
     * Uses the default file name and an empty suffix, so keys are stored exactly as given.
     */
    public PreferenceStore(final Context context) {
        this(context, "MegviiSDKPreference", "");
    }

    public PreferenceStore(final Context context, final String name, final String keySuffix) {
        if (context == null) {
            // A null context is rejected at once, before getApplicationContext would be called on
            // it.
            throw new InvalidParameterException();
        }
        this.keySuffix = keySuffix;
        this.preferences = context.getApplicationContext().getSharedPreferences(
                name, Context.MODE_PRIVATE
        );
    }

    public final synchronized void putValue(final String key, final String value) {
        // apply() updates the in-memory map at once and writes to disk in the background.
        this.preferences.edit().putString(key + this.keySuffix, value).apply();
    }

    public final synchronized String popValue(final String key) {
        // Reads a null when the key is absent; the remove on the next line is harmless in that
        // case.
        final String value = this.preferences.getString(key + this.keySuffix, null);
        this.preferences.edit().remove(key + this.keySuffix).apply();
        return value;
    }

    public final synchronized String getValue(final String key) {
        return this.preferences.getString(key + this.keySuffix, null);
    }
}
