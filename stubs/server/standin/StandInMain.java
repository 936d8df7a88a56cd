/*
 * Starts all stand-ins of this folder together: the cloud server (BASE_URL), the two wallpaper
 * hosts and the plug. Run alone as the main class, or call startAll() from a test in the same JVM.
 */
package standin;

/**
 * Entry point; startAll() starts everything once per JVM (class loader).
 */
public final class StandInMain {
    private static CloudServer server;
    private static PlugStandIn plug;

    private StandInMain() {
    }

    /**
     * Starts the stand-ins unless already started. The plug's serial comes from system property
     * "standin.plugSerial" (default PLUG000001).
     */
    public static synchronized CloudServer startAll() throws Exception {
        if (server == null) {
            server = CloudServer.start();
            WallpaperServer.start();
            plug = PlugStandIn.start(server, System.getProperty("standin.plugSerial", "PLUG000001"));
        }
        return server;
    }

    public static synchronized PlugStandIn plug() {
        return plug;
    }

    public static void main(String[] args) throws Exception {
        startAll();
        System.out.println("Stand-ins running: cloud http://127.0.0.1:" + Integer.getInteger("standin.port", 18080)
                + "/, wallpapers http://assets.example and https://storage.example, plug " + plug.serial());
    }
}
