package wiki.qdc.smarthome.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the state of the current Wi-Fi connection.
 */
public class WifiUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Null capabilities count as not on Wi-Fi.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private static WifiInfo getWifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo();
    }

    /**
     * The SSID without the quotes the system adds; "<unknown ssid>" when it cannot be read, e.g.
     * without location permission.
     */
    public static String getConnectedWifiSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        // Null only when no SSID can be read at all.
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        // Quotes are stripped only when both are present. The length > 1 check stops a lone quote
        // from reaching substring(1, 0), which would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String getConnectedWifiBssid(Context context) {
        WifiInfo info = getWifiInfo(context);
        return info == null ? null : info.getBSSID();
    }

    /**
     * The device's IPv4 address on the Wi-Fi as a dotted string. WifiInfo keeps it as an int
     * with the first byte lowest.
     */
    public static String getIp(Context context) {
        WifiInfo info = getWifiInfo(context);
        int ip = info == null ? 0 : info.getIpAddress();
        // Example: 0x0101A8C0 gives 192.168.1.1. With no info, ip is 0 and the result is 0.0.0.0.
        // The & 0xff keeps one byte after the sign-extending shift.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
