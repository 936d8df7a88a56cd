package wiki.qdc.smarthome.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in one SharedPreferences file.
 */
public class StorageUtil {
    private static final String NAME = "smart_home";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE lets only this app read the file.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key was never set.
     */
    public static String get(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void set(Context context, String key, String value) {
        // apply() writes to disk later, but a get right after still sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
