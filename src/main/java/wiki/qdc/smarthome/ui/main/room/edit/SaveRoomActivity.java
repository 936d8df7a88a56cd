/*
 * Lets the user add a new room or edit and delete an existing one. The mode depends on whether a
 * "roomVO" parcelable extra was passed. onCreate sets up the title and save and delete buttons,
 * then loads background image URLs over HTTP into a two-column grid. The chosen URL lives in
 * mPictureUrl, which is shared by the grid tap listener, the image-list callback and the save
 * handler. Save checks the name and picture, then calls add or update; delete asks for
 * confirmation first. Each request shows a loading dialog and closes the page when the server
 * returns code 0; subscriptions are collected and cleared in onDestroy.
 */
package wiki.qdc.smarthome.ui.main.room.edit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.component.loading.LoadingDialog;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.param.RoomSaveParam;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.databinding.ActivitySaveRoomBinding;
import wiki.qdc.smarthome.ui.main.home.HomeFragment;
import wiki.qdc.smarthome.util.ToastUtil;

/**
 * Activity 房间编辑或添加页面
 */
public class SaveRoomActivity extends AppCompatActivity {

    /**
     * Retrofit service used for the add, update and delete calls.
     */
    private final AreaService mAreaService = RetrofitManager.create(AreaService.class);
    /**
     * Collects the disposables of the three Retrofit requests so that onDestroy can clear them.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * OkHttp callbacks run off the main thread, so toasts and adapter updates from them are posted
     * through this main-looper handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ActivitySaveRoomBinding mBinding;
    private SaveRoomRvAdapter mAdapter;
    /**
     * Chosen background URL. It starts as the edited room's image, becomes the first loaded URL if
     * still empty after loading, and is replaced on each grid tap.
     */
    private String mPictureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_save_room);

        // A null extra means add mode; a non-null one means edit mode for that room.
        RoomVO roomVO = getIntent().getParcelableExtra("roomVO");


        if (roomVO == null) {
            mBinding.barSaveRoom.appBarTvTitle.setText("新增");
            // Only an existing room can be deleted, so the button is hidden in add mode.
            mBinding.btnSaveRoomDelete.setVisibility(View.GONE);
        } else {
            mBinding.barSaveRoom.appBarTvTitle.setText("编辑");
            mBinding.etSaveRoomName.setText(roomVO.getRoomAlias());
            mPictureUrl = roomVO.getBackgroudimage();
        }

        mBinding.barSaveRoom.appBarIvMenu.setVisibility(View.GONE);
        mBinding.barSaveRoom.appBarTvMenu.setText("保存");
        mBinding.barSaveRoom.appBarTvMenu.setOnClickListener(v -> {
            // The name is checked before the picture, so an empty name shows the name prompt even
            // when no picture is chosen either.
            if (TextUtils.isEmpty(mBinding.etSaveRoomName.getText().toString())) {
                ToastUtil.show("请输入房间名");
                return;
            }
            if (TextUtils.isEmpty(mPictureUrl)) {
                ToastUtil.show("请选择图片");
                return;
            }
            // roomVO is captured from onCreate, so the mode cannot change after creation. In add
            // mode the name is read again inside postAddRoom.
            if (roomVO != null) {
                postEditRoom(roomVO.getId(), mBinding.etSaveRoomName.getText().toString(), mPictureUrl);
            } else {
                postAddRoom(mPictureUrl);
            }
        });
        mBinding.barSaveRoom.appBarIvBack.setOnClickListener(v -> onBackPressed());
        mBinding.btnSaveRoomDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SaveRoomActivity.this)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The id is turned into a String because the delete call takes its
                                // id as text.
                                if (roomVO != null)
                                    deleteRoomById(roomVO.getId() + "");
                            }
                        })
                        .setMessage("是否删除该房间")
                        .show();
            }
        });

        mAdapter = new SaveRoomRvAdapter();
        // Only a tap changes the selection; the long-press handler returns false, so it does not
        // consume the event.
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(View v, String data, int position) {
                mPictureUrl = data;
            }

            @Override
            public boolean onLongClick(View v, String data, int position) {
                return false;
            }
        });
        mBinding.rvSaveRoomBgList.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvSaveRoomBgList.setAdapter(mAdapter);

        // Runs after the adapter is attached, so the loaded list is bound to the grid already on
        // screen.
        fetchBackgroundImgList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending Retrofit subscriptions so their callbacks do not touch this
        // finished activity.
        mCompositeDisposable.clear();
    }

    /**
     * 获取背景图片列表
     */
    private void fetchBackgroundImgList() {
        LoadingDialog.show(this);
        // 背景图片配置地址,返回的 data 字段为 json 数组
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("https://storage.example/wallpaper/config.json").build();
        Call call = okHttpClient.newCall(request);
        // Asynchronous request. Both callbacks run on an OkHttp thread, which is why their UI work
        // goes through mHandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingDialog.dismiss();
                mHandler.post(() -> ToastUtil.show(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingDialog.dismiss();
                // The response body can be read only once, so it is read into a string before
                // parsing.
                String json = response.body().string();
                try {
                    // Expects a JSON object whose "data" field is an array; each element is cast
                    // to String.
                    JSONArray data = new JSONObject(json).getJSONArray("data");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        list.add((String) data.get(i));
                    }
                    // An edited room keeps its own picture until another is tapped.
                    if (TextUtils.isEmpty(mPictureUrl) && !list.isEmpty()) {
                        mPictureUrl = list.get(0);
                    }
                    // Order matters here. setData selects the first URL, then setSelectedBgUrl
                    // overrides it with mPictureUrl. For an edited room this highlights the room's
                    // own picture instead of item 0.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setData(list);
                            mAdapter.setSelectedBgUrl(mPictureUrl);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.post(() -> ToastUtil.show(e.getMessage()));
                }
            }
        });
    }

    /**
     * 添加房间
     */
    private void postAddRoom(String coverUrl) {
        LoadingDialog.show(this);
        RoomSaveParam param = new RoomSaveParam();
        // Room id 0 marks a new room; the scene id comes from HomeFragment.
        param.setRoom_id(0);
        param.setSence_id(HomeFragment.getSceneId());
        param.setAlias(mBinding.etSaveRoomName.getText().toString());
        param.setBackgroudimage(coverUrl);

        // The request runs on the io scheduler and is observed on the main thread, so onNext can
        // show toasts and close the page.
        mAreaService.addRoom(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseVO>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseVO baseVO) {
                // Code 0 means success and the page closes. Any other code shows the server
                // message and keeps the page open for another try.
                if (baseVO.code == 0) {
                    ToastUtil.show("添加成功！");
                    onBackPressed();
                } else {
                    ToastUtil.show(baseVO.msg);
                }
            }

            // Either onError or onComplete ends the stream, so the loading dialog is dismissed on
            // both paths.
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

    /**
     * 修改房间
     */
    private void postEditRoom(int roomId, String roomAlias, String roomImage) {
        LoadingDialog.show(this);
        RoomSaveParam param = new RoomSaveParam();
        param.setRoom_id(roomId);
        param.setSence_id(HomeFragment.getSceneId());
        param.setAlias(roomAlias);
        param.setBackgroudimage(roomImage);

        // Same flow as adding, but it sends the existing room id together with the edited alias
        // and image.
        mAreaService.updateRoom(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseVO>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(BaseVO baseVO) {
                if (baseVO.code == 0) {
                    ToastUtil.show("成功！");
                    onBackPressed();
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

    /**
     * 删除房间
     *
     * @param id 房间 id
     */
    private void deleteRoomById(String id) {
        LoadingDialog.show(this);

        // Same subscribe pattern as add and update; the loading dialog is dismissed in onError or
        // onComplete.
        mAreaService.delete(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseVO>() {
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
                    // Failures are prefixed with a fixed delete-failed text, followed by the
                    // server message or the exception message.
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
