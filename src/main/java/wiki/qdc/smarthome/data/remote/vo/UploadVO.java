package wiki.qdc.smarthome.data.remote.vo;

/**
 * Reply to a file upload; url is the address of the stored file, beside code and msg.
 */
public class UploadVO {

    /**
     * code : 0
     * msg : string
     * url : string
     */

    public Integer code;
    public String msg;
    private String url;

    /**
     * Null when the reply has no url, so check code first.
     */
    public String getUrl() {
        return url;
    }
}
