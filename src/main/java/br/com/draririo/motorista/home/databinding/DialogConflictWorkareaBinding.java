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
 * Holds the four child views of dialog_conflict_workarea plus its ConstraintLayout root, all
 * non-null once constructed.
 */
public final class DialogConflictWorkareaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conflictWorkareaTittle;

  @NonNull
  public final Button workareaConflictsNo;

  @NonNull
  public final Button workareaConflictsOk;

  @NonNull
  public final TextView workareaConflictsText;

  private DialogConflictWorkareaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conflictWorkareaTittle, @NonNull Button workareaConflictsNo,
      @NonNull Button workareaConflictsOk, @NonNull TextView workareaConflictsText) {
    this.rootView = rootView;
    this.conflictWorkareaTittle = conflictWorkareaTittle;
    this.workareaConflictsNo = workareaConflictsNo;
    this.workareaConflictsOk = workareaConflictsOk;
    this.workareaConflictsText = workareaConflictsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConflictWorkareaBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches and passes no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConflictWorkareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conflict_workarea, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConflictWorkareaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when more than one view is absent.
    missingId: {
      id = R.id.conflict_workarea_tittle;
      TextView conflictWorkareaTittle = ViewBindings.findChildViewById(rootView, id);
      if (conflictWorkareaTittle == null) {
        break missingId;
      }

      id = R.id.workarea_conflicts_no;
      Button workareaConflictsNo = ViewBindings.findChildViewById(rootView, id);
      if (workareaConflictsNo == null) {
        break missingId;
      }

      id = R.id.workarea_conflicts_ok;
      Button workareaConflictsOk = ViewBindings.findChildViewById(rootView, id);
      if (workareaConflictsOk == null) {
        break missingId;
      }

      id = R.id.workarea_conflicts_text;
      TextView workareaConflictsText = ViewBindings.findChildViewById(rootView, id);
      if (workareaConflictsText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is of another type.
      return new DialogConflictWorkareaBinding((ConstraintLayout) rootView, conflictWorkareaTittle,
          workareaConflictsNo, workareaConflictsOk, workareaConflictsText);
    }
    // id holds the view that failed, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
