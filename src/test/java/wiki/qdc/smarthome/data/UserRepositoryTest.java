/*
 * Checks, through UserRepository and the UserDao behind it, that at most one stored user is marked
 * logged in. It also checks that saving a login for a mobile already stored updates that row
 * instead of adding one. Clearing the login must empty both the database flag and what
 * getLoginUser returns. One test runs these steps in order, and each step relies on the rows the
 * step before it left.
 */
package wiki.qdc.smarthome.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.data.local.SmartHomeDb;
import wiki.qdc.smarthome.data.local.dao.UserDao;
import wiki.qdc.smarthome.data.local.entity.User;

public class UserRepositoryTest extends StandInTestBase {

    /**
     * Builds an unsaved User with only mobile and token set, so two saves differ only in those two
     * values.
     */
    private static User user(String mobile, String token) {
        User user = new User();
        user.setMobile(mobile);
        user.setToken(token);
        return user;
    }

    @Test
    public void oneStoredLoginAndOneRowPerMobile() {
        UserDao dao = SmartHomeDb.getDb().userDao();
        // Two mobiles from newMobile; the lookups below expect no other rows under them.
        String first = newMobile();
        String second = newMobile();
        UserRepository.saveLoginUser(user(first, "t1"));
        assertEquals("t1", UserRepository.getLoginUser().getToken());

        // A second account takes over the login.
        UserRepository.saveLoginUser(user(second, "t2"));
        assertEquals("t2", UserRepository.getLoginUser().getToken());
        User[] loggedIn = dao.findByIsLogin(true);
        assertEquals(1, loggedIn.length);
        assertEquals(second, loggedIn[0].mobile);
        assertFalse(dao.findByMobile(first)[0].login);

        // Signing in again with the first account updates its row instead of adding one.
        UserRepository.saveLoginUser(user(first, "t3"));
        assertEquals(1, dao.findByMobile(first).length);
        assertEquals("t3", dao.findByMobile(first)[0].getToken());
        assertEquals(1, dao.findByIsLogin(true).length);

        // Signing out leaves no login, also not in the cached one; the next login is read afresh.
        UserRepository.clearLoginUser();
        assertNull(UserRepository.getLoginUser());
        assertEquals(0, dao.findByIsLogin(true).length);
        UserRepository.saveLoginUser(user(second, "t4"));
        assertEquals("t4", UserRepository.getLoginUser().getToken());
        // Adding the rows flagged false to those flagged true counts every user row the dao finds,
        // which must be just the two mobiles saved here after four logins.
        assertEquals(2, dao.findByIsLogin(false).length + dao.findByIsLogin(true).length);
    }
}
