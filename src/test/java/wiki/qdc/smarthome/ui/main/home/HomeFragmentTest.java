/*
 * Checks the home tab of MainActivity against the server: the scene picker, the plug grid, its
 * refresh, and the order in which the shown scene is chosen, which is the static
 * HomeFragment.sceneId, then the stored HOME_SCENE_SELECTED value, then the first scene. The tests
 * share that static field, so each starts by clearing it. The public static helpers create plugs
 * over HTTP and a UDP exchange on the loopback address, start MainActivity and find a fragment's
 * data binding. They also read texts, Glide models and refresh listeners from views, and the room
 * tests import them.
 */
package wiki.qdc.smarthome.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInMain;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.config.Constant;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.param.BindTokenParam;
import wiki.qdc.smarthome.data.remote.param.PlugParam;
import wiki.qdc.smarthome.databinding.FragmentHomeBinding;
import wiki.qdc.smarthome.databinding.FragmentRoomBinding;
import wiki.qdc.smarthome.ui.device.detail.DeviceDetailActivity;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.main.room.RoomFragment;
import wiki.qdc.smarthome.util.StorageUtil;

/**
 * The home tab, and the rule by which it picks its scene. The static helpers set up scenes,
 * rooms and plugs through the app's own services, for the other screen tests as well.
 */
public class HomeFragmentTest extends StandInTestBase {
    @Before
    public void forgetScene() {
        // sceneId is static and outlives each test's activity, so without this reset a scene
        // picked in one test would be shown in the next.
        HomeFragment.sceneId = null;
    }

    @Test
    public void homeTabShowsChosenSceneWithItsPlugs() throws Exception {
        signedInUser();
        // The signed-in user already has the default scene, which the picker lists first, so this
        // new scene is the second row.
        int office = addScene("办公室", "http://assets.example/wallpaper/scene2.png");
        int room = addRoom(office, "会议室", "https://storage.example/wallpaper/room1.png");
        // One plug is bound and so online; the other is only placed and never online, giving the
        // grid one row of each state.
        String online = bindPlug(office, room, "客厅插座");
        String offline = placePlug(office, room, "SN" + newMobile());

        MainActivity main = startMain();
        FragmentHomeBinding home = homeOf(main);
        waitUntil("the default scene", () -> "我的家".contentEquals(home.tvFHomeScene.getText()));
        // Before a scene with plugs is chosen, the default scene is shown with the add-device
        // prompt.
        waitUntil("the add-device prompt", () -> home.llHomeAdd.getVisibility() == View.VISIBLE);

        home.llFHomeScenes.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view wraps one group whose children are the scene rows: here the
        // default scene and the office.
        ViewGroup items = (ViewGroup) ((ViewGroup) menu.getContentView()).getChildAt(0);
        assertEquals(2, items.getChildCount());
        items.getChildAt(1).performClick();
        // Each plug is one child of the grid, so two children means both plugs of the office are
        // drawn.
        waitUntil("the plugs of the chosen scene", () -> home.rvFHome.getChildCount() == 2);
        assertEquals("办公室", home.tvFHomeScene.getText().toString());
        // Choosing a scene sets it in memory and in storage and hides the prompt; the rooms tab is
        // told too and lists the one room.
        assertEquals(Integer.valueOf(office), HomeFragment.sceneId);
        assertEquals(String.valueOf(office), StorageUtil.get(main, Constant.StorageKey.HOME_SCENE_SELECTED));
        assertEquals(View.GONE, home.llHomeAdd.getVisibility());
        assertEquals("http://assets.example/wallpaper/scene2.png", pictureOf(home.ivHomeBg));
        // Each row gives its texts in order (name, room, state); the placed plug was given no
        // alias, so its row shows a name other than the one set for the bound plug.
        assertEquals("[客厅插座, 会议室, 在线, 智能插座, 会议室, 不在线]", texts(home.rvFHome).toString());
        FragmentRoomBinding rooms = fragmentBinding(main, RoomFragment.class);
        waitUntil("the rooms tab told of the scene", () -> rooms.rvFRoom.getAdapter().getItemCount() == 1);

        // pull to refresh shows a plug renamed elsewhere
        PlugParam rename = new PlugParam();
        rename.setHostSn(offline);
        rename.setAlais("台灯");
        rename.setSenceIdx(office);
        rename.setRoomIdx(room);
        // The rename reaches only the server, so the grid can learn it only by reloading; calling
        // the listener directly does what the pull gesture would.
        assertEquals(Integer.valueOf(0), RetrofitManager.getHostService().updatePlug(rename).blockingFirst().code);
        refreshListenerOf(home.srlFHome).onRefresh();
        waitUntil("the refreshed grid", () -> texts(home.rvFHome).contains("台灯"));

        // The first child is the online plug; its tap must start DeviceDetailActivity with that
        // plug's serial as hostSn.
        home.rvFHome.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(online, detail.getStringExtra("hostSn"));
    }

    @Test
    public void sceneIsPickedFromMemoryThenStorageThenFirst() {
        signedInUser();
        int office = addScene("办公室", null);
        int study = addScene("书房", null);
        int home = sceneId("我的家");

        // a restart: nothing in memory, the stored choice wins
        StorageUtil.set(RuntimeEnvironment.getApplication(), Constant.StorageKey.HOME_SCENE_SELECTED, "" + office);
        // Each case starts a new MainActivity after destroying the last one, since the scene is
        // picked when the home tab loads.
        assertEquals("办公室", sceneShownBy(startMain()));
        destroyStarted();

        // the choice in memory wins over storage
        HomeFragment.sceneId = study;
        assertEquals("书房", sceneShownBy(startMain()));
        destroyStarted();

        // a stored scene that is gone falls back to the first one, which becomes the choice
        HomeFragment.sceneId = null;
        // Adding 1000 to the last created id names a scene this test never made, so the stored
        // choice cannot be found.
        StorageUtil.set(RuntimeEnvironment.getApplication(), Constant.StorageKey.HOME_SCENE_SELECTED, "" + (study + 1000));
        assertEquals("我的家", sceneShownBy(startMain()));
        // The fallback is written back to memory, so the next start shows the default scene
        // without reading storage.
        assertEquals(Integer.valueOf(home), HomeFragment.sceneId);
    }

    @Test
    public void homeTabSurvivesItsViewBeingRecreated() {
        signedInUser();
        MainActivity main = startMain();
        // The view is rebuilt on a live fragment; the tab must load its scene again into the new
        // view.
        recreateView(main, HomeFragment.class);
        FragmentHomeBinding home = homeOf(main);
        waitUntil("the default scene", () -> "我的家".contentEquals(home.tvFHomeScene.getText()));
    }

    /**
     * Waits for any scene name rather than a given one, so the caller can assert which scene the
     * picking rule chose.
     */
    private String sceneShownBy(MainActivity main) {
        FragmentHomeBinding home = homeOf(main);
        waitUntil("a scene", () -> home.tvFHomeScene.getText().length() > 0);
        return home.tvFHomeScene.getText().toString();
    }

    // ---- shared setup, as the app's screens call the server ----

    /** Puts a plug that never went online into a room, as AllocDeviceActivity does. */
    public static String placePlug(int sceneId, int roomId, String serial) {
        // addPlug takes the content type, the room id, the serial and the scene id, the ids as
        // strings; code 0 means the server took the plug.
        assertEquals(Integer.valueOf(0), area().addPlug("application/json", "" + roomId, serial, "" + sceneId)
                .blockingFirst().code);
        return serial;
    }

    /**
     * Binds the stand-in plug as ConfigNetActivity does (Wi-Fi datagram, then the bind token over
     * UDP), so it is online, names it and puts it into a room. Returns its serial.
     */
    public static String bindPlug(int sceneId, int roomId, String alias) throws Exception {
        // The bind token comes from the server first; the same token is sent over UDP and later
        // checked with bindResult, so the steps must run in this order.
        String token = RetrofitManager.getHostService().getBindToken().execute().body().data.getToken();
        // Port 0 picks a free local port; the 5 s timeout makes receive throw rather than hang
        // when nothing answers.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            socket.setSoTimeout(5000);
            // The first datagram goes to the port in the esptouch.port system property, or 18266
            // when it is unset; the second, a JSON body with the token and expire_time 60, goes to
            // 8266.
            exchange(socket, Integer.getInteger("esptouch.port", 18266), new byte[]{4, 'h', 'o', 'm', 'e', 0, 0});
            exchange(socket, 8266, ("{\"token\":\"" + token + "\",\"expire_time\":60}").getBytes(StandardCharsets.UTF_8));
        }
        BindTokenParam param = new BindTokenParam();
        param.setToken(token);
        // A result of succ means the server has seen the token come back; only then is the plug's
        // serial from StandInMain named and put in the room with updatePlug.
        assertEquals("succ", RetrofitManager.getHostService().bindResult(param).blockingFirst().data.getResult());
        String serial = StandInMain.plug().serial();
        PlugParam plug = new PlugParam();
        plug.setHostSn(serial);
        plug.setAlais(alias);
        plug.setSenceIdx(sceneId);
        plug.setRoomIdx(roomId);
        assertEquals(Integer.valueOf(0), RetrofitManager.getHostService().updatePlug(plug).blockingFirst().code);
        return serial;
    }

    private static void exchange(DatagramSocket socket, int port, byte[] data) throws Exception {
        // Sends one datagram and blocks until a reply of up to 1024 bytes arrives, so each step
        // waits for the other side; the reply is discarded.
        socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
        socket.receive(new DatagramPacket(new byte[1024], 1024));
    }

    public static MainActivity startMain() {
        return start(MainActivity.class, null).get();
    }

    public static <T extends androidx.databinding.ViewDataBinding> T fragmentBinding(MainActivity main, Class<? extends Fragment> type) {
        // Returns the binding of the first fragment of the given type that the fragment manager
        // holds, and throws AssertionError when none matches; the type T is whatever the caller
        // asks for.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Destroys a page's view and makes it again while the page lives on, as the back stack does. */
    public static void recreateView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Detach destroys the fragment's view and attach builds a new one; commitNow runs
                // each step at once, so the new view exists when the method returns.
                main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
                main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            }
        }
    }

    private static FragmentHomeBinding homeOf(MainActivity main) {
        return fragmentBinding(main, HomeFragment.class);
    }

    /** The texts of the rows on screen, in order. */
    public static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only rows now laid out are children, so rows scrolled off screen are missing from the
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // Depth-first walk: a TextView or any subclass adds its text, any other group is searched
        // in child order, and other views add nothing.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The address of the picture Glide was last asked to show in this view. */
    public static Object pictureOf(ImageView view) throws Exception {
        // Glide keeps its request under this tag id, and the request's private model field holds
        // what load was given; if Glide never loaded into the view, request is null and getClass
        // throws NullPointerException.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** The listener a pull-down gesture calls. */
    public static SwipeRefreshLayout.OnRefreshListener refreshListenerOf(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection; it holds what setOnRefreshListener last set.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
    }
}
