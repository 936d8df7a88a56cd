/*
 * Shows the rooms of the scene currently held in HomeFragment.sceneId, with pull-to-refresh, and
 * opens the room detail or room editor screens. The list reloads on each resume, on a pull, and on
 * each EventChooseScene from EventBus; all three go through refreshRoomList into RoomViewModel.
 * Observers of the ViewModel's LiveData drive the spinner, the background image, the edit
 * permission and the adapter's data. The adapter is created in onViewCreated, before
 * onActivityCreated attaches the observers that fill it.
 */
package wiki.qdc.smarthome.ui.main.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.databinding.FragmentRoomBinding;
import wiki.qdc.smarthome.event.EventChooseScene;
import wiki.qdc.smarthome.ui.main.home.HomeFragment;
import wiki.qdc.smarthome.ui.main.room.detail.RoomDetailActivity;
import wiki.qdc.smarthome.ui.main.room.edit.ListEditRoomActivity;
import wiki.qdc.smarthome.util.ToastUtil;

public class RoomFragment extends Fragment {

    private RoomViewModel mViewModel;
    private FragmentRoomBinding mBinding;
    private RoomRvAdapter mRvAdapter;
    /**
     * Starts as true, so editing is allowed until a loaded scene reports otherwise.
     */
    private boolean isSceneEditAble = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_room, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment, not the view, so the ViewModel and its last loaded value survive
        // view recreation.
        mViewModel = new ViewModelProvider(this).get(RoomViewModel.class);

        mBinding.ivFRoomEdit.setOnClickListener(v ->
        {
            if (!isSceneEditAble) {
                // Default scenes block the editor with a toast instead of opening it.
                ToastUtil.show("默认场景，不可编辑");
                return;
            }
            Intent intent = new Intent(getActivity(), ListEditRoomActivity.class);
            // An empty array is sent when the adapter has no data yet, so the editor always
            // receives an array extra.
            // Only the rooms already loaded are passed, so edits start from what is on screen.
            intent.putExtra("roomVOList", mRvAdapter.getRoomVOList() != null
                    ? mRvAdapter.getRoomVOList().toArray(new RoomVO[0])
                    : new RoomVO[0]);
            startActivity(intent);
        });

        mRvAdapter = new RoomRvAdapter();
        mBinding.rvFRoom.setAdapter(mRvAdapter);
        mBinding.rvFRoom.setLayoutManager(new LinearLayoutManager(getContext()));

        // Long clicks return false, so they are not consumed.
        mRvAdapter.setOnItemClickListener(new OnItemClickListener<RoomVO>() {
            @Override
            public void onClick(View v, RoomVO data, int position) {
                Intent intent = new Intent(getActivity(), RoomDetailActivity.class);
                intent.putExtra("roomVO", data);
                startActivity(intent);
            }

            @Override
            public boolean onLongClick(View v, RoomVO data, int position) {
                return false;
            }
        });

        mBinding.srlFRoom.setOnRefreshListener(() -> {
            refreshRoomList();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again once per new view, with no duplicates.
        liveDataObserve();
        // Registered here and unregistered only in onDestroy, so events keep arriving while the
        // view is gone and each refresh can start a request. This runs again each time the view
        // is recreated, while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back, for example after returning from the room
        // editor or detail screen.
        refreshRoomList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the request starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChooseScene scene) {
        refreshRoomList();
    }

    private void refreshRoomList() {
        // A null sceneId means no scene has been chosen, so nothing is requested and the spinner
        // is not shown; otherwise the value is unboxed into the int parameter.
        if (HomeFragment.sceneId != null) {
            mViewModel.getRoomsBySceneId(HomeFragment.sceneId);
        }
    }

    private void liveDataObserve() {
        mViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), isLoading -> mBinding.srlFRoom.setRefreshing(isLoading));

        mViewModel.getListRoomVOLiveData().observe(getViewLifecycleOwner(), sceneRooms ->
        {
            if (sceneRooms == null) {
                return;
            }
            if (sceneRooms.getSence() != null) {
                // Only a default flag of 0 allows editing; a value such as 1 disables it.
                isSceneEditAble = sceneRooms.getSence().getDefualtSence() == 0;
                setBackground(sceneRooms.getSence().getBackgroudimage());
            }
            // A null room list makes the adapter report zero rows.
            mRvAdapter.setData(sceneRooms.getRoomList());
        });
    }

    private void setBackground(String url) {
        // A null URL keeps whatever image is already shown.
        if (url != null) {
            Glide.with(this).load(url).into(mBinding.ivFRoomBg);
        }
    }
}
