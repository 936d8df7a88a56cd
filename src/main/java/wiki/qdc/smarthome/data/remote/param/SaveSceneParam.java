/*
 * Request body for addScene in AreaService, holding only an alias and a background image string,
 * with no id field, unlike RoomSaveParam.
 */
package wiki.qdc.smarthome.data.remote.param;

public class SaveSceneParam {

    /**
     * alias : string
     * backgroudimage : string
     */

    private String alias;
    private String backgroudimage;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBackgroudimage() {
        return backgroudimage;
    }

    public void setBackgroudimage(String backgroudimage) {
        this.backgroudimage = backgroudimage;
    }
}
