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
 * Binds the views of dialog_default_info; each field is set once at construction and points into
 * one inflated tree.
 */
public final class DialogDefaultInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView closeDefaultDialogInfo;

  @NonNull
  public final TextView defaultInfoContent;

  @NonNull
  public final ImageView defaultInfoImage;

  @NonNull
  public final Button defaultInfoOk;

  @NonNull
  public final TextView defaultInfoTitle;

  /**
   * Same object as rootView, reached under the root's own id name.
   */
  @NonNull
  public final CoordinatorLayout dialogDefaultInfoDialog;

  private DialogDefaultInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView closeDefaultDialogInfo, @NonNull TextView defaultInfoContent,
      @NonNull ImageView defaultInfoImage, @NonNull Button defaultInfoOk,
      @NonNull TextView defaultInfoTitle, @NonNull CoordinatorLayout dialogDefaultInfoDialog) {
    this.rootView = rootView;
    this.closeDefaultDialogInfo = closeDefaultDialogInfo;
    this.defaultInfoContent = defaultInfoContent;
    this.defaultInfoImage = defaultInfoImage;
    this.defaultInfoOk = defaultInfoOk;
    this.defaultInfoTitle = defaultInfoTitle;
    this.dialogDefaultInfoDialog = dialogDefaultInfoDialog;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root, not the parent, and the parent only
    // supplies layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_default_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported after the block.
    int id;
    // Any null lookup breaks out and skips the return, so only the first missing id gets reported.
    missingId: {
      id = R.id.close_default_dialog_info;
      ImageView closeDefaultDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (closeDefaultDialogInfo == null) {
        break missingId;
      }

      id = R.id.default_info_content;
      TextView defaultInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoContent == null) {
        break missingId;
      }

      id = R.id.default_info_image;
      ImageView defaultInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoImage == null) {
        break missingId;
      }

      id = R.id.default_info_ok;
      Button defaultInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoOk == null) {
        break missingId;
      }

      id = R.id.default_info_title;
      TextView defaultInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoTitle == null) {
        break missingId;
      }

      // The root comes from a cast because findChildViewById searches only the root's children. A
      // root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout dialogDefaultInfoDialog = (CoordinatorLayout) rootView;

      return new DialogDefaultInfoBinding((CoordinatorLayout) rootView, closeDefaultDialogInfo,
          defaultInfoContent, defaultInfoImage, defaultInfoOk, defaultInfoTitle,
          dialogDefaultInfoDialog);
    }
    // id still holds the failed lookup's id, for example the title's id when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
