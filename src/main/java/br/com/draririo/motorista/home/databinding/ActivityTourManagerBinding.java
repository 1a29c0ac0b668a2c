package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * View binding for activity_tour_manager. Only the two buttons are looked up, because ctlTeste is
 * the root itself.
 */
public final class ActivityTourManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final ConstraintLayout ctlTeste;

  private ActivityTourManagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull Button button3, @NonNull ConstraintLayout ctlTeste) {
    this.rootView = rootView;
    this.button2 = button2;
    this.button3 = button3;
    this.ctlTeste = ctlTeste;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching is done by hand, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tour_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourManagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // ctlTeste is the root, not a child. It and getRoot() return the same view, and it is never
      // checked as missing.
      ConstraintLayout ctlTeste = (ConstraintLayout) rootView;

      // The root is cast twice. A non-ConstraintLayout root fails with ClassCastException before
      // construction.
      return new ActivityTourManagerBinding((ConstraintLayout) rootView, button2, button3, ctlTeste);
    }
    // Only button2 or button3 can reach this point, since ctlTeste has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
