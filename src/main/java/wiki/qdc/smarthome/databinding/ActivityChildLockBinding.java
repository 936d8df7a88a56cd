/*
 * Holds typed references to the child-lock screen's views and offers static ways to get them:
 * inflate builds a new tree from R.layout.activity_child_lock, while bind attaches to a root that
 * was inflated elsewhere. Each short overload supplies DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with
 * the layout id.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_child_lock: the app bar and the child-lock switch.
 */
public abstract class ActivityChildLockBinding extends ViewDataBinding {
  /**
   * This is the included app bar's own binding rather than a View; reach the bar's views through
   * its fields.
   */
  @NonNull
  public final AppBarMainBinding barChildLock;

  @NonNull
  public final SwitchCompat switchChildLockPower;

  /**
   * The LinearLayout root is slot 0, the include slot 1 and the switch slot 2.
   */
  protected ActivityChildLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barChildLock, SwitchCompat switchChildLockPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChildLock = barChildLock;
    this.switchChildLockPower = switchChildLockPower;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new tree is left
   * unattached; root may be null.
   */
  @NonNull
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChildLockBinding>inflateInternal(inflater, R.layout.activity_child_lock, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent, so the caller must add the returned root to the hierarchy
   * itself.
   */
  @NonNull
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChildLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildLockBinding>inflateInternal(inflater, R.layout.activity_child_lock, null, false, component);
  }

  public static ActivityChildLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChildLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_child_lock layout, or the cast fails.
    return (ActivityChildLockBinding)bind(component, view, R.layout.activity_child_lock);
  }
}
