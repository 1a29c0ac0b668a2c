package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of dialog_default_checkbox. The root is a CoordinatorLayout, and
 * dialogDefaultInfoDialog refers to that same root, so getRoot and that field return one object.
 */
public final class DialogDefaultCheckboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeCheckboxDialogInfo;

  @NonNull
  public final CheckBox defaultCheckboxContent;

  @NonNull
  public final ImageView defaultCheckboxImage;

  @NonNull
  public final Button defaultCheckboxOk;

  @NonNull
  public final TextView defaultCheckboxText;

  @NonNull
  public final TextView defaultCheckboxTitle;

  @NonNull
  public final CoordinatorLayout dialogDefaultInfoDialog;

  private DialogDefaultCheckboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeCheckboxDialogInfo, @NonNull CheckBox defaultCheckboxContent,
      @NonNull ImageView defaultCheckboxImage, @NonNull Button defaultCheckboxOk,
      @NonNull TextView defaultCheckboxText, @NonNull TextView defaultCheckboxTitle,
      @NonNull CoordinatorLayout dialogDefaultInfoDialog) {
    this.rootView = rootView;
    this.closeCheckboxDialogInfo = closeCheckboxDialogInfo;
    this.defaultCheckboxContent = defaultCheckboxContent;
    this.defaultCheckboxImage = defaultCheckboxImage;
    this.defaultCheckboxOk = defaultCheckboxOk;
    this.defaultCheckboxText = defaultCheckboxText;
    this.defaultCheckboxTitle = defaultCheckboxTitle;
    this.dialogDefaultInfoDialog = dialogDefaultInfoDialog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so the returned view is this layout's root and never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_default_checkbox, parent, false);
    // A non-null parent is needed when attachToParent is true, or NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id unchanged, so only the first missing view is reported.
    missingId: {
      id = R.id.close_checkbox_dialog_info;
      ImageView closeCheckboxDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeCheckboxDialogInfo == null) {
        break missingId;
      }

      id = R.id.default_checkbox_content;
      CheckBox defaultCheckboxContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckboxContent == null) {
        break missingId;
      }

      id = R.id.default_checkbox_image;
      ImageView defaultCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckboxImage == null) {
        break missingId;
      }

      id = R.id.default_checkbox_ok;
      Button defaultCheckboxOk = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckboxOk == null) {
        break missingId;
      }

      id = R.id.default_checkbox_text;
      TextView defaultCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckboxText == null) {
        break missingId;
      }

      id = R.id.default_checkbox_title;
      TextView defaultCheckboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckboxTitle == null) {
        break missingId;
      }

      // This is taken from the root after all child lookups and is never looked up, so it can't be
      // reported missing. A root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout dialogDefaultInfoDialog = (CoordinatorLayout) rootView;

      return new DialogDefaultCheckboxBinding((CoordinatorLayout) rootView, closeCheckboxDialogInfo,
          defaultCheckboxContent, defaultCheckboxImage, defaultCheckboxOk, defaultCheckboxText,
          defaultCheckboxTitle, dialogDefaultInfoDialog);
    }
    // id always holds an R.id value, so getResourceName resolves it to a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
