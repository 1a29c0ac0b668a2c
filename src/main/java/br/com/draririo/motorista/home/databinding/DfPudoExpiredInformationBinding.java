package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A view binding class for the layout "df_pudo_expired_information.xml".
 */
public final class DfPudoExpiredInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dfContentExpiredInformation;

  @NonNull
  public final TextView dfInformationNextActionText;

  /**
   * dfContentExpiredInformation and rootView refer to the same LinearLayout.
   */
  private DfPudoExpiredInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dfContentExpiredInformation, @NonNull TextView dfInformationNextActionText) {
    this.rootView = rootView;
    this.dfContentExpiredInformation = dfContentExpiredInformation;
    this.dfInformationNextActionText = dfInformationNextActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfPudoExpiredInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfPudoExpiredInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.df_pudo_expired_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfPudoExpiredInformationBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The root doubles as this field. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout dfContentExpiredInformation = (LinearLayout) rootView;

      // Set before the lookup so the error below can name this view if it is absent.
      id = R.id.df_information_next_action_text;
      TextView dfInformationNextActionText = ViewBindings.findChildViewById(rootView, id);
      if (dfInformationNextActionText == null) {
        break missingId;
      }

      return new DfPudoExpiredInformationBinding((LinearLayout) rootView,
          dfContentExpiredInformation, dfInformationNextActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing text view fails the bind with its resource name instead of yielding a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
