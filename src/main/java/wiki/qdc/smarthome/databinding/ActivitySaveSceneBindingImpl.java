/*
 * Binds the scene layout by mapping its views into seven slots, handing them to the parent's
 * fields and forwarding every rebind to the included app bar. No other view gets bound values. Bit
 * 0x1 records an app-bar change and bit 0x2 is set by invalidateAll. Either bit makes
 * hasPendingBindings true until executeBindings zeroes them and executes the app bar.
 */
package wiki.qdc.smarthome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySaveSceneBindingImpl extends ActivitySaveSceneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root LinearLayout at 0, the included app_bar_main at 1, then five views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {wiki.qdc.smarthome.R.layout.app_bar_main});
        // Ids map views to slots; for example, btn_save_scene_delete goes to slot 6, which the
        // private constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.et_save_scene_name, 2);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.tv_save_scene_name, 3);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.tv_save_scene_bg, 4);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.rv_save_scene_bg_list, 5);
        sViewsWithIds.put(wiki.qdc.smarthome.R.id.btn_save_scene_delete, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySaveSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySaveSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single watched child that onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (wiki.qdc.smarthome.databinding.AppBarMainBinding) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the app bar as a child so its rebinds run with this binding's.
        setContainedBinding(this.barSaveScene);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs after setRootTag, so the rebind it schedules finds the binding fully
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        barSaveScene.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the app bar alone is enough to return true.
        if (barSaveScene.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        barSaveScene.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarSaveScene((wiki.qdc.smarthome.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarSaveScene(wiki.qdc.smarthome.databinding.AppBarMainBinding BarSaveScene, int fieldId) {
        // Only BR._all from the app bar sets bit 0x1 and returns true; other field ids change
        // nothing.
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
            // Clearing the flags before executeBindingsOn lets a change made while the app bar
            // binds set a bit again rather than be lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(barSaveScene);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barSaveScene
        flag 1 (0x2L): null
    flag mapping end*/
}
