/*
 * Holds the four views of the room screen layout and offers inflate and bind entry points for
 * fragment_room. The views are two images, a RecyclerView and the SwipeRefreshLayout. Each
 * overload without a component passes the default one to its deprecated overload, which calls the
 * base class with the layout id. The views are stored once in final fields.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wiki.qdc.smarthome.R;

/**
 * Base binding for fragment_room: scene background, the edit button and the room list in a swipe
 * refresh layout.
 */
public abstract class FragmentRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFRoomBg;

  @NonNull
  public final ImageView ivFRoomEdit;

  @NonNull
  public final RecyclerView rvFRoom;

  @NonNull
  public final SwipeRefreshLayout srlFRoom;

  /**
   * Views arrive in field order. The subclass reorders its slots to match, so the list comes
   * before its refresh layout here.
   */
  protected FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFRoomBg, ImageView ivFRoomEdit, RecyclerView rvFRoom,
      SwipeRefreshLayout srlFRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFRoomBg = ivFRoomBg;
    this.ivFRoomEdit = ivFRoomEdit;
    this.rvFRoom = rvFRoom;
    this.srlFRoom = srlFRoom;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. Either way, root supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R.layout.fragment_room, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_room instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from fragment_room.
    return (FragmentRoomBinding)bind(bindingComponent, view, R.layout.fragment_room);
  }
}
