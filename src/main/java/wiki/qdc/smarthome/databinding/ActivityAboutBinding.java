/*
 * Declares typed references to the views in activity_about and static factories that inflate that
 * layout or bind an existing view of it. The overloads without a component delegate using
 * DataBindingUtil's default component. The deprecated overloads do the work through
 * inflateInternal with R.layout.activity_about. bind casts the binding found for the given view.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_about: the included app bar and the version text.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding barAbout;

  @NonNull
  public final TextView tvAboutVersion;

  /**
   * _localFieldCount is the number of observed local fields; the concrete subclass passes 1, for
   * the included bar.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barAbout, TextView tvAboutVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barAbout = barAbout;
    this.tvAboutVersion = tvAboutVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from activity_about.
    return (ActivityAboutBinding)bind(bindingComponent, view, R.layout.activity_about);
  }
}
