/*
 * Exposes the network setup screen's included app bar, its name and password inputs and its next
 * button as final fields. Instances come either from inflating R.layout.activity_config_net or
 * from binding a root inflated elsewhere. Each short overload fills in DataBindingUtil's default
 * component and forwards to a deprecated overload that calls into ViewDataBinding.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_config_net: the app bar, the Wi-Fi name and password inputs and the
 * next button.
 */
public abstract class ActivityConfigNetBinding extends ViewDataBinding {
  /**
   * Binding of the included bar, not a View; it is rebound whenever this binding is.
   */
  @NonNull
  public final AppBarMainBinding barConfigNet;

  /**
   * Declared before the inputs because fields follow name order, though the button is the last
   * mapped view (slot 4).
   */
  @NonNull
  public final Button btnConfigNetNext;

  @NonNull
  public final EditText etConfigNetName;

  @NonNull
  public final EditText etConfigNetPassword;

  /**
   * The LinearLayout root is slot 0, the include slot 1; the two inputs and the button are slots 2
   * to 4.
   */
  protected ActivityConfigNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barConfigNet, Button btnConfigNetNext, EditText etConfigNetName,
      EditText etConfigNetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barConfigNet = barConfigNet;
    this.btnConfigNetNext = btnConfigNetNext;
    this.etConfigNetName = etConfigNetName;
    this.etConfigNetPassword = etConfigNetPassword;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static ActivityConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigNetBinding>inflateInternal(inflater, R.layout.activity_config_net, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfigNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigNetBinding>inflateInternal(inflater, R.layout.activity_config_net, null, false, component);
  }

  /**
   * Wraps existing views instead of creating them, so the view must already hold this layout's
   * tree.
   */
  public static ActivityConfigNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_config_net layout, or the cast fails.
    return (ActivityConfigNetBinding)bind(component, view, R.layout.activity_config_net);
  }
}
