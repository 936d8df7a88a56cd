/*
 * Concrete binding for the room list screen. The constructor maps four slots, casts the include,
 * list and refresh layout into the base fields, and keeps the root LinearLayout privately. It also
 * registers the included app bar as its one observed child. With no variables of its own, all
 * rebind work goes to that bar, tracked by a long dirty word: flag 0 means the bar reported a
 * change and flag 1 means a full invalidation.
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
public class ActivityListEditRoomBindingImpl extends ActivityListEditRoomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, include 1, refresh layout 2, list 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_list_edit_room, 2);
        sViewsWithIds.put(R.id.rv_list_edit_room, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListEditRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns Object[4]; slot 1 already holds the included bar's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the list from slot 3 before the refresh layout from slot 2, as the base parameters
     * follow name order.
     */
    private ActivityListEditRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's name order, not the slot order.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Must follow super, which stores barListEditRoom, so the bar can report changes here as
        // local field 0.
        setContainedBinding(this.barListEditRoom);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 1 set and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so an earlier flag 0 is replaced, yet the word stays
                // nonzero.
                mDirtyFlags = 0x2L;
        }
        barListEditRoom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this word because the bar tracks pending work separately.
        if (barListEditRoom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist here, so the id and value are ignored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barListEditRoom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bar, distinct from binding slot 0, which is the root.
                return onChangeBarListEditRoom((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarListEditRoom(wiki.qdc.smarthome.databinding.AppBarMainBinding BarListEditRoom, int fieldId) {
        // Whole-object changes mark flag 0; other field ids are ignored.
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
            // Zeroed first so that changes the bar reports while it runs set flags for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(barListEditRoom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barListEditRoom
        flag 1 (0x2L): null
    flag mapping end*/
}
