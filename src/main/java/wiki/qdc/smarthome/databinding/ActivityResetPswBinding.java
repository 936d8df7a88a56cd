/*
 * Exposes the views of the activity_reset_psw screen and offers static factories for them. The
 * views are three LinearLayout rows holding the mobile, code and password EditTexts, a get-code
 * TextView, a done Button, a ProgressBar and the nested app bar binding. All inflate overloads
 * reach inflateInternal with activity_reset_psw. Overloads without a component use the
 * DataBindingUtil default, and bind wraps a view inflated from that layout.
 */
package wiki.qdc.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import wiki.qdc.smarthome.R;

public abstract class ActivityResetPswBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPswDone;

  @NonNull
  public final EditText etResetPswCode;

  @NonNull
  public final EditText etResetPswMobile;

  @NonNull
  public final EditText etResetPswPassword;

  @NonNull
  public final LinearLayout llResetPswCode;

  @NonNull
  public final LinearLayout llResetPswMobile;

  @NonNull
  public final LinearLayout llResetPswPassword;

  @NonNull
  public final ProgressBar pbResetPsw;

  @NonNull
  public final AppBarMainBinding resetPswBar;

  @NonNull
  public final TextView tvResetPswGetCode;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. Several
   * share a type, such as three EditTexts and three LinearLayouts, so passing them in the wrong
   * order would still compile but fill the wrong fields.
   */
  protected ActivityResetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPswDone, EditText etResetPswCode, EditText etResetPswMobile,
      EditText etResetPswPassword, LinearLayout llResetPswCode, LinearLayout llResetPswMobile,
      LinearLayout llResetPswPassword, ProgressBar pbResetPsw, AppBarMainBinding resetPswBar,
      TextView tvResetPswGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPswDone = btnResetPswDone;
    this.etResetPswCode = etResetPswCode;
    this.etResetPswMobile = etResetPswMobile;
    this.etResetPswPassword = etResetPswPassword;
    this.llResetPswCode = llResetPswCode;
    this.llResetPswMobile = llResetPswMobile;
    this.llResetPswPassword = llResetPswPassword;
    this.pbResetPsw = pbResetPsw;
    this.resetPswBar = resetPswBar;
    this.tvResetPswGetCode = tvResetPswGetCode;
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityResetPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPswBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view whose layout is activity_reset_psw.
    return (ActivityResetPswBinding)bind(bindingComponent, view, R.layout.activity_reset_psw);
  }
}
