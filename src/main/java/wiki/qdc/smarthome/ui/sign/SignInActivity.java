/*
 * Sign-in screen. onCreate wires the buttons to onClick, observes the SignInViewModel's login
 * result and loading flag, and shows a protocol dialog until the user has accepted it once.
 * onClick validates the mobile and password locally before handing them to the view model. The
 * loading flag drives the shared LoadingDialog, and a posted login result opens MainActivity and
 * closes this screen.
 */
package wiki.qdc.smarthome.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.confirmdialog.ConfirmDialog;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.databinding.ActivitySignInBinding;
import wiki.qdc.smarthome.ui.main.MainActivity;
import wiki.qdc.smarthome.util.RegUtil;
import wiki.qdc.smarthome.util.StorageUtil;
import wiki.qdc.smarthome.util.ToastUtil;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivitySignInBinding mBinding;
    private SignInViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);

        // Getting the model through ViewModelProvider keeps the same instance, and any login in
        // progress, across configuration changes.
        mViewModel = new ViewModelProvider(this).get(SignInViewModel.class);

        mBinding.tvSignInForgotPsw.setOnClickListener(this);
        mBinding.btnSignIn.setOnClickListener(this);
        mBinding.tvSignInToRegister.setOnClickListener(this);
        mBinding.ivSignInWx.setOnClickListener(this);

        // Both LiveData getters are called here, before any click can reach login, which relies on
        // them having created the LiveData objects.
        mViewModel.getLoginVOLiveData().observe(this, (loginVO -> {
            // 开启主 Activity
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }));

        // A true value shows the dialog and a false value dismisses it; the view model posts false
        // when the request completes or fails.
        mViewModel.getLoadingLiveData().observe(this, (loading) -> {
            if (loading) {
                LoadingDialog.show(this);
            } else {
                LoadingDialog.dismiss();
            }
        });

        // 尚未同意协议时弹出确认框
        if (TextUtils.isEmpty(StorageUtil.get(this, "isConfirmProtocol"))) {
            ConfirmDialog dialog = new ConfirmDialog(SignInActivity.this);
            dialog.setOnCancelClick(new ConfirmDialog.OnCancelClick() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            dialog.setOnOkClick(new ConfirmDialog.OnOkClick() {
                @Override
                public void onClick() {
                    StorageUtil.set(SignInActivity.this, "isConfirmProtocol", "true");
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (mBinding.tvSignInForgotPsw.equals(view)) {
            // 点击忘记密码
            startActivity(new Intent(this, ResetPswActivity.class));
        }

        if (mBinding.btnSignIn.equals(view)) {
            // 点击登录按钮
            String mobile = mBinding.etSignInMobile.getText().toString();
            String password = mBinding.etSignInPassword.getText().toString();

            // The checks run in field order and stop at the first failure, so only one message is
            // shown per tap.
            if (!RegUtil.checkMobile(mobile)) {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }

            if (!RegUtil.checkPassword(password)) {
                ToastUtil.show("请输入6位以上的密码");
                return;
            }

            // 登录
            mViewModel.login(mobile, password);
        }

        if (mBinding.tvSignInToRegister.equals(view)) {
            // 跳转去注册
            startActivity(new Intent(this, SignUpActivity.class));
        }

        if (mBinding.ivSignInWx.equals(view)) {
            // 微信登录
        }
    }

}
