package wiki.qdc.smarthome.util;

/**
 * Input checks for the sign-in and sign-up forms.
 */
public class RegUtil {

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean checkMobile(String mobile) {
        // matches() must cover the whole string: 13812345678 passes, and a 12-digit or 2-leading
        // number fails.
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /**
     * Six or more characters.
     */
    public static boolean checkPassword(String password) {
        // Counts UTF-16 chars; any characters count, with no class rules.
        return password != null && password.length() >= 6;
    }
}
