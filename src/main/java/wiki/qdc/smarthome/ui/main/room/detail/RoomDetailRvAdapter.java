/*
 * Turns a list of devices into grid cells that show each device's alias and an online or offline
 * label, coloured by whether the online value is nonzero. The list is replaced as a whole through
 * setData, which redraws every cell. Taps are forwarded, with the device and its position, to the
 * listener that the owning screen sets.
 */
package wiki.qdc.smarthome.ui.main.room.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.databinding.ItemRvRoomDetailBinding;

public class RoomDetailRvAdapter extends RecyclerView.Adapter<RoomDetailRvAdapter.ViewHolder> {
    private List<DeviceVO> mDeviceVOList;
    private OnItemClickListener<DeviceVO> mOnItemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder and used to resolve the label colours, so it is
     * already set by the time any bind happens.
     */
    private Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        ItemRvRoomDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_rv_room_detail, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.clItemRoomDetail.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                // The position captured when the cell was bound is used to look up the device at
                // tap time.
                mOnItemClickListener.onClick(view, mDeviceVOList.get(position), position);
            }
        });
        holder.binding.tvItemRoomDetailName.setText(mDeviceVOList.get(position).getAlias());
        // Any nonzero online value counts as online; 0 shows the offline label in the description
        // colour.
        holder.binding.tvItemRoomDetailOnline.setText(mDeviceVOList.get(position).getOnline() != 0 ? "在线" : "离线");
        holder.binding.tvItemRoomDetailOnline.setTextColor(mDeviceVOList.get(position).getOnline() != 0 ?
                ContextCompat.getColor(mContext, R.color.colorFontOnline) : ContextCompat.getColor(mContext, R.color.colorFontDesc));
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null, so this returns zero and no bind reads it.
        return mDeviceVOList == null ? 0 : mDeviceVOList.size();
    }

    public void setData(List<DeviceVO> mDeviceVOList) {
        this.mDeviceVOList = mDeviceVOList;
        // A full refresh with no diffing, so every visible cell is bound again.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DeviceVO> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ItemRvRoomDetailBinding binding;
        public ViewHolder(ItemRvRoomDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
