package wiki.qdc.smarthome.event;

/**
 * The bind token sent to the plug over UDP as JSON; expire_time is in seconds. The field names
 * are the JSON keys.
 */
public class DeviceTokenBean {
    /**
     * Field names stay in snake_case because they are the JSON keys; renaming them changes what
     * the plug receives.
     */
    private int expire_time;
    private String token;

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
