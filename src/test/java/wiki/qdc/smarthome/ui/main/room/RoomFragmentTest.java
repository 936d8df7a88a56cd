/*
 * Checks the rooms tab of MainActivity and RoomDetailActivity against the server, using
 * HomeFragmentTest's static helpers to bind a plug, start the main screen and read rows, pictures
 * and bindings. The first test chooses a scene through storage before start. It follows the rooms
 * tab into the room editor and into the room detail, and from there to the device screen. It then
 * switches to the default scene on the home tab and checks that the rooms tab follows and refuses
 * editing. HomeFragment.sceneId is static and shared by the tabs, so it is cleared before each
 * test.
 */
package wiki.qdc.smarthome.ui.main.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.bindPlug;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.fragmentBinding;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.pictureOf;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.recreateView;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.startMain;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.texts;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.config.Constant;
import wiki.qdc.smarthome.databinding.ActivityRoomDetailBinding;
import wiki.qdc.smarthome.databinding.FragmentHomeBinding;
import wiki.qdc.smarthome.databinding.FragmentRoomBinding;
import wiki.qdc.smarthome.ui.device.detail.DeviceDetailActivity;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.main.home.HomeFragment;
import wiki.qdc.smarthome.ui.main.room.detail.RoomDetailActivity;
import wiki.qdc.smarthome.ui.main.room.edit.ListEditRoomActivity;
import wiki.qdc.smarthome.util.StorageUtil;

/**
 * The rooms tab and room detail, and the editable flag of the chosen scene.
 */
public class RoomFragmentTest extends StandInTestBase {
    @Before
    public void forgetScene() {
        HomeFragment.sceneId = null;
    }

    @Test
    public void roomsTabShowsRoomsAndOpensRoomDetail() throws Exception {
        signedInUser();
        int office = addScene("办公室", "http://assets.example/wallpaper/scene2.png");
        int room = addRoom(office, "会议室", "https://storage.example/wallpaper/room1.png");
        String plug = bindPlug(office, room, "客厅插座");
        // Stored before MainActivity starts, so the home tab picks the office and the rooms tab
        // shows its room without using the picker.
        StorageUtil.set(RuntimeEnvironment.getApplication(), Constant.StorageKey.HOME_SCENE_SELECTED, "" + office);

        MainActivity main = startMain();
        main.findViewById(R.id.action_mine).performClick();
        assertEquals(1, main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_main).getCurrentItem());
        FragmentRoomBinding rooms = fragmentBinding(main, RoomFragment.class);
        waitUntil("the rooms of the scene", () -> rooms.rvFRoom.getChildCount() == 1);
        // A room row shows its name and its online plugs over all its plugs: here the single bound
        // plug, which is online.
        assertEquals("[会议室, 1/1在线]", texts(rooms.rvFRoom).toString());
        // The tab's backdrop is the scene's picture, while each room row shows the room's own
        // picture.
        assertEquals("http://assets.example/wallpaper/scene2.png", pictureOf(rooms.ivFRoomBg));
        ImageView roomPicture = rooms.rvFRoom.getChildAt(0).findViewById(R.id.iv_item_f_room_bg);
        assertEquals("https://storage.example/wallpaper/room1.png", pictureOf(roomPicture));

        rooms.ivFRoomEdit.performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(ListEditRoomActivity.class.getName(), edit.getComponent().getClassName());
        // The edit icon hands the current rooms to ListEditRoomActivity as a parcelable array with
        // one entry per room.
        assertEquals(1, edit.getParcelableArrayExtra("roomVOList").length);

        rooms.rvFRoom.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The recorded intent is started by hand, and the detail's binding is taken from the first
        // child of its content view.
        RoomDetailActivity detail = start(RoomDetailActivity.class, open).get();
        ActivityRoomDetailBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("会议室", binding.tvRoomDetailTitle.getText().toString());
        waitUntil("the plugs of the room", () -> binding.rvRoomDetail.getChildCount() == 1);
        assertEquals("[客厅插座, 在线]", texts(binding.rvRoomDetail).toString());
        binding.rvRoomDetail.getChildAt(0).performClick();
        Intent device = shadowOf(detail).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), device.getComponent().getClassName());
        assertEquals(plug, device.getStringExtra("hostSn"));

        // the default scene, chosen on the home tab, cannot be edited
        FragmentHomeBinding home = fragmentBinding(main, HomeFragment.class);
        home.llFHomeScenes.performClick();
        ViewGroup menu = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(0);
        menu.getChildAt(0).performClick();
        // Index 0 of the picker is the default scene; its empty room list and its own picture must
        // reach the rooms tab.
        waitUntil("the default scene's rooms", () -> rooms.rvFRoom.getAdapter().getItemCount() == 0);
        waitUntil("the default scene's picture", () -> "http://assets.example/wallpaper/scene1.png".equals(picture(rooms)));
        rooms.ivFRoomEdit.performClick();
        assertEquals("默认场景，不可编辑", ShadowToast.getTextOfLatestToast());
        // After the refusal no editor was started, so no intent is left queued.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void roomsTabSurvivesItsViewBeingRecreated() {
        signedInUser();
        // The scene is chosen in memory rather than in storage, and one room is added, so the
        // rebuilt view has a known count to wait for.
        HomeFragment.sceneId = addScene("办公室", null);
        addRoom(HomeFragment.sceneId, "会议室", null);
        MainActivity main = startMain();
        recreateView(main, RoomFragment.class);
        FragmentRoomBinding rooms = fragmentBinding(main, RoomFragment.class);
        waitUntil("the rooms of the scene", () -> rooms.rvFRoom.getAdapter().getItemCount() == 1);
    }

    private static Object picture(FragmentRoomBinding rooms) {
        // Turns a failure of pictureOf, which declares a checked exception, into an AssertionError
        // for the caller.
        try {
            return pictureOf(rooms.ivFRoomBg);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
