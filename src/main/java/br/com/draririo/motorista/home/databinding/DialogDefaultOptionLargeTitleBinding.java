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
 * Binds dialog_default_option_large_title with the same ids and field types as
 * DialogDefaultOptionBinding. The two share no common type beyond ViewBinding.
 */
public final class DialogDefaultOptionLargeTitleBinding implements ViewBinding {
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

  /**
   * Same object as rootView, reached under the root's id name.
   */
  @NonNull
  public final CoordinatorLayout dialogDefaultInfoDialog;

  private DialogDefaultOptionLargeTitleBinding(@NonNull CoordinatorLayout rootView,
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
  public static DialogDefaultOptionLargeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultOptionLargeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root instead of the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_default_option_large_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultOptionLargeTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Only the first missing view is reported; the break skips the constructor call entirely.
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

      // The root must be a CoordinatorLayout. Child lookups cannot return it, hence the cast,
      // which throws ClassCastException on any other root type.
      CoordinatorLayout dialogDefaultInfoDialog = (CoordinatorLayout) rootView;

      return new DialogDefaultOptionLargeTitleBinding((CoordinatorLayout) rootView,
          closeDefaultDialogOption, defaultOptionBottom, defaultOptionContent, defaultOptionImage,
          defaultOptionTitle, defaultOptionTop, dialogDefaultInfoDialog);
    }
    // id holds the last assigned lookup id, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
