/*
 * Room queries on the User table; the array-returning queries give an empty array when nothing
 * matches. Updates and inserts take any number of users at once.
 */
package wiki.qdc.smarthome.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import wiki.qdc.smarthome.data.local.entity.User;

@Dao
public interface UserDao {

    /**
     * mobile carries no unique constraint, so several rows can match.
     */
    @Query("SELECT * FROM User WHERE mobile = :mobile")
    User[] findByMobile(String mobile);

    @Query("SELECT * FROM User WHERE login = :isLogin")
    User[] findByIsLogin(boolean isLogin);

    /**
     * Rows are matched by id.
     */
    @Update
    void updateUsers(User... users);

    @Insert
    void insertUsers(User... users);
}
