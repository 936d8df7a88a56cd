/*
 * Maps the activity_device_detail views into the parent's typed fields and does no binding beyond
 * that. The layout declares no variables and no includes, so each rebind only clears the dirty
 * flag. The static table gives each id view a slot from 1 to 35. mapBindings fills a 36-slot array
 * in which slot 0 is the root, and the private constructor casts each slot into a final field. A
 * single dirty flag is set by invalidateAll and cleared by executeBindings, and hasPendingBindings
 * reads it under the same lock.
 */
package wiki.qdc.smarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        // The slot numbers here are the indices the private constructor casts; a view whose type
        // does not match its cast makes construction throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_detail_back, 1);
        sViewsWithIds.put(R.id.tv_device_detail_title, 2);
        sViewsWithIds.put(R.id.iv_device_detail_share, 3);
        sViewsWithIds.put(R.id.iv_device_detail_edit, 4);
        sViewsWithIds.put(R.id.rl_device_detail_switch, 5);
        sViewsWithIds.put(R.id.iv_device_detail_switch, 6);
        sViewsWithIds.put(R.id.iv_device_detail_child_lock, 7);
        sViewsWithIds.put(R.id.ll_device_detail_hub1, 8);
        sViewsWithIds.put(R.id.v_device_detail_child_hub1_color, 9);
        sViewsWithIds.put(R.id.tv_device_detail_child_hub1_name, 10);
        sViewsWithIds.put(R.id.ll_device_detail_hub2, 11);
        sViewsWithIds.put(R.id.v_device_detail_child_hub2_color, 12);
        sViewsWithIds.put(R.id.tv_device_detail_child_hub2_name, 13);
        sViewsWithIds.put(R.id.ll_device_detail_hub3, 14);
        sViewsWithIds.put(R.id.v_device_detail_child_hub3_color, 15);
        sViewsWithIds.put(R.id.tv_device_detail_child_hub3_name, 16);
        sViewsWithIds.put(R.id.ll_device_detail_hub4, 17);
        sViewsWithIds.put(R.id.v_device_detail_child_hub4_color, 18);
        sViewsWithIds.put(R.id.tv_device_detail_child_hub4_name, 19);
        sViewsWithIds.put(R.id.rl_item_hub1, 20);
        sViewsWithIds.put(R.id.tv_device_detail_hub1, 21);
        sViewsWithIds.put(R.id.tv_device_detail_hub1_timer, 22);
        sViewsWithIds.put(R.id.tv_device_detail_hub1_tip, 23);
        sViewsWithIds.put(R.id.rl_item_hub2, 24);
        sViewsWithIds.put(R.id.tv_device_detail_hub2, 25);
        sViewsWithIds.put(R.id.tv_device_detail_hub2_timer, 26);
        sViewsWithIds.put(R.id.tv_device_detail_hub2_tip, 27);
        sViewsWithIds.put(R.id.rl_item_hub3, 28);
        sViewsWithIds.put(R.id.tv_device_detail_hub3, 29);
        sViewsWithIds.put(R.id.tv_device_detail_hub3_timer, 30);
        sViewsWithIds.put(R.id.tv_device_detail_hub3_tip, 31);
        sViewsWithIds.put(R.id.rl_item_hub4, 32);
        sViewsWithIds.put(R.id.tv_device_detail_hub4, 33);
        sViewsWithIds.put(R.id.tv_device_detail_hub4_timer, 34);
        sViewsWithIds.put(R.id.tv_device_detail_hub4_tip, 35);
    }

    /**
     * Public entry point for inflation; mapBindings walks root once and returns the array the
     * private constructor consumes.
     */
    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 36 must be one more than the highest index above; adding an id view needs
        // both changed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs a slot with the parent parameter for the same view; for example, slot 1
     * (iv_device_detail_back) goes to ivDeviceDetailBack, and slot 0, the root, goes to
     * srlDeviceDetail.
     */
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            );
        // Clears the tag on the root swipe-refresh view before setRootTag records this binding on
        // it.
        this.srlDeviceDetail.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set, so the first executeBindings still runs even though it has nothing to
        // bind.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with flag 0 alone, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidation and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are registered for observation, so every change reports false and schedules
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
