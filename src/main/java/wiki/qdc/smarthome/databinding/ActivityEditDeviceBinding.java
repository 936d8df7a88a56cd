/*
 * Holds typed references to the views of the activity_edit_device layout, including the binding of
 * its included app bar. It also offers static factories that inflate that layout or bind an
 * existing view of it. Overloads without a component argument take DataBindingUtil's default
 * component and forward to the overloads that accept one, which pass the layout id to
 * ViewDataBinding. The fields are final and are filled once through the protected constructor.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

public abstract class ActivityEditDeviceBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the app bar's views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final AppBarMainBinding barEditDevice;

  @NonNull
  public final Button btnEditDeviceDelete;

  /**
   * The name, room and scene rows each pair with the text view of the same suffix declared below.
   */
  @NonNull
  public final RelativeLayout rlEditDeviceName;

  @NonNull
  public final RelativeLayout rlEditDeviceRoom;

  @NonNull
  public final RelativeLayout rlEditDeviceScene;

  @NonNull
  public final TextView tvEditDeviceName;

  @NonNull
  public final TextView tvEditDeviceRoom;

  @NonNull
  public final TextView tvEditDeviceScene;

  /**
   * Views arrive ordered by field name; a subclass must pass them to match its own slot mapping,
   * because a mismatch puts a view into the wrong field.
   */
  protected ActivityEditDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barEditDevice, Button btnEditDeviceDelete, RelativeLayout rlEditDeviceName,
      RelativeLayout rlEditDeviceRoom, RelativeLayout rlEditDeviceScene, TextView tvEditDeviceName,
      TextView tvEditDeviceRoom, TextView tvEditDeviceScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barEditDevice = barEditDevice;
    this.btnEditDeviceDelete = btnEditDeviceDelete;
    this.rlEditDeviceName = rlEditDeviceName;
    this.rlEditDeviceRoom = rlEditDeviceRoom;
    this.rlEditDeviceScene = rlEditDeviceScene;
    this.tvEditDeviceName = tvEditDeviceName;
    this.tvEditDeviceRoom = tvEditDeviceRoom;
    this.tvEditDeviceScene = tvEditDeviceScene;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditDeviceBinding>inflateInternal(inflater, R.layout.activity_edit_device, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no layout parameters until it is placed in a
   * container.
   */
  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditDeviceBinding>inflateInternal(inflater, R.layout.activity_edit_device, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_edit_device.
   */
  public static ActivityEditDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id, which only fits when the view
   * comes from this layout.
   */
  @Deprecated
  public static ActivityEditDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditDeviceBinding)bind(component, view, R.layout.activity_edit_device);
  }
}
