/*
 * Renders rooms as rows that show their alias, inflated from a plain layout whose views the holder
 * looks up once. Taps and long presses on a row go to a single listener with the room and its
 * position. setData swaps in the whole list and redraws it.
 */
package wiki.qdc.smarthome.ui.main.room.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;

public class ListEditRoomRvAdapter extends RecyclerView.Adapter<ListEditRoomRvAdapter.ViewHolder> {
    private List<RoomVO> mRoomVOList;
    private OnItemClickListener<RoomVO> mRoomVOOnItemClickListener;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_list_edit_room, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mRoomVOList.get(position).getRoomAlias());
        holder.root.setOnClickListener(view -> {
            if (mRoomVOOnItemClickListener != null) {
                mRoomVOOnItemClickListener.onClick(view, mRoomVOList.get(position), position);
            }
        });
        holder.root.setOnLongClickListener(view -> {
            if (mRoomVOOnItemClickListener != null) {
                // The listener's return value decides whether the long press is consumed; with no
                // listener, false leaves the event unconsumed.
                return mRoomVOOnItemClickListener.onLongClick(view, mRoomVOList.get(position), position);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return mRoomVOList == null ? 0 : mRoomVOList.size();
    }

    public void setData(List<RoomVO> roomVOList) {
        this.mRoomVOList = roomVOList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<RoomVO> onItemClickListener) {
        this.mRoomVOOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder rather than on every bind, because holders are recycled across
         * rows.
         */
        final RelativeLayout root;
        final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_item_list_edit_room);
            tvName = itemView.findViewById(R.id.tv_item_list_edit_room_name);
        }
    }
}
