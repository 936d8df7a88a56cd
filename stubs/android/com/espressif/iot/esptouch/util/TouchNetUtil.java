/*
 * Replaces com.espressif.iot.esptouch.util.TouchNetUtil of Espressif's ESP-Touch library, which no
 * registry serves. A small stand-in with only the member ConfigNetActivity calls.
 */
package com.espressif.iot.esptouch.util;

public class TouchNetUtil {

    /**
     * Turns "aa:bb:cc:dd:ee:ff" into its six bytes. Android gives no BSSID without location
     * permission, so null yields an empty array.
     */
    public static byte[] parseBssid2bytes(String bssid) {
        if (bssid == null) {
            return new byte[0];
        }
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
