/*
 * Holds typed references to the six activity_sign_in views and the static ways to create or attach
 * them. inflate builds the view tree from the layout, and bind wraps one already inflated from it.
 * Each short overload forwards to a deprecated twin with DataBindingUtil's default component, and
 * that twin leaves it to ViewDataBinding to build the concrete binding. The six fields are final
 * and set only in the protected constructor.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_sign_in: mobile and password fields, the sign in button and the links
 * to password reset, sign up and WeChat sign in.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText etSignInMobile;

  @NonNull
  public final EditText etSignInPassword;

  @NonNull
  public final ImageView ivSignInWx;

  @NonNull
  public final TextView tvSignInForgotPsw;

  @NonNull
  public final TextView tvSignInToRegister;

  /**
   * Views arrive sorted by field name, and subclasses must keep that order: all six are passed by
   * position, and the two EditTexts and two TextViews share a type, so a swap would still compile
   * but mix up the fields.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, EditText etSignInMobile, EditText etSignInPassword, ImageView ivSignInWx,
      TextView tvSignInForgotPsw, TextView tvSignInToRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.etSignInMobile = etSignInMobile;
    this.etSignInPassword = etSignInPassword;
    this.ivSignInWx = ivSignInWx;
    this.tvSignInForgotPsw = tvSignInForgotPsw;
    this.tvSignInToRegister = tvSignInToRegister;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the tree is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View view) {
    // DataBindingUtil's default component is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from activity_sign_in.
    return (ActivitySignInBinding)bind(bindingComponent, view, R.layout.activity_sign_in);
  }
}
