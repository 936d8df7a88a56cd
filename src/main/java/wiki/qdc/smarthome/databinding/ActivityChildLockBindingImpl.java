/*
 * Builds the child-lock binding by mapping the inflated tree into a three-slot array and handing
 * the include and switch to the base constructor. One dirty-flag word tracks rebinds. The layout
 * declares no variables or expressions, so each rebind only forwards to the included app bar:
 * invalidateAll dirties both, hasPendingBindings checks both, and executeBindings clears the flags
 * and runs the bar. Changes the bar reports come back through onFieldChange as local field 0.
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
public class ActivityChildLockBindingImpl extends ActivityChildLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 3 matches the slot count: root 0, include 1, switch 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_child_lock_power, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChildLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[3] indexed by slot, with the included layout's binding
        // already created in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChildLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order, not the slot order.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Makes the bar report to this binding; the 1 passed to super is that single observed
        // local field, which is why onFieldChange only handles id 0.
        setContainedBinding(this.barChildLock);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones start value with flag 1 (0x2) alone.
                mDirtyFlags = 0x2L;
        }
        barChildLock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barChildLock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is ignored and true is returned.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barChildLock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarChildLock((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarChildLock(wiki.qdc.smarthome.databinding.AppBarMainBinding BarChildLock, int fieldId) {
        // Only a whole-object change marks flag 0 and returns true; other field ids change
        // nothing.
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
            // Clearing under the lock before running the bar means a change reported meanwhile
            // sets the flags again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(barChildLock);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barChildLock
        flag 1 (0x2L): null
    flag mapping end*/
}
