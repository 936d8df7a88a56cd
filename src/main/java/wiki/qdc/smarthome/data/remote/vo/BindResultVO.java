package wiki.qdc.smarthome.data.remote.vo;

/**
 * Result of a plug binding; "succ" means the plug is bound.
 */
public class BindResultVO {

    /**
     * result : succ
     */

    private String result;

    /**
     * Null when the reply has no result. Only "succ" means the plug is bound.
     */
    public String getResult() {
        return result;
    }
}
