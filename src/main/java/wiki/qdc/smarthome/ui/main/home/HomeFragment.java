/*
 * Shows the devices of one selected scene in a two-column grid, with a dropdown to switch scenes,
 * a scene background image, pull-to-refresh and entries that start adding a device. HomeViewModel
 * supplies scenes, devices and a loading flag as LiveData. The scene observer picks the active
 * scene from the static sceneId, the id saved in storage, or the first scene, then asks for that
 * scene's devices and posts EventChooseScene. Home data is requested again on each resume and on
 * every EventRefresh, and a QR scan path guarded by camera permission leads to Wi-Fi setup for the
 * scanned code.
 */
package wiki.qdc.smarthome.ui.main.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.component.dropdown.DropdownMenuView;
import wiki.qdc.smarthome.component.dropdown.MenuData;
import wiki.qdc.smarthome.config.Constant;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.databinding.FragmentHomeBinding;
import wiki.qdc.smarthome.event.EventChooseScene;
import wiki.qdc.smarthome.event.EventOpenDrawer;
import wiki.qdc.smarthome.event.EventRefresh;
import wiki.qdc.smarthome.ui.device.detail.DeviceDetailActivity;
import wiki.qdc.smarthome.ui.net.ConfirmHardwareActivity;
import wiki.qdc.smarthome.ui.net.SettingWifiActivity;
import wiki.qdc.smarthome.ui.scan.ScanQrCodeActivity;
import wiki.qdc.smarthome.util.StorageUtil;

public class HomeFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private HomeViewModel mViewModel;

    private FragmentHomeBinding mBinding;

    private HomeDeviceRvAdapter deviceRvAdapter;

    private DropdownMenuView mDropdownMenuView;

    /**
     * Id of the active scene, or null when there are no scenes. Being static, it is shared by all
     * instances and survives view recreation; the scene observer, the dropdown listener and the
     * refresh listener all read or write it.
     */
    public static Integer sceneId;

    /**
     * Static accessor for the active scene id; it can return null.
     */
    public static Integer getSceneId() {
        return sceneId;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        mBinding.ivHomeMenuLeft.setOnClickListener(this);
        mBinding.ivHomeMenuRight.setOnClickListener(this);
        mBinding.llFHomeScenes.setOnClickListener(this);
        mBinding.llHomeAdd.setOnClickListener(this);

        // A tap on a device opens DeviceDetailActivity with the device's hostSn; long presses are
        // not consumed.
        deviceRvAdapter = new HomeDeviceRvAdapter();
        deviceRvAdapter.setOnItemClickListener(new OnItemClickListener<DeviceVO>() {
            @Override
            public void onClick(View v, DeviceVO deviceVO, int position) {
                Intent intent = new Intent(getActivity(), DeviceDetailActivity.class);
                intent.putExtra("hostSn", deviceVO.getHostSn());
                startActivity(intent);
            }

            @Override
            public boolean onLongClick(View v, DeviceVO deviceVO, int position) {
                return false;
            }
        });
        mBinding.rvFHome.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rvFHome.setAdapter(deviceRvAdapter);

        mDropdownMenuView = new DropdownMenuView(getContext());
        // Picking a scene loads its devices, shows its name, saves its id for the next start,
        // switches the background to the image URL carried in the menu item's description, updates
        // the static sceneId and tells other subscribers through EventChooseScene.
        mDropdownMenuView.setOnItemClickListener((v, data, position) -> {
            mViewModel.getDevicesBySceneId(data.getId());
            mBinding.tvFHomeScene.setText(data.getName());

            if (getContext() != null) {
                // Saved as a string; the scene observer parses it back with Integer.parseInt.
                StorageUtil.set(getContext(), Constant.StorageKey.HOME_SCENE_SELECTED, String.valueOf(data.getId()));
            }

            setBackground(data.getDescription());

            HomeFragment.sceneId = data.getId();

            EventChooseScene chooseScene = new EventChooseScene();
            chooseScene.id = data.getId();
            EventBus.getDefault().post(chooseScene);
        });
        // When the menu closes, turns the arrow from -180 back to 0 degrees around its centre,
        // undoing the rotation started in onClick; fillAfter keeps the final angle.
        mDropdownMenuView.setOnDismissListener(() -> {
            RotateAnimation rotateAnimation = new RotateAnimation(-180, 0,
                    mBinding.ivHomeDropArrow.getWidth() / 2,
                    mBinding.ivHomeDropArrow.getHeight() / 2);
            rotateAnimation.setDuration(500);
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setFillAfter(true);
            mBinding.ivHomeDropArrow.startAnimation(rotateAnimation);

        });

        // Without an active scene there is nothing to reload, so the spinner stops at once;
        // otherwise it follows the loading LiveData observed in liveDataObserve.
        mBinding.srlFHome.setOnRefreshListener(() -> {
            if (sceneId != null) {
                mViewModel.getDevicesBySceneId(sceneId);
            } else {
                mBinding.srlFHome.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paired with unregister in onDestroy, not onDestroyView, so registration spans the
        // fragment's whole life. This runs again each time the view is recreated, while the
        // fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Observers are tied to the view lifecycle owner, so running this again after the view is
        // recreated leaves no observers attached to the old view.
        liveDataObserve();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests home data on every resume; the results reach the observers set in
        // liveDataObserve.
        mViewModel.initializeHomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner started with request code 2184 is handled; the
        // scanned text comes from the SCAN_RESULT extra and still needs the user's confirmation.
        if (requestCode == 2184 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String qrCode = data.getStringExtra("SCAN_RESULT");
                confirmQrCode(qrCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 1638 is the code scanQR uses to ask for the camera, so a grant goes straight on to the
        // scanner with the same 2184 result code.
        if (requestCode == 1638) {
            startActivityForResult(new Intent(getContext(), ScanQrCodeActivity.class), 2184);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onClick(@NonNull View v) {
        // Separate checks compare the tapped view by identity; the right menu icon and the add
        // panel shown for an empty list both lead to addDevice.
        if (mBinding.ivHomeMenuLeft.equals(v)) {
            EventBus.getDefault().post(new EventOpenDrawer());
        }
        if (mBinding.ivHomeMenuRight.equals(v)) {
            addDevice();
        }
        if (mBinding.llFHomeScenes.equals(v)) {
            // Opens the scene menu anchored to the tapped row and turns the drop arrow from 0 to
            // -180 degrees; the dismiss listener turns it back.
            mDropdownMenuView.show(v);

            RotateAnimation rotateAnimation = new RotateAnimation(0, -180,
                    mBinding.ivHomeDropArrow.getWidth() / 2,
                    mBinding.ivHomeDropArrow.getHeight() / 2);
            rotateAnimation.setDuration(500);
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setFillAfter(true);
            mBinding.ivHomeDropArrow.startAnimation(rotateAnimation);
        }
        if (mBinding.llHomeAdd.equals(v)) {
            addDevice();
        }
    }

    /**
     * Delivered on the main thread; each EventRefresh causes the same data request as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        mViewModel.initializeHomeData();
    }

    private void addDevice() {
        startActivity(new Intent(getActivity(), ConfirmHardwareActivity.class));
    }

    /**
     * The dialog cannot be cancelled, so the user must either confirm, which passes the code as
     * hostSn to SettingWifiActivity, or scan again with request code 2184, whose result comes back
     * through onActivityResult.
     */
    private void confirmQrCode(String qrCode) {
        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("您刚扫描的设备码是：" + qrCode + "。确认吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // confirm
                        Intent intent = new Intent(getActivity(), SettingWifiActivity.class);
                        intent.putExtra("hostSn", qrCode);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("再扫一次", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // scan again
                        Intent intent = new Intent(getActivity(), ScanQrCodeActivity.class);
                        startActivityForResult(intent, 2184);
                    }
                }).show();
    }

    /**
     * Without camera permission it first explains why in a dialog, and only its positive button
     * asks EasyPermissions with code 1638; with permission it opens the scanner directly.
     */
    private void scanQR() {
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示").setMessage("扫描二维码需要摄像头权限，请允许")
                    .setPositiveButton("确定", (dialog, which) -> {
                        EasyPermissions.requestPermissions(this, "扫描二维码需要摄像头权限", 1638, Manifest.permission.CAMERA);
                    }).show();
        } else {
            startActivityForResult(new Intent(getContext(), ScanQrCodeActivity.class), 2184);
        }
    }

    private void liveDataObserve() {
        // The swipe-refresh spinner mirrors the view model's loading flag.
        mViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), isLoading -> {
            mBinding.srlFHome.setRefreshing(isLoading);
        });

        mViewModel.getListSceneVOLiveData().observe(getViewLifecycleOwner(), sceneVOList -> {
            // Each scene becomes a menu entry, its alias as the name and its background image URL
            // in the description field, which the dropdown listener later passes to setBackground.
            List<MenuData> menuDataList = new ArrayList<>();

            for (SceneVO sceneVO : sceneVOList) {
                MenuData data = new MenuData();
                data.setId(sceneVO.getId());
                data.setName(sceneVO.getAlias());
                data.setDescription(sceneVO.getBackgroudimage());
                menuDataList.add(data);
            }

            mDropdownMenuView.setData(menuDataList);
            // Choice order: a sceneId already in memory, else the id saved in storage, else the
            // first scene. Example: with scenes 3 and 7, nothing in memory and 7 saved, sceneId
            // becomes 7 and the loop selects scene 7; if 9 was saved and no scene has it, scene 3
            // stays selected and sceneId is reset to 3 below.
            if (sceneVOList.size() > 0) {
                SceneVO scene = sceneVOList.get(0);

                if (getContext() != null) {
                    if (sceneId == null) {
                        String selectedIdStr = StorageUtil.get(getContext(), Constant.StorageKey.HOME_SCENE_SELECTED);
                        if (selectedIdStr != null) {
                            HomeFragment.sceneId = Integer.parseInt(selectedIdStr);
                        }
                    }

                }

                if (HomeFragment.sceneId != null) {
                    for (SceneVO value : sceneVOList) {
                        if (value.getId() == HomeFragment.sceneId) {
                            scene = value;
                        }
                    }
                }

                if (null != scene.getBackgroudimage()) {
                    setBackground(scene.getBackgroudimage());
                }
                mBinding.tvFHomeScene.setText(scene.getAlias());

                // Writing the chosen scene's id back replaces an unknown id with a real one before
                // its devices are requested and other subscribers are told.
                HomeFragment.sceneId = scene.getId();
                mViewModel.getDevicesBySceneId(sceneId);

                EventChooseScene eventChooseScene = new EventChooseScene();
                eventChooseScene.id = scene.getId();
                EventBus.getDefault().post(eventChooseScene);
            } else {
                // With no scenes there is no active one; the refresh listener then just stops the
                // spinner.
                HomeFragment.sceneId = null;
            }

        });

        // setData runs even for null, which the adapter treats as empty; the add panel shows only
        // when there are no devices.
        mViewModel.getListDeviceVOLiveData().observe(getViewLifecycleOwner(), deviceVOList -> {
            deviceRvAdapter.setData(deviceVOList);

            if (null == deviceVOList || deviceVOList.size() == 0) {
                mBinding.llHomeAdd.setVisibility(View.VISIBLE);
            } else {
                mBinding.llHomeAdd.setVisibility(View.GONE);
            }
        });

        mViewModel.getLoginLiveData().observe(getViewLifecycleOwner(), isLogin -> {
        });

    }

    /**
     * Loads the image URL into the background view with a cross-fade from the previous picture;
     * callers pass either a menu item's description or a scene's background image.
     */
    private void setBackground(String backgoundImage) {
        Glide.with(this)
                .load(backgoundImage)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mBinding.ivHomeBg);
    }
}
