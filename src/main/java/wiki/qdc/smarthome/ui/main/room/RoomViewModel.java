/*
 * Loads the scene and its rooms for a scene id and exposes the result and a loading flag as
 * LiveData for RoomFragment. The request runs on the io scheduler and its callbacks run on the
 * main thread; a response with code 0 is posted, and the flag goes false on error or completion.
 */
package wiki.qdc.smarthome.ui.main.room;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.SceneRoomsVO;

public class RoomViewModel extends ViewModel {
    private AreaService mAreaService = RetrofitManager.create(AreaService.class);
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Holds a SceneRoomsVO carrying both the scene and its room list, not only the list.
     */
    private MutableLiveData<SceneRoomsVO> listRoomVOLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<SceneRoomsVO> getListRoomVOLiveData() {
        return listRoomVOLiveData;
    }

    /**
     * The id is sent as text, so scene 3 is requested as "3".
     */
    public void getRoomsBySceneId(int sceneId) {
        loadingLiveData.postValue(true);
        mAreaService
                .getRoomListBySceneId(sceneId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<SceneRoomsVO>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseVO<SceneRoomsVO> baseVO) {
                        // Any non-zero code posts nothing, so observers keep the rooms from the
                        // last successful load.
                        if (baseVO.code == 0) {
                            listRoomVOLiveData.postValue(baseVO.data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure only the spinner stops; no message is shown and the old data
                        // stays.
                        loadingLiveData.postValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingLiveData.postValue(false);
                    }
                });
    }
}
