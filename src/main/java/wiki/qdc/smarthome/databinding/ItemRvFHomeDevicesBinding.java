/*
 * Holds the views of one home device list item, a ConstraintLayout and three TextViews, and offers
 * inflate and bind entry points for item_rv_f_home_devices. The overloads without a component pass
 * the default one to the deprecated overloads, which call the base class with that layout id. The
 * constructor stores the views once in final fields.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for item_rv_f_home_devices, one cell of the home device grid.
 */
public abstract class ItemRvFHomeDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemRvFHomeDevices;

  @NonNull
  public final TextView tvItemRvFHomeDeviceAlias;

  @NonNull
  public final TextView tvItemRvFHomeDeviceName;

  @NonNull
  public final TextView tvItemRvFHomeDeviceOnline;

  /**
   * The ConstraintLayout parameter is the item's root view, which the subclass passes from slot 0.
   */
  protected ItemRvFHomeDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemRvFHomeDevices, TextView tvItemRvFHomeDeviceAlias,
      TextView tvItemRvFHomeDeviceName, TextView tvItemRvFHomeDeviceOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemRvFHomeDevices = clItemRvFHomeDevices;
    this.tvItemRvFHomeDeviceAlias = tvItemRvFHomeDeviceAlias;
    this.tvItemRvFHomeDeviceName = tvItemRvFHomeDeviceName;
    this.tvItemRvFHomeDeviceOnline = tvItemRvFHomeDeviceOnline;
  }

  @NonNull
  public static ItemRvFHomeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view takes root's layout parameters but is not added. With
    // true, it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFHomeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRvFHomeDevicesBinding>inflateInternal(inflater, R.layout.item_rv_f_home_devices, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRvFHomeDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFHomeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, layout_ attributes on the item's root are not turned into layout parameters.
    return ViewDataBinding.<ItemRvFHomeDevicesBinding>inflateInternal(inflater, R.layout.item_rv_f_home_devices, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRvFHomeDevicesBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFHomeDevicesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from item_rv_f_home_devices.
    return (ItemRvFHomeDevicesBinding)bind(bindingComponent, view, R.layout.item_rv_f_home_devices);
  }
}
