/*
 * Holds typed references to the activity_sign_up views, including the binding of the included app
 * bar, and the static ways to create or attach them. The inflate overloads create the view tree
 * from the layout, and bind wraps a tree already inflated from it. Short overloads forward to
 * deprecated twins with DataBindingUtil's default component, which pass the layout id to
 * ViewDataBinding. Every field is final and set only in the protected constructor.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

/**
 * Base binding for activity_sign_up: the included app bar, mobile, code and password fields, the
 * get-code text, the agreement check box and the register button.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CheckBox cbSignUpAgree;

  @NonNull
  public final EditText etSignUpCode;

  @NonNull
  public final EditText etSignUpMobile;

  @NonNull
  public final EditText etSignUpPassword;

  /**
   * signUpBar is a binding of its own for app_bar_main, not a view; its root and views are reached
   * through it.
   */
  @NonNull
  public final AppBarMainBinding signUpBar;

  @NonNull
  public final TextView tvSignUpGetCode;

  /**
   * Parameters are sorted by field name, which puts signUpBar between the EditTexts and the
   * TextView; the three EditTexts share a type, so passing them in another order would compile but
   * mix up the fields.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp, CheckBox cbSignUpAgree, EditText etSignUpCode, EditText etSignUpMobile,
      EditText etSignUpPassword, AppBarMainBinding signUpBar, TextView tvSignUpGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.cbSignUpAgree = cbSignUpAgree;
    this.etSignUpCode = etSignUpCode;
    this.etSignUpMobile = etSignUpMobile;
    this.etSignUpPassword = etSignUpPassword;
    this.signUpBar = signUpBar;
    this.tvSignUpGetCode = tvSignUpGetCode;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters; attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, so the returned root is not attached and the caller must place
    // it.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails if the view was not inflated from activity_sign_up.
    return (ActivitySignUpBinding)bind(bindingComponent, view, R.layout.activity_sign_up);
  }
}
