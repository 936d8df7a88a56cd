/*
 * Lets the user turn a host's child lock on or off from a single switch. onCreate reads the
 * DeviceVO passed under the "deviceVO" extra and sets the switch and selectedPower from its
 * child-lock e flag. Each user change to the switch then updates selectedPower and calls
 * postChildLockUpdate, which sends the request on an IO thread and handles the reply on the main
 * thread. A rejected reply or an error sets selectedPower and the switch back, and the listener's
 * equality check keeps that reset from posting again. Subscriptions live in mCompositeDisposable
 * until onDestroy clears them.
 */
package wiki.qdc.smarthome.ui.device.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.param.ChildLockUpdateParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.databinding.ActivityChildLockBinding;
import wiki.qdc.smarthome.util.ToastUtil;

public class ChildLockActivity extends AppCompatActivity {

    private ActivityChildLockBinding mBinding;
    DeviceVO deviceVO;
    private String hostSn;
    private AppCompatDialog mAppCompatDialog;
    private final Map<String, Integer> colorMap = new HashMap<>();
    private final String[] colors = new String[]{"蓝色", "红色", "白色"};
    private final String[] colorValues = new String[]{"b", "r", "w"};
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Last switch state requested by the user, or the device's state at start; the change listener
     * compares against it to tell a real change from a programmatic reset.
     */
    private boolean selectedPower;
    private boolean selectedPassword;
    private String selectedPlug1Color;
    private String selectedPlug2Color;
    private String selectedPlug3Color;
    private String selectedPlug4Color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout, sets it as the content view and returns the binding
        // that every later view access goes through.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_child_lock);
        mBinding.barChildLock.appBarTvTitle.setText("童锁");
        mBinding.barChildLock.appBarIvBack.setOnClickListener(view -> onBackPressed());
        mBinding.barChildLock.appBarIvMenu.setVisibility(View.GONE);

        colorMap.put("b", 0);
        colorMap.put("r", 1);
        colorMap.put("w", 2);
        // getParcelableExtra returns null when the extra is absent, so the switch then keeps its
        // layout default and hostSn stays null.
        deviceVO = getIntent().getParcelableExtra("deviceVO");
        if (deviceVO != null) {
            hostSn = deviceVO.getHostSn();
            selectedPower = deviceVO.getChildLock().isE();
            mBinding.switchChildLockPower.setChecked(selectedPower);
        }
        mBinding.switchChildLockPower.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A switch set back after a rejected change already matches selectedPower.
            if (isChecked == selectedPower) {
                return;
            }
            selectedPower = isChecked;
            postChildLockUpdate();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so their callbacks do not touch views after the
        // activity is gone.
        mCompositeDisposable.clear();
    }

    private void postChildLockUpdate() {
        // The dialog stays up until onComplete or onError dismisses it.
        LoadingDialog.show(this);

        ChildLockUpdateParam param = new ChildLockUpdateParam();
        param.setE(selectedPower);
        // The request carries the whole child-lock state: only e comes from the switch, while m
        // and the password are resent as they were loaded when the screen opened.
        param.setM(deviceVO.getChildLock().isM());
        param.setP(deviceVO.getChildLock().getPassword());

        RetrofitManager.getHostService().childLockUpdate(param, hostSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        // A non-zero code means the host rejected the change, so the switch and
                        // selectedPower go back to the state the host kept.
                        if (baseVO.code != 0) {
                            ToastUtil.show(baseVO.msg);
                            selectedPower = !selectedPower;
                            mBinding.switchChildLockPower.setChecked(selectedPower);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                        // An error reverts the switch the same way a rejection does; the dialog is
                        // dismissed here because RxJava never calls onComplete after onError.
                        selectedPower = !selectedPower;
                        mBinding.switchChildLockPower.setChecked(selectedPower);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext for both accepted and rejected replies, so the dialog
                        // closes in either case.
                        LoadingDialog.dismiss();
                    }
                });
    }
}
