package wiki.qdc.smarthome.data.remote.param;

import java.util.List;

/**
 * JSON body for the child lock: e enables it, m is its mode and p holds one colour name per hub.
 * The short field names are the wire keys.
 */
public class ChildLockUpdateParam {
    private boolean e;
    private boolean m;
    /**
     * Renaming any of these fields changes the JSON keys the server reads.
     */
    private List<String> p;

    public void setE(boolean e) {
        this.e = e;
    }

    public void setM(boolean m) {
        this.m = m;
    }

    public void setP(List<String> p) {
        this.p = p;
    }
}
