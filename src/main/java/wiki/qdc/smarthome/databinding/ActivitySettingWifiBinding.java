/*
 * Holds final references to the activity_setting_wifi layout's included app bar and two Buttons,
 * and offers static factories to inflate or bind that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal, and bind overloads in the library's bind, both with
 * R.layout.activity_setting_wifi. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

public abstract class ActivitySettingWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding barSettingWifi;

  @NonNull
  public final Button btnSettingWifiGoSystem;

  @NonNull
  public final Button btnSettingWifiNext;

  /**
   * Each view is stored once in a final field after the parent records the local field count.
   */
  protected ActivitySettingWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barSettingWifi, Button btnSettingWifiGoSystem, Button btnSettingWifiNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barSettingWifi = barSettingWifi;
    this.btnSettingWifiGoSystem = btnSettingWifiGoSystem;
    this.btnSettingWifiNext = btnSettingWifiNext;
  }

  @NonNull
  public static ActivitySettingWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingWifiBinding>inflateInternal(inflater, R.layout.activity_setting_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned view.
    return ViewDataBinding.<ActivitySettingWifiBinding>inflateInternal(inflater, R.layout.activity_setting_wifi, null, false, component);
  }

  public static ActivitySettingWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library builds for view; the cast expects it to be of
    // this type.
    return (ActivitySettingWifiBinding)bind(component, view, R.layout.activity_setting_wifi);
  }
}
