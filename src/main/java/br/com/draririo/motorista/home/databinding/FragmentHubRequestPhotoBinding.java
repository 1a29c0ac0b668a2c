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
 * Typed references to the fragment_hub_request_photo layout, rooted in a ConstraintLayout. The
 * header and support blocks are also ConstraintLayouts, but only the root is cast explicitly; the
 * others get their type from the lookup assignment.
 */
public final class FragmentHubRequestPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abstainData;

  @NonNull
  public final ConstraintLayout headerRequestPhotoHub;

  @NonNull
  public final Button hubBtnIconSecundaryAction;

  @NonNull
  public final Button hubBtnSecundaryAction;

  @NonNull
  public final Button hubBtnTakeCnhPicture;

  @NonNull
  public final TextView hubInputDescriptionLeft;

  @NonNull
  public final TextView hubInputDescriptionTop;

  @NonNull
  public final ImageView hubPictureHintLogoLeft;

  @NonNull
  public final ImageView hubPictureHintLogoTop;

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

  /**
   * Private, so only bind creates instances, after all eighteen views have been found.
   */
  private FragmentHubRequestPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abstainData, @NonNull ConstraintLayout headerRequestPhotoHub,
      @NonNull Button hubBtnIconSecundaryAction, @NonNull Button hubBtnSecundaryAction,
      @NonNull Button hubBtnTakeCnhPicture, @NonNull TextView hubInputDescriptionLeft,
      @NonNull TextView hubInputDescriptionTop, @NonNull ImageView hubPictureHintLogoLeft,
      @NonNull ImageView hubPictureHintLogoTop, @NonNull ListView hubRcvPhotoHints,
      @NonNull TextView hubTxtPhotoHints, @NonNull ImageView imageView24,
      @NonNull LinearLayout linearLayout8, @NonNull ProgressBar pbProgressFaceRecognition,
      @NonNull TextView textInfoConfidentialDataRgOrCnhPicture, @NonNull TextView textRgOrPhoto,
      @NonNull TextView textView39, @NonNull ConstraintLayout whatsAppSupportPhotoHub) {
    this.rootView = rootView;
    this.abstainData = abstainData;
    this.headerRequestPhotoHub = headerRequestPhotoHub;
    this.hubBtnIconSecundaryAction = hubBtnIconSecundaryAction;
    this.hubBtnSecundaryAction = hubBtnSecundaryAction;
    this.hubBtnTakeCnhPicture = hubBtnTakeCnhPicture;
    this.hubInputDescriptionLeft = hubInputDescriptionLeft;
    this.hubInputDescriptionTop = hubInputDescriptionTop;
    this.hubPictureHintLogoLeft = hubPictureHintLogoLeft;
    this.hubPictureHintLogoTop = hubPictureHintLogoTop;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubRequestPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubRequestPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hub_request_photo, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubRequestPhotoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so the exception names only the first ID that is absent.
      id = R.id.abstain_data;
      TextView abstainData = ViewBindings.findChildViewById(rootView, id);
      if (abstainData == null) {
        break missingId;
      }

      id = R.id.header_request_photo_hub;
      ConstraintLayout headerRequestPhotoHub = ViewBindings.findChildViewById(rootView, id);
      if (headerRequestPhotoHub == null) {
        break missingId;
      }

      id = R.id.hub_btn_icon_secundary_action;
      Button hubBtnIconSecundaryAction = ViewBindings.findChildViewById(rootView, id);
      if (hubBtnIconSecundaryAction == null) {
        break missingId;
      }

      id = R.id.hub_btn_secundary_action;
      Button hubBtnSecundaryAction = ViewBindings.findChildViewById(rootView, id);
      if (hubBtnSecundaryAction == null) {
        break missingId;
      }

      id = R.id.hub_btn_take_cnh_picture;
      Button hubBtnTakeCnhPicture = ViewBindings.findChildViewById(rootView, id);
      if (hubBtnTakeCnhPicture == null) {
        break missingId;
      }

      id = R.id.hub_input_description_left;
      TextView hubInputDescriptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (hubInputDescriptionLeft == null) {
        break missingId;
      }

      id = R.id.hub_input_description_top;
      TextView hubInputDescriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (hubInputDescriptionTop == null) {
        break missingId;
      }

      id = R.id.hub_picture_hint_logo_left;
      ImageView hubPictureHintLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (hubPictureHintLogoLeft == null) {
        break missingId;
      }

      id = R.id.hub_picture_hint_logo_top;
      ImageView hubPictureHintLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (hubPictureHintLogoTop == null) {
        break missingId;
      }

      id = R.id.hub_rcv_photo_hints;
      // The view with this ID must be a ListView. Any other class throws ClassCastException on
      // assignment, even though the ID was found.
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

      return new FragmentHubRequestPhotoBinding((ConstraintLayout) rootView, abstainData,
          headerRequestPhotoHub, hubBtnIconSecundaryAction, hubBtnSecundaryAction,
          hubBtnTakeCnhPicture, hubInputDescriptionLeft, hubInputDescriptionTop,
          hubPictureHintLogoLeft, hubPictureHintLogoTop, hubRcvPhotoHints, hubTxtPhotoHints,
          imageView24, linearLayout8, pbProgressFaceRecognition,
          textInfoConfidentialDataRgOrCnhPicture, textRgOrPhoto, textView39,
          whatsAppSupportPhotoHub);
    }
    // id holds the ID of the lookup that failed, because it is set before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
