/*
 * Connects the activity_sign_up views to the binding and keeps it in step with the included app
 * bar's binding. The public constructor collects eight slots, and the private one passes them to
 * the base class, links the bar and calls invalidateAll. After that, each call that reports or
 * runs pending work also covers the bar: hasPendingBindings asks it, executeBindings runs it and
 * setLifecycleOwner passes the owner on. A whole-bar change arriving through onFieldChange sets
 * bit 0x1 of mDirtyFlags.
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
 * The LinearLayout root is slot 0 and holds the include directly, whose binding is slot 1.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the slot count given to mapBindings, so both index the same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 1 is taken by the include; for example
        // et_sign_up_mobile lands in bindings[2] and becomes etSignUpMobile.
        sViewsWithIds.put(R.id.et_sign_up_mobile, 2);
        sViewsWithIds.put(R.id.tv_sign_up_get_code, 3);
        sViewsWithIds.put(R.id.et_sign_up_code, 4);
        sViewsWithIds.put(R.id.et_sign_up_password, 5);
        sViewsWithIds.put(R.id.cb_sign_up_agree, 6);
        sViewsWithIds.put(R.id.btn_sign_up, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the bar and the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this the bar's containing binding, so a rebind the bar requests is forwarded up
        // here.
        setContainedBinding(this.signUpBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the general flag; the bar is invalidated on its own below.
                mDirtyFlags = 0x2L;
        }
        // The bar gets its own full invalidation, since this binding's flag 0x2 does not reach the
        // bar's flags.
        signUpBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signUpBar.hasPendingBindings()) {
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
        signUpBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the bar, the single slot that the 1 passed to the base constructor
            // reserves.
            case 0 :
                return onChangeSignUpBar((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpBar(wiki.qdc.smarthome.databinding.AppBarMainBinding SignUpBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, after invalidateAll the flags are 0x2; a whole-bar change makes
                    // them 0x3, and executeBindings sets them back to 0.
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
        // Runs the bar's pending bindings inside this pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(signUpBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signUpBar
        flag 1 (0x2L): null
    flag mapping end*/
}
