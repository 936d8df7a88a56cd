package wiki.qdc.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Retrofit;

import standin.CloudServer;
import standin.StandInMain;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.WifiRepository;
import wiki.qdc.smarthome.data.local.SmartHomeDb;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.LoginParam;
import wiki.qdc.smarthome.data.remote.param.RegisterParam;
import wiki.qdc.smarthome.data.remote.param.RoomSaveParam;
import wiki.qdc.smarthome.data.remote.param.SaveSceneParam;
import wiki.qdc.smarthome.data.remote.param.SmsTypeParam;
import wiki.qdc.smarthome.data.remote.vo.LoginVO;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;

/**
 * Runs a test against the stand-ins in stubs/server (started once for the JVM). Robolectric keeps
 * one class loader for all tests, so the app's static database handles and cached login are
 * pointed at each test's fresh application before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {
    /**
     * Added to the time-based digits so that two calls in the same nanosecond still differ.
     */
    private static int sMobiles;
    /**
     * Controllers from start(), torn down after each test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    protected CloudServer server;

    @Before
    public void startStandInsAndResetApp() throws Exception {
        server = StandInMain.startAll();
        // Reset the database singleton first, so the DAO lookups below open it on this test's
        // application.
        setStatic(SmartHomeDb.class, "sInstance", null);
        setStatic(UserRepository.class, "currentUser", null);
        // The DAOs are cached in statics, so they are pointed at the new database.
        setStatic(UserRepository.class, "userDao", SmartHomeDb.getDb().userDao());
        setStatic(WifiRepository.class, "wifiDao", SmartHomeDb.getDb().wifiDao());
        // Dropped so the next use builds Retrofit afresh; this also undoes networkDown() from an
        // earlier test.
        setStatic(RetrofitManager.class, "instance", null);
    }

    /** Screens started after this call reach a closed loopback port, as when the network is down. */
    protected static void networkDown() throws Exception {
        // Builds the shared Retrofit if needed, so the field read below is not null.
        RetrofitManager.create(UserService.class);
        Field field = RetrofitManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        // newBuilder keeps the converters, call adapters and client and changes only the base URL.
        field.set(null, ((Retrofit) field.get(null)).newBuilder().baseUrl("http://127.0.0.1:1/").build());
    }

    /** Destroys the screens started by start(), so their requests and event subscriptions end. */
    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : STARTED) {
            // Runs the lifecycle in Android's order, so onDestroy disposes requests and
            // unregisters subscribers.
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    /** Starts a screen as Android does, with the intent the previous screen sent. */
    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        // Runs posted work before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    protected static <T extends ViewDataBinding> T binding(Activity activity) {
        // The layout's root is the first child of android.R.id.content; getBinding returns null if
        // data binding did not inflate it.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    protected static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AreaService area() {
        return RetrofitManager.getAreaService();
    }

    /** Adds a scene as SaveSceneActivity does and returns its id. */
    protected static int addScene(String alias, String picture) {
        SaveSceneParam param = new SaveSceneParam();
        param.setAlias(alias);
        param.setBackgroudimage(picture);
        // The add reply carries no id, so the scene is looked up by alias; aliases must be unique
        // within a test.
        assertEquals(Integer.valueOf(0), area().addScene(param).blockingFirst().code);
        return sceneId(alias);
    }

    protected static int sceneId(String alias) {
        // Returns the first scene whose alias matches.
        for (SceneVO scene : area().getScenesList().blockingFirst().data) {
            if (alias.equals(scene.getAlias())) {
                return scene.getId();
            }
        }
        throw new AssertionError("no scene " + alias);
    }

    /** Adds a room to a scene as SaveRoomActivity does and returns its id. */
    protected static int addRoom(int sceneId, String alias, String picture) {
        RoomSaveParam param = new RoomSaveParam();
        param.setRoom_id(0);
        param.setSence_id(sceneId);
        param.setAlias(alias);
        param.setBackgroudimage(picture);
        assertEquals(Integer.valueOf(0), area().addRoom(param).blockingFirst().code);
        // Looks up the new room by alias within its scene, since the add reply carries no id.
        for (RoomVO vo : area().getRoomListBySceneId("" + sceneId).blockingFirst().data.getRoomList()) {
            if (alias.equals(vo.getRoomAlias())) {
                return vo.getId();
            }
        }
        throw new AssertionError("no room " + alias);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** A mobile number no other test has used in this JVM. */
    protected static synchronized String newMobile() {
        // Example: nanoTime % 10^8 = 1234 and a counter of 0 give "13800001234"; %08d pads to 11
        // digits.
        return String.format("138%08d", System.nanoTime() % 100000000L + (sMobiles++));
    }

    /** Registers an account on the stand-in and stores its login as the sign-in screen does. */
    protected User signedInUser() {
        String mobile = newMobile();
        UserService userService = RetrofitManager.getUserService();
        // Requests the code that CloudServer.smsCode then reads back for registration.
        userService.getSms(mobile, SmsTypeParam.REGISTER).blockingFirst();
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
        // Stored as sign-in does it, so later requests carry this token.
        UserRepository.saveLoginUser(user);
        return UserRepository.getLoginUser();
    }

    /** Runs the main looper until the condition holds; network replies arrive from Rx threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 10 s. The 20 ms sleep lets the Rx threads deliver between looper runs.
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
        // One more run for work posted by the callback that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
