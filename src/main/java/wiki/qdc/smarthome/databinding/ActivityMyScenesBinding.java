/*
 * Holds the views of the activity_my_scenes layout and offers static factories that build it. The
 * layout has a nested app bar binding, a list and a pull-to-refresh container. Every inflate
 * overload ends in inflateInternal with this layout's id. Overloads that take no component pass
 * the default from DataBindingUtil, and bind wraps a view that already exists.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wiki.qdc.smarthome.R;

public abstract class ActivityMyScenesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding barMyScenes;

  @NonNull
  public final RecyclerView rvMyScenes;

  @NonNull
  public final SwipeRefreshLayout srlMyScenes;

  /**
   * Subclasses pass views already found in the inflated tree, and the count of observed local
   * fields goes unchanged to ViewDataBinding.
   */
  protected ActivityMyScenesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barMyScenes, RecyclerView rvMyScenes, SwipeRefreshLayout srlMyScenes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barMyScenes = barMyScenes;
    this.rvMyScenes = rvMyScenes;
    this.srlMyScenes = srlMyScenes;
  }

  @NonNull
  public static ActivityMyScenesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the new root; the root is added to the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyScenesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyScenesBinding>inflateInternal(inflater, R.layout.activity_my_scenes, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyScenesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyScenesBinding>inflateInternal(inflater, R.layout.activity_my_scenes, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyScenesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyScenesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_my_scenes.
    return (ActivityMyScenesBinding)bind(bindingComponent, view, R.layout.activity_my_scenes);
  }
}
