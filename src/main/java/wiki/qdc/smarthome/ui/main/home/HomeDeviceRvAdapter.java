/*
 * Binds a list of DeviceVO to grid cells showing the room name, alias and an online label, and
 * passes cell taps to an optional OnItemClickListener. The owner supplies the list through
 * setData, which replaces it and redraws every cell; before that the adapter reports no items.
 */
package wiki.qdc.smarthome.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.databinding.ItemRvFHomeDevicesBinding;

public class HomeDeviceRvAdapter extends RecyclerView.Adapter<HomeDeviceRvAdapter.ViewHolder> {
    /**
     * Held by reference as passed to setData; cells are redrawn only when setData is called again.
     */
    private List<DeviceVO> mDeviceVOList;
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to resolve colours,
     * so it is always set before the first bind.
     */
    private Context mContext;

    private OnItemClickListener<DeviceVO> mOnItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRvFHomeDevicesBinding binding;

        public ViewHolder(ItemRvFHomeDevicesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ItemRvFHomeDevicesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_rv_f_home_devices, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; the position passed is the one captured in this bind.
        holder.binding.clItemRvFHomeDevices.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onClick(v, mDeviceVOList.get(position), position);
            }
        });
        holder.binding.tvItemRvFHomeDeviceName.setText(mDeviceVOList.get(position).getRoomName());
        holder.binding.tvItemRvFHomeDeviceAlias.setText(mDeviceVOList.get(position).getAlias());

        // Only an online value of exactly 1 counts as online; any other value gets the offline
        // label and the description colour.
        boolean online = mDeviceVOList.get(position).getOnline() == 1;
        holder.binding.tvItemRvFHomeDeviceOnline.setText(online ? "在线" : "不在线");
        holder.binding.tvItemRvFHomeDeviceOnline.setTextColor(online ?
                ContextCompat.getColor(mContext, R.color.colorFontOnline) : ContextCompat.getColor(mContext, R.color.colorFontDesc));
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, yields an empty grid instead of an exception.
        if (null == mDeviceVOList) {
            return 0;
        } else {
            return mDeviceVOList.size();
        }
    }

    public void setData(List<DeviceVO> deviceVOList) {
        mDeviceVOList = deviceVOList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DeviceVO> listener) {
        this.mOnItemClickListener = listener;
    }
}
