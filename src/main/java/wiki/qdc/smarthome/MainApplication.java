package wiki.qdc.smarthome;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for classes that have no context of their own, such as the
 * Retrofit manager, the toast helper and the database.
 */
public class MainApplication extends Application {
    /**
     * Holds the application context rather than an Activity, so keeping it in a static field does
     * not hold a screen alive.
     */
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }
}
