/*
 * Connects the hub-timer layout's views to typed fields and passes all binding work on to the
 * included app bar, the only child this class binds. The static tables let mapBindings sort views
 * into a nine-slot array. The private constructor hands those slots to the parent, registers the
 * app bar as a contained binding and marks itself dirty. mDirtyFlags then decides
 * hasPendingBindings, and executeBindings clears it just before running the app bar.
 */
package wiki.qdc.smarthome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySaveHubTimerBindingImpl extends ActivitySaveHubTimerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count given to mapBindings; the include entry says the root at slot
        // 0 holds app_bar_main, which is stored at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {wiki.qdc.smarthome.R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.rl_save_hub_timer_repeat, 2);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.tv_save_hub_timer_repeat, 3);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.rl_save_hub_timer_time, 4);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.tv_save_hub_timer_time, 5);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.rl_save_hub_timer_action, 6);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.tv_save_hub_timer_action, 7);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.btn_save_hub_timer_delete, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySaveHubTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the slot tables: slot 8 is the delete button, slots 6, 2 and 4 the three
     * RelativeLayouts, and slots 7, 3 and 5 their TextViews; a mismatch would throw
     * ClassCastException.
     */
    private ActivitySaveHubTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the app bar as a child so its rebinds run with this binding's.
        setContainedBinding(this.barSaveHubTimer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a dirty bit set and schedules a rebind, so the app bar is bound once that rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 survives, so an earlier app-bar change bit 0x1 is dropped; the app
                // bar is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        barSaveHubTimer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barSaveHubTimer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id, with any value or null, is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barSaveHubTimer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarSaveHubTimer((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarSaveHubTimer(wiki.qdc.smarthome.databinding.AppBarMainBinding BarSaveHubTimer, int fieldId) {
        // Only BR._all, meaning the whole app bar changed, sets bit 0x1; any other field id leaves
        // the flags as they are and returns false.
        if (fieldId == wiki.qdc.smarthome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed under the lock before the app bar runs, so a change arriving
            // during executeBindingsOn sets a bit again rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(barSaveHubTimer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barSaveHubTimer
        flag 1 (0x2L): null
    flag mapping end*/
}
