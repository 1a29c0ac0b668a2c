package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.core_ui.Progress;
import br.com.draririo.motorista.home.R;

/**
 * Data-binding base for new_login_content. The eleven view fields are set once by the constructor
 * and never reassigned.
 */
public abstract class NewLoginContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnGoogle2;

  @NonNull
  public final LinearLayout btnPhone2;

  @NonNull
  public final ConstraintLayout cpfAndPasswordFields;

  @NonNull
  public final ConstraintLayout ctlAuthuiButtons;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lllMainLayout;

  @NonNull
  public final Button loginBtnLogin;

  @NonNull
  public final EditText loginEtMail;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final Progress progressLogin;

  @NonNull
  public final TextView txtAccountRecovery;

  /**
   * The argument order is fixed by the subclass call, which casts each slot to the declared type.
   * Reordering parameters here would hand views to the wrong fields.
   */
  protected NewLoginContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnGoogle2, LinearLayout btnPhone2, ConstraintLayout cpfAndPasswordFields,
      ConstraintLayout ctlAuthuiButtons, LinearLayout linearLayout, LinearLayout lllMainLayout,
      Button loginBtnLogin, EditText loginEtMail, EditText loginPassword, Progress progressLogin,
      TextView txtAccountRecovery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoogle2 = btnGoogle2;
    this.btnPhone2 = btnPhone2;
    this.cpfAndPasswordFields = cpfAndPasswordFields;
    this.ctlAuthuiButtons = ctlAuthuiButtons;
    this.linearLayout = linearLayout;
    this.lllMainLayout = lllMainLayout;
    this.loginBtnLogin = loginBtnLogin;
    this.loginEtMail = loginEtMail;
    this.loginPassword = loginPassword;
    this.progressLogin = progressLogin;
    this.txtAccountRecovery = txtAccountRecovery;
  }

  @NonNull
  public static NewLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation. attachToRoot true adds the view to root.
    return ViewDataBinding.<NewLoginContentBinding>inflateInternal(inflater, R.layout.new_login_content, root, attachToRoot, component);
  }

  @NonNull
  public static NewLoginContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<NewLoginContentBinding>inflateInternal(inflater, R.layout.new_login_content, null, false, component);
  }

  public static NewLoginContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewLoginContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from new_login_content.
    return (NewLoginContentBinding)bind(component, view, R.layout.new_login_content);
  }
}
