package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Flat layout: every view is a direct lookup with no includes, and
 * activityForceUploadRemainImagesId is the root itself.
 */
public final class ActivityUploadRemainingImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityForceUploadRemainImagesId;

  @NonNull
  public final TextView footer;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView littleWoman;

  @NonNull
  public final ProgressBar progressBarSincronization;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textoSincronizacao;

  @NonNull
  public final TextView title;

  private ActivityUploadRemainingImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityForceUploadRemainImagesId, @NonNull TextView footer,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull ImageView littleWoman, @NonNull ProgressBar progressBarSincronization,
      @NonNull TextView status, @NonNull TextView statusText, @NonNull TextView textoSincronizacao,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activityForceUploadRemainImagesId = activityForceUploadRemainImagesId;
    this.footer = footer;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.littleWoman = littleWoman;
    this.progressBarSincronization = progressBarSincronization;
    this.status = status;
    this.statusText = statusText;
    this.textoSincronizacao = textoSincronizacao;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadRemainingImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadRemainingImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_upload_remaining_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadRemainingImagesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so a break leaves id pointing at the first missing
    // view and the message below names it.
    missingId: {
      // Taken by cast before any lookup; a root other than ConstraintLayout throws
      // ClassCastException before ids are checked.
      ConstraintLayout activityForceUploadRemainImagesId = (ConstraintLayout) rootView;

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Guidelines are required like any other view: removing one from the layout makes bind
      // throw, even though it only positions others.
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.little_woman;
      ImageView littleWoman = ViewBindings.findChildViewById(rootView, id);
      if (littleWoman == null) {
        break missingId;
      }

      id = R.id.progressBarSincronization;
      ProgressBar progressBarSincronization = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSincronization == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.texto_sincronizacao;
      TextView textoSincronizacao = ViewBindings.findChildViewById(rootView, id);
      if (textoSincronizacao == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as the named field; both
      // refer to the same object.
      return new ActivityUploadRemainingImagesBinding((ConstraintLayout) rootView,
          activityForceUploadRemainImagesId, footer, guideline7, guideline8, littleWoman,
          progressBarSincronization, status, statusText, textoSincronizacao, title);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
