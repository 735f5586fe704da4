/*
 * Serializes any value to a JSON string with a new Gson and stores it under the fixed key in the
 * default SharedPreferences. apply() writes in the background and overwrites any earlier value
 * under that key.
 */
package storage;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * Saves a value as JSON under a key in the default preferences.
 */
public class PreferenceStore {
    private final Context context;
    private final String key;

    public PreferenceStore(Context context, Class<?> type, String key) {
        this.context = context;
        this.key = key;
    }

    public void save(Object value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, new Gson().toJson(value)).apply();
    }
}
