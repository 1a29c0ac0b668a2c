package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of the fragment_hub_request_photo_old layout. Every field is set once, in the
 * constructor, and is never null, because bind throws before construction if any listed view is
 * absent.
 */
public final class FragmentHubRequestPhotoOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button hubBtnSecundaryAction;

  @NonNull
  public final Button hubBtnTakeCnhPicture;

  @NonNull
  public final TextView hubInputDescription;

  @NonNull
  public final ImageView hubPictureHintLogoDown;

  @NonNull
  public final ImageView hubPictureHintLogoLeft;

  @NonNull
  public final ListView hubRcvPhotoHints;

  @NonNull
  public final TextView hubTxtPhotoHints;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ProgressBar pbProgressFaceRecognition;

  @NonNull
  public final TextView textInfoConfidentialDataRgOrCnhPicture;

  @NonNull
  public final TextView textRgOrPhoto;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final ConstraintLayout whatsAppSupportPhotoHub;

  private FragmentHubRequestPhotoOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button hubBtnSecundaryAction, @NonNull Button hubBtnTakeCnhPicture,
      @NonNull TextView hubInputDescription, @NonNull ImageView hubPictureHintLogoDown,
      @NonNull ImageView hubPictureHintLogoLeft, @NonNull ListView hubRcvPhotoHints,
      @NonNull TextView hubTxtPhotoHints, @NonNull ImageView imageView24,
      @NonNull LinearLayout linearLayout8, @NonNull ProgressBar pbProgressFaceRecognition,
      @NonNull TextView textInfoConfidentialDataRgOrCnhPicture, @NonNull TextView textRgOrPhoto,
      @NonNull TextView textView39, @NonNull ConstraintLayout whatsAppSupportPhotoHub) {
    this.rootView = rootView;
    this.hubBtnSecundaryAction = hubBtnSecundaryAction;
    this.hubBtnTakeCnhPicture = hubBtnTakeCnhPicture;
    this.hubInputDescription = hubInputDescription;
    this.hubPictureHintLogoDown = hubPictureHintLogoDown;
    this.hubPictureHintLogoLeft = hubPictureHintLogoLeft;
    this.hubRcvPhotoHints = hubRcvPhotoHints;
    this.hubTxtPhotoHints = hubTxtPhotoHints;
    this.imageView24 = imageView24;
    this.linearLayout8 = linearLayout8;
    this.pbProgressFaceRecognition = pbProgressFaceRecognition;
    this.textInfoConfidentialDataRgOrCnhPicture = textInfoConfidentialDataRgOrCnhPicture;
    this.textRgOrPhoto = textRgOrPhoto;
    this.textView39 = textView39;
    this.whatsAppSupportPhotoHub = whatsAppSupportPhotoHub;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it gets no container layout params and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static FragmentHubRequestPhotoOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubRequestPhotoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, inflate would return the parent instead of the
    // layout's root, and bind needs the layout's root. Layout params still come from the parent.
    View root = inflater.inflate(R.layout.fragment_hub_request_photo_old, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. If several are missing, only the first in this
   * order is reported.
   */
  @NonNull
  public static FragmentHubRequestPhotoOldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.hub_btn_secundary_action;
      // Searches only the root's descendants, never the root itself. A view with this ID but of
      // another type fails with ClassCastException at this assignment.
      Button hubBtnSecundaryAction = ViewBindings.findChildViewById(rootView, id);
      if (hubBtnSecundaryAction == null) {
        break missingId;
      }

      id = R.id.hub_btn_take_cnh_picture;
      Button hubBtnTakeCnhPicture = ViewBindings.findChildViewById(rootView, id);
      if (hubBtnTakeCnhPicture == null) {
        break missingId;
      }

      id = R.id.hub_input_description;
      TextView hubInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (hubInputDescription == null) {
        break missingId;
      }

      id = R.id.hub_picture_hint_logo_down;
      ImageView hubPictureHintLogoDown = ViewBindings.findChildViewById(rootView, id);
      if (hubPictureHintLogoDown == null) {
        break missingId;
      }

      id = R.id.hub_picture_hint_logo_left;
      ImageView hubPictureHintLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (hubPictureHintLogoLeft == null) {
        break missingId;
      }

      id = R.id.hub_rcv_photo_hints;
      ListView hubRcvPhotoHints = ViewBindings.findChildViewById(rootView, id);
      if (hubRcvPhotoHints == null) {
        break missingId;
      }

      id = R.id.hub_txt_photo_hints;
      TextView hubTxtPhotoHints = ViewBindings.findChildViewById(rootView, id);
      if (hubTxtPhotoHints == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.pb_progress_face_recognition;
      ProgressBar pbProgressFaceRecognition = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressFaceRecognition == null) {
        break missingId;
      }

      id = R.id.text_info_confidential_data_rg_or_cnh_picture;
      TextView textInfoConfidentialDataRgOrCnhPicture = ViewBindings.findChildViewById(rootView, id);
      if (textInfoConfidentialDataRgOrCnhPicture == null) {
        break missingId;
      }

      id = R.id.text_rg_or_photo;
      TextView textRgOrPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textRgOrPhoto == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport_photo_hub;
      ConstraintLayout whatsAppSupportPhotoHub = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupportPhotoHub == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. Throws ClassCastException if the bound
      // layout's root is not a ConstraintLayout.
      return new FragmentHubRequestPhotoOldBinding((ConstraintLayout) rootView,
          hubBtnSecundaryAction, hubBtnTakeCnhPicture, hubInputDescription, hubPictureHintLogoDown,
          hubPictureHintLogoLeft, hubRcvPhotoHints, hubTxtPhotoHints, imageView24, linearLayout8,
          pbProgressFaceRecognition, textInfoConfidentialDataRgOrCnhPicture, textRgOrPhoto,
          textView39, whatsAppSupportPhotoHub);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching. The name has the "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
