/*
 * Shows a host device's state (alias, master power, child-lock status and four hubs) and opens the
 * edit, child-lock and hub-detail screens. The host serial arrives as the "hostSn" extra, and both
 * onResume and pull-to-refresh call getDeviceDetailBySn. A successful reply goes through refresh
 * into remoteDeviceVO and the views. remoteDeviceVO stays null until that first success, so the
 * child-lock and hub taps do nothing before it. A long press on the power icon posts the opposite
 * of powerOn, and the icon changes only after the host accepts. Requests run on an IO thread,
 * report on the main thread and are cleared in onDestroy.
 */
package wiki.qdc.smarthome.ui.device.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.HostService;
import wiki.qdc.smarthome.data.remote.param.ChildLockUpdateParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.databinding.ActivityDeviceDetailBinding;
import wiki.qdc.smarthome.util.ToastUtil;

public class DeviceDetailActivity extends AppCompatActivity {

    /**
     * Color names held in childLockArr; getChildLockColor turns each one into a circle drawable.
     */
    public static String BLUE = "blue";
    public static String RED = "red";
    public static String WHITE = "white";

    /**
     * Indexes into childLockArr, so childLockArr[RED_INDEX] is "red"; refreshHubItem uses them to
     * pick a hub's color.
     */
    public static int BLUE_INDEX = 0;
    public static int RED_INDEX = 1;
    public static int WHITE_INDEX = 2;

    private ActivityDeviceDetailBinding mBinding;
    /**
     * Each activity instance builds its own service proxies through RetrofitManager when it is
     * constructed.
     */
    private final AreaService mAreaService = RetrofitManager.create(AreaService.class);
    private final HostService mHostService = RetrofitManager.create(HostService.class);
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Device from the last successful load; it is null until then, and the child-lock and hub taps
     * check it before opening a screen.
     */
    private DeviceVO remoteDeviceVO;
    private String hostSn;
    /**
     * Master power as last shown, taken from a refresh or from an accepted switch; a long press
     * asks for its inverse.
     */
    private boolean powerOn = false;

    private final String[] childLockArr = new String[]{BLUE, RED, WHITE};
    private int childHub1ColorIndex = 0;
    private int childHub2ColorIndex = 0;
    private int childHub3ColorIndex = 0;
    private int childHub4ColorIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_detail);

        mBinding.ivDeviceDetailBack.setOnClickListener(v -> onBackPressed());
        mBinding.ivDeviceDetailEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceDetailActivity.this, EditDeviceActivity.class);
                intent.putExtra("deviceVO", remoteDeviceVO);
                startActivity(intent);
            }
        });

        // Null when the extra is missing; then no load runs, and a pull only clears the spinner.
        hostSn = getIntent().getStringExtra("hostSn");
        mBinding.srlDeviceDetail.setOnRefreshListener(() -> {
            if (hostSn != null) {
                getDeviceDetailBySn(hostSn);
            } else {
                // No request will run to stop the pull spinner, so it is stopped here.
                mBinding.srlDeviceDetail.setRefreshing(false);
            }
        });

        mBinding.ivDeviceDetailSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap only shows a hint; the power request is sent on a long press.
                ToastUtil.show("长按触发开/关哦");
            }
        });

        mBinding.ivDeviceDetailSwitch.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // powerOn does not change here; it flips only once the host replies with code 0.
                postPowerSwitch(!powerOn);
                // Returning true consumes the long press, so the click listener's "long press"
                // hint toast does not follow it.
                return true;
            }
        });

        mBinding.ivDeviceDetailChildLock.setOnClickListener(v -> {
            // Like the hub taps, this waits for the first successful load: the child-lock screen
            // needs the device.
            if (remoteDeviceVO == null) {
                return;
            }
            Intent intent = new Intent(this, ChildLockActivity.class);
            intent.putExtra("deviceVO", remoteDeviceVO);
            startActivity(intent);
        });

        // The ll rows and the rlItem rows below both open hub detail for the same hub number, and
        // each waits for the first load.
        mBinding.llDeviceDetailHub1.setOnClickListener(view -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(1, remoteDeviceVO.getHub1());
            }
        });
        mBinding.llDeviceDetailHub2.setOnClickListener(view -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(2, remoteDeviceVO.getHub2());
            }
        });
        mBinding.llDeviceDetailHub3.setOnClickListener(view -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(3, remoteDeviceVO.getHub3());
            }
        });
        mBinding.llDeviceDetailHub4.setOnClickListener(view -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(4, remoteDeviceVO.getHub4());
            }
        });

        mBinding.rlItemHub1.setOnClickListener(v -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(1, remoteDeviceVO.getHub1());
            }
        });

        mBinding.rlItemHub2.setOnClickListener(v -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(2, remoteDeviceVO.getHub2());
            }
        });

        mBinding.rlItemHub3.setOnClickListener(v -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(3, remoteDeviceVO.getHub3());
            }
        });

        mBinding.rlItemHub4.setOnClickListener(v -> {
            if (remoteDeviceVO != null) {
                navigateToHubDetail(4, remoteDeviceVO.getHub4());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume fetches the state again after another screen, such as edit,
        // child lock or hub detail, has been on top.
        if (hostSn != null) {
            getDeviceDetailBySn(hostSn);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests so late replies do not update views of a destroyed activity.
        mCompositeDisposable.clear();
    }

    private void refresh(DeviceVO deviceVO) {
        // Stored before the views change, so taps made after this see the same device the screen
        // shows.
        this.remoteDeviceVO = deviceVO;
        mBinding.tvDeviceDetailTitle.setText(deviceVO.getAlias());
        // Only 0 counts as off; any other masterOnoff value, for example 1 or 2, shows the open
        // icon and sets powerOn true.
        mBinding.ivDeviceDetailSwitch.setImageResource(deviceVO.getMasterOnoff() == 0 ? R.drawable.power_button_close : R.drawable.power_button_open);
        powerOn = deviceVO.getMasterOnoff() != 0;
        // An enabled child lock (isE true) shows the closed-lock icon and a disabled one shows the
        // open lock.
        mBinding.ivDeviceDetailChildLock.setImageResource(deviceVO.getChildLock().isE() ? R.drawable.ic_lock : R.drawable.ic_lock_open);

        // Each hub fills its own views in this order: title, timer text, mode text, child name and
        // color dot.
        refreshHubItem(deviceVO.getHub1(),
                mBinding.tvDeviceDetailHub1,
                mBinding.tvDeviceDetailHub1Timer,
                mBinding.tvDeviceDetailHub1Tip,
                mBinding.tvDeviceDetailChildHub1Name,
                mBinding.vDeviceDetailChildHub1Color);

        refreshHubItem(deviceVO.getHub2(),
                mBinding.tvDeviceDetailHub2,
                mBinding.tvDeviceDetailHub2Timer,
                mBinding.tvDeviceDetailHub2Tip,
                mBinding.tvDeviceDetailChildHub2Name,
                mBinding.vDeviceDetailChildHub2Color);

        refreshHubItem(deviceVO.getHub3(),
                mBinding.tvDeviceDetailHub3,
                mBinding.tvDeviceDetailHub3Timer,
                mBinding.tvDeviceDetailHub3Tip,
                mBinding.tvDeviceDetailChildHub3Name,
                mBinding.vDeviceDetailChildHub3Color);

        refreshHubItem(deviceVO.getHub4(),
                mBinding.tvDeviceDetailHub4,
                mBinding.tvDeviceDetailHub4Timer,
                mBinding.tvDeviceDetailHub4Tip,
                mBinding.tvDeviceDetailChildHub4Name,
                mBinding.vDeviceDetailChildHub4Color);
    }

    private void refreshHubItem(DeviceVO.HubBean bean, TextView tvTitle, TextView tvTimer, TextView tvState, TextView tvChildName, View colorView) {
        // A null alias leaves both name views as they were, so text from an earlier refresh or the
        // layout stays.
        if (bean.getA() != null) {
            tvTitle.setText(bean.getA());
            tvChildName.setText(bean.getA());
        }
        // The timer text shows only when task mode is on and the task list has at least one entry;
        // tk true with an empty list clears it.
        if (bean.getT().isTk() && bean.getT().getList().size() > 0) {
            tvTimer.setText("任务执行中");
        } else {
            tvTimer.setText("");
        }
        // The mode sets both the label and the dot color. If tk is on, the smart label and blue
        // are used. Otherwise en true gives white (index 2) and en false gives red (index 1). For
        // example, tk false and en true lead to childLockArr[2], "white", and the white circle.
        int colorIndex = BLUE_INDEX;
        if (bean.getT().isTk()) {
            tvState.setText("智能模式");
            colorIndex = BLUE_INDEX;
        } else {
            if (bean.isEn()) {
                tvState.setText("常通模式");
                colorIndex = WHITE_INDEX;
            } else {
                tvState.setText("常闭模式");
                colorIndex = RED_INDEX;
            }
        }

        colorView.setBackground(getChildLockColor(childLockArr[colorIndex]));
    }

    private void getDeviceDetailBySn(String hostSn) {
        // The spinner is turned on for both the resume and the pull path, and onError or
        // onComplete turns it off.
        mBinding.srlDeviceDetail.setRefreshing(true);

        mAreaService.getPlugInfoBySn(hostSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<DeviceVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO<DeviceVO> baseVO) {
                        // A non-zero code shows the server's message, and the last loaded state
                        // stays on screen.
                        if (baseVO.code == 0) {
                            refresh(baseVO.data);
                        } else {
                            ToastUtil.show(baseVO.msg == null ? "操作失败，请稍后再试" : baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only stops the spinner: no message is shown and the last loaded
                        // state stays on screen.
                        mBinding.srlDeviceDetail.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        mBinding.srlDeviceDetail.setRefreshing(false);
                    }
                });
    }

    /**
     * selectedPower is the requested state, captured so that onNext can record it once the host
     * accepts.
     */
    private void postPowerSwitch(final boolean selectedPower) {
        LoadingDialog.show(this);
        mHostService.switchPower(hostSn, selectedPower ? 1 : 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        // On a rejection powerOn keeps its old value, so the next long press asks
                        // for the same change again.
                        if (baseVO.code == 0) {
                            powerOn = selectedPower;
                            mBinding.ivDeviceDetailSwitch.setImageResource(!powerOn ? R.drawable.power_button_close : R.drawable.power_button_open);
                        } else {
                            ToastUtil.show(baseVO.msg == null ? "操作失败，请稍后再试" : baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow onError, so the dialog is also dismissed
                        // here.
                        LoadingDialog.dismiss();
                        ToastUtil.show("操作失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

    private void postChildLockUpdate() {
        LoadingDialog.show(this);

        ChildLockUpdateParam param = new ChildLockUpdateParam();
        param.setE(true);
        param.setM(true);

        List<String> p = new ArrayList<>();
        p.add(childLockArr[childHub1ColorIndex]);
        p.add(childLockArr[childHub2ColorIndex]);
        p.add(childLockArr[childHub3ColorIndex]);
        p.add(childLockArr[childHub4ColorIndex]);

        param.setP(p);
        mHostService.childLockUpdate(param, hostSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        if (baseVO.code != 0) {
                            ToastUtil.show(baseVO.msg == null ? "操作失败，请稍后再试" : baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismiss();
                        ToastUtil.show("操作失败，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * BLUE, RED and WHITE are each tested with endsWith against the given name. For "red",
     * BLUE.endsWith("red") is false and RED.endsWith("red") is true, which gives the red circle.
     * Each childLockArr entry reaches its own branch, and a name that matches none of them gets
     * the green circle.
     */
    private Drawable getChildLockColor(String color) {
        Drawable drawable;
        if (BLUE.endsWith(color)) {
            drawable = getDrawable(R.drawable.shape_circle_blue);
        } else if (RED.endsWith(color)) {
            drawable = getDrawable(R.drawable.shape_circle_red);
        } else if (WHITE.endsWith(color)) {
            drawable = getDrawable(R.drawable.shape_circle_white);
        } else {
            drawable = getDrawable(R.drawable.shape_circle_green);
        }
        return drawable;
    }

    /**
     * HubDetailActivity receives the host serial, the 1-based hub number and that hub's bean under
     * these extra keys.
     */
    private void navigateToHubDetail(int hubId, DeviceVO.HubBean hubBean) {
        Intent intent = new Intent(DeviceDetailActivity.this, HubDetailActivity.class);
        intent.putExtra("hostSn", hostSn);
        intent.putExtra("hubNum", hubId);
        intent.putExtra("hubBean", hubBean);
        startActivity(intent);
    }
}
