/*
 * Lists the rooms of the current scene for editing. A tap opens the room in the save screen, the
 * menu button opens that screen with no room to add one, and a long press asks for confirmation
 * and deletes the room. An optional "roomVOList" extra fills the list at once. onResume then
 * fetches the server's list for the scene held by HomeFragment, or, when no scene is set, shows a
 * toast, leaves and opens the scene list. A delete triggers a refetch once it completes, and all
 * subscriptions go into one CompositeDisposable that onDestroy clears.
 */
package wiki.qdc.smarthome.ui.main.room.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.data.remote.vo.SceneRoomsVO;
import wiki.qdc.smarthome.databinding.ActivityListEditRoomBinding;
import wiki.qdc.smarthome.ui.main.home.HomeFragment;
import wiki.qdc.smarthome.ui.scene.MyScenesActivity;
import wiki.qdc.smarthome.util.ToastUtil;

public class ListEditRoomActivity extends AppCompatActivity {
    private final AreaService mAreaService = RetrofitManager.create(AreaService.class);
    private ActivityListEditRoomBinding mBinding;
    private ListEditRoomRvAdapter mAdapter;
    /**
     * Collects the subscription of every fetch and delete so that onDestroy can cancel them
     * together.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_edit_room);
        mBinding.barListEditRoom.appBarIvBack.setOnClickListener(view -> onBackPressed());
        mBinding.barListEditRoom.appBarTvTitle.setText("房间");
        // Started without a room extra, unlike the tap handler below, which passes the chosen
        // room.
        mBinding.barListEditRoom.appBarIvMenu.setOnClickListener(view -> startActivity(new Intent(ListEditRoomActivity.this, SaveRoomActivity.class)));

        mAdapter = new ListEditRoomRvAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener<RoomVO>() {
            @Override
            public void onClick(View view, RoomVO data, int position) {
                Intent intent = new Intent(ListEditRoomActivity.this, SaveRoomActivity.class);
                // The room goes in as a Parcelable extra under "roomVO", the same key the room
                // detail screen reads.
                intent.putExtra("roomVO", data);
                startActivity(intent);
            }

            @Override
            public boolean onLongClick(View view, RoomVO data, int position) {
                new AlertDialog.Builder(ListEditRoomActivity.this)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only for the positive button; the negative button just
                                // closes the dialog.
                                deleteRoomById(String.valueOf(data.getId()));
                            }
                        }).setMessage("是否删除该房间").show();
                // The long press is consumed, so the tap that ends it does not also open the room.
                return true;
            }
        });
        mBinding.rvListEditRoom.setAdapter(mAdapter);
        mBinding.rvListEditRoom.setLayoutManager(new LinearLayoutManager(this));
        // A pull refetches the list; fetchRoomList clears the spinner when the request finishes or
        // fails.
        mBinding.srlListEditRoom.setOnRefreshListener(this::fetchRoomList);
        Parcelable[] parcelableArray = getIntent().getParcelableArrayExtra("roomVOList");
        if (parcelableArray != null) {
            // The extra arrives as Parcelable[]; Arrays.copyOf with RoomVO[].class builds a typed
            // array and throws ArrayStoreException if any element is not a RoomVO.
            RoomVO[] roomVOS = Arrays.copyOf(parcelableArray, parcelableArray.length, RoomVO[].class);
            // Shows the passed rooms immediately; the fetch in onResume then replaces them.
            mAdapter.setData(Arrays.asList(roomVOS));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so rooms added or edited in the save screen appear
        // after coming back.
        if (HomeFragment.getSceneId() == null) {
            ToastUtil.show("请先添加场景");
            // Leaves this screen and opens the scene list in its place, because rooms can't be
            // fetched without a scene.
            onBackPressed();
            startActivity(new Intent(this, MyScenesActivity.class));
        } else {
            fetchRoomList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending fetches and deletes so their callbacks don't reach views after
        // destruction.
        mCompositeDisposable.clear();
    }

    private void fetchRoomList() {
        // The scene id is read when the call is made and is sent as a string.
        mAreaService.getRoomListBySceneId(HomeFragment.getSceneId() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<SceneRoomsVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO<SceneRoomsVO> baseVO) {
                        // A nonzero code leaves the current list as it is and shows no message.
                        if (baseVO.code == 0) {
                            mAdapter.setData(baseVO.data.getRoomList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.srlListEditRoom.setRefreshing(false);
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mBinding.srlListEditRoom.setRefreshing(false);
                    }
                });
    }

    private void deleteRoomById(String roomId) {
        // Marks the delete as in progress; onError or onComplete clears the spinner.
        mBinding.srlListEditRoom.setRefreshing(true);
        mAreaService.delete(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseVO baseVO) {
                        // A nonzero code shows the server's message, but onComplete still runs, so
                        // the list is refetched in either case.
                        if (baseVO.code != 0) {
                            ToastUtil.show("删除失败。" + baseVO.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.srlListEditRoom.setRefreshing(false);
                        ToastUtil.show("删除失败。" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mBinding.srlListEditRoom.setRefreshing(false);
                        // Refetching makes the deleted room disappear from the list; this does not
                        // happen on error.
                        fetchRoomList();
                    }
                });
    }
}
