package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for criteria_dialog. All four views are required children, and none of them is the root.
 */
public final class CriteriaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyNotice;

  @NonNull
  public final Button btnOkCriteria;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private CriteriaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyNotice, @NonNull Button btnOkCriteria,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bodyNotice = bodyNotice;
    this.btnOkCriteria = btnOkCriteria;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriteriaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent's layout parameters apply. Passing true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.criteria_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id the exception reports when more than one is missing.
    missingId: {
      id = R.id.body_notice;
      ConstraintLayout bodyNotice = ViewBindings.findChildViewById(rootView, id);
      if (bodyNotice == null) {
        break missingId;
      }

      id = R.id.btn_ok_criteria;
      Button btnOkCriteria = ViewBindings.findChildViewById(rootView, id);
      if (btnOkCriteria == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast still needs the layout root to be a ConstraintLayout, even after every lookup
      // succeeded. Otherwise it throws ClassCastException.
      return new CriteriaDialogBinding((ConstraintLayout) rootView, bodyNotice, btnOkCriteria,
          txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
