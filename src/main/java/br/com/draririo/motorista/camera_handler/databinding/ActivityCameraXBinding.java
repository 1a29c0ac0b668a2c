package br.com.draririo.motorista.camera_handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.camera_handler.R;

/**
 * Holds the views of R.layout.activity_camera_x. includeCamToolbar is a nested binding for the
 * included toolbar, not a plain view.
 */
public final class ActivityCameraXBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAnother;

  @NonNull
  public final ConstraintLayout btnBarLayout;

  @NonNull
  public final Button btnNextFromCamera;

  @NonNull
  public final Button cameraCaptureButton;

  @NonNull
  public final ConstraintLayout doneLayout;

  @NonNull
  public final ImageView imageViewPreview;

  @NonNull
  public final CardView imageViewPreviewCard;

  @NonNull
  public final ToolbarCameraXBinding includeCamToolbar;

  @NonNull
  public final TextView isItGood;

  @NonNull
  public final ImageView maskToLicence;

  @NonNull
  public final ImageView maskToPhoto;

  @NonNull
  public final ImageView maskToRg;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraXBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAnother,
      @NonNull ConstraintLayout btnBarLayout, @NonNull Button btnNextFromCamera,
      @NonNull Button cameraCaptureButton, @NonNull ConstraintLayout doneLayout,
      @NonNull ImageView imageViewPreview, @NonNull CardView imageViewPreviewCard,
      @NonNull ToolbarCameraXBinding includeCamToolbar, @NonNull TextView isItGood,
      @NonNull ImageView maskToLicence, @NonNull ImageView maskToPhoto, @NonNull ImageView maskToRg,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnAnother = btnAnother;
    this.btnBarLayout = btnBarLayout;
    this.btnNextFromCamera = btnNextFromCamera;
    this.cameraCaptureButton = cameraCaptureButton;
    this.doneLayout = doneLayout;
    this.imageViewPreview = imageViewPreview;
    this.imageViewPreviewCard = imageViewPreviewCard;
    this.includeCamToolbar = includeCamToolbar;
    this.isItGood = isItGood;
    this.maskToLicence = maskToLicence;
    this.maskToPhoto = maskToPhoto;
    this.maskToRg = maskToRg;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the new root, not parent. Layout params still come from
    // parent.
    View root = inflater.inflate(R.layout.activity_camera_x, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraXBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null. id then holds that view's id for the
    // message below, so reordering changes which id is reported when several are absent.
    missingId: {
      id = R.id.btn_another;
      Button btnAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnAnother == null) {
        break missingId;
      }

      id = R.id.btn_bar_layout;
      ConstraintLayout btnBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_next_from_camera;
      Button btnNextFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFromCamera == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      Button cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.done_layout;
      ConstraintLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.imageViewPreview;
      ImageView imageViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreview == null) {
        break missingId;
      }

      id = R.id.imageViewPreviewCard;
      CardView imageViewPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviewCard == null) {
        break missingId;
      }

      id = R.id.include_cam_toolbar;
      // Found as a plain View and handed to ToolbarCameraXBinding.bind, which casts it to
      // LinearLayout.
      View includeCamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeCamToolbar == null) {
        break missingId;
      }
      // If the toolbar lacks one of its own views, the exception comes from the nested bind. It
      // names that inner id, not one from this layout.
      ToolbarCameraXBinding binding_includeCamToolbar = ToolbarCameraXBinding.bind(includeCamToolbar);

      id = R.id.is_it_good;
      TextView isItGood = ViewBindings.findChildViewById(rootView, id);
      if (isItGood == null) {
        break missingId;
      }

      id = R.id.mask_to_licence;
      ImageView maskToLicence = ViewBindings.findChildViewById(rootView, id);
      if (maskToLicence == null) {
        break missingId;
      }

      id = R.id.mask_to_photo;
      ImageView maskToPhoto = ViewBindings.findChildViewById(rootView, id);
      if (maskToPhoto == null) {
        break missingId;
      }

      id = R.id.mask_to_rg;
      ImageView maskToRg = ViewBindings.findChildViewById(rootView, id);
      if (maskToRg == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivityCameraXBinding((ConstraintLayout) rootView, btnAnother, btnBarLayout,
          btnNextFromCamera, cameraCaptureButton, doneLayout, imageViewPreview, imageViewPreviewCard,
          binding_includeCamToolbar, isItGood, maskToLicence, maskToPhoto, maskToRg, viewFinder);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
