package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds dialog_default_option. It shares its ids with DialogDefaultOptionLargeTitleBinding, and
 * each layout must keep all six child views.
 */
public final class DialogDefaultOptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeDefaultDialogOption;

  @NonNull
  public final Button defaultOptionBottom;

  @NonNull
  public final TextView defaultOptionContent;

  @NonNull
  public final ImageView defaultOptionImage;

  @NonNull
  public final TextView defaultOptionTitle;

  @NonNull
  public final Button defaultOptionTop;

  @NonNull
  public final CoordinatorLayout dialogDefaultInfoDialog;

  private DialogDefaultOptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeDefaultDialogOption, @NonNull Button defaultOptionBottom,
      @NonNull TextView defaultOptionContent, @NonNull ImageView defaultOptionImage,
      @NonNull TextView defaultOptionTitle, @NonNull Button defaultOptionTop,
      @NonNull CoordinatorLayout dialogDefaultInfoDialog) {
    this.rootView = rootView;
    this.closeDefaultDialogOption = closeDefaultDialogOption;
    this.defaultOptionBottom = defaultOptionBottom;
    this.defaultOptionContent = defaultOptionContent;
    this.defaultOptionImage = defaultOptionImage;
    this.defaultOptionTitle = defaultOptionTitle;
    this.defaultOptionTop = defaultOptionTop;
    this.dialogDefaultInfoDialog = dialogDefaultInfoDialog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params set on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the new root, which bind needs, and attaching afterwards keeps
    // the parent's layout params. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_default_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Six lookups run in field order; the first null one exits the block and its id is reported,
    // while later ones are skipped.
    missingId: {
      id = R.id.close_default_dialog_option;
      ImageView closeDefaultDialogOption = ViewBindings.findChildViewById(rootView, id);
      if (closeDefaultDialogOption == null) {
        break missingId;
      }

      id = R.id.default_option_bottom;
      Button defaultOptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionBottom == null) {
        break missingId;
      }

      id = R.id.default_option_content;
      TextView defaultOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionContent == null) {
        break missingId;
      }

      id = R.id.default_option_image;
      ImageView defaultOptionImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionImage == null) {
        break missingId;
      }

      id = R.id.default_option_title;
      TextView defaultOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionTitle == null) {
        break missingId;
      }

      id = R.id.default_option_top;
      Button defaultOptionTop = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionTop == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById skips the root itself. The cast
      // throws ClassCastException only after all six children were found.
      CoordinatorLayout dialogDefaultInfoDialog = (CoordinatorLayout) rootView;

      // dialogDefaultInfoDialog and rootView end up as the same CoordinatorLayout.
      return new DialogDefaultOptionBinding((CoordinatorLayout) rootView,
          closeDefaultDialogOption, defaultOptionBottom, defaultOptionContent, defaultOptionImage,
          defaultOptionTitle, defaultOptionTop, dialogDefaultInfoDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
