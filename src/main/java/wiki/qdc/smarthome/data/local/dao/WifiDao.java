/*
 * Room access to saved Wi-Fi rows: looks up rows by network name, getting an empty array when none
 * matches, and updates or inserts one row at a time.
 */
package wiki.qdc.smarthome.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import wiki.qdc.smarthome.data.local.entity.Wifi;

@Dao
public interface WifiDao {

    @Query("SELECT * FROM Wifi WHERE name = :name")
    Wifi[] findByName(String name);

    @Update
    void update(Wifi wifi);

    @Insert
    void insert(Wifi wifi);
}
