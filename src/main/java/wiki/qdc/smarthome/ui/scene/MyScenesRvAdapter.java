/*
 * Binds a list of SceneVO objects to rows that show each scene's alias, its creation time and a
 * rounded background image loaded with Glide. setData replaces the whole list and redraws every
 * row, and the list is read again by position on every bind and every click. Row taps go to the
 * listener given through setOnItemClickListener, together with the scene and its position; when no
 * listener is set, taps do nothing.
 */
package wiki.qdc.smarthome.ui.scene;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.remote.vo.SceneVO;
import wiki.qdc.smarthome.util.GlideUtil;

public class MyScenesRvAdapter extends RecyclerView.Adapter<MyScenesRvAdapter.ViewHolder> {
    private OnItemClickListener<SceneVO> mSceneVOOnItemClickListener;
    /**
     * Null until setData is first called; getItemCount treats null as empty, so no row is bound
     * before then.
     */
    private List<SceneVO> mSceneVOList;
    /**
     * Holds the most recently inflated row, which is the view passed to Glide.with in
     * onBindViewHolder.
     */
    private View mView;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_my_scenes, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The lambda captures the position at bind time, and the scene is looked up in the list
        // when the tap happens.
        holder.root.setOnClickListener(v -> {
            if (mSceneVOOnItemClickListener != null) {
                mSceneVOOnItemClickListener.onClick(v, mSceneVOList.get(position), position);
            }
        });

        holder.tvName.setText(mSceneVOList.get(position).getAlias()); // 场景名称
        holder.tvCreate.setText(mSceneVOList.get(position).getCreateTime()); // 创建时间
        Glide.with(mView).load(mSceneVOList.get(position).getBackgroudimage()).
                apply(GlideUtil.getRoundedCornersOptions()).into(holder.ivBg); // 背景图片
    }

    @Override
    public int getItemCount() {
        return mSceneVOList == null ? 0 : mSceneVOList.size();
    }

    /**
     * 设置数据
     */
    public void setData(List<SceneVO> sceneVOList) {
        // The list reference is stored as given, and notifyDataSetChanged redraws every row
        // because no per-item change is computed.
        mSceneVOList = sceneVOList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<SceneVO> listener) {
        this.mSceneVOOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up by id in item_rv_my_scenes; the click handler is attached to this whole row
         * container.
         */
        final RelativeLayout root;
        final ImageView ivBg;
        final TextView tvName;
        final TextView tvCreate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_rv_my_scenes);
            ivBg = itemView.findViewById(R.id.iv_item_rv_my_scenes_bg);
            tvName = itemView.findViewById(R.id.tv_item_rv_my_scenes_name);
            tvCreate = itemView.findViewById(R.id.tv_item_rv_my_scenes_create);
        }
    }
}
