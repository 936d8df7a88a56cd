/*
 * Shows one room's devices in a two-column grid, using the room passed in the launching Intent
 * under "roomVO". onCreate wires the back and menu buttons and builds the adapter with a tap
 * handler that opens device details for the tapped device's host serial number. It then sets the
 * title, the background image and the first device load from that room. Pull-to-refresh and the
 * first load both use getDevicesByRoomId, which turns the refresh spinner on and lets the network
 * callbacks turn it off. The latest subscription is kept in mDisposable so onDestroy can cancel
 * it.
 */
package wiki.qdc.smarthome.ui.main.room.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.base.TransparentActivity;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.RetrofitManager;
import wiki.qdc.smarthome.data.remote.AreaService;
import wiki.qdc.smarthome.data.remote.vo.BaseVO;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.databinding.ActivityRoomDetailBinding;
import wiki.qdc.smarthome.ui.device.detail.DeviceDetailActivity;
import wiki.qdc.smarthome.ui.net.ConfirmHardwareActivity;

public class RoomDetailActivity extends TransparentActivity {
    private ActivityRoomDetailBinding mBinding;
    /**
     * Service proxy created once per activity instance; every device request goes through it.
     */
    private AreaService mAreaService = RetrofitManager.create(AreaService.class);
    /**
     * Holds only the most recent request's subscription, replaced in each onSubscribe.
     */
    private Disposable mDisposable;
    private RoomDetailRvAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_room_detail);
        mBinding.ivRoomDetailBack.setOnClickListener(view -> onBackPressed());
        mBinding.ivRoomDetailMenu.setOnClickListener(view -> startActivity(new Intent(this, ConfirmHardwareActivity.class)));

        mAdapter = new RoomDetailRvAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener<DeviceVO>() {
            @Override
            public void onClick(View view, DeviceVO data, int position) {
                Intent intent = new Intent(RoomDetailActivity.this, DeviceDetailActivity.class);
                // The detail screen receives only the host serial number, not the whole device
                // object.
                intent.putExtra("hostSn", data.getHostSn());
                startActivity(intent);
            }

            @Override
            public boolean onLongClick(View view, DeviceVO data, int position) {
                return false;
            }
        });
        // Two spans per row, so devices are laid out in pairs.
        mBinding.rvRoomDetail.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvRoomDetail.setAdapter(mAdapter);

        RoomVO roomVO = getIntent().getParcelableExtra("roomVO");
        // Without a room extra, the title, background and device list stay empty, and a
        // pull-to-refresh sends no request.
        if (roomVO != null) {
            mBinding.tvRoomDetailTitle.setText(roomVO.getRoomAlias());
            // The numeric id is turned into a string by concatenation, so id 7 is sent as "7".
            getDevicesByRoomId(roomVO.getId() + "");
            setBackground(roomVO.getBackgroudimage());
        }

        mBinding.srlRoomDetail.setOnRefreshListener(() -> {
            if (roomVO != null) {
                getDevicesByRoomId(roomVO.getId() + "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so its callbacks don't touch the views of a destroyed
        // activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    private void setBackground (String url) {
        Glide.with(this).load(url).into(mBinding.ivRoomDetailBg);
    }

    private void getDevicesByRoomId(String roomId) {
        // The spinner is shown on every load, including the first one that no pull started;
        // onError or onComplete clears it.
        mBinding.srlRoomDetail.setRefreshing(true);
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the adapter and views may be changed.
        mAreaService.getRoomDetailByRoomId(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseVO<List<DeviceVO>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(BaseVO<List<DeviceVO>> baseVO) {
                        // Only code 0 replaces the list; any other code leaves the previous
                        // devices on screen, and onComplete still clears the spinner.
                        if (baseVO.code == 0) {
                            mAdapter.setData(baseVO.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.srlRoomDetail.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        mBinding.srlRoomDetail.setRefreshing(false);
                    }
                });
    }
}
