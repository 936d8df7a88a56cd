package wiki.qdc.smarthome.data.remote.vo;

/**
 * Reply to the user info request; the profile is in user, beside code and msg.
 */
public class UserInfoVO {
    public Integer code;
    public String msg;
    /**
     * Null when the reply has no user object, so check it before reading the icon or nickname.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * nikename is the wire key as spelled.
     */
    public static class UserBean {

        /**
         * iconUrl : string
         * nikename : string
         */

        private String iconUrl;
        private String nikename;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getNikename() {
            return nikename;
        }
    }
}
