/*
 * Binds the device edit screen: the constructor maps nine slots from the tree, passes eight of
 * them to the base constructor and keeps the root LinearLayout privately. No variables or
 * expressions exist, so rebinding only concerns the included app bar. A long dirty-flag word
 * records whether this binding needs work, and executeBindings clears it and runs the bar. A
 * whole-object change in the bar comes back through onFieldChange and sets flag 0.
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
 * The LinearLayout root is slot 0 and holds the include, whose binding is slot 1; the name, scene
 * and room rows and the delete button follow as slots 2 to 8.
 */
public class ActivityEditDeviceBindingImpl extends ActivityEditDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root, include, three row layouts with their text views, and the delete
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // Each row layout takes the slot just before its text view; for example, the name row is 2
        // and its text is 3.
        sViewsWithIds.put(R.id.rl_edit_device_name, 2);
        sViewsWithIds.put(R.id.tv_edit_device_name, 3);
        sViewsWithIds.put(R.id.rl_edit_device_scene, 4);
        sViewsWithIds.put(R.id.tv_edit_device_scene, 5);
        sViewsWithIds.put(R.id.rl_edit_device_room, 6);
        sViewsWithIds.put(R.id.tv_edit_device_room, 7);
        sViewsWithIds.put(R.id.btn_edit_device_delete, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 must equal the IncludedLayouts capacity and the highest slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The base receives slot 8 (the button) first, then rows 2, 6, 4 and texts 3, 7, 5, because by
     * name the room views sort before the scene views.
     */
    private ActivityEditDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order, not the slot order.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Wires the bar so its invalidations reach onFieldChange; super must have stored
        // barEditDevice first.
        setContainedBinding(this.barEditDevice);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag read during mapping; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, replacing the all-ones initial word.
                mDirtyFlags = 0x2L;
        }
        barEditDevice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Needed because the bar keeps its own dirty state apart from this word.
        if (barEditDevice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the id and value are ignored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle to the bar as well, since the bar is a separate binding.
        barEditDevice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarEditDevice((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarEditDevice(wiki.qdc.smarthome.databinding.AppBarMainBinding BarEditDevice, int fieldId) {
        // Any field id other than BR._all returns false without marking.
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
        // Clears the flags first, then runs only the bar's bindings, as this layout has none of
        // its own.
        executeBindingsOn(barEditDevice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barEditDevice
        flag 1 (0x2L): null
    flag mapping end*/
}
