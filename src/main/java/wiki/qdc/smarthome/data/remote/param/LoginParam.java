package wiki.qdc.smarthome.data.remote.param;

/**
 * JSON body for login.
 */
public class LoginParam {

    /**
     * mobile : string
     * password : string
     */

    private String mobile;
    private String password;

    /**
     * Both fields are fixed at construction, and there are no setters.
     */
    public LoginParam(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
