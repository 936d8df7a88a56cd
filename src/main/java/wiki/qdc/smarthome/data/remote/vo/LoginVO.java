package wiki.qdc.smarthome.data.remote.vo;

/**
 * Reply to login. The user's uuid and token sit beside code and msg, not inside a data field.
 */
public class LoginVO {

    /**
     * code : 0
     * msg : string
     * uuid : 0
     * token : string
     */

    public Integer code;
    public String msg;
    /**
     * A primitive, so a reply without uuid leaves it at 0.
     */
    private int uuid;
    private String token;

    public int getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }
}
