package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds R.layout.fields_help_dialog, whose ConstraintLayout root doubles as lloHelpFields; the
 * four images and textView43 must all exist.
 */
public final class FieldsHelpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBaloonDocument;

  @NonNull
  public final ImageView imgCloseHelpDialog;

  @NonNull
  public final ImageView imgCropDocument;

  @NonNull
  public final ImageView imgMaskField;

  /**
   * This is the root view itself, so getRoot() and lloHelpFields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout lloHelpFields;

  @NonNull
  public final TextView textView43;

  private FieldsHelpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBaloonDocument, @NonNull ImageView imgCloseHelpDialog,
      @NonNull ImageView imgCropDocument, @NonNull ImageView imgMaskField,
      @NonNull ConstraintLayout lloHelpFields, @NonNull TextView textView43) {
    this.rootView = rootView;
    this.imgBaloonDocument = imgBaloonDocument;
    this.imgCloseHelpDialog = imgCloseHelpDialog;
    this.imgCropDocument = imgCropDocument;
    this.imgMaskField = imgMaskField;
    this.lloHelpFields = lloHelpFields;
    this.textView43 = textView43;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldsHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldsHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the layout's own. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fields_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldsHelpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_baloon_document;
      ImageView imgBaloonDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgBaloonDocument == null) {
        break missingId;
      }

      id = R.id.img_close_help_dialog;
      ImageView imgCloseHelpDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseHelpDialog == null) {
        break missingId;
      }

      id = R.id.img_crop_document;
      ImageView imgCropDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgCropDocument == null) {
        break missingId;
      }

      id = R.id.img_mask_field;
      ImageView imgMaskField = ViewBindings.findChildViewById(rootView, id);
      if (imgMaskField == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root's own id is bound by cast. No id is
      // recorded because this step cannot break out, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout lloHelpFields = (ConstraintLayout) rootView;

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      return new FieldsHelpDialogBinding((ConstraintLayout) rootView, imgBaloonDocument,
          imgCloseHelpDialog, imgCropDocument, imgMaskField, lloHelpFields, textView43);
    }
    // Names the first absent id in lookup order. For example, when img_crop_document and
    // textView43 are both missing, img_crop_document is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
