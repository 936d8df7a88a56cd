package wiki.qdc.smarthome.event;

/**
 * Posted when the home screen switches to the scene with this id.
 */
public class EventChooseScene {
    /**
     * A public field: set it before posting, since subscribers read it directly.
     */
    public int id;
}
