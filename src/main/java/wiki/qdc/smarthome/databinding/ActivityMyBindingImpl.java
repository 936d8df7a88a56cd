/*
 * Connects the views of the activity_my layout to the fields of ActivityMyBinding and keeps the
 * included app bar binding in step with this one. The static tables tell mapBindings where each
 * view lands in an eight-slot array, and the private constructor casts those slots into the
 * parent's fields. The layout binds no expressions, so the dirty flags only record whether the
 * nested bar needs a pass. Rebind, pending-state and lifecycle calls are all passed on to that
 * bar.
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

public class ActivityMyBindingImpl extends ActivityMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the bar included inside view 0, and 2 to 7 are the
        // views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_my_head_icon, 2);
        sViewsWithIds.put(R.id.rl_my_nickname, 3);
        sViewsWithIds.put(R.id.tv_my_nickname, 4);
        sViewsWithIds.put(R.id.rl_my_bind_phone, 5);
        sViewsWithIds.put(R.id.tv_my_bind_phone, 6);
        sViewsWithIds.put(R.id.btn_my_logout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed as in the tables
        // above. For example, bindings[7] is the logout button and bindings[1] is the bar's
        // binding object, not a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included bar, which is local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the parent of the bar, so rebind requests from the bar are routed
        // through this binding.
        setContainedBinding(this.barMy);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2L), the full-refresh bit, is set; the bar is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        barMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the bar counts as pending here, since executeBindings is what runs it.
        if (barMy.hasPendingBindings()) {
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
        barMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarMy((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarMy(wiki.qdc.smarthome.databinding.AppBarMainBinding BarMy, int fieldId) {
        // Only a whole-object change sets flag 0 (0x1L); any other field id returns false and
        // leaves the flags alone.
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
            // Flags are cleared before the bar runs, so a change reported during that pass sets
            // fresh bits that hasPendingBindings will see.
            mDirtyFlags = 0;
        }
        executeBindingsOn(barMy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barMy
        flag 1 (0x2L): null
    flag mapping end*/
}
