/*
 * Stores Wi-Fi passwords by network name in the local database. saveWifi updates the first row
 * with that name or inserts a new one, and getWifi returns the first match.
 */
package wiki.qdc.smarthome.data;

import wiki.qdc.smarthome.data.local.SmartHomeDb;
import wiki.qdc.smarthome.data.local.dao.WifiDao;
import wiki.qdc.smarthome.data.local.entity.Wifi;

public class WifiRepository {
    private static WifiDao wifiDao = SmartHomeDb.getDb().wifiDao();

    public static void saveWifi(String name, String password) {
        Wifi[] wifis = wifiDao.findByName(name);
        if (wifis.length > 0) {
            Wifi wifi = wifis[0];
            wifi.password = password;
            wifiDao.update(wifi);
        } else {
            Wifi wifi = new Wifi();
            wifi.name = name;
            wifi.password = password;
            wifiDao.insert(wifi);
        }
    }

    /**
     * Returns null when no row has this name.
     */
    public static Wifi getWifi(String name) {
        Wifi[] wifis = wifiDao.findByName(name);
        Wifi wifi = null;
        if (wifis.length > 0) {
            wifi = wifis[0];
        }
        return wifi;
    }
}
