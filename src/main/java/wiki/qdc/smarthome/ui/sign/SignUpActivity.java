/*
 * Registration screen: the user checks the agreement box to enable the register button, requests
 * an SMS code, and submits mobile, code and password through UserService. onGetCodeClick,
 * onServiceProtocolClick and onRegisterClick take a View and are not registered in onCreate.
 * Requests run on the io scheduler with results on the main thread, and the shared LoadingDialog
 * covers each call. A successful code request starts a 60-second countdown, and onDestroy disposes
 * that countdown and every request subscription.
 */
package wiki.qdc.smarthome.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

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
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.RegisterParam;
import wiki.qdc.smarthome.data.remote.param.SmsTypeParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.databinding.ActivitySignUpBinding;
import wiki.qdc.smarthome.ui.webview.WebViewActivity;
import wiki.qdc.smarthome.util.RegUtil;
import wiki.qdc.smarthome.util.ToastUtil;

public class SignUpActivity extends AppCompatActivity {
    private ActivitySignUpBinding mBinding;
    /**
     * The current code countdown, replaced on each new start and disposed in onDestroy.
     */
    private Disposable mCountdownDisposable;
    private UserService mUserService = RetrofitManager.create(UserService.class);
    /**
     * Subscriptions of the getSms and register calls; all of them are disposed in onDestroy.
     */
    private Set<Disposable> serviceDisposableSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        mBinding.signUpBar.appBarIvMenu.setVisibility(View.INVISIBLE);

        mBinding.signUpBar.appBarTvTitle.setText("注册");

        mBinding.signUpBar.appBarIvBack.setOnClickListener((view) -> {
            onBackPressed();
        });

        // The register button is enabled and styled as active only while the agreement box is
        // checked; unchecking it greys the button out again.
        mBinding.cbSignUpAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 改变按钮样式
                mBinding.btnSignUp.setEnabled(isChecked);
                mBinding.btnSignUp.setBackgroundResource(isChecked ? R.drawable.selector_btn_bg :
                        R.drawable.shape_btn_normal_grey_bg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
        }
        for (Disposable disposable : serviceDisposableSet) {
            disposable.dispose();
        }
    }

    /**
     * Validates the mobile, then requests a REGISTER SMS code. The link stays unclickable until a
     * failure code, an error, or the end of the countdown.
     */
    public void onGetCodeClick(View view) {
        String mobile = mBinding.etSignUpMobile.getText().toString();
        if (!RegUtil.checkMobile(mobile)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }

        // 显示进度动画
        LoadingDialog.show(this);
        mBinding.tvSignUpGetCode.setClickable(false);

        // 获取验证码接口
        mUserService.getSms(mobile, SmsTypeParam.REGISTER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        serviceDisposableSet.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        // On a failure code the link is freed here, and onComplete still dismisses
                        // the dialog.
                        if (baseVO.code == 0) {
                            startCountdown();
                        } else {
                            ToastUtil.show(baseVO.msg);
                            mBinding.tvSignUpGetCode.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so the dialog is dismissed
                        // here too.
                        ToastUtil.show(e.getMessage());
                        mBinding.tvSignUpGetCode.setClickable(true);
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });

    }

    public void onServiceProtocolClick(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // WebViewActivity receives the page name and the title as extras under the keys "url" and
        // "title".
        intent.putExtra("url", "license.html");
        intent.putExtra("title", "软件许可及服务协议");
        startActivity(intent);
    }

    /**
     * Checks the mobile, a non-empty code and the password in that order, stopping at the first
     * failure with one toast.
     */
    public void onRegisterClick(View view) {
        String mobile = mBinding.etSignUpMobile.getText().toString();
        String code = mBinding.etSignUpCode.getText().toString();
        String password = mBinding.etSignUpPassword.getText().toString();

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
        LoadingDialog.show(this);
        // Blocking the button stops a second register call while this one runs.
        mBinding.btnSignUp.setClickable(false);

        // 注册接口
        RegisterParam param = new RegisterParam();
        param.setMobile(mobile);
        param.setCode(code);
        param.setPassword(password);
        mUserService.register(param)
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
                            ToastUtil.show("注册成功！");
                            // After a success the screen closes; onComplete then dismisses the
                            // dialog and re-enables the button.
                            onBackPressed();
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                        LoadingDialog.dismiss();
                        mBinding.btnSignUp.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                        mBinding.btnSignUp.setClickable(true);
                    }
                });
    }

    /**
     * 开始验证码倒计时
     */
    private void startCountdown() {
        // Cancelling any earlier countdown keeps a single interval writing to the link.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }

        // The ticks 0, 1, 2, ... map to 60 down to 0, one second apart, so the first label shows
        // 60 after one second and zero arrives on the sixty-first tick.
        mCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .map((l) -> 60 - l)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((now) -> {
                    mBinding.tvSignUpGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorLine));
                    mBinding.tvSignUpGetCode.setText(String.valueOf(now) + "s 后重试");

                    if (now == 0) {
                        mBinding.tvSignUpGetCode.setClickable(true);
                        mBinding.tvSignUpGetCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                        mBinding.tvSignUpGetCode.setText("获取验证码");
                        // Reaching zero also dismisses the LoadingDialog, a step the
                        // ResetPswActivity countdown does not take.
                        LoadingDialog.dismiss();
                        // Disposing from inside its own callback stops the interval, so no
                        // negative values follow.
                        mCountdownDisposable.dispose();
                    }
                });
    }
}
