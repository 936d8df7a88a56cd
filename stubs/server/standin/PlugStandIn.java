/*
 * Stands in for the smart plug during network setup, on the loopback interface only (never a
 * broadcast or multicast). It answers the configuration datagram of the ESP-Touch replacement
 * (stubs/android/.../EsptouchTask.java) on UDP 127.0.0.1:<esptouch.port, default 18266>, then takes
 * the bind token JSON on UDP 127.0.0.1:8266, reports it to the cloud stand-in and replies
 * {"device_id": serial} to the sender, as ConfigNetActivity expects.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One plug with a fixed serial number.
 */
public class PlugStandIn {
    private final CloudServer server;
    private final String serial;
    private final DatagramSocket configSocket;
    private final DatagramSocket tokenSocket;
    private volatile String ssid;
    private volatile String password;

    private PlugStandIn(CloudServer server, String serial) throws IOException {
        this.server = server;
        this.serial = serial;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        configSocket = new DatagramSocket(new InetSocketAddress(loopback, Integer.getInteger("esptouch.port", 18266)));
        tokenSocket = new DatagramSocket(new InetSocketAddress(loopback, 8266));
        loop(configSocket, this::onConfig);
        loop(tokenSocket, this::onToken);
    }

    /** Starts a plug that reports bind tokens to the given server. */
    public static PlugStandIn start(CloudServer server, String serial) throws IOException {
        return new PlugStandIn(server, serial);
    }


    public String serial() {
        return serial;
    }

    /** The Wi-Fi name last received in a configuration datagram, or null. */
    public String ssid() {
        return ssid;
    }

    /** The Wi-Fi password last received in a configuration datagram, or null. */
    public String password() {
        return password;
    }

    /** Fields ssid, bssid, password, each a length byte and its bytes; any reply will do. */
    private byte[] onConfig(byte[] data) {
        int ssidEnd = 1 + (data[0] & 0xff);
        int passwordStart = ssidEnd + 1 + (data[ssidEnd] & 0xff);
        ssid = new String(data, 1, ssidEnd - 1, StandardCharsets.UTF_8);
        password = new String(data, passwordStart + 1, data[passwordStart] & 0xff, StandardCharsets.UTF_8);
        // Unlike the real plug, this joins no network. The name and password are only kept for
        // ssid() and password(), and this line is printed.
        System.out.println("[stand-in plug " + serial + "] joined Wi-Fi " + ssid);
        return "ok".getBytes(StandardCharsets.UTF_8);
    }

    /** A DeviceTokenBean {token, expire_time}; ignored until the plug has been configured. */
    private byte[] onToken(byte[] data) {
        if (ssid == null) {
            return null;
        }
        String token = JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject().get("token").getAsString();
        if (server != null) {
            server.plugBound(token, serial);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("device_id", serial);
        return reply.toString().getBytes(StandardCharsets.UTF_8);
    }

    private interface Handler {
        byte[] answer(byte[] request);
    }

    /** Answers every datagram to its sender from the same socket, on a daemon thread. */
    private static void loop(DatagramSocket socket, Handler handler) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    byte[] reply = handler.answer(Arrays.copyOf(buffer, packet.getLength()));
                    if (reply != null) {
                        socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                    }
                } catch (IOException | RuntimeException e) {
                    if (!socket.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        }, "plug-stand-in-" + socket.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }
}
