/*
 * Connects the activity_sign_in views to the binding. The public constructor has mapBindings
 * gather the root and six id'd views into a seven-slot array. The private constructor casts them
 * into the base class's fields, clears the root's tag, stores this binding on the root and calls
 * invalidateAll. Nothing is bound from data: setVariable keeps no value and onFieldChange handles
 * no slot. mDirtyFlags therefore only records whether a pass is due; invalidateAll sets it and
 * executeBindings clears it.
 */
package wiki.qdc.smarthome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * No app bar on the sign in screen; the LinearLayout root is slot 0 and the six id'd views follow.
 */
public class ActivitySignInBindingImpl extends ActivitySignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers, not ids, decide where each view lands in bindings; for example btn_sign_in
        // is slot 4, so the constructor reads it from bindings[4].
        sViewsWithIds.put(R.id.et_sign_in_mobile, 1);
        sViewsWithIds.put(R.id.et_sign_in_password, 2);
        sViewsWithIds.put(R.id.tv_sign_in_forgot_psw, 3);
        sViewsWithIds.put(R.id.btn_sign_in, 4);
        sViewsWithIds.put(R.id.tv_sign_in_to_register, 5);
        sViewsWithIds.put(R.id.iv_sign_in_wx, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: one for the root and one for each of the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root so
        // DataBindingUtil.getBinding can return it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
