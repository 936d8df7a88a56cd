/*
 * Request body for userUpdate in UserService, carrying an icon URL and a nikename string. Any
 * field left unset stays null.
 */
package wiki.qdc.smarthome.data.remote.param;

public class UserUpdateParam {

    /**
     * iconUrl : string
     * nikename : string
     */

    private String iconUrl;
    private String nikename;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }
}
