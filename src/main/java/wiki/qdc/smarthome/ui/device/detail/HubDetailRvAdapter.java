/*
 * Renders the timer entries of a hub device as list rows, showing each entry's on/off command, its
 * time and a tip with the time left. Entries of type "c" are countdowns; other entries with a
 * repeat string are weekly timers whose string marks the enabled weekdays from Monday to Sunday.
 * setData replaces the list or only the showRemain flag and redraws. The click listener passed to
 * setOnItemClickListener receives the bound entry and its position.
 */
package wiki.qdc.smarthome.ui.device.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.callback.OnItemClickListener;
import wiki.qdc.smarthome.data.remote.vo.DeviceVO;
import wiki.qdc.smarthome.util.StorageUtil;

public class HubDetailRvAdapter extends RecyclerView.Adapter<HubDetailRvAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener<DeviceVO.HubBean.TBean.ListBean> mOnItemClickListener;
    private boolean showRemain;
    private List<DeviceVO.HubBean.TBean.ListBean> mListBeanList;
    /**
     * Indexed by position in the repeat string, so index 0 is Monday and index 6 is Sunday.
     */
    private final String[] weeklyNameArr = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the StorageUtil lookup in onBindViewHolder.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_hub_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.root.setOnClickListener((view) -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onClick(view, mListBeanList.get(position), position);
            }
        });
        // The entry's time in epoch seconds; it is multiplied by 1000 for Date and compared with
        // currentTimeMillis divided by 1000 for the remaining-time sums.
        final long second = mListBeanList.get(position).getS();
        holder.tvSwitch.setText(mListBeanList.get(position).isEn() ? "开启" : "关闭");
        if ("c".equals(mListBeanList.get(position).getT())) {
            holder.tvContent.setText("倒计时模式");
            // A string stored under the entry's seconds value, if any, is shown instead of the
            // formatted time.
            String time = StorageUtil.get(mContext, second + "");
            if (!TextUtils.isEmpty(time)) {
                holder.tvTime.setText(time);
            } else {
                Date date = new Date(second * 1000);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                holder.tvTime.setText(simpleDateFormat.format(date));
            }

            // Minutes left; e.g. an end 5400 s from now gives 90 minutes, so hour 1 and min 30,
            // and the tip reads "1小时30分钟后开启" for an enabling entry. Zero parts are left out of the
            // tip.
            final long diff = (second - (System.currentTimeMillis() / 1000)) / 60;
            int hour = (int) (diff / 60 % 24);
            int min = (int) (diff % 60);

            final boolean command = mListBeanList.get(position).isEn();

            String tip = "";
            tip = (hour != 0) ? tip + hour + "小时" : tip;
            tip = (min != 0) ? tip + min + "分钟" : tip;
            tip += "后" + (command ? "开启" : "关闭");
            holder.tvTip.setText(tip);
        } else {
            //带 repeat 且不为空的数据为定时模式
            if (null != mListBeanList.get(position).getR()) {
                Date date = new Date(second * 1000);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                holder.tvTime.setText(simpleDateFormat.format(date));

                String weekly = mListBeanList.get(position).getR();
                if (null == weekly) {
                    return;
                }
                StringBuilder weeks = new StringBuilder();
                for (int i = 0; i < weekly.length(); i++) {
                    if ("1".equals(String.valueOf(weekly.charAt(i)))) {
                        weeks.append(weeklyNameArr[i]).append(" ");
                    }
                }
                holder.tvContent.setText(weeks.toString());

                if (!showRemain) {
                    holder.tvTip.setText("");
                    return;
                }

                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; subtracting 1 and mapping 0 to 7
                // gives Monday=1 to Sunday=7, so curWeekly - 1 indexes the repeat string.
                int curWeekly = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                if (curWeekly == 0) {
                    curWeekly = 7;
                }
                // Splits the repeat string into one-character strings so each weekday flag can be
                // compared with "1".
                String[] weeklyList = weekly.split("");
                boolean isTargetWeek = false;
                int dayShift = -1;
                // Walk forward from today until the next enabled weekday, for at most a week
                for (int i = curWeekly - 1; dayShift < 6; ) {
                    dayShift++;
                    if ("1".equals(weeklyList[i])) {
                        isTargetWeek = true;
                        break;
                    }
                    if (++i == 7) {
                        i = 0;
                    }
                }
                // The gap to the entry's time in minutes; unlike the countdown, hours are not
                // reduced modulo 24 here, and the day count from the walk is prefixed only when
                // the next enabled day is not today.
                final long diff = Math.abs(second - (System.currentTimeMillis() / 1000)) / 60;
                int hour = (int) (diff / 60);
                int min = (int) (diff % 60);

                final boolean command = mListBeanList.get(position).isEn();

                String tip = "";
                tip = (isTargetWeek && dayShift > 0) ? tip + dayShift + "天" : tip;
                tip = (hour > 0) ? tip + hour + "小时" : tip;
                tip = (min > 0) ? tip + min + "分钟" : tip;
                tip += "后" + (command ? "开启" : "关闭");
                holder.tvTip.setText(tip);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null == mListBeanList ? 0 : mListBeanList.size();
    }

    /**
     * Replaces the entries and the showRemain flag, then redraws all rows.
     */
    public void setData(boolean showRemain, List<DeviceVO.HubBean.TBean.ListBean> listBeanList) {
        this.showRemain = showRemain;
        mListBeanList = listBeanList;
        notifyDataSetChanged();
    }

    /**
     * Changes only whether weekly rows show their remaining-time tip, and redraws with the current
     * list.
     */
    public void setData(boolean showRemain) {
        this.showRemain = showRemain;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DeviceVO.HubBean.TBean.ListBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout root;
        final TextView tvTime;
        final TextView tvSwitch;
        final TextView tvContent;
        final TextView tvTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_item_rv_hub_detail_root);
            tvTime = itemView.findViewById(R.id.tv_item_rv_hub_detail_time);
            tvSwitch = itemView.findViewById(R.id.tv_item_rv_hub_detail_switch);
            tvContent = itemView.findViewById(R.id.tv_item_rv_hub_detail_content);
            tvTip = itemView.findViewById(R.id.tv_item_rv_hub_detail_tip);
        }
    }
}
