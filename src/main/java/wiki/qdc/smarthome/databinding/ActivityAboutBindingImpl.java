/*
 * Concrete binding for activity_about. mapBindings walks the inflated tree into a three-slot
 * array, and the private constructor hands those slots to the base fields. mDirtyFlags records
 * pending work: 0x1 for a change reported by the included bar and 0x2 for a general invalidation.
 * The layout declares no variables, so each rebind only forwards to the app bar binding.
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
public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 is the slot count and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the view in slot 0, is tagged app_bar_main, and its binding goes
        // to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // The version text goes to slot 2.
        sViewsWithIds.put(R.id.tv_about_version, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not the slot order.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the bar as local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(this.barAbout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the root view does not keep it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so bind(view) can later find it.
        setRootTag(root);
        // Marks everything dirty so the first frame performs a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the general flag; the bar is invalidated on its own below.
                mDirtyFlags = 0x2L;
        }
        // The bar keeps its own flags, so it must be invalidated separately.
        barAbout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bar counts as pending for this binding too.
        if (barAbout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; the method returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar observes with the same lifecycle owner as this binding.
        barAbout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarAbout((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarAbout(wiki.qdc.smarthome.databinding.AppBarMainBinding BarAbout, int fieldId) {
        // Only a whole-object change from the bar marks this binding dirty; other field ids are
        // ignored.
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
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // execution sets fresh flags and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings within this pass.
        executeBindingsOn(barAbout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barAbout
        flag 1 (0x2L): null
    flag mapping end*/
}
