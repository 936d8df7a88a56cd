/*
 * Runs the account screen. onCreate wires the clicks and starts fetchUserInfo. Nickname edits and
 * head icon uploads both hand an Observable to updateUser, which shows the loading dialog, reports
 * the server's code and, on code 0, calls fetchUserInfo so the screen shows what the server now
 * holds. Every subscription goes into one CompositeDisposable that onDestroy clears. Logout drops
 * the stored login and restarts at the sign-in screen.
 */
package wiki.qdc.smarthome.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Okio;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.component.inputdialog.InputDialog;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.UserUpdateParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.UserInfoVO;
import wiki.qdc.smarthome.databinding.ActivityMyBinding;
import wiki.qdc.smarthome.ui.sign.SignInActivity;
import wiki.qdc.smarthome.util.ToastUtil;

/**
 * 我的账号：展示头像、昵称和绑定的手机号，可修改头像和昵称，可退出登录。
 * Every change is saved on the server and the profile is fetched again afterwards.
 */
public class MyActivity extends AppCompatActivity {
    /**
     * Ties the image picker's answer to this request in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;

    private ActivityMyBinding mBinding;
    /**
     * Holds each request's Disposable so onDestroy can cancel pending requests and their callbacks
     * stop touching mBinding once the screen is gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final UserService mUserService = RetrofitManager.getUserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my);
        mBinding.barMy.appBarIvBack.setOnClickListener(v -> onBackPressed());
        mBinding.barMy.appBarIvMenu.setVisibility(View.GONE);
        mBinding.barMy.appBarTvTitle.setText("我的账号");

        // The phone number comes from the locally stored login, so it shows before any server
        // answer.
        mBinding.tvMyBindPhone.setText(UserRepository.getLoginUser().mobile);

        mBinding.ivMyHeadIcon.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
        mBinding.rlMyNickname.setOnClickListener(v -> {
            InputDialog inputDialog = new InputDialog(this);
            inputDialog.setTitle("请输入昵称");
            inputDialog.setOnConfirmClick(input -> {
                UserUpdateParam param = new UserUpdateParam();
                // Only the nickname is set on this param; the typed text is sent as is.
                param.setNikename(input);
                updateUser(mUserService.userUpdate(param));
            });
            inputDialog.show();
        });
        mBinding.btnMyLogout.setOnClickListener(v -> {
            UserRepository.clearLoginUser();
            Intent intent = new Intent(this, SignInActivity.class);
            // Clears the task so Back does not lead to screens that need a login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });

        // Nickname and head icon are loaded from the server each time the screen is created.
        fetchUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a result other than RESULT_OK or no Uri; in those cases nothing
        // is uploaded.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadHeadIcon(data.getData());
        }
    }

    /**
     * Reads the picked image, uploads it, then saves the returned URL as the head icon.
     */
    private void uploadHeadIcon(Uri uri) {
        // fromCallable waits until subscription, so the file is read on the io scheduler set in
        // updateUser, not on the main thread; try-with-resources closes the stream even when
        // reading fails, and a read error reaches onError.
        updateUser(Observable.fromCallable(() -> {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return Okio.buffer(Okio.source(in)).readByteArray();
            }
        }).flatMap(bytes -> mUserService.uploadFile(RequestBody.create(MediaType.parse("image/*"), bytes)))
                .flatMap(uploadVO -> {
                    // A non-zero upload code stops the chain here: userUpdate is skipped and
                    // onError in updateUser dismisses the dialog and toasts the server's msg.
                    if (uploadVO.code != 0) {
                        return Observable.<BaseVO>error(new Exception(uploadVO.msg));
                    }
                    UserUpdateParam param = new UserUpdateParam();
                    // The URL returned by the upload becomes the new icon; it is the only field
                    // set on this param.
                    param.setIconUrl(uploadVO.getUrl());
                    return mUserService.userUpdate(param);
                }));
    }

    /**
     * Runs an update request behind the loading dialog; on success the profile is reloaded.
     */
    private void updateUser(Observable<BaseVO> request) {
        // Shown before subscribing; onError or onComplete, whichever ends the request, dismisses
        // it.
        LoadingDialog.show(this);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        // Code 0 triggers a second request, fetchUserInfo, so the screen shows the
                        // server's stored values. Any other code only toasts msg; onComplete still
                        // dismisses the dialog.
                        if (baseVO.code == 0) {
                            ToastUtil.show("修改成功");
                            fetchUserInfo();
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

    private void fetchUserInfo() {
        User loginUser = UserRepository.getLoginUser();
        // Concatenating with "" turns the uuid into the String that getUserInfo takes.
        mUserService.getUserInfo("" + loginUser.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfoVO userInfoVO) {
                        if (userInfoVO.code == 0) {
                            // A code-0 answer without a user leaves the values already on screen.
                            if (userInfoVO.getUser() != null) {
                                mBinding.tvMyNickname.setText(userInfoVO.getUser().getNikename());
                                // Glide is bound to this activity; the default avatar shows until
                                // the image arrives, and CircleCrop makes it round.
                                Glide.with(MyActivity.this)
                                        .load(userInfoVO.getUser().getIconUrl())
                                        .placeholder(R.drawable.ic_default_avatar)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(mBinding.ivMyHeadIcon);
                            }
                        } else {
                            ToastUtil.show(userInfoVO.msg);
                        }
                    }

                    // A failed fetch leaves the screen as it was, without a message.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
