/*
 * Shows a popup list built in code from MenuData, dropped below an anchor view. setData rebuilds
 * one TextView row per item inside a vertical LinearLayout wrapped in a ScrollView. Each row keeps
 * its own item and index for the click callback. show sizes the list to the anchor before showing
 * it. The listener field is read at click time, so it may be set before or after setData.
 */
package wiki.qdc.smarthome.component.dropdown;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import wiki.qdc.smarthome.R;

/**
 * Popup list of MenuData shown below an anchor view, built in code. Picking an item reports it and
 * closes the popup; touching outside closes it too.
 */
public class DropdownMenuView extends PopupWindow {
    private final Context mContext;
    /**
     * The only container rows are added to; setData empties it first.
     */
    private final LinearLayout mLlItems;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, MenuData data, int position);
    }

    public DropdownMenuView(Context context) {
        super(context);
        mContext = context;
        mLlItems = new LinearLayout(context);
        mLlItems.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mLlItems);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // 4dp converted to pixels for the current screen density.
        setElevation(dp(4));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setData(List<MenuData> data) {
        // Clearing first makes a second setData replace the rows instead of appending to them; an
        // empty list leaves a popup with no rows.
        mLlItems.removeAllViews();
        // 12dp becomes whole pixels, truncated; at density 2.0 that is 24px vertically and 48px
        // horizontally after the doubling below.
        int padding = (int) dp(12);
        for (int i = 0; i < data.size(); i++) {
            MenuData item = data.get(i);
            // A per-iteration copy of i, because the lambda can only capture an effectively final
            // variable.
            int position = i;
            TextView tvItem = new TextView(mContext);
            tvItem.setText(item.getName());
            tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.colorFont));
            tvItem.setPadding(padding * 2, padding, padding * 2, padding);
            tvItem.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
                // Dismissal follows the callback and happens even when no listener is set.
                dismiss();
            });
            mLlItems.addView(tvItem, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list is at least as wide as the anchor.
     */
    public void show(View anchor) {
        // The popup itself is WRAP_CONTENT, so the minimum goes on the inner layout; an anchor
        // that has not been laid out yet reports width 0 and sets no minimum.
        mLlItems.setMinimumWidth(anchor.getWidth());
        showAsDropDown(anchor);
    }

    /**
     * Converts dp to pixels with the display metrics; at density 3.0, dp(4) returns 12f.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
