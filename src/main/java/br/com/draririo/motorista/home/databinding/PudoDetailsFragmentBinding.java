package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Button;
import br.com.draririo.motorista.home.R;

/**
 * A view Binding object class for pudo_details_fragment.xml views.
 */
public final class PudoDetailsFragmentBinding implements ViewBinding {
  /**
   * The root view returned by getRoot(). bind also stores this same LinearLayout in
   * dfDeliveryTypeInfos.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dfBntConfColeta;

  /**
   * This field is not found by id. bind assigns the root LinearLayout itself, so it is the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout dfDeliveryTypeInfos;

  @NonNull
  public final ConstraintLayout dfPudoDetailsGPS;

  @NonNull
  public final ProgressBar dfPudoDetailsLoading;

  @NonNull
  public final TextView dfPudoDetailsText;

  /**
   * Wraps the included expired-information layout. Its inner views are reached through this nested
   * binding, not through fields here.
   */
  @NonNull
  public final DfPudoExpiredInformationBinding dfPudoExpired;

  @NonNull
  public final LinearLayout dfPudoInformation;

  @NonNull
  public final DfDetailsPudoToolbarBinding dfPudoToolbar;

  private PudoDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button dfBntConfColeta, @NonNull LinearLayout dfDeliveryTypeInfos,
      @NonNull ConstraintLayout dfPudoDetailsGPS, @NonNull ProgressBar dfPudoDetailsLoading,
      @NonNull TextView dfPudoDetailsText, @NonNull DfPudoExpiredInformationBinding dfPudoExpired,
      @NonNull LinearLayout dfPudoInformation, @NonNull DfDetailsPudoToolbarBinding dfPudoToolbar) {
    this.rootView = rootView;
    this.dfBntConfColeta = dfBntConfColeta;
    this.dfDeliveryTypeInfos = dfDeliveryTypeInfos;
    this.dfPudoDetailsGPS = dfPudoDetailsGPS;
    this.dfPudoDetailsLoading = dfPudoDetailsLoading;
    this.dfPudoDetailsText = dfPudoDetailsText;
    this.dfPudoExpired = dfPudoExpired;
    this.dfPudoInformation = dfPudoInformation;
    this.dfPudoToolbar = dfPudoToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PudoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_* attributes have no parent LayoutParams to resolve
    // against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PudoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and only borrows parent for its LayoutParams. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pudo_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PudoDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first
    // missing view, which the exception below reports.
    missingId: {
      id = R.id.df_bnt_conf_coleta;
      Button dfBntConfColeta = ViewBindings.findChildViewById(rootView, id);
      if (dfBntConfColeta == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout dfDeliveryTypeInfos = (LinearLayout) rootView;

      id = R.id.df_pudo_details_GPS;
      ConstraintLayout dfPudoDetailsGPS = ViewBindings.findChildViewById(rootView, id);
      if (dfPudoDetailsGPS == null) {
        break missingId;
      }

      id = R.id.df_pudo_details_Loading;
      ProgressBar dfPudoDetailsLoading = ViewBindings.findChildViewById(rootView, id);
      if (dfPudoDetailsLoading == null) {
        break missingId;
      }

      id = R.id.df_pudo_details_text;
      TextView dfPudoDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (dfPudoDetailsText == null) {
        break missingId;
      }

      id = R.id.df_pudo_expired;
      // Found as a plain View, then passed to the nested binding's bind, which resolves the
      // included layout's own children.
      View dfPudoExpired = ViewBindings.findChildViewById(rootView, id);
      if (dfPudoExpired == null) {
        break missingId;
      }
      DfPudoExpiredInformationBinding binddfPudoExpired = DfPudoExpiredInformationBinding.bind(dfPudoExpired);

      id = R.id.df_pudo_information;
      LinearLayout dfPudoInformation = ViewBindings.findChildViewById(rootView, id);
      if (dfPudoInformation == null) {
        break missingId;
      }

      id = R.id.df_pudo_toolbar;
      View dfPudoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dfPudoToolbar == null) {
        break missingId;
      }
      DfDetailsPudoToolbarBinding binddfPudoToolbar = DfDetailsPudoToolbarBinding.bind(dfPudoToolbar);

      return new PudoDetailsFragmentBinding((LinearLayout) rootView, dfBntConfColeta,
          dfDeliveryTypeInfos, dfPudoDetailsGPS, dfPudoDetailsLoading, dfPudoDetailsText,
          binddfPudoExpired, dfPudoInformation, binddfPudoToolbar);
    }
    // This is reached only through a break. The message carries the resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
