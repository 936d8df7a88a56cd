/*
 * Exposes the activity_save_scene layout's app bar, delete button, name EditText, background
 * RecyclerView and two labels as final fields, plus static ways to inflate or bind that layout.
 * The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.activity_save_scene, and the bind overloads into the library's bind with the same id.
 * Those without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivitySaveSceneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding barSaveScene;

  @NonNull
  public final Button btnSaveSceneDelete;

  @NonNull
  public final EditText etSaveSceneName;

  @NonNull
  public final RecyclerView rvSaveSceneBgList;

  @NonNull
  public final TextView tvSaveSceneBg;

  @NonNull
  public final TextView tvSaveSceneName;

  /**
   * Each view arrives already found by a subclass and is stored once; nothing here looks views up.
   */
  protected ActivitySaveSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding barSaveScene, Button btnSaveSceneDelete, EditText etSaveSceneName,
      RecyclerView rvSaveSceneBgList, TextView tvSaveSceneBg, TextView tvSaveSceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barSaveScene = barSaveScene;
    this.btnSaveSceneDelete = btnSaveSceneDelete;
    this.etSaveSceneName = etSaveSceneName;
    this.rvSaveSceneBgList = rvSaveSceneBgList;
    this.tvSaveSceneBg = tvSaveSceneBg;
    this.tvSaveSceneName = tvSaveSceneName;
  }

  @NonNull
  public static ActivitySaveSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveSceneBinding>inflateInternal(inflater, R.layout.activity_save_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveSceneBinding>inflateInternal(inflater, R.layout.activity_save_scene, null, false, component);
  }

  public static ActivitySaveSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names which binding the library builds for view; the cast expects that binding
    // to be of this type.
    return (ActivitySaveSceneBinding)bind(component, view, R.layout.activity_save_scene);
  }
}
