/*
 * Concrete network-setup binding: its constructor maps the tree into five slots, casts them into
 * the base fields and registers the included app bar as the one observed child. With no variables
 * of its own, its state is a single dirty-flag word. invalidateAll, hasPendingBindings and
 * executeBindings each act on that word and then on the bar, while onFieldChange turns a
 * whole-object change in the bar into flag 0.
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
public class ActivityConfigNetBindingImpl extends ActivityConfigNetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root, include, then the name input, password input and button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_config_net_name, 2);
        sViewsWithIds.put(R.id.et_config_net_password, 3);
        // These slot numbers decide which index of the bindings array each view lands in during
        // mapping.
        sViewsWithIds.put(R.id.btn_config_net_next, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfigNetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityConfigNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order, not the slot order.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        // Registers the bar as a contained child; it must run after super so barConfigNet is
        // already set.
        setContainedBinding(this.barConfigNet);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag 1 and schedules the first rebind, which runs the bar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1; overwriting drops flag 0, but any nonzero word already means a
                // rebind is pending.
                mDirtyFlags = 0x2L;
        }
        barConfigNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar can be pending on its own while this word is zero, so both are checked.
        if (barConfigNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is ignored and true returned, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barConfigNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bar; it is unrelated to binding slot 0, which is the root.
                return onChangeBarConfigNet((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarConfigNet(wiki.qdc.smarthome.databinding.AppBarMainBinding BarConfigNet, int fieldId) {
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
            // Zeroed before the bar runs so that changes reported during the run mark the next
            // pass.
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
