/*
 * Binds a list of RoomVO items to rows showing a rounded background image, the room alias, and
 * online over total devices. The whole list is replaced through setData, which redraws every row,
 * and getRoomVOList hands back that same list reference. Row taps go to the listener set by
 * setOnItemClickListener, if any.
 */
package wiki.qdc.smarthome.ui.main.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.remote.vo.RoomVO;
import wiki.qdc.smarthome.util.GlideUtil;

public class RoomRvAdapter extends RecyclerView.Adapter<RoomRvAdapter.ViewHolder> {

    private List<RoomVO> mRoomVOList;
    private OnItemClickListener<RoomVO> mOnItemClickListener;
    private Context mContext;
    /**
     * Holds the most recently inflated row and is used as the Glide lifecycle anchor when binding.
     */
    private View mView;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_f_room, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new listener is set on each bind and captures the position at bind time.
        holder.root.setOnClickListener(v ->
        {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(v, mRoomVOList.get(position), position);
            }
        });
        Glide.with(mView)
                .load(mRoomVOList.get(position).getBackgroudimage())
                .apply(GlideUtil.getRoundedCornersOptions())
                .into(holder.ivBg);
        holder.tvName.setText(mRoomVOList.get(position).getRoomAlias());
        // For 2 online out of 5 total devices the row reads "2/5在线".
        holder.tvOnlineTotal.setText(mRoomVOList.get(position).getOnlineCount() + "/" + mRoomVOList.get(position).getTotalCount() + "在线");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not reached before setData supplies
        // one.
        return mRoomVOList == null ? 0 : mRoomVOList.size();
    }

    public void setData(List<RoomVO> list) {
        mRoomVOList = list;
        // The whole list is redrawn on every update; no per-item change is computed.
        notifyDataSetChanged();
    }

    public List<RoomVO> getRoomVOList() {
        return mRoomVOList;
    }

    public void setOnItemClickListener(OnItemClickListener<RoomVO> l) {
        mOnItemClickListener = l;
    }

    /**
     * Looks up the four row views once per inflated row so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ConstraintLayout root;
        final ImageView ivBg;
        final TextView tvName;
        final TextView tvOnlineTotal;

        public ViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.cl_item_f_room_root);
            ivBg = view.findViewById(R.id.iv_item_f_room_bg);
            tvName = view.findViewById(R.id.tv_item_f_room_name);
            tvOnlineTotal = view.findViewById(R.id.tv_item_f_room_online);
        }
    }
}
