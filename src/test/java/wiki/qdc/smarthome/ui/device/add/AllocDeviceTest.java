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
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.param.RoomSaveParam;
import wiki.qdc.smarthome.data.remote.param.SaveSceneParam;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.net.AddPlugTest;

/**
 * Rules of placing a plug: the scene and room chosen on AllocDeviceActivity are the ones sent.
 */
public class AllocDeviceTest extends StandInTestBase {

    @Test
    public void plugIsPlacedInTheChosenSceneAndRoomOnly() {
        signedInUser();
        int bedrooms = addScene("卧室");
        addRoom(bedrooms, "主卧");
        int secondBedroom = addRoom(bedrooms, "次卧");
        addScene("书房");
        String serial = "PLUG-ALLOC-" + System.nanoTime();
        AllocDeviceActivity alloc = Robolectric.buildActivity(AllocDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllocDeviceActivity.class).putExtra("hostSn", serial))
                .setup().get();
        Spinner scenes = alloc.findViewById(R.id.spn_alloc_device_scene);
        Spinner rooms = alloc.findViewById(R.id.spn_alloc_device_room);
        waitUntil("the default scene's rooms", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(3, scenes.getCount());
        assertEquals("我的家", scenes.getItemAtPosition(0));

        // A room picked in one scene is not kept for a scene without rooms.
        select(scenes, 1);
        waitUntil("the bedrooms", () -> rooms.getCount() == 2);
        assertEquals("次卧", rooms.getItemAtPosition(1));
        select(rooms, 1);
        select(scenes, 2);
        waitUntil("the study's rooms", () -> rooms.getCount() == 0);
        alloc.findViewById(R.id.btn_alloc_device_confirm).performClick();
        assertEquals("请同时选择场景和房间", ShadowToast.getTextOfLatestToast());
        assertFalse(alloc.isFinishing());

        select(scenes, 1);
        waitUntil("the bedrooms again", () -> rooms.getCount() == 2);
        select(rooms, 1);
        alloc.findViewById(R.id.btn_alloc_device_confirm).performClick();
        waitUntil("the main screen", alloc::isFinishing);
        assertEquals("分配成功！", ShadowToast.getTextOfLatestToast());
        Intent main = AddPlugTest.nextStarted(alloc, MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DeviceVO plug = RetrofitManager.getAreaService().getPlugInfoBySn(serial).blockingFirst().data;
        assertEquals(bedrooms, plug.getSenceIdx());
        assertEquals(secondBedroom, plug.getRoomIdx());
    }

    /** Picks a spinner entry as a tap in its list would. */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a scene on the stand-in server for the signed-in user; returns its id. */
    public static int addScene(String alias) {
        AreaService area = RetrofitManager.getAreaService();
        SaveSceneParam param = new SaveSceneParam();
        param.setAlias(alias);
        assertEquals(Integer.valueOf(0), area.addScene(param).blockingFirst().code);
        for (SceneVO scene : area.getScenesList().blockingFirst().data) {
            if (alias.equals(scene.getAlias())) {
                return scene.getId();
            }
        }
        throw new AssertionError("scene not added: " + alias);
    }

    /** Adds a room to a scene on the stand-in server; returns its id. */
    public static int addRoom(int sceneId, String alias) {
        AreaService area = RetrofitManager.getAreaService();
        RoomSaveParam param = new RoomSaveParam();
        param.setSence_id(sceneId);
        param.setAlias(alias);
        assertEquals(Integer.valueOf(0), area.addRoom(param).blockingFirst().code);
        return area.getRoomListBySceneId("" + sceneId).blockingFirst().data.getRoomList().stream()
                .filter(room -> alias.equals(room.getRoomAlias())).findFirst().get().getId();
    }
}
