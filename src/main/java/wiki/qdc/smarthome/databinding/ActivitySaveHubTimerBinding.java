/*
 * Holds the views of the activity_save_hub_timer layout and offers static factories that build it.
 * The views are RelativeLayout rows for time, repeat and action, a TextView for each, a delete
 * button and the nested app bar binding. Every inflate overload ends in inflateInternal with this
 * layout's id. Those without a component use DataBindingUtil's default, and bind wraps an existing
 * view.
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

public abstract class ActivitySaveHubTimerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding barSaveHubTimer;

  @NonNull
  public final Button btnSaveHubTimerDelete;

  @NonNull
  public final RelativeLayout rlSaveHubTimerAction;

  @NonNull
  public final RelativeLayout rlSaveHubTimerRepeat;

  @NonNull
  public final RelativeLayout rlSaveHubTimerTime;

  @NonNull
  public final TextView tvSaveHubTimerAction;

  @NonNull
  public final TextView tvSaveHubTimerRepeat;

  @NonNull
  public final TextView tvSaveHubTimerTime;

  /**
   * Parameters follow the alphabetical order of the field names. The three RelativeLayouts and the
   * three TextViews share types, so arguments swapped within a type would still compile but fill
   * the wrong fields.
   */
  protected ActivitySaveHubTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barSaveHubTimer, Button btnSaveHubTimerDelete,
      RelativeLayout rlSaveHubTimerAction, RelativeLayout rlSaveHubTimerRepeat,
      RelativeLayout rlSaveHubTimerTime, TextView tvSaveHubTimerAction,
      TextView tvSaveHubTimerRepeat, TextView tvSaveHubTimerTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barSaveHubTimer = barSaveHubTimer;
    this.btnSaveHubTimerDelete = btnSaveHubTimerDelete;
    this.rlSaveHubTimerAction = rlSaveHubTimerAction;
    this.rlSaveHubTimerRepeat = rlSaveHubTimerRepeat;
    this.rlSaveHubTimerTime = rlSaveHubTimerTime;
    this.tvSaveHubTimerAction = tvSaveHubTimerAction;
    this.tvSaveHubTimerRepeat = tvSaveHubTimerRepeat;
    this.tvSaveHubTimerTime = tvSaveHubTimerTime;
  }

  @NonNull
  public static ActivitySaveHubTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveHubTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaveHubTimerBinding>inflateInternal(inflater, R.layout.activity_save_hub_timer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySaveHubTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveHubTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySaveHubTimerBinding>inflateInternal(inflater, R.layout.activity_save_hub_timer, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySaveHubTimerBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below accepts an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveHubTimerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_save_hub_timer.
    return (ActivitySaveHubTimerBinding)bind(bindingComponent, view, R.layout.activity_save_hub_timer);
  }
}
