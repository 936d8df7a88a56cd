/*
 * Holds the socket detail screen's views as final fields, filled once by the subclass constructor
 * and never reassigned. Callers get an instance by inflating R.layout.activity_hub_detail or by
 * binding a root that already holds it. Each short overload adds DataBindingUtil's default
 * component and forwards to a deprecated one that calls into ViewDataBinding. The list and refresh
 * layout are only exposed here; this class sets no adapter or refresh listener.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_hub_detail: one socket's name row, power and smart-mode switches, its
 * task list inside a swipe refresh layout, and the two add-task buttons.
 */
public abstract class ActivityHubDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included bar, not a View; its views sit behind its own fields.
   */
  @NonNull
  public final AppBarMainBinding barHubDetail;

  /**
   * Filled from slot 10, the last mapped view, though it is the first View field, because fields
   * follow name order.
   */
  @NonNull
  public final Button btnHubDetailAddCountdown;

  @NonNull
  public final Button btnHubDetailAddTimer;

  @NonNull
  public final RelativeLayout rlHubDetailNameItem;

  @NonNull
  public final RelativeLayout rlHubDetailPower;

  @NonNull
  public final RecyclerView rvHubDetailScheduler;

  /**
   * Slot 2, the first mapped view after the include; the task list comes later as slot 8.
   */
  @NonNull
  public final SwipeRefreshLayout srlHubDetail;

  /**
   * The two switches share a type, so only their names tell them apart: power is slot 6 and
   * schedule is slot 7.
   */
  @NonNull
  public final SwitchCompat switchHubDetailPower;

  @NonNull
  public final SwitchCompat switchHubDetailSchedule;

  @NonNull
  public final TextView tvHubDetailName;

  /**
   * The LinearLayout root is slot 0 and holds the include (slot 1); the other views take slots 2 to
   * 10 in layout order.
   */
  protected ActivityHubDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barHubDetail, Button btnHubDetailAddCountdown, Button btnHubDetailAddTimer,
      RelativeLayout rlHubDetailNameItem, RelativeLayout rlHubDetailPower,
      RecyclerView rvHubDetailScheduler, SwipeRefreshLayout srlHubDetail,
      SwitchCompat switchHubDetailPower, SwitchCompat switchHubDetailSchedule,
      TextView tvHubDetailName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barHubDetail = barHubDetail;
    this.btnHubDetailAddCountdown = btnHubDetailAddCountdown;
    this.btnHubDetailAddTimer = btnHubDetailAddTimer;
    this.rlHubDetailNameItem = rlHubDetailNameItem;
    this.rlHubDetailPower = rlHubDetailPower;
    this.rvHubDetailScheduler = rvHubDetailScheduler;
    this.srlHubDetail = srlHubDetail;
    this.switchHubDetailPower = switchHubDetailPower;
    this.switchHubDetailSchedule = switchHubDetailSchedule;
    this.tvHubDetailName = tvHubDetailName;
  }

  /**
   * root may be null; attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static ActivityHubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHubDetailBinding>inflateInternal(inflater, R.layout.activity_hub_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and never attaches, so the caller places the returned root.
   */
  @NonNull
  @Deprecated
  public static ActivityHubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHubDetailBinding>inflateInternal(inflater, R.layout.activity_hub_detail, null, false, component);
  }

  /**
   * For a root that already holds this layout's views; nothing new is inflated.
   */
  public static ActivityHubDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHubDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_hub_detail layout, or the cast fails.
    return (ActivityHubDetailBinding)bind(component, view, R.layout.activity_hub_detail);
  }
}
