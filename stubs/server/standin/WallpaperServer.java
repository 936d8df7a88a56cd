/*
 * Stands in for the two wallpaper hosts the app fetches picture lists from:
 * https://storage.example/wallpaper/config.json (rooms, SaveRoomActivity) and
 * http://assets.example/wallpaper/config.json (scenes, SaveSceneActivity). Both names reach
 * 127.0.0.1 through the hosts file given to the JVM (-Djdk.net.hosts.file=stubs/server/hosts);
 * HTTPS uses the self-signed certificate made by stubs/server/make-keystore.sh. The pictures are
 * small solid-colour PNGs made in code.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTP on port 80 for assets.example and HTTPS on port 443 for storage.example, on 127.0.0.1.
 */
public class WallpaperServer {
    static final List<String> ROOM_PICTURES = List.of("https://storage.example/wallpaper/room1.png",
            "https://storage.example/wallpaper/room2.png", "https://storage.example/wallpaper/room3.png");
    static final List<String> SCENE_PICTURES = List.of("http://assets.example/wallpaper/scene1.png",
            "http://assets.example/wallpaper/scene2.png", "http://assets.example/wallpaper/scene3.png");
    private static final Map<String, Integer> COLOURS = Map.of("room1", 0xE8B87D, "room2", 0x8FBC8F,
            "room3", 0x87A8D0, "scene1", 0x5B8DEF, "scene2", 0xF08A5D, "scene3", 0x6CC3B5);

    private final HttpServer assets;
    private final HttpsServer storage;

    private WallpaperServer() throws IOException, GeneralSecurityException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        assets = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        assets.createContext("/wallpaper/", ex -> serve(ex, SCENE_PICTURES));
        storage = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        storage.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        storage.createContext("/wallpaper/", ex -> serve(ex, ROOM_PICTURES));
        assets.start();
        storage.start();
    }

    /**
     * Starts both hosts. The key store is read from system property "standin.keystore" (default
     * target/standin/server.p12, PKCS12, password "changeit").
     */
    public static WallpaperServer start() throws IOException, GeneralSecurityException {
        return new WallpaperServer();
    }


    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // The first provider's TLS: under Robolectric that is Conscrypt, which the JDK's own TLS
        // cannot start beside.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void serve(HttpExchange ex, List<String> pictures) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/wallpaper/".length());
        if (name.equals("config.json")) {
            CloudServer.send(ex, 200, "application/json; charset=utf-8",
                    new Gson().toJson(Map.of("data", pictures)).getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png") && pictures.stream().anyMatch(url -> url.endsWith("/" + name))) {
            CloudServer.send(ex, 200, "image/png", png(96, 64, COLOURS.get(name.replace(".png", ""))));
        } else {
            CloudServer.send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** A width x height PNG of one RGB colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
