/*
 * Exposes typed references to every identified view in the activity_device_detail layout, plus
 * static factories that inflate that layout or bind an existing view of it. Most fields come as
 * four numbered hub sets. Each set has a container, a colour view, a name text, an item row, a
 * label text, a timer text and a tip text. Code that updates one hub must therefore use the fields
 * with the matching number. The remaining fields are single views: back, title, share, edit,
 * switch, child lock, a switch row, and the swipe-refresh layout, which the subclass supplies as
 * the root. All fields are final and set once by the protected constructor.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wiki.qdc.smarthome.R;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceDetailBack;

  @NonNull
  public final ImageView ivDeviceDetailChildLock;

  @NonNull
  public final ImageView ivDeviceDetailEdit;

  @NonNull
  public final ImageView ivDeviceDetailShare;

  @NonNull
  public final ImageView ivDeviceDetailSwitch;

  /**
   * llDeviceDetailHub1 to 4 are the containers for the four hub sets; the number here matches the
   * number in the colour and name fields of the same hub.
   */
  @NonNull
  public final LinearLayout llDeviceDetailHub1;

  @NonNull
  public final LinearLayout llDeviceDetailHub2;

  @NonNull
  public final LinearLayout llDeviceDetailHub3;

  @NonNull
  public final LinearLayout llDeviceDetailHub4;

  @NonNull
  public final RelativeLayout rlDeviceDetailSwitch;

  /**
   * rlItemHub1 to 4 are a second row per hub; in the subclass's slot order, each row comes just
   * before its label, timer and tip texts.
   */
  @NonNull
  public final RelativeLayout rlItemHub1;

  @NonNull
  public final RelativeLayout rlItemHub2;

  @NonNull
  public final RelativeLayout rlItemHub3;

  @NonNull
  public final RelativeLayout rlItemHub4;

  /**
   * The swipe-refresh layout is the root of the tree, taken by the subclass from slot 0, so it is
   * also the view getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout srlDeviceDetail;

  /**
   * Name texts for the four hubs, each paired by number with a colour view at the end of the field
   * list.
   */
  @NonNull
  public final TextView tvDeviceDetailChildHub1Name;

  @NonNull
  public final TextView tvDeviceDetailChildHub2Name;

  @NonNull
  public final TextView tvDeviceDetailChildHub3Name;

  @NonNull
  public final TextView tvDeviceDetailChildHub4Name;

  /**
   * For each hub n, tvDeviceDetailHubn and its Timer and Tip texts form a triple. When changing
   * the number of hubs, keep all three in step, together with the constructor and the subclass
   * casts.
   */
  @NonNull
  public final TextView tvDeviceDetailHub1;

  @NonNull
  public final TextView tvDeviceDetailHub1Timer;

  @NonNull
  public final TextView tvDeviceDetailHub1Tip;

  @NonNull
  public final TextView tvDeviceDetailHub2;

  @NonNull
  public final TextView tvDeviceDetailHub2Timer;

  @NonNull
  public final TextView tvDeviceDetailHub2Tip;

  @NonNull
  public final TextView tvDeviceDetailHub3;

  @NonNull
  public final TextView tvDeviceDetailHub3Timer;

  @NonNull
  public final TextView tvDeviceDetailHub3Tip;

  @NonNull
  public final TextView tvDeviceDetailHub4;

  @NonNull
  public final TextView tvDeviceDetailHub4Timer;

  @NonNull
  public final TextView tvDeviceDetailHub4Tip;

  @NonNull
  public final TextView tvDeviceDetailTitle;

  /**
   * Typed as plain View, so only generic View methods such as setting a background are available
   * without a cast.
   */
  @NonNull
  public final View vDeviceDetailChildHub1Color;

  @NonNull
  public final View vDeviceDetailChildHub2Color;

  @NonNull
  public final View vDeviceDetailChildHub3Color;

  @NonNull
  public final View vDeviceDetailChildHub4Color;

  /**
   * Takes 36 views, one for each slot of the subclass's bindings array, ordered by field name
   * rather than by slot. The subclass casts each slot to the matching parameter, so reordering
   * either side breaks the mapping.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceDetailBack, ImageView ivDeviceDetailChildLock,
      ImageView ivDeviceDetailEdit, ImageView ivDeviceDetailShare, ImageView ivDeviceDetailSwitch,
      LinearLayout llDeviceDetailHub1, LinearLayout llDeviceDetailHub2,
      LinearLayout llDeviceDetailHub3, LinearLayout llDeviceDetailHub4,
      RelativeLayout rlDeviceDetailSwitch, RelativeLayout rlItemHub1, RelativeLayout rlItemHub2,
      RelativeLayout rlItemHub3, RelativeLayout rlItemHub4, SwipeRefreshLayout srlDeviceDetail,
      TextView tvDeviceDetailChildHub1Name, TextView tvDeviceDetailChildHub2Name,
      TextView tvDeviceDetailChildHub3Name, TextView tvDeviceDetailChildHub4Name,
      TextView tvDeviceDetailHub1, TextView tvDeviceDetailHub1Timer, TextView tvDeviceDetailHub1Tip,
      TextView tvDeviceDetailHub2, TextView tvDeviceDetailHub2Timer, TextView tvDeviceDetailHub2Tip,
      TextView tvDeviceDetailHub3, TextView tvDeviceDetailHub3Timer, TextView tvDeviceDetailHub3Tip,
      TextView tvDeviceDetailHub4, TextView tvDeviceDetailHub4Timer, TextView tvDeviceDetailHub4Tip,
      TextView tvDeviceDetailTitle, View vDeviceDetailChildHub1Color,
      View vDeviceDetailChildHub2Color, View vDeviceDetailChildHub3Color,
      View vDeviceDetailChildHub4Color) {
    // The subclass passes 0 for _localFieldCount, because this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceDetailBack = ivDeviceDetailBack;
    this.ivDeviceDetailChildLock = ivDeviceDetailChildLock;
    this.ivDeviceDetailEdit = ivDeviceDetailEdit;
    this.ivDeviceDetailShare = ivDeviceDetailShare;
    this.ivDeviceDetailSwitch = ivDeviceDetailSwitch;
    this.llDeviceDetailHub1 = llDeviceDetailHub1;
    this.llDeviceDetailHub2 = llDeviceDetailHub2;
    this.llDeviceDetailHub3 = llDeviceDetailHub3;
    this.llDeviceDetailHub4 = llDeviceDetailHub4;
    this.rlDeviceDetailSwitch = rlDeviceDetailSwitch;
    this.rlItemHub1 = rlItemHub1;
    this.rlItemHub2 = rlItemHub2;
    this.rlItemHub3 = rlItemHub3;
    this.rlItemHub4 = rlItemHub4;
    this.srlDeviceDetail = srlDeviceDetail;
    this.tvDeviceDetailChildHub1Name = tvDeviceDetailChildHub1Name;
    this.tvDeviceDetailChildHub2Name = tvDeviceDetailChildHub2Name;
    this.tvDeviceDetailChildHub3Name = tvDeviceDetailChildHub3Name;
    this.tvDeviceDetailChildHub4Name = tvDeviceDetailChildHub4Name;
    this.tvDeviceDetailHub1 = tvDeviceDetailHub1;
    this.tvDeviceDetailHub1Timer = tvDeviceDetailHub1Timer;
    this.tvDeviceDetailHub1Tip = tvDeviceDetailHub1Tip;
    this.tvDeviceDetailHub2 = tvDeviceDetailHub2;
    this.tvDeviceDetailHub2Timer = tvDeviceDetailHub2Timer;
    this.tvDeviceDetailHub2Tip = tvDeviceDetailHub2Tip;
    this.tvDeviceDetailHub3 = tvDeviceDetailHub3;
    this.tvDeviceDetailHub3Timer = tvDeviceDetailHub3Timer;
    this.tvDeviceDetailHub3Tip = tvDeviceDetailHub3Tip;
    this.tvDeviceDetailHub4 = tvDeviceDetailHub4;
    this.tvDeviceDetailHub4Timer = tvDeviceDetailHub4Timer;
    this.tvDeviceDetailHub4Tip = tvDeviceDetailHub4Tip;
    this.tvDeviceDetailTitle = tvDeviceDetailTitle;
    this.vDeviceDetailChildHub1Color = vDeviceDetailChildHub1Color;
    this.vDeviceDetailChildHub2Color = vDeviceDetailChildHub2Color;
    this.vDeviceDetailChildHub3Color = vDeviceDetailChildHub3Color;
    this.vDeviceDetailChildHub4Color = vDeviceDetailChildHub4Color;
  }

  /**
   * With attachToRoot true the inflated swipe-refresh root is added to root; with false it only
   * takes root's layout parameters.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as is; the shorter overloads supply DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_device_detail.
   */
  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id and casts the result, which only fits
   * when the view comes from this layout.
   */
  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
