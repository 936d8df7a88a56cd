/*
 * Replaces EsptouchTask of Espressif's ESP-Touch library, which no registry serves. A small
 * stand-in: instead of SmartConfig's encoded broadcast it sends the configuration as one UDP
 * datagram to the loopback address, where a stand-in plug answers. It never broadcasts.
 *
 * Wire format
 *   request: sent to 127.0.0.1, port = system property "esptouch.port" (default 18266), from an
 *            ephemeral port. Three fields in this order: ssid, bssid, password; each is one
 *            unsigned length byte followed by that many bytes (ssid and password UTF-8, bssid the
 *            6 raw bytes of the access point's MAC, or none if unknown).
 *   reply:   any datagram sent back to the request's source address and port; its content is
 *            ignored, its source address becomes IEsptouchResult.getInetAddress().
 * No reply within 5 seconds, a socket error or interrupt() give a failed result.
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Sends the Wi-Fi configuration to a device waiting for it and waits for the device's answer.
 */
public class EsptouchTask {
    private static final int TIMEOUT_MS = 5000;

    private final byte[] mSsid;
    private final byte[] mBssid;
    private final byte[] mPassword;
    private volatile DatagramSocket mSocket;
    private volatile boolean mInterrupted;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        mSsid = apSsid;
        mBssid = apBssid;
        mPassword = apPassword;
    }

    /**
     * Kept for the library's interface; the stand-in always sends to the loopback address.
     */
    public void setPackageBroadcast(boolean broadcast) {
    }

    /**
     * Blocks until the device answers, the timeout passes or interrupt() is called.
     */
    public IEsptouchResult executeForResult() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] field : new byte[][]{mSsid, mBssid, mPassword}) {
            out.write(field.length);
            out.write(field, 0, field.length);
        }
        byte[] request = out.toByteArray();
        int port = Integer.getInteger("esptouch.port", 18266);
        try (DatagramSocket socket = new DatagramSocket()) {
            mSocket = socket;
            if (mInterrupted) {
                return result(null);
            }
            socket.setSoTimeout(TIMEOUT_MS);
            socket.send(new DatagramPacket(request, request.length, InetAddress.getLoopbackAddress(), port));
            DatagramPacket reply = new DatagramPacket(new byte[256], 256);
            socket.receive(reply);
            return result(reply.getAddress());
        } catch (IOException e) {
            // Timeout, or the socket was closed by interrupt().
            return result(null);
        }
    }

    /**
     * Stops a running executeForResult, which then returns a failed result.
     */
    public void interrupt() {
        mInterrupted = true;
        DatagramSocket socket = mSocket;
        if (socket != null) {
            socket.close();
        }
    }

    private static IEsptouchResult result(InetAddress address) {
        return new IEsptouchResult() {
            @Override
            public boolean isSuc() {
                return address != null;
            }

            @Override
            public InetAddress getInetAddress() {
                return address;
            }
        };
    }
}
