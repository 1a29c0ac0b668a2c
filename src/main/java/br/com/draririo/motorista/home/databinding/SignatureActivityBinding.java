/*
 * Gives typed access to the signature_activity layout. Its views are the complete and erase
 * buttons, a DrawInCanvas view, the GPS signal and back icons, four TextViews, and the
 * ConstraintLayouts signatureActivityLayout and titleSign. The static inflate and bind overloads
 * route through ViewDataBinding with the layout id, using DataBindingUtil's default component when
 * none is passed. They cast whatever binding the library creates for this layout to this type. The
 * protected constructor stores each view in a final field, so the references never change after
 * construction.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.core_ui.DrawInCanvas;
import br.com.draririo.motorista.home.R;

/**
 * Abstract: the concrete instance comes from the data binding lookup for
 * R.layout.signature_activity. It carries no variables.
 */
public abstract class SignatureActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignatureComplete;

  @NonNull
  public final Button btnSignatureErase;

  @NonNull
  public final ImageView gpsSignalSignatureInfo;

  @NonNull
  public final TextView gpsTextSign;

  @NonNull
  public final ImageView iconBackSign;

  @NonNull
  public final TextView recNameTextSign;

  @NonNull
  public final TextView receiverTextSign;

  /**
   * DrawInCanvas is a custom view type from the core_ui package, not a platform widget.
   */
  @NonNull
  public final DrawInCanvas signCanvas;

  /**
   * There are two ConstraintLayout fields, signatureActivityLayout and titleSign, so callers must
   * pick by name rather than by type.
   */
  @NonNull
  public final ConstraintLayout signatureActivityLayout;

  @NonNull
  public final ConstraintLayout titleSign;

  @NonNull
  public final TextView volumeTextSign;

  /**
   * Views arrive in alphabetical field order. A subclass passing them positionally must keep that
   * order, since several share a type and a swap would still compile.
   */
  protected SignatureActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSignatureComplete, Button btnSignatureErase, ImageView gpsSignalSignatureInfo, TextView gpsTextSign, ImageView iconBackSign, TextView recNameTextSign, TextView receiverTextSign, DrawInCanvas signCanvas, ConstraintLayout signatureActivityLayout, ConstraintLayout titleSign, TextView volumeTextSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignatureComplete = btnSignatureComplete;
    this.btnSignatureErase = btnSignatureErase;
    this.gpsSignalSignatureInfo = gpsSignalSignatureInfo;
    this.gpsTextSign = gpsTextSign;
    this.iconBackSign = iconBackSign;
    this.recNameTextSign = recNameTextSign;
    this.receiverTextSign = receiverTextSign;
    this.signCanvas = signCanvas;
    this.signatureActivityLayout = signatureActivityLayout;
    this.titleSign = titleSign;
    this.volumeTextSign = volumeTextSign;
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<SignatureActivityBinding>inflateInternal(inflater, R.layout.signature_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<SignatureActivityBinding>inflateInternal(inflater, R.layout.signature_activity, null, false, component);
  }

  public static SignatureActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignatureActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated signature_activity for the lookup to yield this type
    // and the cast to hold.
    return (SignatureActivityBinding)bind(component, view, R.layout.signature_activity);
  }
}
