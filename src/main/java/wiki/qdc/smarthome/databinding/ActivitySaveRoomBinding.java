/*
 * Holds final references to the activity_save_room layout's app bar, delete button, name EditText,
 * background RecyclerView and two labels, and offers static factories to inflate or bind that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload ends in the library's bind with the same id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import wiki.qdc.smarthome.R;

public abstract class ActivitySaveRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding barSaveRoom;

  @NonNull
  public final Button btnSaveRoomDelete;

  @NonNull
  public final EditText etSaveRoomName;

  @NonNull
  public final RecyclerView rvSaveRoomBgList;

  @NonNull
  public final TextView tvSaveRoomBg;

  @NonNull
  public final TextView tvSaveRoomName;

  /**
   * The fields are final, so a subclass must supply every view through this constructor;
   * _localFieldCount tells the parent how many observable local fields to track.
   */
  protected ActivitySaveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barSaveRoom, Button btnSaveRoomDelete, EditText etSaveRoomName,
      RecyclerView rvSaveRoomBgList, TextView tvSaveRoomBg, TextView tvSaveRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barSaveRoom = barSaveRoom;
    this.btnSaveRoomDelete = btnSaveRoomDelete;
    this.etSaveRoomName = etSaveRoomName;
    this.rvSaveRoomBgList = rvSaveRoomBgList;
    this.tvSaveRoomBg = tvSaveRoomBg;
    this.tvSaveRoomName = tvSaveRoomName;
  }

  @NonNull
  public static ActivitySaveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveRoomBinding>inflateInternal(inflater, R.layout.activity_save_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stands alone until the caller attaches
    // it.
    return ViewDataBinding.<ActivitySaveRoomBinding>inflateInternal(inflater, R.layout.activity_save_room, null, false, component);
  }

  public static ActivitySaveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast expects the result
    // to be of this type.
    return (ActivitySaveRoomBinding)bind(component, view, R.layout.activity_save_room);
  }
}
