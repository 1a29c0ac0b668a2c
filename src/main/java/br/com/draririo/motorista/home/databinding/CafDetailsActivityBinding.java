package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for caf_details_activity, exposing only the toolbar besides the root.
 */
public final class CafDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbarCafDetailsActivity;

  private CafDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbarCafDetailsActivity) {
    this.rootView = rootView;
    this.toolbarCafDetailsActivity = toolbarCafDetailsActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. It is added to parent afterwards only on
    // request.
    View root = inflater.inflate(R.layout.caf_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafDetailsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar_caf_details_activity;
      // A view with this id that is not a Toolbar fails with ClassCastException rather than the
      // missing-view exception.
      Toolbar toolbarCafDetailsActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCafDetailsActivity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after the toolbar is found.
      return new CafDetailsActivityBinding((ConstraintLayout) rootView,
          toolbarCafDetailsActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
