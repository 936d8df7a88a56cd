/*
 * Lets the user place a device, known by its serial, into a scene and room picked from server
 * lists, or into a default scene, and then returns to MainActivity. On creation it loads the
 * scenes; choosing a scene, whether done in code for the first one or by the user, loads that
 * scene's rooms and preselects the first room. The serial comes from the "hostSn" extra or, if
 * that is absent, from a QR scan started by the confirm button. The scan needs the camera
 * permission and is confirmed in a dialog before the bind request. The spinner positions, the
 * fetched lists, the selections and the serial are shared fields that all of these callbacks read
 * and write.
 */
package wiki.qdc.smarthome.ui.device.add;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.data.remote.vo.SceneRoomsVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.databinding.ActivityAllocDeviceBinding;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.ui.scan.ScanQrCodeActivity;
import wiki.qdc.smarthome.util.ToastUtil;

public class AllocDeviceActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private AreaService mAreaService = RetrofitManager.create(AreaService.class);

    private ActivityAllocDeviceBinding mBinding;

    /**
     * Both adapters hold only display names, added in list order, so position i of a spinner is
     * element i of remoteSceneVos or remoteRoomVos.
     */
    private ArrayAdapter<String> sceneAdapter, roomAdapter;
    /**
     * Device serial to bind; null until the extra or a scan supplies one, and a null value sends
     * the confirm button into the scan flow instead of binding.
     */
    private String hostSn;

    private List<SceneVO> remoteSceneVos;
    /**
     * The confirm button only binds when both selections are non-null; changing the scene resets
     * the room to null.
     */
    private SceneVO selectedSceneVO;
    private List<RoomVO> remoteRoomVos;
    private RoomVO selectedRoomVO;

    /**
     * Holds every request's Disposable; onDestroy disposes them, so no callback arrives after the
     * screen is gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alloc_device);

        mBinding.barAllocDevice.appBarTvTitle.setText("分配设备");
        mBinding.barAllocDevice.appBarIvBack.setOnClickListener(v -> onBackPressed());
        mBinding.barAllocDevice.appBarIvMenu.setVisibility(View.GONE);

        // Absent when the screen is opened without the extra, which leaves the serial to be
        // scanned later.
        hostSn = getIntent().getStringExtra("hostSn");

        sceneAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        mBinding.spnAllocDeviceScene.setAdapter(sceneAdapter);
        mBinding.spnAllocDeviceScene.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the adapter names being added in the same order as remoteSceneVos.
                selectedSceneVO = remoteSceneVos.get(position);
                // The room of the previous scene does not belong to this one.
                selectedRoomVO = null;
                // Clearing before the fetch keeps the old scene's room names from showing while
                // the new list loads.
                roomAdapter.clear();
                fetchRoomList(selectedSceneVO.getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        roomAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        mBinding.spnAllocDeviceRoom.setAdapter(roomAdapter);
        mBinding.spnAllocDeviceRoom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes remoteRoomVos for the same reason as the scene spinner.
                selectedRoomVO = remoteRoomVos.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBinding.btnAllocDeviceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedRoomVO == null || selectedSceneVO == null) {
                    ToastUtil.show("请同时选择场景和房间");
                    return;
                }

                // With a serial already known the bind goes out at once; otherwise a
                // non-cancelable notice explains that the camera will open for scanning.
                if (hostSn != null) {
                    postBindPlug();
                } else {
                    new AlertDialog.Builder(AllocDeviceActivity.this)
                            .setCancelable(false)
                            .setTitle("注意").setMessage("点击确定，将打开摄像机。请您扫描设备上的二维码，作为分配设备使用。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // If the camera permission is missing, a rationale dialog asks
                                    // for it with code 1638, and the scanner then opens from
                                    // onPermissionsGranted rather than here.
                                    if (!EasyPermissions.hasPermissions(AllocDeviceActivity.this, Manifest.permission.CAMERA)) {
                                        new AlertDialog.Builder(AllocDeviceActivity.this).setTitle("权限").setMessage("扫描二维码需要摄像头权限，请允许").setCancelable(false)
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        EasyPermissions.requestPermissions(AllocDeviceActivity.this, "扫描二维码需要摄像头权限", 1638, Manifest.permission.CAMERA);
                                                    }
                                                }).show();
                                    } else {
                                        Intent intent = new Intent(AllocDeviceActivity.this, ScanQrCodeActivity.class);
                                        // Code 2184 is how onActivityResult recognises the scan;
                                        // the same code is used at every place that starts the
                                        // scanner.
                                        startActivityForResult(intent, 2184);
                                    }
                                }
                            }).show();
                }
            }
        });
        mBinding.tvAllocDeviceNoChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nothingSelected();
            }
        });

        // Starts the loading chain: scenes arrive, the first scene is selected, and its rooms are
        // fetched.
        fetchScenesList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity as the callbacks object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the camera request made from the confirm flow opens the scanner.
        if (requestCode == 1638) {
            Intent intent = new Intent(AllocDeviceActivity.this, ScanQrCodeActivity.class);
            startActivityForResult(intent, 2184);
        }
    }

    /**
     * A denial changes nothing; pressing confirm again repeats the permission check and rationale.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled scans and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2184) {
            if (data != null) {
                // A scan without a "SCAN_RESULT" keeps the earlier serial, and the confirm dialog
                // below appears either way.
                String hostSn = data.getStringExtra("SCAN_RESULT");
                if (hostSn != null) {
                    this.hostSn = hostSn;
                }

                confirmQrCode();
            }
        }
    }

    /**
     * Non-cancelable dialog showing the serial: confirming binds it, and the other button rescans
     * with code 2184, so the user loops through scans until one is accepted.
     */
    private void confirmQrCode() {
        new AlertDialog.Builder(AllocDeviceActivity.this).setCancelable(false)
                .setTitle("提示").setMessage("您要配置的设备码是：" + hostSn + "。确认吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postBindPlug();
                    }
                })
                .setNegativeButton("扫描二维码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(AllocDeviceActivity.this, ScanQrCodeActivity.class);
                        startActivityForResult(intent, 2184);
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so neither the system back key nor the toolbar arrow (which calls
        // this method) leaves the screen; the user must bind the device or choose the no-choice
        // option.
        ToastUtil.show("请选择场景，或暂不选择");
    }

    /**
     * Places the device in a default scene without a scene or room choice, then returns to
     * MainActivity on success.
     */
    private void nothingSelected() {
        // Without a serial there is no device to place yet; it is scanned on confirm.
        if (hostSn == null) {
            ToastUtil.show("请扫描设备二维码");
            return;
        }
        // The loading dialog is dismissed in onError or onComplete.
        LoadingDialog.show(this);
        RetrofitManager.getAreaService().postDefaultScene(hostSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        // Code 0 means success; any other code shows the server's message and
                        // keeps the user on this screen.
                        if (baseVO.code == 0) {
                            Intent intent = new Intent(AllocDeviceActivity.this, MainActivity.class);
                            // With CLEAR_TOP, activities above an existing MainActivity in the
                            // task are removed, and finish() closes this one as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Loads the scenes into the scene spinner and selects the first one.
     */
    private void fetchScenesList() {
        LoadingDialog.show(this);
        RetrofitManager.getAreaService().getScenesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<List<SceneVO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO<List<SceneVO>> baseVO) {
                        if (baseVO.code == 0) {
                            // The list is stored even when it is empty, so spinner positions
                            // always index the list that was last shown.
                            remoteSceneVos = baseVO.data;
                            sceneAdapter.clear();
                            if (baseVO.data != null && baseVO.data.size() > 0) {
                                int count = baseVO.data.size();
                                String[] names = new String[count];
                                for (int i = 0; i < count; i++) {
                                    names[i] = baseVO.data.get(i).getAlias();
                                }
                                sceneAdapter.addAll(names);
                                sceneAdapter.notifyDataSetChanged();
                                // Sets the first scene in code and fetches its rooms directly, so
                                // the room list loads without waiting for the spinner callback.
                                selectedSceneVO = baseVO.data.get(0);
                                fetchRoomList(selectedSceneVO.getId());
                            } else {
                                // With no scenes, selectedSceneVO stays null, so confirm only
                                // shows the "choose both" toast.
                                ToastUtil.show("您当前尚未创建场景");
                            }
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * Loads the rooms of one scene into the room spinner and preselects the first room, ignoring
     * replies for a scene that is no longer selected.
     */
    private void fetchRoomList(int sceneId) {
        LoadingDialog.show(this);
        // The id is sent as text, e.g. 7 becomes "7".
        RetrofitManager.getAreaService().getRoomListBySceneId("" + sceneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<SceneRoomsVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO<SceneRoomsVO> baseVO) {
                        // Rooms of a scene that is no longer selected are dropped, so replies that
                        // come out of order can't replace the current scene's rooms.
                        if (selectedSceneVO.getId() != sceneId) {
                            // For example, with scene 3 selected a request for 3 goes out; the
                            // user switches to scene 5, and when the reply for 3 arrives the
                            // current id 5 differs from 3, so it is dropped.
                            return;
                        }
                        if (baseVO.code == 0) {
                            // The room list may be null, which the next check treats the same as
                            // empty.
                            remoteRoomVos = baseVO.data.getRoomList();
                            roomAdapter.clear();
                            if (remoteRoomVos != null && remoteRoomVos.size() > 0) {
                                int count = remoteRoomVos.size();
                                String[] names = new String[count];
                                for (int i = 0; i < count; i++) {
                                    names[i] = remoteRoomVos.get(i).getRoomAlias();
                                }
                                roomAdapter.addAll(names);
                                roomAdapter.notifyDataSetChanged();
                                // Preselecting the first room lets confirm work without the user
                                // touching the room spinner.
                                selectedRoomVO = remoteRoomVos.get(0);
                            } else {
                                // The previous scene's room no longer applies
                                selectedRoomVO = null;
                                ToastUtil.show("当前场景没有房间列表");
                            }
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each fetch shows its own loading dialog and dismisses it here or in
                        // onComplete.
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
     * Binds the serial to the selected room and scene; it is reached only after the confirm button
     * has checked both selections.
     */
    private void postBindPlug() {
        if (hostSn == null) {
            ToastUtil.show("请扫描设备二维码");
            return;
        }

        // The room id, serial and scene id are sent as strings along with a JSON content-type
        // value, e.g. room 12 and scene 4 become "12" and "4".
        RetrofitManager.getAreaService().addPlug("application/json", "" + selectedRoomVO.getId(), hostSn, "" + selectedSceneVO.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        // On code 0 it shows a success toast and returns to MainActivity the same
                        // way as the default-scene path.
                        if (baseVO.code == 0) {
                            ToastUtil.show("分配成功！");
                            Intent intent = new Intent(AllocDeviceActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No loading dialog is shown for this request, so the error path only
                        // reports the failure with the exception message.
                        ToastUtil.show("分配失败。" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
