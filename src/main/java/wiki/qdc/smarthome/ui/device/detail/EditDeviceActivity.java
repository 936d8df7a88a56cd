/*
 * Lets the user rename a device, move it to another scene and room, save the change or delete the
 * device, using a device passed in the launching intent under "deviceVO". onCreate wires the title
 * bar and pickers, then starts fetchSceneList, whose success chains into fetchRoomList. Each fetch
 * preselects the entry matching the device's current scene or room, or else the first entry. The
 * loading dialog shown by fetchSceneList is dismissed by the room fetch, so the two calls act as
 * one load. Every subscription is added to mCompositeDisposable, which onDestroy clears.
 */
package wiki.qdc.smarthome.ui.device.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.inputdialog.InputDialog;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.param.PlugParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.data.remote.vo.SceneRoomsVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.databinding.ActivityEditDeviceBinding;
import wiki.qdc.smarthome.util.ToastUtil;

public class EditDeviceActivity extends AppCompatActivity {

    private ActivityEditDeviceBinding mBinding;
    /**
     * Holds every network subscription of the screen so onDestroy can drop them all at once and no
     * callback touches views after the activity is gone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The scene list from the server and the aliases built from it in the same order, so a picker
     * position indexes both; the names stay null until a non-empty list arrives, which keeps the
     * scene picker closed.
     */
    private List<SceneVO> localSceneList;
    private String[] localSceneNames;
    private SceneVO selectedScene;
    /**
     * Same pairing for rooms; the names are reset to null when a scene has no rooms or a new scene
     * is being loaded, which disables the room picker.
     */
    private List<RoomVO> localRoomList;
    private RoomVO selectedRoom;
    private String[] localRoomNames;
    /**
     * Starts as the device's alias and is replaced by whatever the name dialog confirms;
     * requestSave rejects it when empty.
     */
    private String selectedName;
    /**
     * Keeps the current picker dialog so its own choice callback can dismiss it after a pick.
     */
    private AppCompatDialog mAppCompatDialog;
    private DeviceVO intentDeviceVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_device);
        // May be null when the extra is missing; the early return below then skips all wiring and
        // loading, so every later callback can assume it is set.
        intentDeviceVO = getIntent().getParcelableExtra("deviceVO");
        mBinding.barEditDevice.appBarTvTitle.setText("编辑设备");
        mBinding.barEditDevice.appBarIvMenu.setVisibility(View.GONE);
        mBinding.barEditDevice.appBarIvBack.setOnClickListener(view -> onBackPressed());
        mBinding.barEditDevice.appBarTvMenu.setText("保存");
        if (null == intentDeviceVO) {
            ToastUtil.show("没有设备信息");
            onBackPressed();
            return;
        }
        mBinding.tvEditDeviceName.setText(intentDeviceVO.getAlias());
        selectedName = intentDeviceVO.getAlias();
        mBinding.barEditDevice.appBarTvMenu.setOnClickListener(view -> requestSave());
        mBinding.rlEditDeviceName.setOnClickListener((view) -> {
            InputDialog inputDialog = new InputDialog(this);
            inputDialog.setTitle("请输入设备名称");
            inputDialog.setOnConfirmClick((input) -> {
                selectedName = input;
                mBinding.tvEditDeviceName.setText(selectedName);
            });
            inputDialog.show();
        });
        mBinding.rlEditDeviceScene.setOnClickListener((view) -> {
            if (null == localSceneNames) {
                return;
            }
            mAppCompatDialog = new AlertDialog.Builder(this)
                    .setTitle("选择场景")
                    .setSingleChoiceItems(localSceneNames, -1, (dialogInterface, position) -> {
                        selectedScene = localSceneList.get(position);
                        mBinding.tvEditDeviceScene.setText(selectedScene.getAlias());
                        LoadingDialog.show(this);
                        // A new scene means a new set of rooms. The room picked before may not
                        // belong to it, so it is cleared and the room list is fetched again.
                        selectedRoom = null;
                        localRoomNames = null;
                        mBinding.tvEditDeviceRoom.setText("");
                        // The room fetch dismisses the loading dialog shown just above, whether it
                        // succeeds or fails.
                        fetchRoomList("" + selectedScene.getId());
                        mAppCompatDialog.dismiss();
                    }).show();
        });
        mBinding.rlEditDeviceRoom.setOnClickListener((view) -> {
            // Stays inert until fetchRoomList has filled the names, and again after a scene with
            // no rooms.
            if (null == localRoomNames) {
                return;
            }
            mAppCompatDialog = new AlertDialog.Builder(this)
                    .setTitle("选择房间")
                    .setSingleChoiceItems(localRoomNames, -1, (dialogInterface, position) -> {
                        selectedRoom = localRoomList.get(position);
                        mBinding.tvEditDeviceRoom.setText(selectedRoom.getRoomAlias());
                        mAppCompatDialog.dismiss();
                    }).show();
        });
        // Deletion only runs after the user confirms in this dialog; cancel does nothing.
        mBinding.btnEditDeviceDelete.setOnClickListener((view) -> {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("你确定要删除设备吗？")
                    .setPositiveButton("确定", (dialog, which) -> requestDelete())
                    .setNegativeButton("取消", null)
                    .show();
        });
        fetchSceneList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    /**
     * Loads all scenes, selects the device's scene and hands off to fetchRoomList. The loading
     * dialog shown here is dismissed here only on the failure or empty paths; on success it stays
     * up until the room fetch ends.
     */
    private void fetchSceneList() {
        LoadingDialog.show(this);
        RetrofitManager.getAreaService().getScenesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<List<SceneVO>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseVO<List<SceneVO>> baseVO) {
                        // A code of 0 means success; any other code shows the server message
                        // instead.
                        if (baseVO.code == 0) {
                            if (baseVO.data.size() > 0) {
                                localSceneList = baseVO.data;
                                List<String> stringList = new ArrayList<>();
                                for (SceneVO sceneVO : baseVO.data) {
                                    stringList.add(sceneVO.getAlias());
                                    // Matched by id; if several scenes carry the device's scene id
                                    // the last one wins. With no match selectedScene stays null
                                    // and the first scene is taken below.
                                    if (sceneVO.getId() == intentDeviceVO.getSenceIdx()) {
                                        mBinding.tvEditDeviceScene.setText(sceneVO.getAlias());
                                        selectedScene = sceneVO;
                                    }
                                }
                                if (null == selectedScene) {
                                    selectedScene = localSceneList.get(0);
                                }
                                localSceneNames = stringList.toArray(new String[]{});
                                // Set again after the loop so the label also shows the fallback
                                // scene.
                                mBinding.tvEditDeviceScene.setText(selectedScene.getAlias());
                                fetchRoomList("" + selectedScene.getId());
                            } else {
                                ToastUtil.show("当前没有可选场景，请创建场景后重试");
                                LoadingDialog.dismiss();
                            }
                        } else {
                            ToastUtil.show(baseVO.msg);
                            LoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the rooms of one scene and selects the device's room, or the first room when the
     * device's room is not in this scene. It runs on first load and after each scene change, and
     * always compares against the room stored in the intent device, so switching back to the
     * original scene restores the original room. Its onComplete or onError dismisses the loading
     * dialog opened by its caller.
     */
    private void fetchRoomList(String sceneId) {
        RetrofitManager.getAreaService().getRoomListBySceneId(sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<SceneRoomsVO>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseVO<SceneRoomsVO> baseVO) {
                        if (baseVO.code == 0) {
                            if (baseVO.data.getRoomList().size() > 0) {
                                localRoomList = baseVO.data.getRoomList();
                                List<String> stringList = new ArrayList<>();
                                boolean exist = false;
                                for (RoomVO roomVO : localRoomList) {
                                    stringList.add(roomVO.getRoomAlias());
                                    if (roomVO.getId() == intentDeviceVO.getRoomIdx()) {
                                        mBinding.tvEditDeviceRoom.setText(roomVO.getRoomAlias());
                                        selectedRoom = roomVO;
                                        exist = true;
                                    }
                                }
                                // Example: rooms with ids 4 and 9 and a device room id of 7 give
                                // no match, so room 4 is selected.
                                if (!exist) {
                                    selectedRoom = localRoomList.get(0);
                                    mBinding.tvEditDeviceRoom.setText(selectedRoom.getRoomAlias());
                                }
                                localRoomNames = stringList.toArray(new String[]{});
                                mBinding.tvEditDeviceRoom.setText(selectedRoom.getRoomAlias());
                            } else {
                                // An empty room list clears the selection, which makes requestSave
                                // refuse and keeps the room picker closed.
                                ToastUtil.show("当前没有可选房间，请创建房间后重试");
                                selectedRoom = null;
                                localRoomNames = null;
                                mBinding.tvEditDeviceRoom.setText("");
                            }
                        } else {
                            // Unlike the scene fetch, the loading dialog is not dismissed here;
                            // onComplete does it after onNext returns.
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the chosen name, scene id and room id for the device's host serial number as one
     * update. Nothing is sent unless all three are set; on success the screen stays open and only
     * a toast is shown.
     */
    private void requestSave() {
        if (TextUtils.isEmpty(selectedName) || null == selectedRoom || null == selectedScene) {
            ToastUtil.show("请填写完信息再保存");
            return;
        }
        PlugParam plugParam = new PlugParam();
        plugParam.setAlais(selectedName);
        plugParam.setHostSn(intentDeviceVO.getHostSn());
        plugParam.setSenceIdx(selectedScene.getId());
        plugParam.setRoomIdx(selectedRoom.getId());
        LoadingDialog.show(this);
        RetrofitManager.getHostService().updatePlug(plugParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseVO baseVO) {
                        if (baseVO.code == 0) {
                            ToastUtil.show("保存成功！");
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Unbinds the device by its host serial number once the user has confirmed. Only a success
     * code closes the screen; a failure code leaves it open with the server message.
     */
    private void requestDelete() {
        LoadingDialog.show(this);
        RetrofitManager.getHostService().unbindPlug("application/json", intentDeviceVO.getHostSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseVO baseVO) {
                        if (baseVO.code == 0) {
                            ToastUtil.show("删除成功！");
                            // After deletion the device no longer exists, so the editor is left
                            // right away.
                            onBackPressed();
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }
}
