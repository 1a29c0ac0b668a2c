package br.com.draririo.motorista.camera_handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.camera_handler.MyCameraView;
import br.com.draririo.motorista.camera_handler.R;

/**
 * Holds the views of R.layout.activity_camera_handler, including the MyCameraView used for the
 * preview.
 */
public final class ActivityCameraHandlerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView camImgPreview;

  @NonNull
  public final MyCameraView cameraPreview;

  private ActivityCameraHandlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView camImgPreview, @NonNull MyCameraView cameraPreview) {
    this.rootView = rootView;
    this.camImgPreview = camImgPreview;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the call returns the inflated root. Parent only supplies layout
    // params, and the adding happens below.
    View root = inflater.inflate(R.layout.activity_camera_handler, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraHandlerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id at the failing lookup. getResourceName then turns it into the readable
    // name used in the exception.
    missingId: {
      id = R.id.cam_img_preview;
      ImageView camImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (camImgPreview == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      MyCameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ActivityCameraHandlerBinding((ConstraintLayout) rootView, camImgPreview,
          cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
