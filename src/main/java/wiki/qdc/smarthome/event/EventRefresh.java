package wiki.qdc.smarthome.event;

/**
 * Tells subscribers that server data changed and should be loaded again.
 */
public class EventRefresh {
}
