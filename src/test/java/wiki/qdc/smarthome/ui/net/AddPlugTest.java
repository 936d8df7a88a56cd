package wiki.qdc.smarthome.ui.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.StandInMain;
import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.data.WifiRepository;
import wiki.qdc.smarthome.ui.device.add.AllocDeviceActivity;
import wiki.qdc.smarthome.ui.main.MainActivity;

/**
 * Adding a plug over Wi-Fi with the stand-in plug, and the rules of the token exchange.
 */
public class AddPlugTest extends StandInTestBase {

    @Test
    public void addPlugFromDrawerThroughWifiSetupToHome() {
        signedInUser();
        // Fine location is granted before the flow starts, since Android withholds the connected
        // network's SSID from apps without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_setting_net, 0);
        Intent next = nextStarted(main, ConfirmHardwareActivity.class);

        ConfirmHardwareActivity confirm = Robolectric.buildActivity(ConfirmHardwareActivity.class, next).setup().get();
        confirm.findViewById(R.id.btn_confirm_hw_next).performClick();
        // With the hardware checkbox unticked, the next button must start nothing; only after
        // cb_confirm_hw is clicked does it move on.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        confirm.findViewById(R.id.cb_confirm_hw).performClick();
        confirm.findViewById(R.id.btn_confirm_hw_next).performClick();
        next = nextStarted(confirm, SettingWifiActivity.class);

        SettingWifiActivity settingWifi = Robolectric.buildActivity(SettingWifiActivity.class, next).setup().get();
        settingWifi.findViewById(R.id.btn_setting_wifi_next).performClick();
        // No network is reported yet, so the screen refuses with a toast and starts nothing;
        // connectWifi then makes the same click succeed.
        assertEquals("请先连接WiFi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settingWifi).getNextStartedActivity());
        connectWifi("HomeWifi");
        settingWifi.findViewById(R.id.btn_setting_wifi_next).performClick();
        next = nextStarted(settingWifi, ConfigNetActivity.class);
        assertTrue(settingWifi.isFinishing());

        ConfigNetActivity configNet = Robolectric.buildActivity(ConfigNetActivity.class, next).setup().get();
        // The Wi-Fi name field is prefilled from the SSID that connectWifi set.
        assertEquals("HomeWifi", text(configNet.findViewById(R.id.et_config_net_name)));
        configNet.findViewById(R.id.btn_config_net_next).performClick();
        // An empty password is refused with a toast before any pairing starts.
        assertEquals("请输入WiFi密码", ShadowToast.getTextOfLatestToast());
        ((EditText) configNet.findViewById(R.id.et_config_net_password)).setText("secret88");
        configNet.findViewById(R.id.btn_config_net_next).performClick();
        // The success alert appears only after the pairing exchange, so waitForAlert polls for up
        // to 15 seconds while idling the main looper.
        AlertDialog done = waitForAlert("您的设备已经配网成功！", 15000);
        // The password is remembered for this SSID, and the plug reports the same SSID and
        // password that were typed.
        assertEquals("secret88", WifiRepository.getWifi("HomeWifi").password);
        assertEquals("HomeWifi", StandInMain.plug().ssid());
        assertEquals("secret88", StandInMain.plug().password());
        click(done, DialogInterface.BUTTON_POSITIVE);
        next = nextStarted(configNet, AllocDeviceActivity.class);
        String serial = StandInMain.plug().serial();
        // The allocation screen receives the plug's serial in the hostSn extra.
        assertEquals(serial, next.getStringExtra("hostSn"));

        AllocDeviceActivity alloc = Robolectric.buildActivity(AllocDeviceActivity.class, next).setup().get();
        // A newly signed-in user has no rooms, so the allocation screen shows the no-room-list
        // toast; choosing no room then finishes it and returns home.
        waitUntil("the scene list", () -> "当前场景没有房间列表".equals(ShadowToast.getTextOfLatestToast()));
        alloc.findViewById(R.id.tv_alloc_device_no_choice).performClick();
        waitUntil("the main screen", alloc::isFinishing);
        next = nextStarted(alloc, MainActivity.class);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView devices = home.findViewById(R.id.rv_f_home);
        waitUntil("the plug on the home screen", () -> devices.getAdapter().getItemCount() == 1);
        // RecyclerView creates no child views until it is measured and laid out, so a 1000x1000
        // layout is forced before reading the first row.
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        assertEquals("在线", text(devices.getChildAt(0).findViewById(R.id.tv_item_rv_f_home_device_online)));
    }

    @Test
    public void tokenIsSentSixTimesAndRepliesFromAnotherAddressAreIgnored() throws Exception {
        signedInOnWifi("LabWifi");
        WifiRepository.saveWifi("LabWifi", "remembered1");
        // A plug that answers the Wi-Fi settings from 127.0.0.2, so that is its address, but
        // whose answers to the token come from another address.
        InetAddress loopback = InetAddress.getLoopbackAddress();
        AtomicInteger tokens = new AtomicInteger();
        try (DatagramSocket config = new DatagramSocket(new InetSocketAddress(loopback, 0));
             DatagramSocket plug = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.2"), 8266));
             DatagramSocket other = new DatagramSocket(new InetSocketAddress(loopback, 0))) {
            answer(config, plug, null, Integer.MAX_VALUE);
            answer(plug, other, tokens, Integer.MAX_VALUE);
            System.setProperty("esptouch.port", String.valueOf(config.getLocalPort()));
            ConfigNetActivity configNet = Robolectric.buildActivity(ConfigNetActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ConfigNetActivity.class)).setup().get();
            assertEquals("remembered1", text(configNet.findViewById(R.id.et_config_net_password)));
            configNet.findViewById(R.id.btn_config_net_next).performClick();
            // The wait is 45 seconds because the screen keeps sending tokens before it gives up.
            waitForAlert("您的设备配网失败", 45000);
            // Exactly six tokens arrive: every reply came from the wrong address and was ignored,
            // and the screen stopped after the sixth.
            assertEquals(6, tokens.get());
            assertNull(shadowOf(configNet).getNextStartedActivity());
        } finally {
            // The property is cleared even on failure so that later tests do not send to this
            // closed port.
            System.clearProperty("esptouch.port");
        }
    }

    @Test
    public void aTypedWifiNameIsTheOneSentToThePlug() {
        // The network reports Android's <unknown ssid> value, so the name must be typed; the plug
        // must receive the typed name, not the reported one.
        signedInOnWifi("<unknown ssid>");
        ConfigNetActivity configNet = start(ConfigNetActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConfigNetActivity.class)).get();
        ((EditText) configNet.findViewById(R.id.et_config_net_name)).setText("TypedWifi");
        ((EditText) configNet.findViewById(R.id.et_config_net_password)).setText("secret88");
        configNet.findViewById(R.id.btn_config_net_next).performClick();
        waitForAlert("您的设备已经配网成功！", 15000);
        assertEquals("TypedWifi", StandInMain.plug().ssid());
    }

    @Test
    public void aRetryDoesNotTakeTheReplyOfTheAttemptBefore() throws Exception {
        signedInOnWifi("LabWifi");
        WifiRepository.saveWifi("LabWifi", "remembered1");
        // A plug at 127.0.0.2 that answers the first token only and never reports to the server.
        AtomicInteger tokens = new AtomicInteger();
        try (DatagramSocket config = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
             DatagramSocket plug = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.2"), 8266))) {
            answer(config, plug, null, Integer.MAX_VALUE);
            // Tokens are answered from the plug socket itself, the right address, but only the
            // first one: the count reaches 1 on the first, and each later token pushes it past
            // replies=1, so it is counted without an answer.
            answer(plug, plug, tokens, 1);
            System.setProperty("esptouch.port", String.valueOf(config.getLocalPort()));
            ConfigNetActivity configNet = start(ConfigNetActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConfigNetActivity.class)).get();
            configNet.findViewById(R.id.btn_config_net_next).performClick();
            // The first attempt still fails because the plug never reports to the server, yet only
            // one token was sent, so a reply from the plug's address ends the token sends.
            click(waitForAlert("您的设备配网失败", 15000), DialogInterface.BUTTON_POSITIVE);
            assertEquals(1, tokens.get());
            configNet.findViewById(R.id.btn_config_net_next).performClick();
            waitForAlert("您的设备配网失败", 45000);
            // The retry sends six more tokens, seven in all, and fails, so the reply kept from the
            // first attempt is not taken as an answer to the second.
            assertEquals(7, tokens.get());
        } finally {
            System.clearProperty("esptouch.port");
        }
    }

    @Test
    public void closingTheScreenBeforeTheTokenIsSentRaisesNoError() throws Exception {
        signedInOnWifi("HomeWifi");
        WifiRepository.saveWifi("HomeWifi", "secret88");
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber go to this handler instead of the
        // default handling, and the list collects them so the test can assert that none arrived.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<ConfigNetActivity> screen = Robolectric.buildActivity(ConfigNetActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ConfigNetActivity.class)).setup();
            screen.get().findViewById(R.id.btn_config_net_next).performClick();
            // This log line marks the point after the plug has joined the Wi-Fi but before the
            // token is sent.
            waitUntil("the plug on the Wi-Fi", () -> ShadowLog.getLogsForTag("ConfigNetActivity").stream()
                    .anyMatch(log -> "SmartConfig 成功".equals(log.msg)));
            screen.pause().stop().destroy(); // the token waits three seconds before it is sent
            // Polls for up to one second and stops as soon as any error is collected.
            long end = System.currentTimeMillis() + 1000;
            while (errors.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals(Collections.emptyList(), errors);
        } finally {
            // Resetting the handler restores RxJava's default error handling for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** A signed-in user with the location permission, on the Wi-Fi with this name. */
    private void signedInOnWifi(String ssid) {
        signedInUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        connectWifi(ssid);
    }

    /** Answers up to this many datagrams on one socket from the other; counts them if a counter is given. */
    private static void answer(DatagramSocket in, DatagramSocket out, AtomicInteger count, int replies) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            // Every reply carries the same fixed JSON body, so only its source address tells the
            // replies apart.
            byte[] reply = "{\"device_id\":\"IMPOSTOR\"}".getBytes(StandardCharsets.UTF_8);
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    in.receive(packet);
                    // With a counter, each datagram increments it and is answered only while the
                    // count is at most replies; for example, replies=1 answers the first and
                    // silently counts the rest. Without a counter, every datagram is answered.
                    if ((count == null ? 1 : count.incrementAndGet()) <= replies) {
                        // The reply is addressed to the sender but sent from out, so out's bound
                        // address is the source the screen sees.
                        out.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                    }
                }
            } catch (IOException closed) {
                // the test is over
            }
        });
        // A daemon thread blocked in receive never keeps the JVM alive; closing the socket in the
        // test's try-with-resources makes receive throw and ends the loop.
        thread.setDaemon(true);
        thread.start();
    }

    /** Makes Robolectric's connectivity and Wi-Fi report a connected network with this name. */
    public static void connectWifi(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active network info is set to a connected Wi-Fi network for code that checks the
        // older NetworkInfo API.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Wi-Fi transport capabilities are attached to the same active network, so callers of the
        // newer capabilities API also see Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID set here is what WifiManager.getConnectionInfo returns to the screens.
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("02:00:00:12:34:56");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    public static Intent nextStarted(Activity from, Class<?> to) {
        // This consumes the recorded start; if no activity was started, next is null and
        // getComponent throws a NullPointerException instead of a clear assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits, up to the given time, for the latest dialog to be a shown alert with this message. */
    public static AlertDialog waitForAlert(String message, long millis) {
        // The deadline is fixed once, so time spent idling the looper and sleeping counts against
        // it.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing AlertDialog with this exact message counts; an older or dismissed
            // dialog keeps the loop going.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                TextView view = dialog.findViewById(android.R.id.message);
                if (message.equals(view.getText().toString())) {
                    return (AlertDialog) dialog;
                }
            }
            // The timeout is checked after each look, so a dialog that is already showing is
            // returned even with millis set to 0.
            assertTrue("timed out waiting for " + message, System.currentTimeMillis() < end);
            // Idling the main looper runs the posted UI work, such as showing the dialog, and the
            // short sleep gives background threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so the test fails instead of waiting on.
                throw new AssertionError(e);
            }
        }
    }
}
