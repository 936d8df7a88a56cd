/*
 * Payload of UserService.more() inside BaseVO, holding two URL strings, about and help, each null
 * until set.
 */
package wiki.qdc.smarthome.data.remote.vo;

public class MoreVO {

    /**
     * aboutUrl : string
     * helpUrl : string
     */

    private String aboutUrl;
    private String helpUrl;

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }
}
