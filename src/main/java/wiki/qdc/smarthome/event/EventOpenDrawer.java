package wiki.qdc.smarthome.event;

/**
 * Asks MainActivity to open its navigation drawer.
 */
public class EventOpenDrawer {
}
