/*
 * Checks ListEditRoomActivity and SaveRoomActivity against the server. One test opens the editor
 * from the rooms tab, then adds, renames and deletes rooms, reading the server's room list to
 * confirm each save. The other checks the refusals when no scene is chosen, when the name is empty
 * and when the server rejects the default scene. Each child screen is started from the intent its
 * parent recorded, and the list is reloaded by pausing and resuming its controller.
 */
package wiki.qdc.smarthome.ui.main.room.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.fragmentBinding;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.startMain;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.texts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.config.Constant;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.databinding.ActivityListEditRoomBinding;
import wiki.qdc.smarthome.databinding.ActivitySaveRoomBinding;
import wiki.qdc.smarthome.databinding.FragmentRoomBinding;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.main.home.HomeFragment;
import wiki.qdc.smarthome.ui.main.room.RoomFragment;
import wiki.qdc.smarthome.ui.scene.MyScenesActivity;
import wiki.qdc.smarthome.util.StorageUtil;

/**
 * Editing the room list of the chosen scene, and the checks before a room is saved.
 */
public class ListEditRoomActivityTest extends StandInTestBase {
    @Before
    public void forgetScene() {
        HomeFragment.sceneId = null;
    }

    @Test
    public void roomListAddsEditsAndDeletesRooms() {
        signedInUser();
        int office = addScene("办公室", null);
        addRoom(office, "会议室", null);
        // The office is stored as the chosen scene, so the rooms tab and the editor work on it;
        // its one room gives the tab a row to wait for.
        StorageUtil.set(RuntimeEnvironment.getApplication(), Constant.StorageKey.HOME_SCENE_SELECTED, "" + office);
        MainActivity main = startMain();
        main.findViewById(R.id.action_mine).performClick();
        FragmentRoomBinding roomsTab = fragmentBinding(main, RoomFragment.class);
        waitUntil("the rooms tab", () -> roomsTab.rvFRoom.getChildCount() == 1);
        roomsTab.ivFRoomEdit.performClick();
        // The editor is started from the recorded intent through a controller that is kept so it
        // can be paused and resumed later.
        ActivityController<ListEditRoomActivity> listScreen =
                start(ListEditRoomActivity.class, shadowOf(main).getNextStartedActivity());
        ActivityListEditRoomBinding list = binding(listScreen.get());
        assertEquals("房间", list.barListEditRoom.appBarTvTitle.getText().toString());
        assertEquals("[会议室]", texts(list.rvListEditRoom).toString());

        // the menu adds a room with the picture chosen from the wallpaper list
        list.barListEditRoom.appBarIvMenu.performClick();
        SaveRoomActivity add = openSaveRoom(listScreen.get());
        ActivitySaveRoomBinding form = binding(add);
        assertEquals("新增", form.barSaveRoom.appBarTvTitle.getText().toString());
        // A form for a new room has no delete button.
        assertEquals(View.GONE, form.btnSaveRoomDelete.getVisibility());
        form.etSaveRoomName.setText("卧室");
        // The second wallpaper row is picked; reading the room back from the server then shows
        // which picture was saved with it.
        form.rvSaveRoomBgList.getChildAt(1).findViewById(R.id.iv_rv_save_room_bg).performClick();
        saveAndWait(add, form, "添加成功！");
        assertEquals("https://storage.example/wallpaper/room2.png", room(office, "卧室").getBackgroudimage());
        // Pausing and resuming the list screen makes it load the rooms again, so the new one can
        // appear.
        listScreen.pause().resume();
        waitUntil("the new room", () -> texts(list.rvListEditRoom).size() == 2);
        assertEquals("[会议室, 卧室]", texts(list.rvListEditRoom).toString());

        // tapping a room edits it
        list.rvListEditRoom.getChildAt(1).performClick();
        SaveRoomActivity edit = openSaveRoom(listScreen.get());
        ActivitySaveRoomBinding editForm = binding(edit);
        assertEquals("编辑", editForm.barSaveRoom.appBarTvTitle.getText().toString());
        // An opened row fills the form with the room's name and keeps its picture, so after the
        // rename only the name changes on the server.
        assertEquals("卧室", editForm.etSaveRoomName.getText().toString());
        editForm.etSaveRoomName.setText("主卧");
        saveAndWait(edit, editForm, "成功！");
        assertEquals("https://storage.example/wallpaper/room2.png", room(office, "主卧").getBackgroudimage());
        listScreen.pause().resume();
        waitUntil("the renamed room", () -> texts(list.rvListEditRoom).contains("主卧"));

        // a long press deletes after confirming, without opening the room
        longPress(list.rvListEditRoom.getChildAt(0));
        // The long press must not also count as a tap, so no screen is queued before the
        // confirmation.
        assertNull(shadowOf(listScreen.get()).getNextStartedActivity());
        confirm();
        waitUntil("the list without the room", () -> texts(list.rvListEditRoom).equals(List.of("主卧")));

        // so does the delete button of the edit screen
        list.rvListEditRoom.getChildAt(0).performClick();
        SaveRoomActivity last = openSaveRoom(listScreen.get());
        // The type argument is given explicitly because the generic binding call is chained
        // straight into a field access.
        ListEditRoomActivityTest.<ActivitySaveRoomBinding>binding(last).btnSaveRoomDelete.performClick();
        confirm();
        waitUntil("the deletion", last::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        listScreen.pause().resume();
        waitUntil("an empty list", () -> list.rvListEditRoom.getChildCount() == 0);
        // The emptiness is checked on the server too, not only on screen.
        assertTrue(area().getRoomListBySceneId("" + office).blockingFirst().data.getRoomList().isEmpty());
    }

    @Test
    public void roomNeedsChosenSceneAndName() {
        signedInUser();
        // no scene chosen yet: the editor sends the user to the scenes
        ActivityController<ListEditRoomActivity> noScene = start(ListEditRoomActivity.class,
                new Intent().putExtra("roomVOList", new RoomVO[0]));
        assertEquals("请先添加场景", ShadowToast.getTextOfLatestToast());
        assertTrue(noScene.get().isFinishing());
        assertEquals(MyScenesActivity.class.getName(),
                shadowOf(noScene.get()).getNextStartedActivity().getComponent().getClassName());

        // an empty name is refused before the server is asked; the server's refusal is shown
        HomeFragment.sceneId = sceneId("我的家");
        SaveRoomActivity add = start(SaveRoomActivity.class, null).get();
        ActivitySaveRoomBinding form = binding(add);
        waitUntil("the wallpapers", () -> form.rvSaveRoomBgList.getChildCount() == 3);
        form.barSaveRoom.appBarTvMenu.performClick();
        assertEquals("请输入房间名", ShadowToast.getTextOfLatestToast());
        form.etSaveRoomName.setText("卧室");
        form.barSaveRoom.appBarTvMenu.performClick();
        waitUntil("the server's answer", () -> "默认场景，不可编辑".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    private static SaveRoomActivity openSaveRoom(Activity from) {
        // Starts the form from the last recorded intent and waits until its three wallpapers are
        // listed, so callers can click a wallpaper row at once.
        SaveRoomActivity screen = start(SaveRoomActivity.class, shadowOf(from).getNextStartedActivity()).get();
        RecyclerView pictures = ListEditRoomActivityTest.<ActivitySaveRoomBinding>binding(screen).rvSaveRoomBgList;
        waitUntil("the wallpapers", () -> pictures.getChildCount() == 3);
        return screen;
    }

    private static void saveAndWait(Activity screen, ActivitySaveRoomBinding form, String message) {
        // The menu text saves; on success the screen finishes, and the toast differs between
        // adding and editing.
        form.barSaveRoom.appBarTvMenu.performClick();
        waitUntil("saving", screen::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        // ACTION_DOWN at time 0, then one second of main-looper time so the long-press timeout
        // fires, then ACTION_UP at 1000 ms at the same point; the last idle runs what the up event
        // posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        // Presses the positive button of the newest dialog, which is the confirmation just shown.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    private static RoomVO room(int sceneId, String alias) {
        // The rooms are copied into an ArrayList so removeIf can change them. Only rooms whose
        // alias matches are kept, and get(0) throws when none does.
        List<RoomVO> rooms = new ArrayList<>(area().getRoomListBySceneId("" + sceneId).blockingFirst().data.getRoomList());
        rooms.removeIf(room -> !alias.equals(room.getRoomAlias()));
        return rooms.get(0);
    }

}
