/*
 * Holds the views of one room device item, the ConstraintLayout root and two TextViews, and offers
 * inflate and bind entry points for item_rv_room_detail. Overloads without a component pass the
 * default one to deprecated overloads, which call the base class with the layout id. No view is
 * looked up later; the constructor receives them all.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for item_rv_room_detail, one device cell of a room.
 */
public abstract class ItemRvRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemRoomDetail;

  @NonNull
  public final TextView tvItemRoomDetailName;

  @NonNull
  public final TextView tvItemRoomDetailOnline;

  /**
   * The fields are final and set only here, so the view references stay fixed for the life of the
   * binding.
   */
  protected ItemRvRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemRoomDetail, TextView tvItemRoomDetailName,
      TextView tvItemRoomDetailOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemRoomDetail = clItemRoomDetail;
    this.tvItemRoomDetailName = tvItemRoomDetailName;
    this.tvItemRoomDetailOnline = tvItemRoomDetailOnline;
  }

  @NonNull
  public static ItemRvRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. With false, root only supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRvRoomDetailBinding>inflateInternal(inflater, R.layout.item_rv_room_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRvRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, layout_ attributes on the item's root are not turned into layout parameters.
    return ViewDataBinding.<ItemRvRoomDetailBinding>inflateInternal(inflater, R.layout.item_rv_room_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRvRoomDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_rv_room_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvRoomDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from item_rv_room_detail.
    return (ItemRvRoomDetailBinding)bind(bindingComponent, view, R.layout.item_rv_room_detail);
  }
}
