/*
 * Connects the QR scan layout's views to the parent's fields and forwards all binding work to the
 * included app bar, the only child it binds. mapBindings fills five slots from the static tables.
 * The private constructor casts those slots, clears the root tag, registers the app bar as
 * contained and marks itself dirty. Dirty bits drive hasPendingBindings until executeBindings
 * clears them and runs the app bar.
 */
package wiki.qdc.smarthome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityScanQrCodeBindingImpl extends ActivityScanQrCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, app bar 1, then surfaceView 2, viewfinderView 3 and ivTorch 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {wiki.qdc.smarthome.R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.surfaceView, 2);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.viewfinderView, 3);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.ivTorch, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityScanQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.view.SurfaceView) bindings[2]
            , (com.king.zxing.ViewfinderView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the app bar as a contained binding before invalidateAll, so the rebind that
        // call schedules covers it.
        setContainedBinding(this.scanQrCodeBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x2 alone, dropping any app-bar bit 0x1, before the app bar
                // is invalidated too.
                mDirtyFlags = 0x2L;
        }
        scanQrCodeBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scanQrCodeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner, null included, goes to the app bar.
        scanQrCodeBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScanQrCodeBar((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScanQrCodeBar(wiki.qdc.smarthome.databinding.AppBarMainBinding ScanQrCodeBar, int fieldId) {
        // Only a BR._all change sets 0x1; other fields return false.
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
            // The flags are zeroed before executeBindingsOn, so a change during it marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(scanQrCodeBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanQrCodeBar
        flag 1 (0x2L): null
    flag mapping end*/
}
