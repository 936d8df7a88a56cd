/*
 * Holds typed references to the views of the activity_confirm_hardware layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload hands the layout id to ViewDataBinding. The fields
 * are final and are filled once, through the protected constructor, by the concrete subclass.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

public abstract class ActivityConfirmHardwareBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout rather than a plain view; its own views are reached
   * through its fields, and the subclass forwards lifecycle and rebind calls to it.
   */
  @NonNull
  public final AppBarMainBinding barConfigNet;

  @NonNull
  public final Button btnConfirmHwNext;

  @NonNull
  public final CheckBox cbConfirmHw;

  @NonNull
  public final TextView tvConfirmHwContent;

  @NonNull
  public final TextView tvConfirmHwTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments must
   * arrive in the order the subclass casts them from its bindings array.
   */
  protected ActivityConfirmHardwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barConfigNet, Button btnConfirmHwNext, CheckBox cbConfirmHw,
      TextView tvConfirmHwContent, TextView tvConfirmHwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barConfigNet = barConfigNet;
    this.btnConfirmHwNext = btnConfirmHwNext;
    this.cbConfirmHw = cbConfirmHw;
    this.tvConfirmHwContent = tvConfirmHwContent;
    this.tvConfirmHwTitle = tvConfirmHwTitle;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityConfirmHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmHardwareBinding>inflateInternal(inflater, R.layout.activity_confirm_hardware, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no layout parameters until it is added to
   * a container.
   */
  @NonNull
  public static ActivityConfirmHardwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmHardwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmHardwareBinding>inflateInternal(inflater, R.layout.activity_confirm_hardware, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_confirm_hardware.
   */
  public static ActivityConfirmHardwareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmHardwareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityConfirmHardwareBinding)bind(component, view, R.layout.activity_confirm_hardware);
  }
}
