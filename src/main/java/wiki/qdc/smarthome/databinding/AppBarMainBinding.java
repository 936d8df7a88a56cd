/*
 * Holds the four views of the shared app bar and offers the ways to get a binding for it: inflate
 * the app_bar_main layout, with or without a parent, or bind a view already inflated from it. Each
 * overload without a component passes the default component on to its deprecated overload. That
 * overload does the work through the base class with the layout id.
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

import wiki.qdc.smarthome.R;

/**
 * Base binding for app_bar_main, the bar shared through includes: back arrow, title, and a menu
 * icon or menu text at the end.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appBarIvBack;

  @NonNull
  public final ImageView appBarIvMenu;

  @NonNull
  public final TextView appBarTvMenu;

  @NonNull
  public final TextView appBarTvTitle;

  /**
   * The local field count goes to the base class. Subclasses pass the number of observed fields
   * they track, which is 0 for this layout.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appBarIvBack, ImageView appBarIvMenu, TextView appBarTvMenu,
      TextView appBarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarIvBack = appBarIvBack;
    this.appBarIvMenu = appBarIvMenu;
    this.appBarTvMenu = appBarTvMenu;
    this.appBarTvTitle = appBarTvTitle;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, bindingComponent);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from app_bar_main.
    return (AppBarMainBinding)bind(bindingComponent, view, R.layout.app_bar_main);
  }
}
