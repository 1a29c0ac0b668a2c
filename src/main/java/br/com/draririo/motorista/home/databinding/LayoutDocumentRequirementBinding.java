package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;
import br.com.draririo.motorista.utils.NonScrollExpandableListView;

/**
 * Binding for layout_document_requirement. It has a single required child of the project's
 * NonScrollExpandableListView type.
 */
public final class LayoutDocumentRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NonScrollExpandableListView expandableListView;

  private LayoutDocumentRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull NonScrollExpandableListView expandableListView) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_document_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentRequirementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandable_list_view;
      // The assignment casts to NonScrollExpandableListView. A plain ExpandableListView declared
      // under this ID throws ClassCastException.
      NonScrollExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        // There is only one lookup, so any missing-view error from this method names
        // expandable_list_view.
        break missingId;
      }

      return new LayoutDocumentRequirementBinding((ConstraintLayout) rootView, expandableListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
