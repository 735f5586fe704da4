/*
 * Small writers into the private preferences file named by PREFS. Both use apply(), so the disk
 * write happens in the background while reads in the same process already see the new value.
 */
package utils;

import android.content.Context;

/**
 * Writes to the app's own preferences, where the screens read intro, darkMode and userName.
 */
public class PrefUtils {
    public static final String PREFS = "Haber7";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void saveUserName(Context context, String name) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("userName", name).apply();
    }
}
