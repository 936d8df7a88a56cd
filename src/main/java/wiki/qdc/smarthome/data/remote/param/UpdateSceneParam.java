package wiki.qdc.smarthome.data.remote.param;

/**
 * JSON body for updating a scene. The backgroudimage spelling is the key the server expects.
 */
public class UpdateSceneParam {

    /**
     * id : string
     * alias : string
     * backgroudimage : string
     */

    private String id;
    /**
     * id is a String here, though SceneVO holds the scene id as an int.
     */
    private String alias;
    private String backgroudimage;

    public void setId(String id) {
        this.id = id;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBackgroudimage(String backgroudimage) {
        this.backgroudimage = backgroudimage;
    }
}
