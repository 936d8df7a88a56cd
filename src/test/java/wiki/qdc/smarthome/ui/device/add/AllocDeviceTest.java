/*
 * Drives AllocDeviceActivity under Robolectric to check that a plug gets the scene and room picked
 * in its two spinners. It also checks that the confirm and no-choice actions refuse to go on when
 * a choice or the serial is missing. The first test creates scenes and rooms, picks entries with
 * select and confirms. It then reads the plug back from the area service and compares its scene
 * and room ids. The second test starts the screen with no hostSn extra at all.
 */
package wiki.qdc.smarthome.ui.device.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.net.AddPlugTest;

/**
 * Rules of placing a plug: the scene and room chosen on AllocDeviceActivity are the ones sent.
 */
public class AllocDeviceTest extends StandInTestBase {

    @Test
    public void plugIsPlacedInTheChosenSceneAndRoomOnly() {
        signedInUser();
        int bedrooms = addScene("卧室", null);
        addRoom(bedrooms, "主卧", null);
        int secondBedroom = addRoom(bedrooms, "次卧", null);
        addScene("书房", null);
        // nanoTime keeps the serial different from run to run, so the plug read back at the end is
        // the one this test placed.
        String serial = "PLUG-ALLOC-" + System.nanoTime();
        AllocDeviceActivity alloc = Robolectric.buildActivity(AllocDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllocDeviceActivity.class).putExtra("hostSn", serial))
                .setup().get();
        Spinner scenes = alloc.findViewById(R.id.spn_alloc_device_scene);
        Spinner rooms = alloc.findViewById(R.id.spn_alloc_device_room);
        // The label ties this wait to the default scene's rooms having loaded; two shown toasts
        // are what the test watches for before reading the spinners.
        waitUntil("the default scene's rooms", () -> ShadowToast.shownToastCount() == 2);
        // Three entries: the default scene first, then the two scenes added above.
        assertEquals(3, scenes.getCount());
        assertEquals("我的家", scenes.getItemAtPosition(0));

        // A room picked in one scene is not kept for a scene without rooms.
        select(scenes, 1);
        // Position 1 is the bedrooms scene, whose two rooms must replace the spinner's contents.
        waitUntil("the bedrooms", () -> rooms.getCount() == 2);
        assertEquals("次卧", rooms.getItemAtPosition(1));
        select(rooms, 1);
        select(scenes, 2);
        // The study has no rooms, so the room picked under bedrooms must not carry over and
        // confirm has to refuse.
        waitUntil("the study's rooms", () -> rooms.getCount() == 0);
        alloc.findViewById(R.id.btn_alloc_device_confirm).performClick();
        assertEquals("请同时选择场景和房间", ShadowToast.getTextOfLatestToast());
        assertFalse(alloc.isFinishing());

        // Choosing bedrooms again needs the room chosen again too, since the earlier pick was
        // dropped.
        select(scenes, 1);
        waitUntil("the bedrooms again", () -> rooms.getCount() == 2);
        select(rooms, 1);
        alloc.findViewById(R.id.btn_alloc_device_confirm).performClick();
        waitUntil("the main screen", alloc::isFinishing);
        assertEquals("分配成功！", ShadowToast.getTextOfLatestToast());
        Intent main = AddPlugTest.nextStarted(alloc, MainActivity.class);
        // Masks the flags so only FLAG_ACTIVITY_CLEAR_TOP is compared; any other flags on the
        // intent are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DeviceVO plug = RetrofitManager.getAreaService().getPlugInfoBySn(serial).blockingFirst().data;
        // getSenceIdx holds the scene id, which must be bedrooms and not the study that was
        // selected in between.
        assertEquals(bedrooms, plug.getSenceIdx());
        assertEquals(secondBedroom, plug.getRoomIdx());
    }

    @Test
    public void noChoiceWithoutASerialSendsNothing() {
        signedInUser();
        AllocDeviceActivity alloc = Robolectric.buildActivity(AllocDeviceActivity.class).setup().get();
        waitUntil("the default scene's rooms", () -> ShadowToast.shownToastCount() == 2);
        // With no hostSn extra, the no-choice action only shows a toast and the screen stays open.
        alloc.findViewById(R.id.tv_alloc_device_no_choice).performClick();
        assertEquals("请扫描设备二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(alloc.isFinishing());
    }

    /** Picks a spinner entry as a tap in its list would. */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // setSelection does not deliver the selection callback at once; idling the main looper
        // runs it before the next step, as after a real tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
