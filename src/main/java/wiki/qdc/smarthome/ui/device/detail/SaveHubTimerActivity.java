/*
 * Lets the user create, edit or delete one scheduled entry (timer or countdown) on a hub, then
 * sends the hub's whole entry list back to the server. The launching intent says which mode to use
 * and supplies the hub bean, and for editing it also supplies the entry. Picker and sheet
 * callbacks fill the selected* fields. The save button sends them through postInsert or
 * postUpdate, and the delete button uses postDelete. Each of these copies the hub's current list,
 * changes it and hands the result to postHubSave. On a success code the screen closes.
 */
package wiki.qdc.smarthome.ui.device.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cocosw.bottomsheet.BottomSheet;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.component.pickerdialog.PickerDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.param.HubUpdateParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.databinding.ActivitySaveHubTimerBinding;
import wiki.qdc.smarthome.event.EventRefresh;
import wiki.qdc.smarthome.util.StorageUtil;
import wiki.qdc.smarthome.util.ToastUtil;

public class SaveHubTimerActivity extends AppCompatActivity {

    private ActivitySaveHubTimerBinding mBinding;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private String hubName;
    private String hostSn;
    /**
     * The entry being edited, as passed in the intent. When it is null the screen is in create
     * mode, and save calls postInsert instead of postUpdate.
     */
    private DeviceVO.HubBean.TBean.ListBean data;
    /**
     * Seven '0'/'1' characters, Monday first, in the same order as weeks. For example "1111100"
     * means weekdays.
     */
    private String selectedRepeat; // 二进制表示
    private Boolean selectedEnable;
    /**
     * Execution time in epoch seconds, not milliseconds. For a countdown it is the moment the
     * countdown ends.
     */
    private Long selectedTimestamp;
    private String selectedTaskType; // t定时任务，c倒计时
    private DeviceVO.HubBean mHubBean;
    /**
     * Index i here is position i in the repeat string and in every checkedItems array used below.
     */
    private final String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_save_hub_timer);
        mBinding.barSaveHubTimer.appBarIvBack.setOnClickListener(v -> onBackPressed());
        mBinding.barSaveHubTimer.appBarIvMenu.setVisibility(View.GONE);
        mBinding.barSaveHubTimer.appBarTvMenu.setText("保存");
        mBinding.barSaveHubTimer.appBarTvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create versus edit depends only on whether an entry arrived in the intent.
                if (data == null) {
                    postInsert();
                } else {
                    postUpdate();
                }
            }
        });

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        hostSn = intent.getStringExtra("hostSn");
        hubName = intent.getStringExtra("hubName");

        // Holds the hub's full current entry list, which every save path copies and resends. It
        // must be present for any save to work.
        mHubBean = intent.getParcelableExtra("hubBean");

        // 详情
        data = intent.getParcelableExtra("data");
        // data==null新增，否则是编辑修改

        // 任务类型：倒计时或定时
        if ("countdown".equals(type)) {
            // Countdowns never get a repeat value. Hiding the row below means selectedRepeat stays
            // null unless an edited entry supplies one.
            selectedTaskType = "c";
            mBinding.barSaveHubTimer.appBarTvTitle.setText("倒计时");
            // 无重复类型
            mBinding.rlSaveHubTimerRepeat.setVisibility(View.GONE);
        } else {
            selectedTaskType = "t";
            mBinding.barSaveHubTimer.appBarTvTitle.setText("定时");
        }

        // 新建
        if (data == null) {
            mBinding.btnSaveHubTimerDelete.setVisibility(View.GONE);
        } else {
            // Edit mode preloads every field from the entry. The stored type then overrides the
            // one chosen from the intent extra.
            selectedRepeat = data.getR();
            selectedEnable = data.isEn();
            selectedTimestamp = data.getS();
            selectedTaskType = data.getT();

            mBinding.tvSaveHubTimerRepeat.setText(getScheduleText(selectedRepeat));
            // The stored value is in seconds, so it is multiplied by 1000 for Date.
            Date date = new Date(selectedTimestamp * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            mBinding.tvSaveHubTimerTime.setText(formatter.format(date) + " 执行");
            // 倒计时存的是发送的时间戳，需要替换成自定义的时间
            if ("countdown".equals(type)) {
                // A countdown's label is stored under its end timestamp when it is picked. Looking
                // up the same timestamp brings back text like "1小时30分钟" instead of the clock time.
                String s = StorageUtil.get(this, "" + selectedTimestamp);
                if (!TextUtils.isEmpty(s)) {
                    mBinding.tvSaveHubTimerTime.setText(s + " 执行");
                }
            }
            // selectedEnable is unboxed here, so an entry is expected to carry the flag.
            mBinding.tvSaveHubTimerAction.setText(selectedEnable ? "开启" : "关闭");
        }

        // 选择时间
        mBinding.rlSaveHubTimerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's first column gives hours 0–23 and its second gives minutes 0–59.
                // The selected index equals the value.
                List<String> hours = new ArrayList<>();
                List<String> minutes = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    hours.add(i + "");
                }
                for (int i = 0; i < 60; i++) {
                    minutes.add(i + "");
                }
                new PickerDialog(SaveHubTimerActivity.this)
                        .setData(hours, minutes)
                        .setLabels("时", "分")
                        .setOnSelectedListener(new PickerDialog.OnSelectedListener() {
                            @Override
                            public void onSelected(int firstIndex, int secondIndex) {
                                // A 0 h 0 min countdown is ignored and leaves the previous time and
                                // label in place; for a timer it is midnight.
                                if ("countdown".equals(type) && firstIndex == 0 && secondIndex == 0) {
                                    return;
                                }
                                // 注意，是本地时间
                                Calendar calendar = Calendar.getInstance();
                                // For a timer, the base is reset to today's local midnight.
                                // Milliseconds are left as they are, but the division by 1000
                                // below drops them.
                                if (!"countdown".equals(type)) {
                                    // 时间戳基础是今天0时0分0秒
                                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                                    calendar.set(Calendar.MINUTE, 0);
                                    calendar.set(Calendar.SECOND, 0);
                                }
                                // Example: a timer at 7:05 gives midnight + 7*3600 + 5*60 =
                                // midnight + 25500 s. A countdown of 1 h 30 min gives now + 5400
                                // s.
                                long timestamp = calendar.getTimeInMillis() / 1000 + firstIndex * 60 * 60 + secondIndex * 60;
                                Log.d("SaveHubTimerActivity", timestamp + "");
                                selectedTimestamp = timestamp;

                                // 倒计时根据所选时间显示几个小时几分钟
                                if ("countdown".equals(type)) {
                                    // Zero parts are left out. For example, 0 h 20 min shows only
                                    // "20分钟".
                                    String time = "";
                                    if (firstIndex > 0) {
                                        time += firstIndex + "小时";
                                    }
                                    if (secondIndex > 0) {
                                        time += secondIndex + "分钟";
                                    }
                                    mBinding.tvSaveHubTimerTime.setText(time);
                                    // The label is keyed by the new end timestamp, so reopening
                                    // this entry for editing can show the duration again.
                                    StorageUtil.set(SaveHubTimerActivity.this, selectedTimestamp + "", time);
                                } else {
                                    Date date = new Date(timestamp * 1000);
                                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                                    mBinding.tvSaveHubTimerTime.setText(formatter.format(date) + " 执行");
                                }
                            }
                        })
                        .show();
            }
        });

        // 选择重复
        mBinding.rlSaveHubTimerRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomSheet.Builder(SaveHubTimerActivity.this)
                        .title("选择重复类型")
                        .sheet(R.menu.sheet_hub_timer)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int which) {
                                // The chosen preset only pre-ticks the weekday dialog. The user
                                // can still change individual days before confirming.
                                final boolean[] checkedItems;
                                if (which == R.id.hub_timer_meitian) {
                                    checkedItems = new boolean[]{true, true, true, true, true, true, true};
                                } else if (which == R.id.hub_timer_zhoumo) {
                                    checkedItems = new boolean[]{false, false, false, false, false, true, true};
                                } else if (which == R.id.hub_timer_gongzuori) {
                                    checkedItems = new boolean[]{true, true, true, true, true, false, false};
                                } else {
                                    checkedItems = new boolean[]{false, false, false, false, false, false, false};
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(SaveHubTimerActivity.this)
                                        .setMultiChoiceItems(weeks, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                                // Each tick writes into the same array in place, so
                                                // the OK button reads the final state of every
                                                // checkbox.
                                                if (checkedItems != null) {
                                                    checkedItems[which] = isChecked;
                                                }
                                            }
                                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The repeat value changes only on OK. Cancel leaves
                                                // selectedRepeat and its label as they were.
                                                selectedRepeat = getRepeatData(checkedItems);
                                                String scheduleText = getScheduleText(checkedItems);
                                                mBinding.tvSaveHubTimerRepeat.setText(scheduleText);
                                            }
                                        }).setNegativeButton("取消", null);
                                builder.show();
                            }
                        }).show();
            }
        });

        // 选择动作
        mBinding.rlSaveHubTimerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomSheet.Builder(SaveHubTimerActivity.this)
                        .title("选择动作")
                        .sheet(1, "开启")
                        .sheet(2, "关闭")
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int which) {
                                // Sheet item id 1 means on, and id 2 means off.
                                selectedEnable = which == 1;
                                mBinding.tvSaveHubTimerAction.setText(selectedEnable ? "开启" : "关闭");
                            }
                        }).show();
            }
        });

        // 删除
        mBinding.btnSaveHubTimerDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SaveHubTimerActivity.this)
                        .setTitle("提示")
                        .setMessage("您确定要删除这个计划任务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion takes effect only after confirmation, and it goes
                                // through the same save request as an edit.
                                postDelete();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending request stops callbacks from reaching this activity's views after
        // it is destroyed.
        mCompositeDisposable.clear();
    }

    // 0000000 - 1111111
    private String getScheduleText(String r) {
        // Character i sets day i, and any character other than '1' counts as off. A string shorter
        // than seven leaves the remaining days off. A null value gives an empty label.
        if (r == null) return "";
        char[] chars = r.toCharArray();
        boolean[] checkedItems = new boolean[7];
        for (int i = 0; i < chars.length; i++) {
            checkedItems[i] = "1".equals(String.valueOf(chars[i]));
        }
        return getScheduleText(checkedItems);
    }

    /**
     * The inverse of the string parser. For example, weekend-only {false,…,true,true} becomes
     * "0000011".
     */
    private String getRepeatData(boolean[] checkedItems) {
        StringBuilder stringBuilder = new StringBuilder();
        for (boolean checkedItem : checkedItems) {
            stringBuilder.append(checkedItem ? "1" : "0");
        }
        return stringBuilder.toString();
    }

    private String getScheduleText(boolean[] checkedItems) {
        // Only the three presets and the all-off case get named labels. Every other combination
        // shows as custom.
        if (Arrays.equals(checkedItems, new boolean[]{true, true, true, true, true, true, true})) {
            return "每天";
        } else if (Arrays.equals(checkedItems, new boolean[]{false, false, false, false, false, true, true})) {
            return "周末";
        } else if (Arrays.equals(checkedItems, new boolean[]{true, true, true, true, true, false, false})) {
            return "工作日";
        } else if (Arrays.equals(checkedItems, new boolean[]{false, false, false, false, false, false, false})) {
            return "从不";
        } else {
            return "自定义";
        }
    }

    // 新增
    private void postInsert() {
        // The checks run in this order, so the first missing field is the one reported. Repeat is
        // required only for timer entries, because countdowns hide the repeat row.
        if ("t".equals(selectedTaskType) && selectedRepeat == null) {
            ToastUtil.show("请选择重复类型");
            return;
        }
        if (selectedTimestamp == null) {
            ToastUtil.show("请选择时间");
            return;
        }
        if (selectedEnable == null) {
            ToastUtil.show("请选择动作");
            return;
        }
        // 复制原有的定时任务数据
        List<DeviceVO.HubBean.TBean.ListBean> listOld = mHubBean.getT().getList();
        // The request replaces the hub's whole list, so every existing entry is copied into the
        // request type before the new one is added.
        List<HubUpdateParam.TBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < listOld.size(); i++) {
            HubUpdateParam.TBean.ListBean data = new HubUpdateParam.TBean.ListBean();
            data.setEn(listOld.get(i).isEn());
            data.setR(listOld.get(i).getR());
            data.setT(listOld.get(i).getT());
            data.setS(listOld.get(i).getS());
            list.add(data);
        }
        // 新增定时任务数据
        HubUpdateParam.TBean.ListBean data = new HubUpdateParam.TBean.ListBean();
        // The new entry is appended at the end of the copied list.
        data.setEn(selectedEnable);
        data.setT(selectedTaskType);
        data.setS(selectedTimestamp);
        data.setR(selectedRepeat);
        list.add(data);

        // 外层固定写死逻辑，与页面无关
        HubUpdateParam param = new HubUpdateParam();
        // The hub-level flag is sent as the opposite of the chosen action. The address comes from
        // the hub bean unchanged.
        param.setEn(!selectedEnable);
        param.setA(mHubBean.getA());
        HubUpdateParam.TBean t = new HubUpdateParam.TBean();
        // On create the task flag is always sent as true. Update and delete instead resend the
        // hub's current value.
        t.setTk(true);
        t.setList(list);
        param.setT(t);

        // From here the same network path is shared with update and delete.
        postHubSave(param);
    }

    // 编辑修改
    private void postUpdate() {
        // 复制原有的定时任务数据
        List<DeviceVO.HubBean.TBean.ListBean> listOld = mHubBean.getT().getList();
        List<HubUpdateParam.TBean.ListBean> list = new ArrayList<>();
        // Stays -1 when no entry matches. In that case the copied list is sent back without
        // changes.
        int index = -1;
        for (int i = 0; i < listOld.size(); i++) {
            HubUpdateParam.TBean.ListBean data = new HubUpdateParam.TBean.ListBean();
            data.setEn(listOld.get(i).isEn());
            data.setR(listOld.get(i).getR());
            data.setT(listOld.get(i).getT());
            data.setS(listOld.get(i).getS());
            list.add(data);
            // 找出要修改的index
            if (this.data.isEn() == listOld.get(i).isEn()
                && TextUtils.equals(this.data.getR(), listOld.get(i).getR())
                && this.data.getT().equals(listOld.get(i).getT())
                && this.data.getS() == listOld.get(i).getS()) {
                // An entry matches when all four fields equal those of the edited entry. If
                // several match, the last one wins.
                index = i;
            }
        }
        // 修改定时任务数据
        if (index > -1) {
            // Only the matched copy is overwritten with the selected values. The other entries
            // keep their original fields and positions.
            HubUpdateParam.TBean.ListBean data = list.get(index);
            data.setEn(selectedEnable);
            data.setR(selectedRepeat);
            data.setS(selectedTimestamp);
            data.setT(selectedTaskType);
        }
        // 外层固定写死逻辑，与页面无关
        HubUpdateParam param = new HubUpdateParam();
        // Editing resends the hub's current flag, address and task flag, so only the entry list
        // changes.
        param.setEn(mHubBean.isEn());
        param.setA(mHubBean.getA());
        HubUpdateParam.TBean t = new HubUpdateParam.TBean();
        t.setTk(mHubBean.getT().isTk());
        t.setList(list);
        param.setT(t);

        postHubSave(param);
    }

    // 删除
    private void postDelete() {
        // 复制原有的定时任务数据
        List<DeviceVO.HubBean.TBean.ListBean> listOld = mHubBean.getT().getList();
        // This uses the same four-field match as postUpdate to locate the entry to remove.
        List<HubUpdateParam.TBean.ListBean> list = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < listOld.size(); i++) {
            HubUpdateParam.TBean.ListBean data = new HubUpdateParam.TBean.ListBean();
            data.setEn(listOld.get(i).isEn());
            // A null repeat value is skipped, so the copy keeps whatever default the request type
            // gives it.
            if (listOld.get(i).getR() != null) {
                data.setR(listOld.get(i).getR());
            }
            data.setT(listOld.get(i).getT());
            data.setS(listOld.get(i).getS());
            list.add(data);
            // 找出要删除的index
            if (this.data.isEn() == listOld.get(i).isEn()
                && TextUtils.equals(this.data.getR(), listOld.get(i).getR())
                && this.data.getT().equals(listOld.get(i).getT())
                && this.data.getS() == listOld.get(i).getS()) {
                index = i;
            }
        }
        // 删除定时任务数据
        if (index > -1) {
            // Removing by position drops only the last matching entry. The remaining entries keep
            // their order.
            list.remove(index);
        }
        // 外层固定写死逻辑，与页面无关
        HubUpdateParam param = new HubUpdateParam();
        // The outer fields are copied from the hub exactly as in postUpdate.
        param.setEn(mHubBean.isEn());
        param.setA(mHubBean.getA());
        HubUpdateParam.TBean t = new HubUpdateParam.TBean();
        t.setTk(mHubBean.getT().isTk());
        t.setList(list);
        param.setT(t);
        postHubSave(param);
    }

    private void postHubSave(HubUpdateParam param) {
        // The request runs on the IO scheduler and its results come back on the main thread. The
        // loading dialog is closed only by onError or onComplete.
        LoadingDialog.show(SaveHubTimerActivity.this);
        RetrofitManager.getHostService().hubUpdate(param, hostSn, hubName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel it.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVo) {
                        // A code of 0 means success. Any other code keeps the screen open and
                        // shows the server message so the user can retry.
                        if (baseVo.code == 0) {
                            ToastUtil.show("保存成功！");
                            // Success closes this screen, and onComplete then dismisses the
                            // loading dialog.
                            SaveHubTimerActivity.this.onBackPressed();
                        } else {
                            ToastUtil.show("保存失败。" + baseVo.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network or parse failure shows the exception message and dismisses the
                        // dialog. The screen stays open.
                        ToastUtil.show(t.getMessage());
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

}
