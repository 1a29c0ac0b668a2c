package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A view binding class for the layout "df_position_toolbar.xml".
 */
public final class DfPositionToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar row, built from that row's own child views.
   */
  @NonNull
  public final DfPositionInformationToolbarBinding dvPositionInformationToolbar;

  @NonNull
  public final LinearLayout dvToolbarPositionRoot;

  private DfPositionToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull DfPositionInformationToolbarBinding dvPositionInformationToolbar,
      @NonNull LinearLayout dvToolbarPositionRoot) {
    this.rootView = rootView;
    this.dvPositionInformationToolbar = dvPositionInformationToolbar;
    this.dvToolbarPositionRoot = dvToolbarPositionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfPositionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfPositionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.df_position_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfPositionToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Only the include's root is looked up here. Its own children are checked by the nested
      // bind.
      View dvPositionInformationToolbar = ViewBindings.findChildViewById(rootView, id = R.id.dv_position_information_toolbar);
      if (dvPositionInformationToolbar == null) {
        break missingId;
      }
      // A child missing inside the include makes this call throw, naming that child's id rather
      // than the include's.
      DfPositionInformationToolbarBinding binds_dv_position_information_toolbar = DfPositionInformationToolbarBinding.bind(dvPositionInformationToolbar);

      // The root itself, so it is the same object as rootView.
      LinearLayout dvToolbarPositionRoot = (LinearLayout) rootView;

      return new DfPositionToolbarBinding((LinearLayout) rootView, binds_dv_position_information_toolbar,
          dvToolbarPositionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
