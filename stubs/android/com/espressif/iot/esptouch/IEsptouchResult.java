/*
 * Replaces IEsptouchResult of Espressif's ESP-Touch library, which no registry serves. A small
 * stand-in with only the members ConfigNetActivity calls.
 */
package com.espressif.iot.esptouch;

import java.net.InetAddress;

/**
 * Outcome of an EsptouchTask.
 */
public interface IEsptouchResult {
    /**
     * True when the device answered.
     */
    boolean isSuc();

    /**
     * The address the device answered from, null on failure.
     */
    InetAddress getInetAddress();
}
