package wiki.qdc.smarthome.event;

/**
 * The plug's JSON reply over UDP after it received the bind token.
 */
public class HwUdp {

    /**
     * device_id : string
     */

    private String device_id;

    /**
     * Null when the reply JSON has no device_id key.
     */
    public String getDevice_id() {
        return device_id;
    }
}
