package wiki.qdc.smarthome.data.remote.param;

/**
 * JSON body for registering; code is the SMS verification code.
 */
public class RegisterParam {

    /**
     * mobile : string
     * code : string
     * password : string
     */

    private String mobile;
    /**
     * The field names are the JSON keys, and code is sent as a string.
     */
    private String code;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
