/*
 * Exercises the plug screens end to end: DeviceDetailActivity, EditDeviceActivity,
 * ChildLockActivity, HubDetailActivity and SaveHubTimerActivity. Each screen is built by
 * Robolectric from the intent the screen before it started, while plug state is seeded and read
 * back through HostService and AreaService. Every test starts with plugInRoom, which signs in,
 * binds the plug whose serial goes into sn and puts it in a room. Tests then seed sockets with
 * setHub before opening screens. The helpers turn gestures into clicks on dialogs, bottom sheets,
 * picker wheels and list rows, and waitUntil holds each test until the screen or server shows the
 * expected state.
 */
package wiki.qdc.smarthome.ui.device.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInMain;
import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.StandInTestBase;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.HostService;
import wiki.qdc.smarthome.data.remote.param.BindTokenParam;
import wiki.qdc.smarthome.data.remote.param.ChildLockUpdateParam;
import wiki.qdc.smarthome.data.remote.param.HubUpdateParam;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.util.StorageUtil;

/**
 * Plug control: plug detail, edit, child lock, socket detail and the task editor, driven
 * through the screens against the stand-in cloud server with the stand-in plug bound to the user.
 */
public class PlugControlTest extends StandInTestBase {
    /**
     * Both services come from RetrofitManager; the tests use them to seed and inspect the plug
     * outside the screens.
     */
    private final HostService host = RetrofitManager.getHostService();
    private final AreaService area = RetrofitManager.getAreaService();
    /**
     * Serial of the bound plug, set by plugInRoom; it is null before that call, so plug(), setHub
     * and openPlug only work after it.
     */
    private String sn;
    /**
     * Scene id at index 0 and room id at index 1, as sceneWithRoom returns them.
     */
    private int[] livingRoom;
    private int[] office;

    @Test
    public void plugDetailShowsSocketsAndSwitchesPowerOnLongPress() {
        plugInRoom();
        // Socket 1 keeps the state it had after binding; socket 2 is off in manual mode, socket 3
        // is on in smart mode with one daily task, and socket 4 is on in smart mode with none.
        setHub(2, false, false);
        setHub(3, true, true, task("t", "1111111", 0, true));
        setHub(4, true, true);
        DeviceDetailActivity detail = openPlug();
        ImageView power = detail.findViewById(R.id.iv_device_detail_switch);
        assertEquals(R.drawable.power_button_open, res(power.getDrawable()));
        assertEquals(R.drawable.ic_lock_open, res(((ImageView) detail.findViewById(R.id.iv_device_detail_child_lock)).getDrawable()));
        // Expected mode label, running-task text and colour dot for sockets 1 to 4 in order; only
        // socket 3 has a task in smart mode, so only it shows the running text.
        String[] modes = {"常通模式", "常闭模式", "智能模式", "智能模式"};
        String[] running = {"", "", "任务执行中", ""};
        int[] colours = {R.drawable.shape_circle_white, R.drawable.shape_circle_red,
                R.drawable.shape_circle_blue, R.drawable.shape_circle_blue};
        for (int i = 0; i < 4; i++) {
            String n = "" + (i + 1);
            // View names such as tv_device_detail_hub2_tip are built from the socket number and
            // resolved with id(), so all four sockets share one set of checks.
            assertEquals("插孔" + n, text(detail, "tv_device_detail_hub" + n));
            assertEquals("插孔" + n, text(detail, "tv_device_detail_child_hub" + n + "_name"));
            assertEquals(modes[i], text(detail, "tv_device_detail_hub" + n + "_tip"));
            assertEquals(running[i], text(detail, "tv_device_detail_hub" + n + "_timer"));
            assertEquals(colours[i], res(detail.findViewById(id("v_device_detail_child_hub" + n + "_color")).getBackground()));
        }

        // Power changes only on a long press; the plain click afterwards only shows a hint toast.
        power.performLongClick();
        waitUntil("the plug switched off", () -> res(power.getDrawable()) == R.drawable.power_button_close);
        // The server's master switch reads 0 after the switch-off.
        assertEquals(0, plug().getMasterOnoff());
        power.performClick();
        assertEquals("长按触发开/关哦", ShadowToast.getTextOfLatestToast());

        // The server refuses a plug that is gone: the icon keeps the last confirmed state.
        host.unbindPlug("application/json", sn).blockingFirst();
        power.performLongClick();
        waitUntil("the refusal", () -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.power_button_close, res(power.getDrawable()));
    }

    @Test
    public void editPlugRenamesMovesAndDeletesIt() {
        plugInRoom();
        int garage = addScene("车库", null);
        DeviceDetailActivity detail = openPlug();
        detail.findViewById(R.id.iv_device_detail_edit).performClick();
        // next(detail) hands EditDeviceActivity the intent the edit icon started, so the screen
        // receives the plug data the way it would between real screens.
        EditDeviceActivity edit = Robolectric.buildActivity(EditDeviceActivity.class,
                next(detail)).setup().get();
        // The room text fills in once the screen's request returns, so the test waits on it before
        // checking the scene.
        waitUntil("the plug's room", () -> "主卧".equals(text(edit, "tv_edit_device_room")));
        assertEquals("客厅场景", text(edit, "tv_edit_device_scene"));

        area.deleteScene("" + garage).blockingFirst(); // gone since the list loaded: no rooms come
        // Position 3 is the garage: the list holds the default scene, the living-room scene, the
        // office and then the garage, and the picks of 0 and 2 below rely on the same order.
        choose(edit, R.id.rl_edit_device_scene, 3);
        waitUntil("the refused rooms", () -> "场景不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Save is refused while the room is empty after the failed room load.
        edit.findViewById(R.id.app_bar_tv_menu).performClick();
        assertEquals("请填写完信息再保存", ShadowToast.getTextOfLatestToast());

        // The name row opens an input dialog; input fills and confirms it, and the label changes
        // before any save.
        edit.findViewById(R.id.rl_edit_device_name).performClick();
        input("台灯插座");
        assertEquals("台灯插座", text(edit, "tv_edit_device_name"));

        choose(edit, R.id.rl_edit_device_scene, 0); // the default scene has no rooms
        waitUntil("no rooms", () -> "当前没有可选房间，请创建房间后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The room label is cleared when the chosen scene has no rooms.
        assertEquals("", text(edit, "tv_edit_device_room"));
        edit.findViewById(R.id.app_bar_tv_menu).performClick();
        assertEquals("请填写完信息再保存", ShadowToast.getTextOfLatestToast());

        choose(edit, R.id.rl_edit_device_scene, 2);
        waitUntil("the rooms of the office", () -> "会议室".equals(text(edit, "tv_edit_device_room")));
        // The office has only one room, so position 0 is the room created for it in plugInRoom.
        choose(edit, R.id.rl_edit_device_room, 0);
        edit.findViewById(R.id.app_bar_tv_menu).performClick();
        waitUntil("the save", () -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the plug back from the server to see that alias, scene and room all went out in
        // the one save.
        DeviceVO saved = plug();
        assertEquals("台灯插座", saved.getAlias());
        assertEquals(office[0], saved.getSenceIdx());
        assertEquals(office[1], saved.getRoomIdx());

        // Delete asks first; confirm presses the dialog's positive button, and the screen finishes
        // once the plug is unbound.
        edit.findViewById(R.id.btn_edit_device_delete).performClick();
        confirm();
        waitUntil("the unbinding", edit::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // A non-zero code from getPlugInfoBySn shows that the server no longer has the plug.
        assertNotEquals(Integer.valueOf(0), area.getPlugInfoBySn(sn).blockingFirst().code);
    }

    @Test
    public void childLockStartsFromThePlugAndSendsEachToggle() {
        plugInRoom();
        // Enables the lock and sets its pattern on the server before the detail opens, so both the
        // icon and the switch must take their state from the plug.
        ChildLockUpdateParam lock = new ChildLockUpdateParam();
        lock.setE(true);
        lock.setP(Arrays.asList("red", "white", "blue", "white"));
        host.childLockUpdate(lock, sn).blockingFirst();
        DeviceDetailActivity detail = openPlug();
        ImageView icon = detail.findViewById(R.id.iv_device_detail_child_lock);
        assertEquals(R.drawable.ic_lock, res(icon.getDrawable()));
        icon.performClick();
        ChildLockActivity screen = Robolectric.buildActivity(ChildLockActivity.class,
                next(detail)).setup().get();
        CompoundButton toggle = screen.findViewById(R.id.switch_child_lock_power);
        assertTrue(toggle.isChecked());

        // Each toggle sends its own update; turning the lock off must not clear the stored
        // pattern.
        toggle.performClick();
        waitUntil("the lock switched off", () -> !plug().getChildLock().isE());
        assertEquals(Arrays.asList("red", "white", "blue", "white"), plug().getChildLock().getPassword());
        // Turning it back on is a second request, seen when isE reads true again.
        toggle.performClick();
        waitUntil("the lock switched on", () -> plug().getChildLock().isE());
    }

    @Test
    public void socketDetailRenamesSwitchesAndResets() {
        plugInRoom();
        // Socket 1 starts on in manual mode with one daily timer at 07:00, so its list has exactly
        // one row.
        setHub(1, true, false, task("t", "1111111", todayAt(7, 0), true));
        // openSocket clicks socket 1's row on the detail screen and builds HubDetailActivity from
        // the intent that click started.
        HubDetailActivity hub = openSocket(openPlug(), 1);
        assertEquals("插孔1", text(hub, "app_bar_tv_title"));
        assertEquals(1, rows(hub).getChildCount());

        hub.findViewById(R.id.rl_hub_detail_name_item).performClick();
        input("台灯");
        // The new name reaches the server as the socket's a field; the label is checked after
        // that.
        waitUntil("the new name", () -> "台灯".equals(plug().getHub1().getA()));
        assertEquals("台灯", text(hub, "tv_hub_detail_name"));

        CompoundButton power = hub.findViewById(R.id.switch_hub_detail_power);
        // press marks the switch as pressed around the click, as a finger would.
        press(power);
        waitUntil("the socket switched off", () -> !plug().getHub1().isEn());

        View powerRow = hub.findViewById(R.id.rl_hub_detail_power);
        // Turning smart mode on greys the power row and stops the switch taking clicks; tapping
        // the row then shows a dialog instead of switching.
        press(hub.findViewById(R.id.switch_hub_detail_schedule));
        waitUntil("smart mode on", () -> plug().getHub1().getT().isTk());
        assertEquals(Color.parseColor("#e5e5e5"), ((ColorDrawable) powerRow.getBackground()).getColor());
        assertFalse(power.isClickable());
        powerRow.performClick();
        assertEquals("插孔目前处于智能模式，请关闭后再进行操作", message());
        // The existing task is kept when smart mode is switched on.
        assertEquals(1, plug().getHub1().getT().getList().size());

        // The menu action resets the socket after confirmation: smart mode goes off and all tasks
        // go, but the name set earlier stays.
        hub.findViewById(R.id.app_bar_tv_menu).performClick();
        confirm();
        waitUntil("the reset", () -> rows(hub).getChildCount() == 0);
        DeviceVO.HubBean reset = plug().getHub1();
        assertFalse(reset.getT().isTk());
        assertTrue(reset.getT().getList().isEmpty());
        assertEquals("台灯", reset.getA());
    }

    @Test
    public void socketDetailRefusesTasksItCannotAdd() {
        plugInRoom();
        long seven = todayAt(7, 0);
        // Five daily timers one minute apart, 07:00 to 07:04, fill socket 1; socket 2 holds a
        // countdown, socket 3 one timer, and socket 4 is in smart mode.
        setHub(1, true, false, task("t", "1111111", seven, true), task("t", "1111111", seven + 60, true),
                task("t", "1111111", seven + 120, true), task("t", "1111111", seven + 180, true),
                task("t", "1111111", seven + 240, true));
        setHub(2, true, false, task("c", null, seven, true));
        setHub(3, true, false, task("t", "1111111", seven, true));
        setHub(4, true, true);
        DeviceDetailActivity detail = openPlug();

        // Each socket is tried with the add button its state forbids: a sixth timer, a timer next
        // to a countdown, a countdown next to a timer, and any task in smart mode.
        HubDetailActivity five = openSocket(detail, 1);
        five.findViewById(R.id.btn_hub_detail_add_timer).performClick();
        assertEquals("只能添加五个定时任务", ShadowToast.getTextOfLatestToast());
        HubDetailActivity countdown = openSocket(detail, 2);
        countdown.findViewById(R.id.btn_hub_detail_add_timer).performClick();
        assertTrue(message().startsWith("当前任务已经添加了倒计时任务"));
        HubDetailActivity timer = openSocket(detail, 3);
        timer.findViewById(R.id.btn_hub_detail_add_countdown).performClick();
        assertTrue(message().startsWith("当前任务已经添加了定时任务"));
        HubDetailActivity smart = openSocket(detail, 4);
        smart.findViewById(R.id.btn_hub_detail_add_timer).performClick();
        assertEquals("添加任务前，请先关闭智能模式", ShadowToast.getTextOfLatestToast());
        // None of the refusals opened the editor.
        for (Activity a : new Activity[]{five, countdown, timer, smart}) {
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void timerEditorAddsACountdownAndATimer() {
        plugInRoom();
        DeviceDetailActivity detail = openPlug();
        // Keeps the controller so the socket screen can be paused and resumed later; the waits
        // after each resume expect the list to show the saved task.
        ActivityController<HubDetailActivity> hubScreen = openSocketController(detail, 1);
        HubDetailActivity hub = hubScreen.get();

        SaveHubTimerActivity editor = editor(hub, R.id.btn_hub_detail_add_countdown);
        // A countdown has no repeat row; only the timer editor shows it.
        assertEquals(View.GONE, editor.findViewById(R.id.rl_save_hub_timer_repeat).getVisibility());
        pickTime(editor, false); // 0 h 0 min is no countdown
        save(editor);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // Both wheels at their last item give 23 hours 59 minutes for a countdown, and the same
        // picks mean 23:59 for the timer later.
        pickTime(editor, true);
        assertEquals("23小时59分钟", text(editor, "tv_save_hub_timer_time"));
        save(editor);
        assertEquals("请选择动作", ShadowToast.getTextOfLatestToast());
        action(editor, "关闭");
        // now is read just before saving, so the countdown must end at now plus 23 × 3600 + 59 ×
        // 60 = 86340 seconds, within 5 seconds.
        long now = System.currentTimeMillis() / 1000;
        save(editor);
        waitUntil("the countdown saved", editor::isFinishing);
        DeviceVO.HubBean.TBean.ListBean countdown = plug().getHub1().getT().getList().get(0);
        assertEquals("c", countdown.getT());
        // The closing action picked above is stored as en false.
        assertFalse(countdown.isEn());
        assertTrue(Math.abs(countdown.getS() - (now + 23 * 3600 + 59 * 60)) <= 5);
        // Pausing and resuming the socket screen makes it fetch its list again.
        hubScreen.pause().resume();
        waitUntil("the countdown listed", () -> rows(hub).getChildCount() == 1);
        assertEquals("23小时59分钟", rowText(hub, 0, R.id.tv_item_rv_hub_detail_time));
        assertEquals("倒计时模式", rowText(hub, 0, R.id.tv_item_rv_hub_detail_content));
        // The tip allows 58 or 59 minutes, because a minute boundary may pass between the save and
        // the display.
        assertTrue(rowText(hub, 0, R.id.tv_item_rv_hub_detail_tip).matches("23小时5[89]分钟后关闭"));

        // Resets first, because socket 1 now holds a countdown and the earlier test shows a timer
        // cannot be added next to one.
        hub.findViewById(R.id.app_bar_tv_menu).performClick();
        confirm();
        waitUntil("the reset", () -> rows(hub).getChildCount() == 0);
        editor = editor(hub, R.id.btn_hub_detail_add_timer);
        // Saving each time something is still missing shows the order the editor asks in: repeat
        // type first, then time.
        save(editor);
        assertEquals("请选择重复类型", ShadowToast.getTextOfLatestToast());
        repeat(editor, "每天");
        assertEquals("每天", text(editor, "tv_save_hub_timer_repeat"));
        save(editor);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        pickTime(editor, true);
        assertEquals("23:59 执行", text(editor, "tv_save_hub_timer_time"));
        action(editor, "开启");
        save(editor);
        waitUntil("the timer saved", editor::isFinishing);
        DeviceVO.HubBean saved = plug().getHub1();
        // Saving the timer switched smart mode on; the socket's own en reads false while the
        // timer's en is true for the opening action.
        assertTrue(saved.getT().isTk());
        assertFalse(saved.isEn());
        DeviceVO.HubBean.TBean.ListBean timer = saved.getT().getList().get(0);
        assertEquals("t", timer.getT());
        assertEquals("1111111", timer.getR());
        assertTrue(timer.isEn());
        // The stored start is today's 23:59 in epoch seconds with seconds zeroed, the same value
        // todayAt builds.
        assertEquals(todayAt(23, 59), timer.getS());
        hubScreen.pause().resume();
        waitUntil("the timer listed", () -> rows(hub).getChildCount() == 1);
        assertEquals("23:59", rowText(hub, 0, R.id.tv_item_rv_hub_detail_time));
        assertEquals("周一 周二 周三 周四 周五 周六 周日 ", rowText(hub, 0, R.id.tv_item_rv_hub_detail_content));
    }

    @Test
    public void editAndDeleteFindTheirTaskAndTheCountdownKeepsItsLabel() {
        plugInRoom();
        // A countdown ending one hour from now; a label is stored in StorageUtil under its end
        // time, and the editor must show that label for it.
        long s = System.currentTimeMillis() / 1000 + 3600;
        StorageUtil.set(RuntimeEnvironment.getApplication(), s + "", "1小时");
        // Three timers at 07:00, 08:00 and 09:00; the middle one is off and runs on weekends only,
        // so editing row 1 must reach that task and not a neighbour.
        setHub(1, true, true, task("t", "1111100", todayAt(7, 0), true),
                task("t", "0000011", todayAt(8, 0), false), task("t", "1111111", todayAt(9, 0), true));
        setHub(2, true, true, task("c", null, s, true));
        DeviceDetailActivity detail = openPlug();
        ActivityController<HubDetailActivity> hubScreen = openSocketController(detail, 1);
        HubDetailActivity hub = hubScreen.get();

        SaveHubTimerActivity editor = editRow(hub, 1);
        assertEquals("周末", text(editor, "tv_save_hub_timer_repeat"));
        assertEquals("08:00 执行", text(editor, "tv_save_hub_timer_time"));
        assertEquals("关闭", text(editor, "tv_save_hub_timer_action"));
        action(editor, "开启");
        save(editor);
        waitUntil("the edit saved", editor::isFinishing);
        // Only the middle task's action changed; the other two keep their repeat, time and action.
        assertEquals(Arrays.asList("1111100 " + todayAt(7, 0) + " true", "0000011 " + todayAt(8, 0) + " true",
                "1111111 " + todayAt(9, 0) + " true"), tasks(1));

        hubScreen.pause().resume();
        // Row 1 showing the new action proves the list came back from the server after the resume.
        waitUntil("the list reloaded", () -> "开启".equals(rowText(hub, 1, R.id.tv_item_rv_hub_detail_switch)));
        // Row 2 is the 09:00 daily timer; deleting it must leave the other two untouched.
        editor = editRow(hub, 2);
        editor.findViewById(R.id.btn_save_hub_timer_delete).performClick();
        confirm();
        waitUntil("the task deleted", editor::isFinishing);
        assertEquals(Arrays.asList("1111100 " + todayAt(7, 0) + " true", "0000011 " + todayAt(8, 0) + " true"), tasks(1));

        HubDetailActivity countdownHub = openSocket(detail, 2);
        editor = editRow(countdownHub, 0);
        // The countdown editor shows the label stored under its end time, not one worked out from
        // the time left.
        assertEquals("1小时 执行", text(editor, "tv_save_hub_timer_time"));
        editor.findViewById(R.id.btn_save_hub_timer_delete).performClick();
        confirm();
        waitUntil("the countdown deleted", editor::isFinishing);
        assertTrue(plug().getHub2().getT().getList().isEmpty());
    }

    @Test
    public void deleteTakesTheTimerWhoseDaysDifferFromAnotherAtTheSameTime() {
        plugInRoom();
        long seven = todayAt(7, 0);
        // Both timers are at 07:00 and differ only in their days, so deleting row 0 must remove
        // the 1111100 one; picking by start time alone would not tell them apart.
        setHub(1, true, false, task("t", "1111100", seven, true), task("t", "0000011", seven, true));
        SaveHubTimerActivity editor = editRow(openSocket(openPlug(), 1), 0);
        editor.findViewById(R.id.btn_save_hub_timer_delete).performClick();
        confirm();
        waitUntil("the task deleted", editor::isFinishing);
        assertEquals(Arrays.asList("0000011 " + seven + " true"), tasks(1));
    }

    @Test
    public void repeatDaysHaveTheirNamesAndStrings() {
        plugInRoom();
        // A timer that repeats on no day, in smart mode: the time left must not search forever.
        setHub(2, true, true, task("t", "0000000", todayAt(6, 0), true));
        DeviceDetailActivity detail = openPlug();
        ActivityController<HubDetailActivity> hubScreen = openSocketController(detail, 1);
        HubDetailActivity hub = hubScreen.get();
        SaveHubTimerActivity editor = editor(hub, R.id.btn_hub_detail_add_timer);
        // Each preset puts its own name into the repeat label.
        String[] presets = {"周末", "每天", "工作日"};
        for (String preset : presets) {
            repeat(editor, preset);
            assertEquals(preset, text(editor, "tv_save_hub_timer_repeat"));
        }
        // The weekdays preset plus day 5 gives Monday to Saturday, which no preset names, so the
        // label shows the custom text.
        repeat(editor, "工作日", 5); // and Saturday
        assertEquals("自定义", text(editor, "tv_save_hub_timer_repeat"));
        pickTime(editor, true);
        action(editor, "开启");
        save(editor);
        waitUntil("the timer saved", editor::isFinishing);
        // Repeat strings hold one character per day from Monday at index 0, so Monday to Saturday
        // is 1111110.
        assertEquals("1111110", plug().getHub1().getT().getList().get(0).getR());
        hubScreen.pause().resume();
        waitUntil("the timer listed", () -> rows(hub).getChildCount() == 1);
        assertEquals("周一 周二 周三 周四 周五 周六 ", rowText(hub, 0, R.id.tv_item_rv_hub_detail_content));

        HubDetailActivity never = openSocket(detail, 2);
        // Only the form of the tip is checked, because the hours and minutes until 06:00 depend on
        // when the test runs.
        assertTrue(rowText(never, 0, R.id.tv_item_rv_hub_detail_tip).matches("(\\d+小时)?(\\d+分钟)?后开启"));
        assertEquals("从不", text(editRow(never, 0), "tv_save_hub_timer_repeat"));
    }

    @Test
    public void tasksShowTheTimeLeft() {
        plugInRoom();
        // 90 minutes and 59 seconds ahead; the extra 59 seconds keep the shown minutes at 30 even
        // if some seconds pass before the screen loads and seconds are dropped.
        long in90 = System.currentTimeMillis() / 1000 + 90 * 60 + 59;
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; (day + 5) % 7 maps Monday 2 to 0 and
        // Sunday 1 to 6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0
        // The second timer repeats only tomorrow at the same clock time, so its time left is one
        // day longer, 1 day 1 hour 30 minutes, and it closes because en is false.
        setHub(1, true, true, task("t", only(today), in90, true), task("t", only((today + 1) % 7), in90, false));
        setHub(2, true, true, task("c", null, in90, true));
        // Socket 3 holds the same timer with smart mode off, for the empty tip checked below.
        setHub(3, true, false, task("t", only(today), in90, true));
        DeviceDetailActivity detail = openPlug();
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        // The clock text the rows should show for in90, formatted in the default time zone.
        String clock = new SimpleDateFormat("HH:mm").format(new Date(in90 * 1000));

        HubDetailActivity timers = openSocket(detail, 1);
        assertEquals(clock, rowText(timers, 0, R.id.tv_item_rv_hub_detail_time));
        assertEquals(names[today] + " ", rowText(timers, 0, R.id.tv_item_rv_hub_detail_content));
        assertEquals("1小时30分钟后开启", rowText(timers, 0, R.id.tv_item_rv_hub_detail_tip));
        assertEquals(names[(today + 1) % 7] + " ", rowText(timers, 1, R.id.tv_item_rv_hub_detail_content));
        assertEquals("1天1小时30分钟后关闭", rowText(timers, 1, R.id.tv_item_rv_hub_detail_tip));
        assertEquals("关闭", rowText(timers, 1, R.id.tv_item_rv_hub_detail_switch));

        HubDetailActivity countdown = openSocket(detail, 2);
        assertEquals(clock, rowText(countdown, 0, R.id.tv_item_rv_hub_detail_time));
        assertEquals("1小时30分钟后开启", rowText(countdown, 0, R.id.tv_item_rv_hub_detail_tip));

        HubDetailActivity manual = openSocket(detail, 3); // smart mode off: no time left shown
        assertEquals("", rowText(manual, 0, R.id.tv_item_rv_hub_detail_tip));
    }

    /** Signs in, binds the stand-in plug as network setup does, and puts it in a room. */
    private void plugInRoom() {
        signedInUser();
        try {
            // execute() runs the token request on this thread; the IOException it may throw
            // becomes a test failure through the catch.
            String token = host.getBindToken().execute().body().data.getToken();
            sn = StandInMain.plug().serial();
            server.plugBound(token, sn); // what the plug reports once it has the token
            BindTokenParam bind = new BindTokenParam();
            bind.setToken(token);
            // The token is reported through server.plugBound before bindResult is asked, and the
            // answer must be succ.
            assertEquals("succ", host.bindResult(bind).blockingFirst().data.getResult());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Two scenes with one room each; the plug goes into the living-room one, and the office is
        // where the edit test moves it.
        livingRoom = sceneWithRoom("客厅场景", "主卧");
        office = sceneWithRoom("办公室", "会议室");
        // addPlug takes the room id, the serial and the scene id as strings, and a code of 0 means
        // it was accepted.
        assertEquals(Integer.valueOf(0), area.addPlug("application/json", "" + livingRoom[1], sn,
                "" + livingRoom[0]).blockingFirst().code);
    }

    /**
     * Returns {sceneId, roomId}, with the room created inside the new scene.
     */
    private static int[] sceneWithRoom(String scene, String room) {
        int sceneId = addScene(scene, null);
        return new int[]{sceneId, addRoom(sceneId, room, null)};
    }

    /**
     * Asks the server for a fresh copy on each call, so waits that poll it see the changes the
     * screens send.
     */
    private DeviceVO plug() {
        return area.getPlugInfoBySn(sn).blockingFirst().data;
    }

    /**
     * Overwrites socket n, sent as "hub" + n, with a name built from n, the power flag, the
     * smart-mode flag and the given tasks in order; a non-zero code fails the test at once.
     */
    private void setHub(int n, boolean en, boolean smart, HubUpdateParam.TBean.ListBean... tasks) {
        HubUpdateParam hub = new HubUpdateParam();
        hub.setA("插孔" + n);
        hub.setEn(en);
        HubUpdateParam.TBean t = new HubUpdateParam.TBean();
        t.setTk(smart);
        t.setList(Arrays.asList(tasks));
        hub.setT(t);
        assertEquals(Integer.valueOf(0), host.hubUpdate(hub, sn, "hub" + n).blockingFirst().code);
    }

    /**
     * type is t for a timer or c for a countdown in these tests, repeat holds one 0 or 1 per day
     * from Monday, s is in epoch seconds, and en is the action.
     */
    private static HubUpdateParam.TBean.ListBean task(String type, String repeat, long s, boolean en) {
        HubUpdateParam.TBean.ListBean task = new HubUpdateParam.TBean.ListBean();
        task.setT(type);
        task.setR(repeat);
        task.setS(s);
        task.setEn(en);
        return task;
    }

    /** The tasks of socket n on the server as "repeat time action". */
    private List<String> tasks(int n) {
        DeviceVO p = plug();
        // Any n other than 1, 2 or 3 selects socket 4.
        DeviceVO.HubBean hub = n == 1 ? p.getHub1() : n == 2 ? p.getHub2() : n == 3 ? p.getHub3() : p.getHub4();
        // Each task becomes repeat, start seconds and en separated by spaces, for example 0000011
        // <seconds> true; a countdown's null repeat prints as null.
        return hub.getT().getList().stream().map(t -> t.getR() + " " + t.getS() + " " + t.isEn())
                .collect(java.util.stream.Collectors.toList());
    }

    /**
     * Epoch seconds for today at hour:minute with seconds set to 0; the division drops the
     * leftover milliseconds, so calls within the same day give the same value.
     */
    private static long todayAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Repeat string with only the given day on, Monday 0: only(2) is 0010000.
     */
    private static String only(int day) {
        char[] days = "0000000".toCharArray();
        days[day] = '1';
        return new String(days);
    }

    /** The plug detail as the home and room screens open it. */
    private DeviceDetailActivity openPlug() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class).putExtra("hostSn", sn);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        // The title text is what the wait uses to tell that the plug data has loaded.
        waitUntil("the plug detail", () -> "智能插座".equals(text(detail, "tv_device_detail_title")));
        return detail;
    }

    private ActivityController<HubDetailActivity> openSocketController(DeviceDetailActivity detail, int n) {
        // Socket rows are found by name, rl_item_hub1 to rl_item_hub4.
        detail.findViewById(id("rl_item_hub" + n)).performClick();
        ActivityController<HubDetailActivity> screen = Robolectric.buildActivity(HubDetailActivity.class,
                next(detail)).setup();
        SwipeRefreshLayout loading = screen.get().findViewById(R.id.srl_hub_detail);
        // The refresh indicator stopping is what marks the task list as loaded.
        waitUntil("the socket detail", () -> !loading.isRefreshing());
        return screen;
    }

    private HubDetailActivity openSocket(DeviceDetailActivity detail, int n) {
        return openSocketController(detail, n).get();
    }

    /** The intent the screen started last, passed through a Parcel as between Android screens. */
    private static Intent next(Activity from) {
        Parcel parcel = Parcel.obtain();
        // Writing the intent into a Parcel and reading it back sends the extras through the same
        // serialising as between real screens, so a field lost there fails the tests.
        shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // Parcelable extras such as DeviceVO need the app's class loader to be read back.
        intent.setExtrasClassLoader(DeviceVO.class.getClassLoader());
        // Returns the parcel to the pool once the copy exists.
        parcel.recycle();
        return intent;
    }

    private static SaveHubTimerActivity editor(HubDetailActivity hub, int button) {
        // Clicks an add button and builds the editor from the intent that click started.
        hub.findViewById(button).performClick();
        return Robolectric.buildActivity(SaveHubTimerActivity.class, next(hub)).setup().get();
    }

    private static SaveHubTimerActivity editRow(HubDetailActivity hub, int row) {
        // Clicking a row opens the editor for that task; rows() lays the list out first so the
        // child exists.
        rows(hub).getChildAt(row).performClick();
        return Robolectric.buildActivity(SaveHubTimerActivity.class, next(hub)).setup().get();
    }

    private static void save(SaveHubTimerActivity editor) {
        editor.findViewById(R.id.app_bar_tv_menu).performClick();
    }

    /** Opens the time picker; either confirms it untouched or turns both wheels to their end. */
    private static void pickTime(SaveHubTimerActivity editor, boolean last) {
        // The picker is the latest dialog shown; with last false both wheels stay at their first
        // item, which for a countdown is 0 hours 0 minutes.
        editor.findViewById(R.id.rl_save_hub_timer_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        if (last) {
            spinToLast(picker.findViewById(R.id.wheel_dialog_picker1));
            spinToLast(picker.findViewById(R.id.wheel_dialog_picker2));
        }
        picker.findViewById(R.id.btn_dialog_picker_confirm).performClick();
    }

    /** Drags a wheel far up and lets it settle: it stops on its last item. */
    private static void spinToLast(View wheel) {
        long t = SystemClock.uptimeMillis();
        // A down, a move 30300 pixels upward a second later, and an up at the same point: a fling
        // far past the wheel's end.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, -30000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, -30000, 0));
        // Running a second of queued main-looper work lets the fling settle before the final
        // scroll is applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wheel.computeScroll(); // what drawing the next frame does
    }

    private static void action(SaveHubTimerActivity editor, String name) {
        editor.findViewById(R.id.rl_save_hub_timer_action).performClick();
        // Picks the entry by its title in the action sheet, and the label must then show that same
        // title.
        sheet(name);
        assertEquals(name, text(editor, "tv_save_hub_timer_action"));
    }

    /** Picks a preset in the repeat sheet, toggles the given days (Monday 0) and confirms. */
    private static void repeat(SaveHubTimerActivity editor, String preset, int... toggles) {
        editor.findViewById(R.id.rl_save_hub_timer_repeat).performClick();
        // Choosing a preset opens a day list; each toggle clicks one day row, and the positive
        // button confirms.
        sheet(preset);
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int day : toggles) {
            // Position and id are both the day index.
            days.getListView().performItemClick(null, day, day);
        }
        click(days, DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks the entry with this title in the bottom sheet shown last. */
    private static void sheet(String title) {
        // Idles first so the sheet that was just opened is showing before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // Only MenuItem entries are compared, by their title text.
            if (item instanceof MenuItem && title.contentEquals(((MenuItem) item).getTitle())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        // Names the missing title, so a renamed entry is easy to spot.
        fail("no entry " + title);
    }

    private static void input(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(text);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static void confirm() {
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    private static String message() {
        // Text of the latest dialog's standard message view, used where the screen answers with a
        // dialog rather than a toast.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void choose(Activity screen, int row, int position) {
        // Opens the row's list dialog and clicks the item at position, with its id set to the
        // position.
        screen.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    private static void press(CompoundButton button) {
        // Pressed state is set around the click and cleared afterwards, so the switch is not left
        // pressed.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    /** The task list, laid out so that its rows exist. */
    private static RecyclerView rows(HubDetailActivity hub) {
        // Idles so pending adapter updates apply before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = hub.findViewById(R.id.rv_hub_detail_scheduler);
        // Measuring and laying out at 480 by 1000 pixels makes the RecyclerView create its row
        // views, which getChildAt needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1000);
        return list;
    }

    private static String rowText(HubDetailActivity hub, int row, int id) {
        return ((TextView) rows(hub).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, String name) {
        return ((TextView) screen.findViewById(id(name))).getText().toString();
    }

    private static int id(String name) {
        // Resolves a view id from its name in the app package, so names built at run time can be
        // looked up; the result is 0 when no such id exists.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "wiki.qdc.smarthome");
    }

    private static int res(Drawable drawable) {
        // Drawables are compared by the resource id they were created from, which Robolectric's
        // shadow records.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
