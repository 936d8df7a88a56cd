package wiki.qdc.smarthome.util;

import android.widget.Toast;

import wiki.qdc.smarthome.MainApplication;

/**
 * Short toasts on the application context, so no Activity is needed.
 */
public class ToastUtil {

    public static void show(String msg) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(MainApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
