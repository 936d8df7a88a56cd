/*
 * Concrete socket-detail binding. Its constructor maps the tree into eleven slots, casts nine
 * views and the included bar into the base fields and keeps the root LinearLayout privately. The
 * layout has no variables, so its only rebind work is the included app bar: invalidateAll and
 * executeBindings reach into the bar, and hasPendingBindings asks it. onFieldChange records
 * whole-object changes the bar reports as flag 0 of a long dirty word.
 */
package wiki.qdc.smarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import wiki.qdc.smarthome.BR;
import wiki.qdc.smarthome.R;

/**
 * The LinearLayout root is slot 0 and holds the include, whose binding is slot 1.
 */
public class ActivityHubDetailBindingImpl extends ActivityHubDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root 0, include 1, and nine named views 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_hub_detail, 2);
        sViewsWithIds.put(R.id.rl_hub_detail_name_item, 3);
        sViewsWithIds.put(R.id.tv_hub_detail_name, 4);
        sViewsWithIds.put(R.id.rl_hub_detail_power, 5);
        sViewsWithIds.put(R.id.switch_hub_detail_power, 6);
        sViewsWithIds.put(R.id.switch_hub_detail_schedule, 7);
        sViewsWithIds.put(R.id.rv_hub_detail_scheduler, 8);
        sViewsWithIds.put(R.id.btn_hub_detail_add_timer, 9);
        sViewsWithIds.put(R.id.btn_hub_detail_add_countdown, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHubDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 here must agree with the IncludedLayouts capacity above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * For example, the countdown button comes from slot 10 and the timer button from slot 9, since
     * the base parameters sort by name, not by position.
     */
    private ActivityHubDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order, not the slot order.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Hooks the bar into change tracking as local field 0, matching the single local field
        // passed to super.
        setContainedBinding(this.barHubDetail);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapping used on the root; setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with flag 1 only; being nonzero, it keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        barHubDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar is asked too, since its own pending work is not reflected in this word.
        if (barHubDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, as this layout has no variables to set.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the bar observes with the same lifecycle as this binding.
        barHubDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarHubDetail((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarHubDetail(wiki.qdc.smarthome.databinding.AppBarMainBinding BarHubDetail, int fieldId) {
        // Only BR._all marks flag 0; specific field ids return false.
        if (fieldId == BR._all) {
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
            // Cleared before the bar runs, so a change during that run leaves flags set for
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(barHubDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barHubDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
