/*
 * Loads the scene list and the devices of one scene over the network for the home screen, and
 * publishes the results through LiveData that the UI observes. Each request runs on the RxJava io
 * scheduler, its result comes back on the main thread, and only a response with code 0 is posted.
 * Both loading methods share one loading flag: they set it true before the request and false on
 * error or on completion. A code of 401 on the scene request is passed on as a request to log in
 * again.
 */
package wiki.qdc.smarthome.ui.main.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.util.ToastUtil;

public class HomeViewModel extends ViewModel {
    /**
     * Created with the ViewModel and used by both request methods for the whole life of this
     * object.
     */
    private AreaService areaService = RetrofitManager.create(AreaService.class);
    /**
     * Written by both request methods, so it reflects whichever request last started or ended.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<SceneVO>> listSceneVOLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<DeviceVO>> listDeviceVOLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<List<SceneVO>> getListSceneVOLiveData() {
        return listSceneVOLiveData;
    }

    public MutableLiveData<List<DeviceVO>> getListDeviceVOLiveData() {
        return listDeviceVOLiveData;
    }

    public MutableLiveData<Boolean> getLoginLiveData() {
        return loginLiveData;
    }

    /**
     * Only ever posted true, and only by the 401 branch of the scene request.
     */
    private final MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();

    public void initializeHomeData() {
        // postValue is used rather than setValue so the flag can be set from any thread; observers
        // get it later on the main thread.
        loadingLiveData.postValue(true);
        areaService.getScenesList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<List<SceneVO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseVO<List<SceneVO>> listBaseVO) {
                        // Code 0 is the success case; any other code except 401 posts nothing, and
                        // the spinner is still cleared in onComplete.
                        if (listBaseVO.code == 0) {
                           listSceneVOLiveData.postValue(listBaseVO.data);
                        } else if (listBaseVO.code == 401) {
                            // session expired, ask the UI to log in again
                            loginLiveData.postValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // After onError, RxJava does not call onComplete, so on every path the
                        // flag is cleared exactly once.
                        loadingLiveData.postValue(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingLiveData.postValue(false);
                    }
                });
    }

    /**
     * The int id is sent as text by string concatenation, so 7 becomes "7".
     */
    public void getDevicesBySceneId(int sceneId) {
        loadingLiveData.postValue(true);
        areaService.getPlugListByScenesId(sceneId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<List<DeviceVO>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseVO<List<DeviceVO>> listBaseVO) {
                        // Unlike the scene request, a non-zero code here raises no login signal
                        // and leaves the previous device list in place.
                        if (listBaseVO.code == 0) {
                            listDeviceVOLiveData.postValue(listBaseVO.data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingLiveData.postValue(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingLiveData.postValue(false);
                    }
                });
    }
}
