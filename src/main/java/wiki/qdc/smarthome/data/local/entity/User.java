package wiki.qdc.smarthome.data.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user who has signed in on this device. At most one row has login set to true.
 */
@Entity
public class User {
    /**
     * 0 lets Room generate the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String mobile;
    public int uuid;
    public String password;
    public String token;
    /**
     * findByIsLogin(true) finds the current user through this flag, so clear it on the old row
     * when another user signs in.
     */
    public boolean login;

    /**
     * Set the id before updateUsers, since updates match rows by it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
