package wiki.qdc.smarthome.data.remote.vo;

/**
 * The token the server issues for binding a new plug; it is handed to the plug during network
 * setup.
 */
public class BindTokenVO {

    /**
     * token : string
     */

    private String token;

    /**
     * Null when the reply carries no token.
     */
    public String getToken() {
        return token;
    }
}
