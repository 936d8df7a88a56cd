/*
 * Holds typed references to the activity_my views, including the binding of the included app bar,
 * and the static ways to create or attach them. The inflate overloads build a new view tree from
 * the layout, and bind wraps one already inflated from it. Each short overload forwards to a
 * deprecated twin with DataBindingUtil's default component before ViewDataBinding builds the
 * concrete binding. All seven fields are final and set only by the protected constructor.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_my: the included app bar, the head icon, the nickname and bound phone
 * rows with their values, and the logout button.
 */
public abstract class ActivityMyBinding extends ViewDataBinding {
  /**
   * Unlike the other fields this is a binding of its own for the included app_bar_main layout, so
   * the bar's views are reached through it rather than directly.
   */
  @NonNull
  public final AppBarMainBinding barMy;

  @NonNull
  public final Button btnMyLogout;

  @NonNull
  public final ImageView ivMyHeadIcon;

  @NonNull
  public final RelativeLayout rlMyBindPhone;

  @NonNull
  public final RelativeLayout rlMyNickname;

  @NonNull
  public final TextView tvMyBindPhone;

  @NonNull
  public final TextView tvMyNickname;

  /**
   * Parameters are sorted by field name, so subclasses must pass views in that order, not in their
   * layout order; the two RelativeLayouts and two TextViews share a type, so a swap would still
   * compile.
   */
  protected ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barMy, Button btnMyLogout, ImageView ivMyHeadIcon,
      RelativeLayout rlMyBindPhone, RelativeLayout rlMyNickname, TextView tvMyBindPhone,
      TextView tvMyNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barMy = barMy;
    this.btnMyLogout = btnMyLogout;
    this.ivMyHeadIcon = ivMyHeadIcon;
    this.rlMyBindPhone = rlMyBindPhone;
    this.rlMyNickname = rlMyNickname;
    this.tvMyBindPhone = tvMyBindPhone;
    this.tvMyNickname = tvMyNickname;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMyBinding>inflateInternal(inflater, R.layout.activity_my, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is unattached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityMyBinding>inflateInternal(inflater, R.layout.activity_my, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from activity_my.
    return (ActivityMyBinding)bind(bindingComponent, view, R.layout.activity_my);
  }
}
