/*
 * Connects the activity_setting_wifi views to the binding and keeps it in step with the included
 * app bar's binding. The public constructor maps the root, the include and the two buttons into a
 * four-slot array. The private constructor passes them up, links the bar and calls invalidateAll.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each cover both
 * bindings, and onFieldChange turns a whole-bar change into bit 0x1 of mDirtyFlags.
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
 * The LinearLayout root is slot 0 and holds the include, whose binding is slot 1; the two buttons
 * are slots 2 and 3.
 */
public class ActivitySettingWifiBindingImpl extends ActivitySettingWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, contains one include named app_bar_main whose binding takes slot 1;
        // the 4 matches the slot count given to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_setting_wifi_go_system, 2);
        sViewsWithIds.put(R.id.btn_setting_wifi_next, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order, not the slot order.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Links the bar as a contained binding, so a rebind the bar requests is passed up to this
        // binding.
        setContainedBinding(this.barSettingWifi);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this mDirtyFlags is 0x2; a later bar change ORs in 0x1, giving 0x3, and
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
        }
        barSettingWifi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the bar still counts, even when this binding's flags are 0.
        if (barSettingWifi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barSettingWifi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the bar, the single slot reserved by the 1 passed to the base
            // constructor.
            case 0 :
                return onChangeBarSettingWifi((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarSettingWifi(wiki.qdc.smarthome.databinding.AppBarMainBinding BarSettingWifi, int fieldId) {
        // Only a whole-object change (BR._all) marks the bar; any single property id returns false
        // and leaves the flags alone.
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
            mDirtyFlags = 0;
        }
        // The bar's pending bindings run inside this same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(barSettingWifi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barSettingWifi
        flag 1 (0x2L): null
    flag mapping end*/
}
