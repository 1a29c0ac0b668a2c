/*
 * Declares the typed view fields of the signature fragment layout and the static entry points that
 * create a binding for it. The inflate overloads and bind hand R.layout.signature_fragment to the
 * data binding library, which builds the concrete subclass and fills the fields through the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * R.layout.signature_fragment. It carries no variables.
 */
public abstract class SignatureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignatureComplete;

  @NonNull
  public final Button btnSignatureErase;

  @NonNull
  public final TextView deliveryFlowGPSTextSign;

  @NonNull
  public final ImageView deliveryFlowTitleIconBackSign;

  @NonNull
  public final TextView deliveryFlowVolumeTextSign;

  @NonNull
  public final TextView recNameTextSign;

  @NonNull
  public final TextView recebedorTextSign;

  @NonNull
  public final ConstraintLayout deliveryFlowTitleSign;

  @NonNull
  public final ProgressBar deliveryFlowLoadingSign;

  @NonNull
  public final ImageView gpsSignalSignatureInfo;

  @NonNull
  public final DrawInCanvas signCanvas;

  @NonNull
  public final ConstraintLayout signatureFragmentLayout;

  /**
   * Parameter order differs from field order, and the subclass passes views in this order, so
   * reordering parameters would silently swap views of the same type, such as the TextViews or the
   * two ConstraintLayouts; _localFieldCount is how many observable fields the library tracks.
   */
  protected SignatureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSignatureComplete, Button btnSignatureErase, TextView deliveryFlowGPSTextSign, ImageView deliveryFlowTitleIconBackSign, TextView deliveryFlowVolumeTextSign, TextView recNameTextSign, TextView recebedorTextSign, DrawInCanvas signCanvas, ConstraintLayout signatureFragmentLayout, ConstraintLayout deliveryFlowTitleSign, ProgressBar deliveryFlowLoadingSign, ImageView gpsSignalSignatureInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignatureComplete = btnSignatureComplete;
    this.btnSignatureErase = btnSignatureErase;
    this.deliveryFlowGPSTextSign = deliveryFlowGPSTextSign;
    this.deliveryFlowTitleIconBackSign = deliveryFlowTitleIconBackSign;
    this.deliveryFlowVolumeTextSign = deliveryFlowVolumeTextSign;
    this.recNameTextSign = recNameTextSign;
    this.recebedorTextSign = recebedorTextSign;
    this.signCanvas = signCanvas;
    this.signatureFragmentLayout = signatureFragmentLayout;
    this.deliveryFlowTitleSign = deliveryFlowTitleSign;
    this.deliveryFlowLoadingSign = deliveryFlowLoadingSign;
    this.gpsSignalSignatureInfo = gpsSignalSignatureInfo;
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which stays null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<SignatureFragmentBinding>inflateInternal(inflater, R.layout.signature_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root carries no layout params from a parent
    // until it is added somewhere.
    return ViewDataBinding.<SignatureFragmentBinding>inflateInternal(inflater, R.layout.signature_fragment, null, false, component);
  }

  /**
   * The view must be the root of a signature_fragment layout, since the library chooses the
   * binding class by that layout id.
   */
  public static SignatureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignatureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding built for
    // R.layout.signature_fragment.
    return (SignatureFragmentBinding)bind(component, view, R.layout.signature_fragment);
  }
}
