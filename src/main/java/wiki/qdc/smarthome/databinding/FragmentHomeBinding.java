/*
 * Holds the nine views of the home screen layout and offers the inflate and bind entry points for
 * fragment_home. The views are four images, two LinearLayouts, a TextView, a RecyclerView and the
 * SwipeRefreshLayout around it. The overloads without a component pass the default one to their
 * deprecated overloads, which call the base class with R.layout.fragment_home. The constructor
 * only stores the views it is given, and the fields are final, so those references never change
 * afterwards.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import wiki.qdc.smarthome.R;

/**
 * Base binding for fragment_home: scene background, top bar with the scene chooser, the device
 * grid in a swipe refresh layout and the add-device prompt.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivHomeDropArrow;

  @NonNull
  public final ImageView ivHomeMenuLeft;

  @NonNull
  public final ImageView ivHomeMenuRight;

  @NonNull
  public final LinearLayout llFHomeScenes;

  @NonNull
  public final LinearLayout llHomeAdd;

  @NonNull
  public final RecyclerView rvFHome;

  @NonNull
  public final SwipeRefreshLayout srlFHome;

  @NonNull
  public final TextView tvFHomeScene;

  /**
   * Parameters run in the order of the fields by name, not in layout order. The subclass reorders
   * its slot array to match.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeBg, ImageView ivHomeDropArrow, ImageView ivHomeMenuLeft,
      ImageView ivHomeMenuRight, LinearLayout llFHomeScenes, LinearLayout llHomeAdd,
      RecyclerView rvFHome, SwipeRefreshLayout srlFHome, TextView tvFHomeScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeBg = ivHomeBg;
    this.ivHomeDropArrow = ivHomeDropArrow;
    this.ivHomeMenuLeft = ivHomeMenuLeft;
    this.ivHomeMenuRight = ivHomeMenuRight;
    this.llFHomeScenes = llFHomeScenes;
    this.llHomeAdd = llHomeAdd;
    this.rvFHome = rvFHome;
    this.srlFHome = srlFHome;
    this.tvFHomeScene = tvFHomeScene;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned view is not attached, and the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_home instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from fragment_home.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
