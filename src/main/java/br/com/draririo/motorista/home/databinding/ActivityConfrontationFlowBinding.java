package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Typed references for the confrontation flow screen. It holds a single fragment container besides
 * the root.
 */
public final class ActivityConfrontationFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView confrontationFlowContainer;

  private ActivityConfrontationFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView confrontationFlowContainer) {
    this.rootView = rootView;
    this.confrontationFlowContainer = confrontationFlowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfrontationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added only when attachToParent is true. Passing a
   * null parent in that case throws at addView.
   */
  @NonNull
  public static ActivityConfrontationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confrontation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfrontationFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one required child, so any error from this method always names
    // confrontation_flow_container.
    missingId: {
      id = R.id.confrontation_flow_container;
      FragmentContainerView confrontationFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (confrontationFlowContainer == null) {
        break missingId;
      }

      return new ActivityConfrontationFlowBinding((ConstraintLayout) rootView,
          confrontationFlowContainer);
    }
    // The id is converted to its resource name so the exception text shows the entry name instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
