package wiki.qdc.smarthome.data.remote.vo;

import java.util.List;

/**
 * A scene with its rooms. sence is the server's spelling of the key.
 */
public class SceneRoomsVO {
    private SceneVO sence;
    private List<RoomVO> roomList;

    public SceneVO getSence() {
        return sence;
    }

    /**
     * Null rather than empty when the reply has no roomList.
     */
    public List<RoomVO> getRoomList() {
        return roomList;
    }
}
