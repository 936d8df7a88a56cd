/*
 * Lets a user reset a password by mobile number. onCreate sets up the app bar and routes the
 * get-code link and the done button to onClick, which validates the fields and calls UserService
 * with work on the io scheduler and results on the main thread. A successful SMS request starts a
 * 60-second countdown that keeps the get-code link unclickable until it reaches zero. Request
 * subscriptions are kept in a set and the countdown in its own field, so onDestroy can dispose
 * both and stop callbacks from reaching a destroyed view.
 */
package wiki.qdc.smarthome.ui.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.SmsTypeParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.databinding.ActivityResetPswBinding;
import wiki.qdc.smarthome.util.RegUtil;
import wiki.qdc.smarthome.util.ToastUtil;

public class ResetPswActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityResetPswBinding mBinding;
    /**
     * Holds the running countdown so a new one can replace it and onDestroy can stop it; it stays
     * null until the first successful SMS request.
     */
    private Disposable mCountdownDisposable;
    private UserService mUserService = RetrofitManager.create(UserService.class);
    /**
     * Collects the disposable of every getSms and resetPsw call; entries stay until onDestroy
     * disposes them all.
     */
    private Set<Disposable> serviceDisposableSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_psw);

        // INVISIBLE rather than GONE keeps the menu icon's space in the bar, so the title does not
        // shift.
        mBinding.resetPswBar.appBarIvMenu.setVisibility(View.INVISIBLE);

        mBinding.resetPswBar.appBarTvTitle.setText("修改密码");

        mBinding.resetPswBar.appBarIvBack.setOnClickListener((view) -> {
            onBackPressed();
        });

        mBinding.tvResetPswGetCode.setOnClickListener(this);
        mBinding.btnResetPswDone.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the interval and any request in flight, so no later tick or
        // response touches mBinding after the activity is gone.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
        }
        for (Disposable disposable : serviceDisposableSet) {
            disposable.dispose();
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves both views; each branch compares the clicked view with its binding
        // field.
        if (mBinding.tvResetPswGetCode.equals(view)) {
            String mobile = mBinding.etResetPswMobile.getText().toString();
            if (!RegUtil.checkMobile(mobile)) {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }

            // 显示进度动画
            mBinding.pbResetPsw.setVisibility(View.VISIBLE);
            // Blocking the link prevents a second SMS request while one runs; it becomes clickable
            // again on a failure code, on an error, or when the countdown ends.
            mBinding.tvResetPswGetCode.setClickable(false);

            // 获取验证码接口
            mUserService.getSms(mobile, SmsTypeParam.MODIFY_PSW)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseVO>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            serviceDisposableSet.add(d);
                        }

                        @Override
                        public void onNext(BaseVO baseVO) {
                            // A code of 0 means the server accepted the request; any other code
                            // shows the server's message and frees the link so the user can retry.
                            if (baseVO.code == 0) {
                                startCountdown();
                            } else {
                                ToastUtil.show(baseVO.msg);
                                mBinding.tvResetPswGetCode.setClickable(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError ends the stream without onComplete, so the progress bar must
                            // be hidden here as well.
                            ToastUtil.show(e.getMessage());
                            mBinding.tvResetPswGetCode.setClickable(true);
                            mBinding.pbResetPsw.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {
                            // 隐藏进度动画
                            mBinding.pbResetPsw.setVisibility(View.GONE);
                        }
                    });
        }

        if (mBinding.btnResetPswDone.equals(view)) {
            String mobile = mBinding.etResetPswMobile.getText().toString();
            String code = mBinding.etResetPswCode.getText().toString();
            String password = mBinding.etResetPswPassword.getText().toString();

            if (!RegUtil.checkMobile(mobile)) {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("请输入验证码");
                return;
            }

            if (!RegUtil.checkPassword(password)) {
                ToastUtil.show("请输入6位以上的密码");
                return;
            }

            // 显示进度动画
            mBinding.pbResetPsw.setVisibility(View.VISIBLE);
            // Disabling the button prevents a duplicate reset while the call runs.
            mBinding.btnResetPswDone.setClickable(false);

            // 重置密码接口
            mUserService.resetPsw(mobile, code, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseVO>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            serviceDisposableSet.add(d);
                        }

                        @Override
                        public void onNext(BaseVO baseVO) {
                            if (baseVO.code == 0) {
                                ToastUtil.show("重置密码成功！");
                                // On success the screen closes; onComplete still follows and hides
                                // the progress bar.
                                onBackPressed();
                            } else {
                                ToastUtil.show(baseVO.msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(e.getMessage());
                            mBinding.pbResetPsw.setVisibility(View.GONE);
                            mBinding.btnResetPswDone.setClickable(true);
                        }

                        @Override
                        public void onComplete() {
                            // 隐藏进度动画
                            mBinding.pbResetPsw.setVisibility(View.GONE);
                            // The button is re-enabled after a failure code too, because
                            // onComplete follows onNext either way.
                            mBinding.btnResetPswDone.setClickable(true);
                        }
                    });
        }
    }

    /**
     * 开始验证码倒计时
     */
    private void startCountdown() {
        // Any earlier countdown is cancelled first, so two intervals never write to the same
        // label.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }

        // interval emits 0, 1, 2, ... once a second, and 60 - l turns these into 60, 59, ..., 0,
        // so the first label "60s" appears after one second and the link is freed on the tick
        // where l is 60.
        mCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .map((l) -> 60 - l)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((now) -> {
                    mBinding.tvResetPswGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorLine));
                    mBinding.tvResetPswGetCode.setText(String.valueOf(now) + "s 后重试");

                    // At zero the link gets back its normal color, text and clickability, and the
                    // subscription disposes itself so no negative numbers are shown.
                    if (now == 0) {
                        mBinding.tvResetPswGetCode.setClickable(true);
                        mBinding.tvResetPswGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                        mBinding.tvResetPswGetCode.setText("获取验证码");
                        mCountdownDisposable.dispose();
                    }
                });
    }

}
