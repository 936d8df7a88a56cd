/*
 * Shows background picture URLs as rounded tiles loaded with Glide, with a check mark on each tile
 * whose URL equals selectedBgUrl. setData stores a new list and selects its first entry when the
 * list is not empty. Tapping a tile stores its URL as the selection, reports it to the listener if
 * one is set and redraws all tiles, so only matching tiles show the selected icon. Selection is
 * compared by URL, so duplicate URLs in the list are marked together.
 */
package wiki.qdc.smarthome.ui.scene;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.util.GlideUtil;

public class SaveSceneRvAdapter extends RecyclerView.Adapter<SaveSceneRvAdapter.ViewHolder> {

    private List<String> bgUrls;
    private View mView;
    /**
     * Starts empty, so no tile is checked until setData or a tap sets it; each URL is compared
     * with it using equals.
     */
    private String selectedBgUrl = "";
    private OnItemClickListener<String> mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_save_scene,
                parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(mView).load(bgUrls.get(position))
                .apply(GlideUtil.getRoundedCornersOptions())
                .into(holder.ivBg); // 背景图片
        // The listener captures the position at bind time and reads the URL from bgUrls again when
        // the tile is tapped.
        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedBgUrl = bgUrls.get(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, bgUrls.get(position), position);
                }
                // The full redraw moves the check mark: the previously selected tile is rebound
                // with the unselected icon and the tapped one with the selected icon.
                notifyDataSetChanged();
            }
        });
        // Both branches set an icon because holders are recycled and may still show a previous
        // row's state.
        if (bgUrls.get(position).equals(selectedBgUrl)) {
            holder.ivCheck.setImageResource(R.drawable.ic_selected);
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_unselect);
        }
    }

    @Override
    public int getItemCount() {
        return bgUrls == null ? 0 : bgUrls.size();
    }

    public void setData(List<String> data) {
        this.bgUrls = data;
        // The list must not be null, since size() is read directly. An empty list keeps the
        // previous selection, and a non-empty one such as [a, b] selects a.
        if (this.bgUrls.size() > 0) {
            selectedBgUrl = bgUrls.get(0);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivBg;
        final ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_rv_save_scene_bg);
            ivCheck = itemView.findViewById(R.id.iv_rv_save_scene_check);
        }
    }
}
