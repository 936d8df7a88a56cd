package wiki.qdc.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.CloudServer;
import standin.StandInMain;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.WifiRepository;
import wiki.qdc.smarthome.data.local.SmartHomeDb;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.LoginParam;
import wiki.qdc.smarthome.data.remote.param.RegisterParam;
import wiki.qdc.smarthome.data.remote.vo.LoginVO;

/**
 * Runs a test against the stand-ins in stubs/server (started once for the JVM). Robolectric keeps
 * one class loader for all tests, so the app's static database handles and cached login are
 * pointed at each test's fresh application before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    private static int sMobiles;

    protected CloudServer server;

    @Before
    public void startStandInsAndResetApp() throws Exception {
        server = StandInMain.startAll();
        setStatic(SmartHomeDb.class, "sInstance", null);
        setStatic(UserRepository.class, "currentUser", null);
        setStatic(UserRepository.class, "userDao", SmartHomeDb.getDb().userDao());
        setStatic(WifiRepository.class, "wifiDao", SmartHomeDb.getDb().wifiDao());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A mobile number no other test has used in this JVM. */
    protected static synchronized String newMobile() {
        return String.format("138%08d", System.nanoTime() % 100000000L + (sMobiles++));
    }

    /** Registers an account on the stand-in and stores its login as the sign-in screen does. */
    protected User signedInUser() {
        String mobile = newMobile();
        UserService userService = RetrofitManager.getUserService();
        userService.getSms(mobile, 1).blockingFirst();
        RegisterParam register = new RegisterParam();
        register.setMobile(mobile);
        register.setCode(CloudServer.smsCode(mobile));
        register.setPassword("123456");
        assertEquals(Integer.valueOf(0), userService.register(register).blockingFirst().code);
        LoginVO login = userService.login(new LoginParam(mobile, "123456")).blockingFirst();
        User user = new User();
        user.setMobile(mobile);
        user.setUuid(login.getUuid());
        user.setPassword("123456");
        user.setToken(login.getToken());
        UserRepository.saveLoginUser(user);
        return UserRepository.getLoginUser();
    }

    /** Runs the main looper until the condition holds; network replies arrive from Rx threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
