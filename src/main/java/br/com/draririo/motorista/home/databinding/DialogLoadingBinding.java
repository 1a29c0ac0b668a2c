package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds dialog_loading; dialogDefaultInfoDialog and rootView are the same CoordinatorLayout.
 */
public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout dialogDefaultInfoDialog;

  @NonNull
  public final ProgressBar dialogLoadingPb;

  private DialogLoadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout dialogDefaultInfoDialog, @NonNull ProgressBar dialogLoadingPb) {
    this.rootView = rootView;
    this.dialogDefaultInfoDialog = dialogDefaultInfoDialog;
    this.dialogLoadingPb = dialogLoadingPb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, the root cast comes first, so a wrong root type fails with
    // ClassCastException before the progress bar is checked.
    CoordinatorLayout dialogDefaultInfoDialog = (CoordinatorLayout) rootView;

    int id = R.id.dialog_loading_pb;
    // Searched below the root only; a progress bar used as the root itself would not be found.
    ProgressBar dialogLoadingPb = ViewBindings.findChildViewById(rootView, id);
    if (dialogLoadingPb == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogLoadingBinding((CoordinatorLayout) rootView, dialogDefaultInfoDialog,
        dialogLoadingPb);
  }
}
