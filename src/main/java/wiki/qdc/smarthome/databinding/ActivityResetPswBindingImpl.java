/*
 * Fills ActivityResetPswBinding from an inflated activity_reset_psw tree and ties the nested app
 * bar binding to this one. mapBindings uses the static tables to place the root, the include and
 * nine views found by id into an eleven-slot array. The private constructor hands these to the
 * parent's fields. The layout binds no expressions, so the flags only track the bar. Invalidation,
 * pending checks, lifecycle and execution are all passed on to the bar.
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

public class ActivityResetPswBindingImpl extends ActivityResetPswBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root RelativeLayout, 1 is the bar included inside view 0, and 2
        // to 10 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_reset_psw_mobile, 2);
        sViewsWithIds.put(R.id.et_reset_psw_mobile, 3);
        sViewsWithIds.put(R.id.tv_reset_psw_get_code, 4);
        sViewsWithIds.put(R.id.ll_reset_psw_code, 5);
        sViewsWithIds.put(R.id.et_reset_psw_code, 6);
        sViewsWithIds.put(R.id.ll_reset_psw_password, 7);
        sViewsWithIds.put(R.id.et_reset_psw_password, 8);
        sViewsWithIds.put(R.id.btn_reset_psw_done, 9);
        sViewsWithIds.put(R.id.pb_reset_psw, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityResetPswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must equal the slot count of the include table, or slots 9 and 10 would be
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResetPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot set for that id above. For example, bindings[9], from
        // btn_reset_psw_done, becomes btnResetPswDone. The argument order follows the parent's
        // alphabetical parameters, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read to find the root view.
        this.mboundView0.setTag(null);
        // Makes this binding the bar's parent so rebind requests from the bar come through here.
        setContainedBinding(this.resetPswBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L) only; the bar is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        resetPswBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the bar counts here too, since executeBindings runs it.
        if (resetPswBar.hasPendingBindings()) {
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
        // The bar gets the same owner so both bindings follow the same lifecycle.
        resetPswBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResetPswBar((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPswBar(wiki.qdc.smarthome.databinding.AppBarMainBinding ResetPswBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object change in the bar sets flag 0 (0x1L); for example, 0x2L
                    // becomes 0x3L.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens before the bar runs, so changes reported during its pass set new
            // bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(resetPswBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetPswBar
        flag 1 (0x2L): null
    flag mapping end*/
}
