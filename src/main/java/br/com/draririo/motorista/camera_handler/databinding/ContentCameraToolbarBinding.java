package br.com.draririo.motorista.camera_handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.camera_handler.R;

/**
 * Holds the title and back button of R.layout.content_camera_toolbar. It is also bound from
 * ToolbarCameraXBinding through an include.
 */
public final class ContentCameraToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraToolbarTitle;

  @NonNull
  public final ImageButton imgBackCam;

  private ContentCameraToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraToolbarTitle, @NonNull ImageButton imgBackCam) {
    this.rootView = rootView;
    this.cameraToolbarTitle = cameraToolbarTitle;
    this.imgBackCam = imgBackCam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCameraToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCameraToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attach is false here. The flag is honoured by
    // addView below.
    View root = inflater.inflate(R.layout.content_camera_toolbar, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCameraToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The title is checked before the back button, so if both are missing, only the title id is
    // reported.
    missingId: {
      id = R.id.camera_toolbar_title;
      TextView cameraToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraToolbarTitle == null) {
        break missingId;
      }

      id = R.id.img_back_cam;
      ImageButton imgBackCam = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCam == null) {
        break missingId;
      }

      return new ContentCameraToolbarBinding((LinearLayout) rootView, cameraToolbarTitle,
          imgBackCam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
