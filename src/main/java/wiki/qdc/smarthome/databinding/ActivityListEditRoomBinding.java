/*
 * Gives typed access to the room editing list screen: the included app bar, a refresh layout and
 * the room list. Instances come from inflating R.layout.activity_list_edit_room or from binding a
 * root that already holds it. Short overloads add DataBindingUtil's default component and forward
 * to deprecated ones that call into ViewDataBinding.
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

/**
 * Base binding for activity_list_edit_room: the app bar and the room list in a swipe refresh
 * layout.
 */
public abstract class ActivityListEditRoomBinding extends ViewDataBinding {
  /**
   * Binding of the included bar rather than a view; rebinding this binding also runs it.
   */
  @NonNull
  public final AppBarMainBinding barListEditRoom;

  /**
   * Slot 3, after the refresh layout in slot 2; no adapter is assigned here.
   */
  @NonNull
  public final RecyclerView rvListEditRoom;

  @NonNull
  public final SwipeRefreshLayout srlListEditRoom;

  /**
   * The LinearLayout root is slot 0, the include slot 1, the refresh layout slot 2 and the list
   * slot 3.
   */
  protected ActivityListEditRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barListEditRoom, RecyclerView rvListEditRoom,
      SwipeRefreshLayout srlListEditRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barListEditRoom = barListEditRoom;
    this.rvListEditRoom = rvListEditRoom;
    this.srlListEditRoom = srlListEditRoom;
  }

  @NonNull
  public static ActivityListEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and with attachToRoot false it only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListEditRoomBinding>inflateInternal(inflater, R.layout.activity_list_edit_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root itself.
    return ViewDataBinding.<ActivityListEditRoomBinding>inflateInternal(inflater, R.layout.activity_list_edit_room, null, false, component);
  }

  /**
   * Binds existing views without inflating; the view must hold this layout's tree.
   */
  public static ActivityListEditRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListEditRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_list_edit_room layout, or the cast fails.
    return (ActivityListEditRoomBinding)bind(component, view, R.layout.activity_list_edit_room);
  }
}
