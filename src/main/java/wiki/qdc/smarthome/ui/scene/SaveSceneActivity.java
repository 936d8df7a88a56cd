/*
 * Creates, edits or deletes one scene: the screen is in create mode when no "sceneVO" extra
 * arrives and in edit mode when one does. A grid of background picture URLs is fetched with OkHttp
 * from a JSON config. The chosen URL is kept in mPictureUrl, which starts as the edited scene's
 * picture or the first fetched entry and changes when an image is tapped. Saving checks that a
 * name and a picture are present, then calls addScene or updateScene through RxJava, and delete
 * asks for confirmation before calling deleteScene. Each Rx request shows the loading dialog, adds
 * its subscription to mCompositeDisposable and dismisses the dialog on completion or error; on
 * success the screen closes.
 */
package wiki.qdc.smarthome.ui.scene;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.param.SaveSceneParam;
import wiki.qdc.smarthome.data.remote.param.UpdateSceneParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.databinding.ActivitySaveSceneBinding;
import wiki.qdc.smarthome.event.EventRefresh;
import wiki.qdc.smarthome.ui.main.room.edit.SaveRoomRvAdapter;
import wiki.qdc.smarthome.util.ToastUtil;

/**
 * 新增场景 / 删除场景
 */
public class SaveSceneActivity extends AppCompatActivity {

    private ActivitySaveSceneBinding mBinding;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Bound to the main looper so the OkHttp callbacks, which run on a background thread, can post
     * toasts and adapter updates back to the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the fetched URL list and the current selection once the JSON is parsed, and reports
     * taps through the listener set in onCreate.
     */
    private SaveRoomRvAdapter mAdapter;

    // 用户选择的背景图片url
    private String mPictureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_save_scene);
        // Null when the screen is opened from the list's add icon; a scene from a row tap makes
        // this an edit screen, and this same final local is captured by the save and delete
        // handlers below.
        SceneVO sceneVO = getIntent().getParcelableExtra("sceneVO");

        if (sceneVO == null) {
            mBinding.barSaveScene.appBarTvTitle.setText("新增");
            // A new scene has nothing to delete, so the delete button is removed from the layout.
            mBinding.btnSaveSceneDelete.setVisibility(View.GONE);
        } else {
            mBinding.barSaveScene.appBarTvTitle.setText("编辑");
            mBinding.etSaveSceneName.setText(sceneVO.getAlias());
            // Setting the URL here keeps the scene's current picture selected, because the fetch
            // callback only replaces an empty value.
            mPictureUrl = sceneVO.getBackgroudimage();
        }
        // The bar's image menu is hidden and its text menu becomes the save action.
        mBinding.barSaveScene.appBarIvMenu.setVisibility(View.GONE);
        mBinding.barSaveScene.appBarTvMenu.setText("保存");
        mBinding.barSaveScene.appBarTvMenu.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.etSaveSceneName.getText().toString())) {
                ToastUtil.show("请输入场景名称");
                return;
            }
            // mPictureUrl is set by tapping an image, else to the edited scene's own picture or the
            // first entry of the fetched list, so it is only empty before the list loads, when the
            // fetch fails or when the list is empty.
            if (TextUtils.isEmpty(mPictureUrl)) {
                ToastUtil.show("请选择图片");
                return;
            }
            // The edit path sends the scene id as a string with the current name and picture; the
            // add path reads the name itself inside postAddScene.
            if (sceneVO != null) { // 更新数据
                postEditScene(
                        String.valueOf(sceneVO.getId()),
                        mBinding.etSaveSceneName.getText().toString(),
                        mPictureUrl
                );
            } else { // 新增数据
                postAddScene(mPictureUrl);
            }

        });
        mBinding.barSaveScene.appBarIvBack.setOnClickListener(v -> onBackPressed());

        // 删除场景
        mBinding.btnSaveSceneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SaveSceneActivity.this);
                // Cancel only closes the dialog; confirm sends the delete request.
                builder.setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // sceneVO is captured from onCreate; in create mode the button is
                                // gone, and this check keeps the handler from dereferencing null.
                                if (sceneVO != null) {
                                    deleteSceneById(sceneVO.getId() + "");
                                }
                            }
                        }).setMessage("是否删除该场景").show();
            }
        });

        // 设置适配器
        mAdapter = new SaveRoomRvAdapter();
        // A tapped image becomes the picture sent on save; a long press returns false and does
        // nothing else.
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(View view, String data, int position) {
                // 保存用户选中的图片url
                mPictureUrl = data;
            }

            @Override
            public boolean onLongClick(View view, String data, int position) {
                return false;
            }
        });
        // Picture tiles are laid out in two columns.
        mBinding.rvSaveSceneBgList.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvSaveSceneBgList.setAdapter(mAdapter);
        // Started last, after the adapter and its listener exist, because the response callback
        // writes into mAdapter.
        fetchBackgroundImgList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending add, update and delete requests.
        mCompositeDisposable.clear();
    }

    /**
     * 获取背景图片url列表
     */
    private void fetchBackgroundImgList() {
        // Dismissed in both the failure and the response callback.
        LoadingDialog.show(this);
        // The call is asynchronous, so this method returns before any data arrives.
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("http://assets.example/wallpaper/config.json")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback off the main thread, so the message is posted to the main
                // looper; the list stays empty.
                LoadingDialog.dismiss();
                mHandler.post(() -> ToastUtil.show(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingDialog.dismiss();

                // 获取数据流，并解析出url
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The config is read as an object with a "data" array of string URLs; for
                    // example, {"data":["u1","u2"]} gives the list [u1, u2].
                    JSONArray array = jsonObject.getJSONArray("data");
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        data.add((String) array.get(i));
                    }

                    // 设置默认第一张图片为默认url; an edited scene keeps its own picture.
                    if (TextUtils.isEmpty(mPictureUrl) && !data.isEmpty()) {
                        // With an empty mPictureUrl and data [u1, u2], the selection becomes u1;
                        // in edit mode the scene's own URL is kept.
                        mPictureUrl = data.get(0);
                    }
                    // The adapter is only touched on the main thread, and the selection is passed
                    // after setData with the same URL that save will send.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(data);
                            mAdapter.setSelectedBgUrl(mPictureUrl);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // When the config cannot be parsed, the adapter gets no data and the parse
                    // error is shown as a toast on the main thread.
                    mHandler.post(() -> ToastUtil.show(e.getMessage()));
                }
            }
        });
    }

    /**
     * 添加场景
     *
     * @param pictureUrl 场景背景图url
     */
    private void postAddScene(String pictureUrl) {
        // Shown before subscribing and dismissed by onError or onComplete.
        LoadingDialog.show(this);

        SaveSceneParam param = new SaveSceneParam();
        // The name is read from the field again here instead of being passed in; the save handler
        // has already checked that it is not empty.
        param.setAlias(mBinding.etSaveSceneName.getText().toString());
        param.setBackgroudimage(pictureUrl);
        // The request runs on an IO thread and its callbacks run on the main thread, so the toasts
        // and onBackPressed happen on the UI thread.
        RetrofitManager.getAreaService()
                .addScene(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Adding the subscription to the composite lets onDestroy cancel the
                        // request if the screen closes before a reply.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseVO baseVO) {
                        if (baseVO.code == 0) {
                            // Only the add path posts EventRefresh to the EventBus; edit and
                            // delete post nothing, and the scene list reloads in its own onResume.
                            EventBus.getDefault().post(new EventRefresh());
                            ToastUtil.show("添加成功！");
                            // Leaves the screen; onComplete still dismisses the loading dialog
                            // afterwards.
                            onBackPressed();
                        } else {
                            // A non-zero code keeps the screen open and shows the server's
                            // message, so the user can change the input and save again.
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 编辑场景
     *
     * @param sceneId    场景id
     * @param alias      场景名
     * @param pictureUrl 场景图片地址
     */
    private void postEditScene(String sceneId, String alias, String pictureUrl) {
        LoadingDialog.show(this);

        UpdateSceneParam param = new UpdateSceneParam();
        param.setAlias(alias);
        param.setBackgroudimage(pictureUrl);
        // The id arrives as a string, converted from the scene in the save handler.
        param.setId(sceneId);
        RetrofitManager.getAreaService()
                .updateScene(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull BaseVO baseVO) {
                        if (baseVO.code == 0) {
                            ToastUtil.show("成功！");
                            onBackPressed();
                        } else {
                            ToastUtil.show(baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LoadingDialog.dismiss();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 删除场景
     */
    private void deleteSceneById(String id) {
        // Reached only through the confirm button in the dialog.
        LoadingDialog.show(SaveSceneActivity.this);
        RetrofitManager.getAreaService()
                .deleteScene(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        if (baseVO.code == 0) {
                            ToastUtil.show("删除成功");
                            onBackPressed();
                        } else {
                            // Server-side failures and transport errors share the same prefix, so
                            // both read as a failed delete.
                            ToastUtil.show("删除失败。" + baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.dismiss();
                        ToastUtil.show("删除失败。" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog.dismiss();
                    }
                });
    }
}
