package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for retry_hints_dialog. bind either returns an instance with all five views set or
 * throws, so no field is ever null.
 */
public final class RetryHintsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRetryHint;

  @NonNull
  public final Button retryDialogButton;

  @NonNull
  public final ImageView retryDialogImage;

  @NonNull
  public final TextView retryDialogInfo;

  @NonNull
  public final TextView retryDialogTitle;

  private RetryHintsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRetryHint, @NonNull Button retryDialogButton,
      @NonNull ImageView retryDialogImage, @NonNull TextView retryDialogInfo,
      @NonNull TextView retryDialogTitle) {
    this.rootView = rootView;
    this.layoutRetryHint = layoutRetryHint;
    this.retryDialogButton = retryDialogButton;
    this.retryDialogImage = retryDialogImage;
    this.retryDialogInfo = retryDialogInfo;
    this.retryDialogTitle = retryDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryHintsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryHintsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the dialog root, not the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.retry_hints_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast comes only after all five lookups succeed, so a
   * missing view is reported before a wrong root type.
   */
  @NonNull
  public static RetryHintsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // layoutRetryHint is a child found by id, distinct from the root, even though both are
      // ConstraintLayouts.
      id = R.id.layout_retry_hint;
      ConstraintLayout layoutRetryHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetryHint == null) {
        break missingId;
      }

      id = R.id.retry_dialog_button;
      Button retryDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (retryDialogButton == null) {
        break missingId;
      }

      id = R.id.retry_dialog_image;
      ImageView retryDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (retryDialogImage == null) {
        break missingId;
      }

      id = R.id.retry_dialog_info;
      TextView retryDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (retryDialogInfo == null) {
        break missingId;
      }

      id = R.id.retry_dialog_title;
      TextView retryDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (retryDialogTitle == null) {
        break missingId;
      }

      return new RetryHintsDialogBinding((ConstraintLayout) rootView, layoutRetryHint,
          retryDialogButton, retryDialogImage, retryDialogInfo, retryDialogTitle);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
