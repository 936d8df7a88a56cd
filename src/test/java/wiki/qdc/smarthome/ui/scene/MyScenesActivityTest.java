/*
 * Exercises MyScenesActivity and SaveSceneActivity together. The list shows only the default scene
 * at first, and that scene refuses editing. A scene is then added with a name and wallpaper,
 * renamed and deleted through SaveSceneActivity, with each change checked against the server
 * through area(). After each save the list screen is paused and resumed, and the test then waits
 * for the updated rows. openSaveScene starts the form from the list's recorded intent. saveAndWait
 * presses save and checks the toast, and scene fetches one scene by alias.
 */
package wiki.qdc.smarthome.ui.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static wiki.qdc.smarthome.ui.main.home.HomeFragmentTest.texts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.databinding.ActivityMyScenesBinding;
import wiki.qdc.smarthome.databinding.ActivitySaveSceneBinding;

/**
 * My scenes: adding, editing and deleting scenes; the default scene is refused for editing.
 */
public class MyScenesActivityTest extends StandInTestBase {
    @Test
    public void myScenesAddsEditsAndDeletesScenes() {
        signedInUser();
        // as the drawer's entry starts it
        ActivityController<MyScenesActivity> listScreen = start(MyScenesActivity.class, new Intent());
        ActivityMyScenesBinding list = binding(listScreen.get());
        // A new user starts with exactly one scene, the default one.
        waitUntil("the scenes", () -> list.rvMyScenes.getChildCount() == 1);
        assertEquals("我的家", texts(list.rvMyScenes).get(0));
        list.rvMyScenes.getChildAt(0).performClick();
        assertEquals("默认场景，不可编辑", ShadowToast.getTextOfLatestToast());
        // Tapping the default scene only shows the toast and opens no form.
        assertNull(shadowOf(listScreen.get()).getNextStartedActivity());

        // the menu adds a scene with a name and a picture
        list.barMyScenes.appBarIvMenu.performClick();
        SaveSceneActivity add = openSaveScene(listScreen.get());
        ActivitySaveSceneBinding form = binding(add);
        assertEquals("新增", form.barSaveScene.appBarTvTitle.getText().toString());
        // The add form hides the delete button; only the edit form shows it.
        assertEquals(View.GONE, form.btnSaveSceneDelete.getVisibility());
        form.barSaveScene.appBarTvMenu.performClick();
        // Saving with an empty name is refused with a toast, and the form stays open.
        assertEquals("请输入场景名称", ShadowToast.getTextOfLatestToast());
        form.etSaveSceneName.setText("办公室");
        // Row index 1 is the second wallpaper, and the URL check below expects scene2.png, so the
        // order of the wallpapers matters.
        form.rvSaveSceneBgList.getChildAt(1).findViewById(R.id.iv_rv_save_room_bg).performClick();
        saveAndWait(add, form, "添加成功！");
        assertEquals("http://assets.example/wallpaper/scene2.png", scene("办公室").getBackgroudimage());
        // The pause and resume cycle comes before waiting for the second row, which the new scene
        // then fills.
        listScreen.pause().resume();
        waitUntil("the new scene", () -> list.rvMyScenes.getChildCount() == 2);

        // tapping a scene edits it
        list.rvMyScenes.getChildAt(1).performClick();
        SaveSceneActivity edit = openSaveScene(listScreen.get());
        ActivitySaveSceneBinding editForm = binding(edit);
        assertEquals("编辑", editForm.barSaveScene.appBarTvTitle.getText().toString());
        assertEquals("办公室", editForm.etSaveSceneName.getText().toString());
        editForm.etSaveSceneName.setText("书房");
        // An edit confirms with a different toast from the one shown after adding.
        saveAndWait(edit, editForm, "成功！");
        // Changing only the name keeps the wallpaper chosen when the scene was added.
        assertEquals("http://assets.example/wallpaper/scene2.png", scene("书房").getBackgroudimage());
        listScreen.pause().resume();
        waitUntil("the renamed scene", () -> texts(list.rvMyScenes).contains("书房"));

        // the delete button deletes it after confirming
        list.rvMyScenes.getChildAt(1).performClick();
        SaveSceneActivity last = openSaveScene(listScreen.get());
        // The explicit type argument is needed because binding is generic and the result is used
        // directly, not assigned.
        MyScenesActivityTest.<ActivitySaveSceneBinding>binding(last).btnSaveSceneDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the deletion", last::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        listScreen.pause().resume();
        waitUntil("the list without the scene", () -> list.rvMyScenes.getChildCount() == 1);
        // The server also ends with a single scene, the default one.
        assertEquals(1, area().getScenesList().blockingFirst().data.size());
    }

    private static SaveSceneActivity openSaveScene(Activity from) {
        // This consumes the start recorded on the list screen; if nothing was started, the form is
        // built from a null intent.
        SaveSceneActivity screen = start(SaveSceneActivity.class, shadowOf(from).getNextStartedActivity()).get();
        RecyclerView pictures = MyScenesActivityTest.<ActivitySaveSceneBinding>binding(screen).rvSaveSceneBgList;
        // Waits until all three wallpaper rows are bound, so that clicks by row index find a view.
        waitUntil("the wallpapers", () -> pictures.getChildCount() == 3);
        return screen;
    }

    private static void saveAndWait(Activity screen, ActivitySaveSceneBinding form, String message) {
        form.barSaveScene.appBarTvMenu.performClick();
        // The form finishing marks the end of the save, so the toast that is read next belongs to
        // it.
        waitUntil("saving", screen::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static SceneVO scene(String alias) {
        List<SceneVO> scenes = area().getScenesList().blockingFirst().data;
        // Every scene whose alias differs is removed from the fetched list; get(0) then throws if
        // none matched, and takes the first if several did.
        scenes.removeIf(scene -> !alias.equals(scene.getAlias()));
        return scenes.get(0);
    }

}
