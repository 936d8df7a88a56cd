package wiki.qdc.smarthome.log;

import android.util.Log;

/**
 * Logs failures, such as a failed request or network setup, at error level.
 */
public class LoggerUtil {

    /**
     * Every message goes to Log.e whatever its weight, so log filters show it as an error.
     */
    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }
}
