package wiki.qdc.smarthome.data.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved Wi-Fi password, looked up by the network name.
 */
@Entity
public class Wifi {
    /**
     * Generated on insert; lookups use name rather than id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String password;
}
