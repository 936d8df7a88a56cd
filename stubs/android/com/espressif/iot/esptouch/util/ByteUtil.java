/*
 * Replaces com.espressif.iot.esptouch.util.ByteUtil of Espressif's ESP-Touch library, which no
 * registry serves. A small stand-in with only the member ConfigNetActivity calls.
 */
package com.espressif.iot.esptouch.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {

    /**
     * The UTF-8 bytes of the string.
     */
    public static byte[] getBytesByString(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }
}
