/*
 * Shows background image URLs as a grid of rounded-corner images, with a check icon on the URL
 * equal to selectedBgUrl. Tapping an image selects it, passes the URL to the listener and redraws
 * every row. setData defaults the selection to the first URL, and setSelectedBgUrl can then
 * override it.
 */
package wiki.qdc.smarthome.ui.main.room.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.util.GlideUtil;

/**
 * 房间编辑 RecyclerView Adapter
 */
public class SaveRoomRvAdapter extends RecyclerView.Adapter<SaveRoomRvAdapter.ViewHolder> {

    private OnItemClickListener<String> mOnItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivBg;
        final ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_rv_save_room_bg);
            ivCheck = itemView.findViewById(R.id.iv_rv_save_room_check);
        }
    }

    private List<String> bgUrls;
    private View mView;
    /**
     * Compared by equals against each URL. The empty default matches no real URL until data or a
     * selection is set.
     */
    private String selectedBgUrl = "";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mView keeps the most recently inflated item view, and onBindViewHolder later uses it as
        // the Glide context.
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_save_room, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(mView).load(bgUrls.get(position)).apply(GlideUtil.getRoundedCornersOptions()).into(holder.ivBg);
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. notifyDataSetChanged then rebinds every row,
                // so each handler is refreshed and the check moves to the tapped item.
                selectedBgUrl = bgUrls.get(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, bgUrls.get(position), position);
                }
                notifyDataSetChanged();
            }
        });
        // Uses string equality, so if the same URL appears twice, both rows show the check.
        if (bgUrls.get(position).equals(selectedBgUrl)) {
            holder.ivCheck.setImageResource(R.drawable.ic_selected);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_unselect);
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero before setData runs, so the grid shows nothing until the list has loaded.
        return bgUrls == null ? 0 : bgUrls.size();
    }

    public void setData(List<String> bgUrls) {
        this.bgUrls = bgUrls;
        // For an empty list the previous selection is kept and the grid is cleared.
        if (bgUrls.size() > 0)
            selectedBgUrl = bgUrls.get(0);
        notifyDataSetChanged();
    }

    /**
     * Marks the given URL as chosen, e.g. the picture an edited item already has.
     */
    public void setSelectedBgUrl(String selectedBgUrl) {
        // Call after setData; otherwise setData resets the selection to the first URL.
        this.selectedBgUrl = selectedBgUrl;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
