package wiki.qdc.smarthome.data.local;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import wiki.qdc.smarthome.MainApplication;
import wiki.qdc.smarthome.data.local.dao.UserDao;
import wiki.qdc.smarthome.data.local.dao.WifiDao;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.local.entity.Wifi;

/**
 * Local store for the signed-in users and the saved Wi-Fi passwords. The repositories query it
 * from the main thread, so main-thread queries are allowed.
 */
@Database(entities = {User.class, Wifi.class}, version = 1, exportSchema = false)
public abstract class SmartHomeDb extends RoomDatabase {
    private static SmartHomeDb sInstance;

    public abstract UserDao userDao();

    public abstract WifiDao wifiDao();

    // Synchronized so that first calls from two threads build only one database.
    public static synchronized SmartHomeDb getDb() {
        if (sInstance == null) {
            // Takes its context from MainApplication, so it must not be called before
            // MainApplication.onCreate.
            sInstance = Room.databaseBuilder(MainApplication.getContext(), SmartHomeDb.class, "smart_home.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }
}
