/*
 * Request body that both addRoom and updateRoom in AreaService send, carrying an alias, a
 * background image string and room and scene ids.
 */
package wiki.qdc.smarthome.data.remote.param;

public class RoomSaveParam {

    /**
     * alias : string
     * backgroudimage : string
     * room_id : 0
     * sence_id : 0
     */

    private String alias;
    private String backgroudimage;
    /**
     * The ids are Integer rather than int, so an id that was never set stays null instead of 0.
     * For example, an add that never calls setRoom_id leaves room_id null.
     */
    private Integer room_id;
    private Integer sence_id;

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

    public Integer getRoom_id() {
        return room_id;
    }

    public void setRoom_id(Integer room_id) {
        this.room_id = room_id;
    }

    public Integer getSence_id() {
        return sence_id;
    }

    public void setSence_id(Integer sence_id) {
        this.sence_id = sence_id;
    }
}
