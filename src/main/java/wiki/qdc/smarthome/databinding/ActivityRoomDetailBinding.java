/*
 * Holds the views of the activity_room_detail layout and offers static factories to inflate or
 * bind it. The views are background, back and menu images, a title, a list and a refresh
 * container. No nested binding is held. The inflate overloads end in inflateInternal with this
 * layout's id, using DataBindingUtil's default component when none is given, and bind wraps a view
 * that already exists.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wiki.qdc.smarthome.R;

public abstract class ActivityRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRoomDetailBack;

  @NonNull
  public final ImageView ivRoomDetailBg;

  @NonNull
  public final ImageView ivRoomDetailMenu;

  @NonNull
  public final RecyclerView rvRoomDetail;

  @NonNull
  public final SwipeRefreshLayout srlRoomDetail;

  @NonNull
  public final TextView tvRoomDetailTitle;

  /**
   * Parameters are in alphabetical order of field name. The three ImageViews share a type, so a
   * swapped argument would compile and fill the wrong field.
   */
  protected ActivityRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRoomDetailBack, ImageView ivRoomDetailBg, ImageView ivRoomDetailMenu,
      RecyclerView rvRoomDetail, SwipeRefreshLayout srlRoomDetail, TextView tvRoomDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRoomDetailBack = ivRoomDetailBack;
    this.ivRoomDetailBg = ivRoomDetailBg;
    this.ivRoomDetailMenu = ivRoomDetailMenu;
    this.rvRoomDetail = rvRoomDetail;
    this.srlRoomDetail = srlRoomDetail;
    this.tvRoomDetailTitle = tvRoomDetailTitle;
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRoomDetailBinding>inflateInternal(inflater, R.layout.activity_room_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container and the view
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityRoomDetailBinding>inflateInternal(inflater, R.layout.activity_room_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityRoomDetailBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below lets a caller pass its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from activity_room_detail.
    return (ActivityRoomDetailBinding)bind(bindingComponent, view, R.layout.activity_room_detail);
  }
}
