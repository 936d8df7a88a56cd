/*
 * Holds sign-in state for SignInActivity. login sends the mobile and password through UserService
 * and, on a success code, stores the user through UserRepository before posting the result, so
 * observers see the result only after the save. A Boolean LiveData tracks whether a request is
 * running, and the latest request's subscription is disposed in onCleared.
 */
package wiki.qdc.smarthome.ui.sign;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.UserRepository;
import wiki.qdc.smarthome.data.local.entity.User;
import wiki.qdc.smarthome.data.remote.UserService;
import wiki.qdc.smarthome.data.remote.param.LoginParam;
import wiki.qdc.smarthome.data.remote.vo.LoginVO;
import wiki.qdc.smarthome.util.ToastUtil;

public class SignInViewModel extends ViewModel {
    private UserService mUserService;
    private MutableLiveData<LoginVO> mLoginVOMutableLiveData;
    private MutableLiveData<Boolean> mLoadingMutableLiveData;
    /**
     * Set in onSubscribe; each login call overwrites it with that call's subscription.
     */
    private Disposable mLoginDisposable;

    public SignInViewModel() {
        mUserService = RetrofitManager.create(UserService.class);
    }

    /**
     * Creates the LiveData on first call. login posts to it without a null check, so this getter
     * and getLoadingLiveData must be called before login.
     */
    public LiveData<LoginVO> getLoginVOLiveData() {
        if (mLoginVOMutableLiveData == null) {
            mLoginVOMutableLiveData = new MutableLiveData<>();
        }
        return mLoginVOMutableLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        if (mLoadingMutableLiveData == null) {
            mLoadingMutableLiveData = new MutableLiveData<>();
        }
        return mLoadingMutableLiveData;
    }

    public void login(String mobile, String password) {
        LoginParam param = new LoginParam(mobile, password);

        // postValue hands the value to the main thread, so this call works from any thread.
        mLoadingMutableLiveData.postValue(true);
        mUserService.login(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoginDisposable = d;
                    }

                    @Override
                    public void onNext(LoginVO loginVO) {
                        // A code of 0 is success. The stored user keeps the typed mobile and
                        // password together with the uuid and token from the response, and is
                        // marked as logged in.
                        if (loginVO.code == 0) {
                            // 保存登录信息
                            User user = new User();
                            user.setMobile(mobile);
                            user.setUuid(loginVO.getUuid());
                            user.setPassword(password);
                            user.setToken(loginVO.getToken());
                            user.setLogin(true);
                            UserRepository.saveLoginUser(user);
                            // 保存完成之后，发送 LiveData 的变动通知
                            mLoginVOMutableLiveData.postValue(loginVO);
                        } else {
                            // On a failure code no result is posted, so the activity stays open;
                            // onComplete still clears the loading flag.
                            ToastUtil.show(loginVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                        // onError ends the stream without onComplete, so the loading flag must be
                        // cleared here too.
                        mLoadingMutableLiveData.postValue(false);
                    }

                    @Override
                    public void onComplete() {
                        mLoadingMutableLiveData.postValue(false);
                    }
                });
    }

    @Override
    protected void onCleared() {
        // mLoginDisposable holds the most recent login subscription, which is cancelled when the
        // view model is cleared.
        if (mLoginDisposable != null) mLoginDisposable.dispose();
    }
}
