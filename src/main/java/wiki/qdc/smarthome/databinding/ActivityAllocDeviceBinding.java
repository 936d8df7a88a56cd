package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_alloc_device: the app bar, the scene and room spinners, the confirm
 * button and the "not now" text.
 */
public abstract class ActivityAllocDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding barAllocDevice;

  @NonNull
  public final Button btnAllocDeviceConfirm;

  @NonNull
  public final Spinner spnAllocDeviceRoom;

  @NonNull
  public final Spinner spnAllocDeviceScene;

  @NonNull
  public final TextView tvAllocDeviceNoChoice;

  /**
   * The LinearLayout root is slot 0 and holds the include (slot 1); the spinners, the button and
   * the text follow in layout order as slots 2 to 5.
   */
  protected ActivityAllocDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barAllocDevice, Button btnAllocDeviceConfirm, Spinner spnAllocDeviceRoom,
      Spinner spnAllocDeviceScene, TextView tvAllocDeviceNoChoice) {
    // The implementation passes 1 here, because the included bar is its only observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.barAllocDevice = barAllocDevice;
    this.btnAllocDeviceConfirm = btnAllocDeviceConfirm;
    this.spnAllocDeviceRoom = spnAllocDeviceRoom;
    this.spnAllocDeviceScene = spnAllocDeviceScene;
    this.tvAllocDeviceNoChoice = tvAllocDeviceNoChoice;
  }

  @NonNull
  public static ActivityAllocDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false, it only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllocDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is not added to root.
    return ViewDataBinding.<ActivityAllocDeviceBinding>inflateInternal(inflater, R.layout.activity_alloc_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllocDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the layout_ attributes on the XML root are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllocDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllocDeviceBinding>inflateInternal(inflater, R.layout.activity_alloc_device, null, false, component);
  }

  /**
   * Goes through the default component. A view that already has a binding returns that binding.
   */
  public static ActivityAllocDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllocDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_alloc_device layout, or the cast fails.
    return (ActivityAllocDeviceBinding)bind(component, view, R.layout.activity_alloc_device);
  }
}
