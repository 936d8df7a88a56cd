/*
 * Maps the inflated activity_confirm_hardware tree into typed fields and keeps the included app
 * bar binding in step with this one. The static tables tell mapBindings which array slot each view
 * goes into: slot 0 is the root layout, slot 1 the app bar include, and slots 2 to 5 the views
 * with ids. A single long of dirty flags records what needs rebinding. invalidateAll and
 * onChangeBarConfigNet set bits in it, and executeBindings clears them and then rebinds the app
 * bar. The layout declares no variables, so the only work a rebind does is on the included
 * binding.
 */
package wiki.qdc.smarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.BR;
import wiki.qdc.smarthome.R;

public class ActivityConfirmHardwareBindingImpl extends ActivityConfirmHardwareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 is the root, 1 the include, and 2 to 5 the id views below; this
        // count must match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Attaches the app_bar_main include under the view in slot 0 and stores its binding in
        // slot 1, which the constructor casts to AppBarMainBinding.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {wiki.qdc.smarthome.R.layout.app_bar_main});
        // Maps each resource id to the slot its view is stored in; the private constructor reads
        // these same slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm_hw_title, 2);
        sViewsWithIds.put(R.id.tv_confirm_hw_content, 3);
        sViewsWithIds.put(R.id.cb_confirm_hw, 4);
        sViewsWithIds.put(R.id.btn_confirm_hw_next, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConfirmHardwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array and must equal the slot count declared for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmHardwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, id 0, which onFieldChange routes to the app bar binding.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the app bar as contained in this binding, so that executeBindingsOn in
        // executeBindings can drive its rebind from here.
        setContainedBinding(this.barConfigNet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag tags root with this binding, so
        // later lookups of root find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (the no-variable flag) alone, clearing flag 0; the app bar is
                // invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the app bar here lets the single requestRebind below refresh both bindings.
        barConfigNet.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or the included app bar has pending work; the flags are read under
     * the lock because other threads may set them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barConfigNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables; the call stores nothing and returns true whatever id is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner to the app bar so that the included binding observes with the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barConfigNet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the app bar; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarConfigNet((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0 and returns true, which requests a rebind;
     * a single-property change returns false.
     */
    private boolean onChangeBarConfigNet(wiki.qdc.smarthome.databinding.AppBarMainBinding BarConfigNet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before rebinding, so changes that arrive during the rebind set fresh
     * bits and schedule another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(barConfigNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barConfigNet
        flag 1 (0x2L): null
    flag mapping end*/
}
