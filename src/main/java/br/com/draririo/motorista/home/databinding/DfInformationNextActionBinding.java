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
 * A view binding class for the layout "df_information_next_action.xml".
 */
public final class DfInformationNextActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dfContentPudoDescription;

  @NonNull
  public final TextView dfInformationText;

  /**
   * dfContentPudoDescription and rootView are the same LinearLayout.
   */
  private DfInformationNextActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dfContentPudoDescription, @NonNull TextView dfInformationText) {
    this.rootView = rootView;
    this.dfContentPudoDescription = dfContentPudoDescription;
    this.dfInformationText = dfInformationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfInformationNextActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfInformationNextActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.df_information_next_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfInformationNextActionBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself serves as this field; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout dfContentPudoDescription = (LinearLayout) rootView;

      id = R.id.df_information_text;
      TextView dfInformationText = ViewBindings.findChildViewById(rootView, id);
      if (dfInformationText == null) {
        break missingId;
      }

      return new DfInformationNextActionBinding((LinearLayout) rootView,
          dfContentPudoDescription, dfInformationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first missing view instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
