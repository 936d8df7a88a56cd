package wiki.qdc.smarthome.data.remote.param;

/**
 * JSON body asking whether the plug given the bind token has been bound, with the Wi-Fi it was
 * set up on.
 */
public class BindTokenParam {

    /**
     * mac : string
     * ssid : string
     * psw : string
     * token : string
     */

    private String mac;
    /**
     * Each field name is the JSON key, so renaming a field changes the request the server
     * receives.
     */
    private String ssid;
    private String psw;
    private String token;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
