package wiki.qdc.smarthome.data;

import wiki.qdc.smarthome.data.local.SmartHomeDb;
import wiki.qdc.smarthome.data.local.dao.UserDao;
import wiki.qdc.smarthome.data.local.entity.User;

public class UserRepository {
    private static UserDao userDao = SmartHomeDb.getDb().userDao();

    private static User currentUser;

    /**
     * Clears the login flag on every stored user, then updates the row with the same mobile or
     * inserts a new one, so at most one user stays logged in; the cached login is read afresh.
     */
    public synchronized static void saveLoginUser(User user) {
        currentUser = null;
        User[] usersByMobile = userDao.findByMobile(user.mobile);
        User[] usersByIsLogin = userDao.findByIsLogin(true);
        if (usersByIsLogin.length > 0) {
            for (User loggedInUser : usersByIsLogin) {
                loggedInUser.setLogin(false);
            }
            userDao.updateUsers(usersByIsLogin);
        }

        if (usersByMobile.length > 0) {
            // The existing row id is copied so the update replaces that row instead of adding one.
            user.setId(usersByMobile[0].id);
            user.setLogin(true);
            userDao.updateUsers(user);
        } else {
            user.setLogin(true);
            userDao.insertUsers(user);
        }
    }

    /**
     * The first logged-in user is cached; saveLoginUser and clearLoginUser reset this cache.
     */
    public synchronized static User getLoginUser() {
        if (currentUser != null) {
            return currentUser;
        }
        User[] users = userDao.findByIsLogin(true);
        if (users.length > 0) {
            currentUser = users[0];
            return users[0];
        } else {
            return null;
        }
    }

    public synchronized static void clearLoginUser() {
        currentUser = null;
        User[] users = userDao.findByIsLogin(true);
        for (User user : users) {
            user.setLogin(false);
        }
        userDao.updateUsers(users);
    }
}
