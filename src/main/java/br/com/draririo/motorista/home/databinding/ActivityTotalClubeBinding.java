package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * View binding for activity_total_clube. The four child views are required, and the root must be a
 * ConstraintLayout.
 */
public final class ActivityTotalClubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView totalClubeContainer;

  @NonNull
  public final ImageView totalClubeTitleIconBack;

  @NonNull
  public final TextView totalClubeTitleText;

  @NonNull
  public final ConstraintLayout totalClubeTittle;

  private ActivityTotalClubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView totalClubeContainer,
      @NonNull ImageView totalClubeTitleIconBack, @NonNull TextView totalClubeTitleText,
      @NonNull ConstraintLayout totalClubeTittle) {
    this.rootView = rootView;
    this.totalClubeContainer = totalClubeContainer;
    this.totalClubeTitleIconBack = totalClubeTitleIconBack;
    this.totalClubeTitleText = totalClubeTitleText;
    this.totalClubeTittle = totalClubeTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTotalClubeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTotalClubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the root is what gets returned and bound. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_total_clube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTotalClubeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.total_clube_container;
      // The lookup stays within rootView's descendants. A matching id of another view type throws
      // ClassCastException on assignment.
      FragmentContainerView totalClubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalClubeContainer == null) {
        break missingId;
      }

      id = R.id.total_clube_title_icon_back;
      ImageView totalClubeTitleIconBack = ViewBindings.findChildViewById(rootView, id);
      if (totalClubeTitleIconBack == null) {
        break missingId;
      }

      id = R.id.total_clube__title_text;
      TextView totalClubeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (totalClubeTitleText == null) {
        break missingId;
      }

      id = R.id.total_clube_tittle;
      ConstraintLayout totalClubeTittle = ViewBindings.findChildViewById(rootView, id);
      if (totalClubeTittle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout root.
      return new ActivityTotalClubeBinding((ConstraintLayout) rootView, totalClubeContainer,
          totalClubeTitleIconBack, totalClubeTitleText, totalClubeTittle);
    }
    // Reports the first id that was not found, by resource name, before any binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
