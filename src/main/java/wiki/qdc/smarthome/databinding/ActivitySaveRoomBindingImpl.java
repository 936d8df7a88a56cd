/*
 * Connects the room layout's views to the parent's fields and passes all binding work through to
 * the included app bar; nothing else is bound. mapBindings sorts the views into seven slots using
 * the static tables. The private constructor casts each slot to its field, registers the app bar
 * as contained and marks itself dirty. The dirty bits then feed hasPendingBindings until
 * executeBindings clears them and runs the app bar.
 */
package wiki.qdc.smarthome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySaveRoomBindingImpl extends ActivitySaveRoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {wiki.qdc.smarthome.R.layout.app_bar_main});
        // Slot numbers follow the id order: the name EditText is 2, its label 3, the background
        // label 4, the RecyclerView 5 and the delete button 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.et_save_room_name, 2);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.tv_save_room_name, 3);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.tv_save_room_bg, 4);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.rv_save_room_bg_list, 5);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.btn_save_room_delete, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySaveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven matches the IncludedLayouts size: the root at slot 0, the app bar at slot 1 and
        // five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySaveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the app bar as a child so its rebinds run with this binding's.
        setContainedBinding(this.barSaveRoom);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root's slot is taken its tag is cleared; setRootTag then stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        barSaveRoom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the app bar has a dirty bit; only when
        // both are clear does it return false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barSaveRoom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The app bar gets the same owner, null included, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        barSaveRoom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the app bar; any other id is not watched and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeBarSaveRoom((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarSaveRoom(wiki.qdc.smarthome.databinding.AppBarMainBinding BarSaveRoom, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(barSaveRoom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barSaveRoom
        flag 1 (0x2L): null
    flag mapping end*/
}
